// Stand-in for the HMS ML Kit segmentation result: the cut-out foreground, or null.
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;

public class MLImageSegmentation {
    public Bitmap foreground;

    public Bitmap getForeground() {
        return foreground;
    }
}
