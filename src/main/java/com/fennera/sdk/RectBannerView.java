package com.fennera.sdk;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import com.fennera.manager.Utils;
import org.json.JSONObject;

/** A rectangle banner (e.g. "BANNER_300x250") that shows the ad's site name as a plain placeholder. */
public class RectBannerView extends TextView {
    public final String bannerType;
    public String unitId;

    public RectBannerView(Context context, String bannerType) {
        super(context);
        this.bannerType = bannerType;
        setGravity(Gravity.CENTER);
    }

    public RectBannerView setBannerUnitId(String unitId) {
        this.unitId = unitId;
        return this;
    }

    /** Sizes the banner from its type ("..._WIDTHxHEIGHT", in dp). */
    public void setMainLayout(String json) {
        String[] wh = bannerType.substring(bannerType.lastIndexOf('_') + 1).split("x");
        setMinimumWidth(Utils.convertDpToPx(getContext(), Integer.parseInt(wh[0])));
        setMinimumHeight(Utils.convertDpToPx(getContext(), Integer.parseInt(wh[1])));
    }

    /** json holds client[0].data; the first ad's site name is shown. */
    public void bindAdData(String json, boolean isBacon) {
        try {
            setText(new JSONObject(json).getJSONArray("client").getJSONObject(0).getJSONArray("data")
                    .getJSONObject(0).optString("site_name"));
        } catch (Exception e) {
            setText("");
        }
    }
}
