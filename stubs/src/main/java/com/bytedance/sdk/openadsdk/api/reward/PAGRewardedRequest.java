// Stands in for the Pangle ads SDK's PAGRewardedRequest (ad service, not served).
package com.bytedance.sdk.openadsdk.api.reward;

public class PAGRewardedRequest {}
