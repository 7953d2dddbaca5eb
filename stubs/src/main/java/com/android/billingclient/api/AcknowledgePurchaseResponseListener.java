// Stands in for Play Billing's AcknowledgePurchaseResponseListener (billing service, not served).
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult result);
}
