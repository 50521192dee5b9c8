// Plain stand-in for the Pangle / CSJ ad SDK (com.bytedance.sdk.openadsdk, not served): there is no ad network here, so no ad is ever filled.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    private String appName;
    private boolean personalRecommend;

    public String getAppName() {
        return appName;
    }

    public boolean isPersonalRecommend() {
        return personalRecommend;
    }

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder personalRecommend(boolean enabled) {
            config.personalRecommend = enabled;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
