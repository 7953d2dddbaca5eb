// Stands in for Play Billing's BillingFlowParams (billing service, not served).
package com.android.billingclient.api;

public final class BillingFlowParams {
    SkuDetails skuDetails;
    String obfuscatedAccountId;

    private BillingFlowParams() {}

    public static Builder newBuilder() { return new Builder(); }

    public SkuDetails getSkuDetails() { return skuDetails; }

    public static final class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        public Builder setSkuDetails(SkuDetails details) { params.skuDetails = details; return this; }
        public Builder setObfuscatedAccountId(String id) { params.obfuscatedAccountId = id; return this; }
        /**
         * Unlike Play Billing, a build without SkuDetails does not throw here.
         */
        public BillingFlowParams build() { return params; }
    }
}
