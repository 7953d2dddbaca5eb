// Stands in for Play Billing's BillingClient (billing service, not served): it connects at once and answers
// unpaid. Products are listed from local test data, there are no purchases, and a purchase flow ends with
// USER_CANCELED. Only tests may make it paid, by adding to purchasesForTests (nothing in the app does).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONException;
import org.json.JSONObject;

public class BillingClient {
    /** Tests only: purchases the stand-in reports as owned and hands back from a purchase flow. */
    public static final List<Purchase> purchasesForTests = new CopyOnWriteArrayList<>();

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) { this.listener = listener; }

    public static Builder newBuilder(Context context) { return new Builder(); }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener l) { listener = l; return this; }
        public Builder enablePendingPurchases() { return this; }
        /**
         * Play Billing's build throws when no purchase listener was set; this stub accepts a null
         * listener.
         */
        public BillingClient build() { return new BillingClient(listener); }
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public boolean isReady() { return ready; }

    public void startConnection(BillingClientStateListener l) {
        ready = true;
        post(() -> l.onBillingSetupFinished(ok()));
    }

    public void endConnection() { ready = false; }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener l) {
        List<SkuDetails> list = new ArrayList<>();
        try {
            // Every requested SKU comes back as a product priced "0", whereas Play Billing returns
            // only products set up for the app.
            for (String sku : params.skus) {
                list.add(new SkuDetails(new JSONObject().put("productId", sku).put("type", params.type)
                        .put("title", "Local test product " + sku).put("description", "Local test product")
                        .put("price", "0").toString()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        post(() -> l.onSkuDetailsResponse(ok(), list));
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener l) {
        // The skuType argument is ignored, while Play Billing returns only purchases of the type
        // asked for.
        List<Purchase> owned = new ArrayList<>(purchasesForTests);
        post(() -> l.onQueryPurchasesResponse(ok(), owned));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        List<Purchase> bought = new ArrayList<>();
        String sku = params.skuDetails == null ? null : params.skuDetails.getSku();
        for (Purchase p : purchasesForTests) if (p.getSkus().contains(sku)) bought.add(p);
        post(() -> {
            if (listener == null) return;
            if (bought.isEmpty()) listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "User canceled"), null);
            else listener.onPurchasesUpdated(ok(), bought);
        });
        return ok();
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener l) {
        // The purchase token is not checked, so every acknowledgement reports OK.
        post(() -> l.onAcknowledgePurchaseResponse(ok()));
    }

    private static BillingResult ok() { return new BillingResult(BillingResponseCode.OK, ""); }

    private static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
}
