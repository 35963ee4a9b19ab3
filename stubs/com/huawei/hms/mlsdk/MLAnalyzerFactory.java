// Stand-in for the HMS ML Kit analyzer factory: gives the colour-key segmentation analyzer.
package com.huawei.hms.mlsdk;

import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;

public class MLAnalyzerFactory {
    public static MLAnalyzerFactory getInstance() {
        return new MLAnalyzerFactory();
    }

    public MLImageSegmentationAnalyzer getImageSegmentationAnalyzer(MLImageSegmentationSetting setting) {
        // The setting is ignored; the HMS factory builds the analyzer from it.
        return new MLImageSegmentationAnalyzer();
    }
}
