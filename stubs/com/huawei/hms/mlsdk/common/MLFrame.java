// Stand-in for the HMS ML Kit frame: the bitmap to analyse.
package com.huawei.hms.mlsdk.common;

import android.graphics.Bitmap;

public class MLFrame {
    public Bitmap bitmap;

    public static class Creator {
        public MLFrame frame = new MLFrame();

        public Creator setBitmap(Bitmap bitmap) {
            frame.bitmap = bitmap;
            return this;
        }

        public MLFrame create() {
            return frame;
        }
    }
}
