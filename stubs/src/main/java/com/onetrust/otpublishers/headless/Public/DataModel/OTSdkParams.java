// Stand-in for the OneTrust consent SDK's OTSdkParams (not served here), written from this app's callers; not the vendor's code.
package com.onetrust.otpublishers.headless.Public.DataModel;

/** Display settings passed to initOTSDKData. */
public class OTSdkParams {

    private final String otBannerHeightRatio;

    private OTSdkParams(SdkParamsBuilder builder) {
        otBannerHeightRatio = builder.otBannerHeightRatio;
    }

    public String getOtBannerHeightRatio() {
        return otBannerHeightRatio;
    }

    public static class SdkParamsBuilder {

        private String otBannerHeightRatio;

        public static SdkParamsBuilder newInstance() {
            return new SdkParamsBuilder();
        }

        public SdkParamsBuilder setOtBannerHeightRatio(String ratio) {
            otBannerHeightRatio = ratio;
            return this;
        }

        public OTSdkParams build() {
            return new OTSdkParams(this);
        }
    }
}
