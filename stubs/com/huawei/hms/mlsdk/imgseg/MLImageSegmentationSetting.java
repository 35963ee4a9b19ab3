// Stand-in for the HMS ML Kit segmentation setting: the colour-key analyzer has only one mode, so it holds nothing.
package com.huawei.hms.mlsdk.imgseg;

public class MLImageSegmentationSetting {
    public static class Factory {
        public Factory setAnalyzerType(int type) {
            return this;
        }

        public Factory setExact(boolean exact) {
            return this;
        }

        public MLImageSegmentationSetting create() {
            return new MLImageSegmentationSetting();
        }
    }
}
