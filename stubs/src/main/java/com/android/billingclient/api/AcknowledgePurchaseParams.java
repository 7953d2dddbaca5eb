// Stands in for Play Billing's AcknowledgePurchaseParams (billing service, not served).
package com.android.billingclient.api;

public final class AcknowledgePurchaseParams {
    String purchaseToken;

    private AcknowledgePurchaseParams() {}

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private final AcknowledgePurchaseParams params = new AcknowledgePurchaseParams();

        public Builder setPurchaseToken(String token) { params.purchaseToken = token; return this; }
        /**
         * Play Billing's build throws when no purchase token was set; this stub builds without
         * one.
         */
        public AcknowledgePurchaseParams build() { return params; }
    }
}
