/*
 * Shows a single ending ad in a dialog and reports each outcome to an optional
 * iFenneraEndingPopupCallback. The ad comes either from cached server data or from a stored bacon
 * item. Callers configure it with setType, setUnitId and setImageSizeLimit, then call build, which
 * runs initView, then loadAd and later show. loadAd checks whether a source is already available
 * and otherwise starts a request through CommonUtils.requestAd. show reads the cache or picks a
 * bacon item and passes it to renderAd, which opens the window and posts a ContentBinder to fill
 * the views. State is shared between these calls through SpManager keys: the cache text and its
 * time, the popup type, the cancelable flag and the bacon visibility flag.
 */
package com.fennera.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fennera.manager.AdapterObject;
import com.fennera.manager.LogPrint;
import com.fennera.manager.MediationManager;
import com.fennera.manager.SpManager;
import com.fennera.manager.Utils;
import com.fennera.sdk.callback.iFenneraEndingPopupCallback;
import com.fennera.sdk.callback.iFenneraMediationCallback;

import java.net.URLDecoder;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EndingDialog extends Dialog implements View.OnClickListener {

    public static final int ZERO = 0;
    // 모비온 리스너
    public iFenneraEndingPopupCallback adListener = null;
    public LinearLayout contentLayout;
    public ImageView adImage;
    /**
     * Set from client[0] on every non-bacon render, possibly to an empty string.
     */
    public String fenneraInfo;
    // 매체사 리스너
    public iFenneraMediationCallback mediationCallback;
    // mediation
    public AdapterObject adapter;
    public MediationManager mediationManager;

    public final Context context;
    public String unitId = null;
    /**
     * Passed unchanged to CommonUtils.requestAd; it stays -1 unless setImageSizeLimit is called.
     */
    public int imageSizeLimit = -1;
    /**
     * Counts loadAd's waits for a unit id; reset to zero when the retry budget runs out.
     */
    public final AtomicInteger retryCount = new AtomicInteger(ZERO);

    /**
     * initView assigns this only in the compact branch; ContentBinder uses it to size the product
     * image.
     */
    public float screenRatio;
    public boolean fullScreen;
    /**
     * True only when the stored popup type is SHORTCUT and the stored bacon-checkable flag is set;
     * it makes show and loadAd consider the bacon list.
     */
    public boolean baconCheckable;

    public EndingDialog(Context context) {
        super(context, R.style.ThemeDim);
        this.context = context;
    }

    public EndingDialog(Context context, iFenneraEndingPopupCallback adListener) {
        super(context, R.style.ThemeDim);
        this.context = context;
        this.adListener = adListener;
    }

    /**
     * Must run after setType, since it picks the layout from fullScreen. While FenneraSDK.get
     * returns null it reschedules itself every second, with no limit on the number of attempts.
     */
    public final void initView() {
        if (FenneraSDK.get(this.context) == null) {
            // SDK가 아직 준비되지 않았으면 1초 후 다시 시도한다.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    initView();
                }
            }, 1000);
            return;
        }

        // Window features must be requested before setContentView, which is why this call comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (this.fullScreen) {
            setContentView(R.layout.fennera_fullending_popup);
            // The full layout has a single close area; the compact one has separate ok and close
            // buttons.
            this.findViewById(R.id.btn_layout).setOnClickListener(this);
        } else {
            setContentView(R.layout.fennera_ending_popup);
            this.findViewById(R.id.okBtn).setOnClickListener(this);
            this.findViewById(R.id.closeBtn).setOnClickListener(this);
            DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
            if (getWindow() != null) {
                WindowManager.LayoutParams lpWindow = getWindow().getAttributes();
                lpWindow.width = Utils.convertDpToPx(this.context, 320);
                // The window is 320dp wide and 88% of the display height; for example, 2400 px at
                // density 3 gives 960 by 2112 px, a ratio of exactly 2.2.
                lpWindow.height = (int) (displayMetrics.heightPixels * 0.88f);
                this.screenRatio = (float) lpWindow.height / (float) lpWindow.width;
                float ending_bg_dim = SpManager.getFloat(this.context);   // 팝업 딤 설정을 위한 추가
                // A negative stored value means that no dim was configured, so 0.6 is used.
                if (ending_bg_dim < 0.0f) {
                    ending_bg_dim = 0.6f;
                }
                lpWindow.dimAmount = ending_bg_dim;   // 배경 dim 설정 (0.0 투명 ~ 1.0 불투명)
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lpWindow);
            }
        }

        // ContentBinder inflates its templates into this container, so it must be found after
        // setContentView.
        this.contentLayout = (LinearLayout) findViewById(R.id.t_layout);

        // 캐시는 초기화처리..
        SpManager.setString(this.context, "Key.ENDING_CACHE_DATA", "");
        this.baconCheckable = false;
        String endingPopupType = SpManager.getString(this.context, "Key.ENDING_POPUP_TYPE");
        if (!TextUtils.isEmpty(endingPopupType)) {
            if (endingPopupType.equals(Key.ENDING_TYPE.SHORTCUT.toString()))
                this.baconCheckable = SpManager.getBoolean(this.context, "Key.BACON_ENDING_CHECKABLE");
        }
    }

    /**
     * isBacon = true: body is one ad item. Otherwise body must hold client[0] with fenneraInfo,
     * target and a data array. A missing client or data key throws, and the exception is caught
     * below.
     */
    public final void renderAd(JSONObject body, boolean isBacon) {
        try {
            LogPrint.d("ending data : " + body.toString());

            if (this.contentLayout != null) this.contentLayout.removeAllViews();
            // Storing the inverse of isBacon makes renders alternate: after a bacon ad the next
            // show uses the cache, and after a cached ad the next show takes a bacon item.
            if (this.baconCheckable)
                SpManager.setBoolean(this.context, "Key.BACON_ENDING_VISIBLE", !isBacon);

            if (this.context != null) {
                LogPrint.d("ending popup updatUI show!!!");

                String site_code = "";
                String site_url = "";
                JSONObject itemObject = null;
                JSONArray dataArray = null;

                // Only the first client entry is read; getJSONArray and getJSONObject throw when
                // the key or index is missing, and the catch below handles that.
                if (!isBacon) {
                    JSONArray jsonArray = body.getJSONArray("client");
                    JSONObject jsonObject = jsonArray.getJSONObject(ZERO);
                    this.fenneraInfo = jsonObject.optString("fenneraInfo");
                    dataArray = jsonObject.getJSONArray("data");
                    site_url = jsonObject.optString("target");
                }

                // For bacon items dataArray stays null, so this no-fill check applies only to
                // server data.
                if (dataArray != null && dataArray.length() == ZERO) {
                    if (this.adListener != null) this.adListener.onLoadedAdInfo(false, "No fill");
                } else {
                    // super.show opens the window directly, skipping this class's show override
                    // and its adapter and cache handling.
                    super.show();
                    if (this.adListener != null) this.adListener.onOpened();

                    // Only the first data item is rendered; any others are ignored.
                    itemObject = isBacon ? body : dataArray.getJSONObject(ZERO);
                    String templateUid = itemObject.optString("pcode");
                    // The item's s field wins, and the configured unitId is used only when s is
                    // empty or absent.
                    String sno = TextUtils.isEmpty(itemObject.optString("s")) ? this.unitId : itemObject.optString("s");
                    String site_name = itemObject.optString("site_url");
                    String AUID = itemObject.optString("user_id");
                    String purl = "";
                    if (isBacon) {
                        site_name = URLDecoder.decode(itemObject.optString("site_title"), "UTF-8");
                        site_code = URLDecoder.decode(itemObject.optString("site_code"), "UTF-8");
                        // Bacon landing links get the stored AUID and bacon_drc=Y appended; for
                        // example, a link "u?a=1" becomes "u?a=1&au_id=<AUID>&bacon_drc=Y".
                        purl = itemObject.optString("drc_link") + "&au_id=" + SpManager.getString(this.context, "Key.AUID") + "&bacon_drc=Y";
                    } else {
                        site_name = itemObject.optString("site_name");
                        purl = itemObject.optString("purl");
                        // For server items the site code is read from the sc query parameter of
                        // purl.
                        site_code = CommonUtils.getParameter(purl, "sc");
                    }
                    String increaseViewKey = itemObject.optString("increaseViewKey");
                    String advrtsReplcCode = itemObject.optString("advrtsReplcCode", "");
                    String ctaText = itemObject.optString("cta_text", "");

                    // 빈도 설정
                    if (purl.contains("adgubun=AT") && !TextUtils.isEmpty(site_code)) {
                        CommonUtils.setApFrequency(this.context, site_code);
                    }
                    // 뷰어빌리티
                    if (!TextUtils.isEmpty(increaseViewKey)) {
                        // An impression is sent only when the item provides increaseViewKey, using
                        // sno and the client target.
                        Utils.sendAdImpression(this.context, "www.mediacategory.com/servlet/API/ver3.0/JSON/sNo/" + sno + "/VIEW", increaseViewKey, site_url, 1);
                    }

                    // Binding is posted to the main looper, so the views are filled on the main
                    // thread after this call and super.show have returned.
                    new Handler(Looper.getMainLooper()).post(new ContentBinder(this, templateUid, itemObject, site_name, isBacon, advrtsReplcCode, ctaText, purl));
                }
            } else {
                LogPrint.d("ending popup context error!!!");
                this.dismiss();
                if (this.adListener != null) this.adListener.onLoadedAdInfo(false, "Activity finish or context error");
                else ((Activity) this.context).finish();
            }
        } catch (Exception e) {
            // Any missing key, parse error or decoding error ends here: the dialog is dismissed
            // and the listener receives false with the exception text.
            e.toString();
            this.dismiss();
            if (this.adListener != null) this.adListener.onLoadedAdInfo(false, e.toString());
        }
    }

    /***************************************************************************
     * Fennera Handling
     **************************************************************************/

    public EndingDialog build() {
        initView();
        return this;
    }

    public void close() {
        // Only a showing dialog is dismissed and reported, so repeated close calls report onClosed
        // once.
        if (this.isShowing()) {
            this.dismiss();
            if (this.adListener != null) this.adListener.onClosed();
        }
    }

    public boolean isLoaded() {
        // Reports loaded if bacon mode is on, or cached data exists, or a mediation adapter has
        // been set, checked in that order.
        return (this.baconCheckable)
                ? true
                : !TextUtils.isEmpty(SpManager.getString(this.context, "Key.ENDING_CACHE_DATA"))
                ? true
                : this.adapter != null;
    }

    public void loadAd() {
        // A stored kids-age flag blocks loading and is reported as no fill.
        if (SpManager.getBoolean(this.context, "Key.AGE_LEVEL_KIDS")) {
            if (this.adListener != null) {
                this.adListener.onLoadedAdInfo(false, "No fill");
            }
            return;
        }

        // Each wait for a unit id increments the count and waits 300 ms times its new value: 300,
        // 600, up to 1800 ms. With the id still missing, the seventh call sees 6, resets the count
        // and reports Empty UnitId.
        if (this.retryCount.get() > 5) {
            this.retryCount.getAndSet(ZERO);
            if (this.adListener != null) {
                this.adListener.onLoadedAdInfo(false, "Empty UnitId");
            }
            return;
        }

        if (TextUtils.isEmpty(this.unitId)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadAd();
                }
            }, this.retryCount.incrementAndGet() * 300);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // bacon trigger visible-state check...
                    if (baconCheckable && SpManager.getBoolean(context, "Key.BACON_ENDING_VISIBLE")) {
                        String baconData = SpManager.getString(context, "Key.BACON_URL_LIST_DATA");
                        int baconCount = Utils.getBaconCount(baconData);
                        if (baconCount >= 1) {  // baconURL 세트가 있을때...
                            if (adListener != null) adListener.onLoadedAdInfo(true, "");
                            return; // 광고 요청을 하지 않음
                        } else {    // baconURL 세트가 없을때...
                            // With no bacon entries, bacon mode is switched off for this dialog
                            // and the stored turn flag is cleared, so the normal path below runs.
                            baconCheckable = false; // XML 리셋처리
                            SpManager.setBoolean(context, "Key.BACON_ENDING_VISIBLE", false); // 다음을 위해
                        }
                    }

                    // Cached data older than one hour (3,600,000 ms after the stored time) is
                    // discarded before the check below.
                    if (System.currentTimeMillis() > SpManager.getLong(context, "Key.ENDING_CACHE_DATA_TIME") + (60 * 60 * 1000)) {
                        SpManager.setString(context, "Key.ENDING_CACHE_DATA", "");
                    }
                    // Fresh cached data means no request is sent; the dialog is only dismissed.
                    if (!TextUtils.isEmpty(SpManager.getString(context, "Key.ENDING_CACHE_DATA"))) {
                        /**
                         * ENDING_CACHE_DATA 값이 존재하면 API 호출 하지 않음
                         */
                        dismiss();
                    } else {
                        if (!Utils.isConnectNetwork(context)) {
                            if (adListener != null) adListener.onLoadedAdInfo(false, "noConnectNetwork");
                            dismiss();
                            return;
                        }
                        // Request parameters are the defaults plus the unit id under s; the
                        // response is handled by a SwitchingClickListener bound to this dialog.
                        Map<String, String> params = CommonUtils.getDefaultParams(context);
                        params.put("s", unitId);
                        CommonUtils.requestAd(context, unitId, params, false, imageSizeLimit, false, new SwitchingClickListener(EndingDialog.this));
                    }
                }
            }, 10);
        }
    }

    public void setAdListener(iFenneraEndingPopupCallback adListener) {
        this.adListener = adListener;
    }

    public EndingDialog setImageSizeLimit(int size) {
        this.imageSizeLimit = size;
        return this;
    }

    public EndingDialog setType(Key.ENDING_TYPE type) {
        // FULL sets fullScreen, and SHORTCUT persists the type for initView to read; any other
        // type changes nothing, so fullScreen is never cleared here. Call this before build.
        if (type == Key.ENDING_TYPE.FULL) {
            this.fullScreen = true;
        } else if (type == Key.ENDING_TYPE.SHORTCUT) {
            String typeStr = type.toString();
            SpManager.setString(this.context, "Key.ENDING_POPUP_TYPE", typeStr);
        }
        return this;
    }

    public EndingDialog setUnitId(String unitId) {
        this.unitId = unitId;
        return this;
    }

    @Override
    public void show() {
        // Adapters whose name lacks "fennera" render their own ad. This dialog shows nothing itself.
        if (this.adapter != null && !this.adapter.getName().contains("fennera")) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.show();
                }
            }, 10);
            return;
        }
        // Cancelability comes from the same stored flag that onBackPressed checks.
        boolean cancelable = SpManager.getBoolean(this.context, "Key.ENDING_POPUP_CANCELABLE");
        this.setCancelable(cancelable);
        // Bacon items are used only when bacon mode is on and the stored turn flag selects them.
        if (this.baconCheckable && SpManager.getBoolean(this.context, "Key.BACON_ENDING_VISIBLE")) {
            String baconData = SpManager.getString(this.context, "Key.BACON_URL_LIST_DATA");
            if (!TextUtils.isEmpty(baconData)) {
                String bacon = Utils.getRandomBacon(baconData); // 픽한 bacon
                if (!TextUtils.isEmpty(bacon)) {
                    try {
                        JSONObject body = new JSONObject(bacon);
                        renderAd(body, true);
                    } catch (JSONException e) {
                        // A bacon entry that is not valid JSON is only printed; the listener gets
                        // no callback and nothing is shown.
                        e.printStackTrace();
                    }
                }
            } else {
                if (this.adListener != null) this.adListener.onLoadedAdInfo(false, "Empty Ad data.. please load() first");
            }
        } else {
            String endingData = SpManager.getString(this.context, "Key.ENDING_CACHE_DATA");
            if (!TextUtils.isEmpty(endingData)) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The cache is cleared before parsing, so each cached response is
                            // shown at most once, even when parsing fails.
                            SpManager.setString(context, "Key.ENDING_CACHE_DATA", "");
                            JSONObject body = new JSONObject(endingData);
                            renderAd(body, false);
                        } catch (JSONException e) {
                            e.toString();
                        }
                    }
                });
            } else {
                if (this.adListener != null) this.adListener.onLoadedAdInfo(false, "Empty Ad data.. please load() first");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When the stored cancelable flag is false, back is consumed and does nothing. Otherwise it
        // dismisses and reports CANCEL, then onClosed.
        if (!SpManager.getBoolean(this.context, "Key.ENDING_POPUP_CANCELABLE")) {
            return;
        }
        this.dismiss();
        if (this.adListener != null) {
            this.adListener.onClickEvent(Key.ENDING_KEYCODE.CANCEL);
            this.adListener.onClosed();
        }
    }

    @Override
    public void onClick(View v) {
        // ok reports CLOSE and onClosed; with no listener, the hosting Activity is finished
        // instead.
        if (v.getId() == R.id.okBtn) {
            this.dismiss();
            if (this.adListener != null) {
                this.adListener.onClickEvent(Key.ENDING_KEYCODE.CLOSE);
                this.adListener.onClosed();
            } else {
                ((Activity) this.context).finish();
            }
        } else if (v.getId() == R.id.closeBtn) {
            this.dismiss();
            if (this.adListener != null) {
                this.adListener.onClickEvent(Key.ENDING_KEYCODE.CANCEL);
                this.adListener.onClosed();
                // The content is cleared only when a listener is set; without one, close just
                // dismisses.
                this.contentLayout.removeAllViews();
            }
        } else if (v.getId() == R.id.btn_layout) { // fullEnding
            // In the full layout, callbacks run at once but dismissal waits 200 ms; with no
            // listener, the dialog is dismissed at once and the Activity is finished.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, 200);
            if (this.adListener != null) {
                this.adListener.onClickEvent(Key.ENDING_KEYCODE.CLOSE);
                this.adListener.onClosed();
            } else {
                this.dismiss();
                ((Activity) this.context).finish();
            }
        }
    }
}
