// Stands in for the Pangle ads SDK's PAGConfig (ad service, not served): the settings are only kept.
package com.bytedance.sdk.openadsdk.api.init;

public final class PAGConfig {
    String appId;

    public static final class Builder {
        private final PAGConfig config = new PAGConfig();

        public Builder appId(String appId) { config.appId = appId; return this; }
        public Builder appIcon(int resId) { return this; }
        public Builder supportMultiProcess(boolean support) { return this; }
        public Builder setChildDirected(int childDirected) { return this; }
        public Builder debugLog(boolean debug) { return this; }
        public PAGConfig build() { return config; }
    }
}
