// Stands in for Play Billing's Purchase (billing service, not served), with the R8 names the app reads:
// field c = the purchase JSON, a() = purchase state, b() = purchase token.
package com.android.billingclient.api;

import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public final JSONObject c;
    private final String originalJson;
    private final String signature;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        this.c = new JSONObject(jsonPurchaseInfo);
    }

    /** The state: 1 = purchased (JSON purchaseState 0), 2 = pending (JSON 2), else 0 = unspecified. */
    public int a() {
        int state = c.optInt("purchaseState", 0);
        return state == 0 ? 1 : state == 2 ? 2 : 0;
    }
    public String b() { return getPurchaseToken(); }

    public int getPurchaseState() { return a(); }
    public String getOrderId() { return c.has("orderId") ? c.optString("orderId") : null; }
    public String getPurchaseToken() { return c.optString("token", c.optString("purchaseToken")); }
    public String getOriginalJson() { return originalJson; }
    public String getSignature() { return signature; }
    public boolean isAcknowledged() { return c.optBoolean("acknowledged", true); }
    public boolean isAutoRenewing() { return c.optBoolean("autoRenewing"); }

    public ArrayList<String> getSkus() {
        ArrayList<String> skus = new ArrayList<>();
        JSONArray ids = c.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) skus.add(ids.optString(i));
        } else if (c.has("productId")) {
            skus.add(c.optString("productId"));
        }
        return skus;
    }

    @Override public String toString() { return "Purchase. Json: " + originalJson; }
}
