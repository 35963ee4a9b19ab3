// Stand-in for the HMS ML Kit segmentation analyzer: keys out the picture's background colour, taken from its border.
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.common.MLFrame;
import java.io.IOException;

public class MLImageSegmentationAnalyzer {
    public Task<MLImageSegmentation> asyncAnalyseFrame(MLFrame frame) {
        // The whole analysis runs on the calling thread before the task is returned; the HMS
        // analyzer completes the task later, in the background.
        Task<MLImageSegmentation> task = new Task<>();
        Bitmap bitmap = frame.bitmap;
        if (bitmap == null) {
            task.exception = new IllegalArgumentException("No bitmap to analyse");
            return task;
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // The background is the dominant border colour: border pixels are counted in coarse
        // colour boxes (3 bits a channel) and the fullest box's average is taken.
        int[] count = new int[512];
        long[] sum = new long[512 * 3];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (y == 0 || y == h - 1 || x == 0 || x == w - 1) {
                    int c = pixels[y * w + x];
                    int box = (c >> 15 & 0x1c0) | (c >> 10 & 0x38) | (c >> 5 & 7);
                    count[box]++;
                    sum[box * 3] += c >> 16 & 0xff;
                    sum[box * 3 + 1] += c >> 8 & 0xff;
                    sum[box * 3 + 2] += c & 0xff;
                }
            }
        }
        int best = 0;
        for (int i = 1; i < 512; i++) {
            if (count[i] > count[best]) {
                best = i;
            }
        }
        int r = (int) (sum[best * 3] / count[best]), g = (int) (sum[best * 3 + 1] / count[best]), b = (int) (sum[best * 3 + 2] / count[best]);
        // Pixels within a colour distance of 48 of the background become transparent.
        boolean found = false;
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            int dr = (c >> 16 & 0xff) - r, dg = (c >> 8 & 0xff) - g, db = (c & 0xff) - b;
            if (dr * dr + dg * dg + db * db <= 48 * 48) {
                pixels[i] = 0;
            } else {
                found = true;
            }
        }
        task.result = new MLImageSegmentation();
        if (found) {
            task.result.foreground = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        }
        return task;
    }

    // Holds no engine or stream, so there is nothing to release.
    public void stop() throws IOException {
    }
}
