package com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory;

import androidx.appcompat.graphics.drawable.a;

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess;
import com.zenrovel.sdk.cashbutton.support.JSONExtension;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response body for a touch-ticket user request. Both flags start true, so the getters report true
 * until makeBody assigns them.
 */
public final class ResTouchTicketUser extends EnvelopeSuccess {

    private boolean showPopAD = true;
    private boolean showInterstitial = true;

    public final boolean getShowPopAD() {
        return this.showPopAD;
    }

    public final boolean getShowInterstitial() {
        return this.showInterstitial;
    }

    @Override
    public void makeBody(String data) throws JSONException {
        JSONObject jsonObject = a.m(data, "responseValue", data);

        // The fallback passed here is also true, which matches the field defaults.
        this.showPopAD = JSONExtension.INSTANCE.toBooleanValue(jsonObject, "showPopAD", true);
        this.showInterstitial = JSONExtension.INSTANCE.toBooleanValue(jsonObject, "showInterstitial", true);
    }
}
