// Stands in for Play Billing's SkuDetailsParams (billing service, not served).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class SkuDetailsParams {
    final List<String> skus = new ArrayList<>();
    String type;

    private SkuDetailsParams() {}

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private final SkuDetailsParams params = new SkuDetailsParams();

        public Builder setSkusList(List<String> skus) { params.skus.clear(); params.skus.addAll(skus); return this; }
        public Builder setType(String type) { params.type = type; return this; }
        /**
         * Play Billing throws here when the type or SKU list is unset; this does not.
         */
        public SkuDetailsParams build() { return params; }
    }
}
