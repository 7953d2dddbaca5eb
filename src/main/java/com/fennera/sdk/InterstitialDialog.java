/*
 * Interstitial ad dialog that loads ad JSON, caches it in shared preferences and renders it into
 * one of several layouts. loadAd() waits for a unit id, then reuses cached JSON younger than six
 * minutes or requests fresh data through AdDataCallback. show() either lets a loaded mediation
 * adapter display its ad, or posts a CacheDataRunnable that consumes the cache and calls
 * showAdData(). showAdData() picks a background layout and image from the JSON, loads images with
 * Glide, sends impressions and wires click handlers. Most failure paths check finished and then
 * call setFinished(true), which also closes the dialog, so a later failure in the same load is not
 * reported again.
 */
package com.fennera.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fennera.db.BaconDB;
import com.fennera.manager.AdapterObject;
import com.fennera.manager.BlurTransformation;
import com.fennera.manager.LogPrint;
import com.fennera.manager.MediationManager;
import com.fennera.manager.FenneraHttpService;
import com.fennera.manager.SpManager;
import com.fennera.manager.Utils;
import com.fennera.sdk.callback.iFenneraInterstitialAdCallback;

import java.net.URLDecoder;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

public class InterstitialDialog extends Dialog implements View.OnClickListener{

    /**
     * Container the ad views are inflated into; it is looked up again each time showAdData or
     * showSmallAd calls setContentView.
     */
    public LinearLayout contentLayout;
    /**
     * Outer layout that receives the ad click listener and, for full-image ads, holds the added
     * ImageView.
     */
    public RelativeLayout fullImgLayout;
    /**
     * Read by the script loaders and FocusResumeRunnable; dismiss() pauses it and sets it to null,
     * so those callers skip their WebView work afterwards.
     */
    public WebView webView;
    public iFenneraInterstitialAdCallback adListener = null;
    public final Context context;
    /**
     * Compared with equals against Key.INTERSTITIAL_TYPE names, so it must be non-null before any
     * layout or render method runs; setType() overwrites it.
     */
    public String popupType;
    /**
     * Set only by setType(FULL); retryLoadWhenSdkReady() uses it to choose the full-screen window
     * size.
     */
    public boolean fullType;
    /**
     * Counts loadAd() retries while unitId is empty; each retry waits count × 300 ms, and once the
     * count passes 5 it resets and the load fails.
     */
    public final AtomicInteger retryCount = new AtomicInteger();
    public String unitId = null;
    public String baconUnitId = null;
    /**
     * Info link from the last non-bacon response; the mark view opens it when clicked.
     */
    public String fenneraInfo;
    /**
     * Passed to CommonUtils.requestAdData by loadAd(); stays -1 unless setImageSizeLimit() was
     * called.
     */
    public int imageSizeLimit = -1;
    /**
     * When it reports a loaded ad, isLoaded() and show() defer to it before looking at cached
     * JSON.
     */
    public AdapterObject adapterObject;
    public MediationManager mediationManager;
    /**
     * Keeps the success notice to one per load; loadAd() clears it, and both the cache path and
     * the script loader set it.
     */
    public boolean loadedNotified = false;
    /**
     * True once a load has been given up or a failure reported; always changed through
     * setFinished().
     */
    public boolean finished = false;
    /**
     * Script name, or for sized scripts its first underscore-separated part, of the last script ad
     * loaded.
     */
    public String adType = "";
    public static final int DEFAULT_ZERO = 0;
    /**
     * Only when true does the back key dismiss the dialog and report onClosed().
     */
    public boolean backCancel = false;
    /**
     * Set by loadBaconData() and cleared by the posted part of loadAd(); while it is true,
     * isLoaded() reports true without checking the cache.
     */
    public boolean baconRequested = false;

    public boolean pendingFlag = false;

    /**
     * Reads the saved popup type and sizes the window before any content exists;
     * requestWindowFeature must come before setContentView, which only the render methods call
     * later.
     */
    public InterstitialDialog(Context context) {
        super(context, R.style.ThemeDim);
        this.context = context;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        popupType = SpManager.getString( context, "Key.INTERSTITIAL_POPUP_TYPE");
        boolean fullScreen = false;
        if(popupType.equals(Key.INTERSTITIAL_TYPE.FULL.toString())){
            fullScreen = true;
        }
        applyWindowLayout(fullScreen);
    }

    // Shows the dialog window itself, bypassing the ad handling of show()
    public static void showWindow(InterstitialDialog dialog) {
        dialog.showWindowInternal();
    }

    /**
     * Calls Dialog.show() directly, skipping this class's show() override, which would read and
     * consume the cache again.
     */
    private void showWindowInternal() {
        super.show();
    }

    /**
     * With no WebView, asks the mediation manager for its next source; when there is none, it
     * clears the content and reports no fill once. With a WebView, it builds HTML for a fixed
     * 320_480 size and loads it. The success notice follows 500 ms later through
     * ScriptLoadedRunnable, guarded by loadedNotified.
     */
    public static void loadScriptAd(InterstitialDialog dialog, String script) {
        if (dialog.webView == null) {
            MediationManager mediationManager = dialog.mediationManager;
            // A true return from next() means another mediation source has taken over, so nothing
            // is reported here.
            if (mediationManager == null || !mediationManager.next()) {
                dialog.contentLayout.removeAllViews();
                if (dialog.adListener != null && !dialog.finished) {
                    dialog.setFinished(true);
                    dialog.adListener.onLoadedAdInfo(false, "No fill");
                }
            }
        } else {
            String html = SciptSource.getAdHtml(dialog.context, script, "320_480");
            dialog.adType = script;
            WebView webView = dialog.webView;
            if (webView != null) {
                webView.onResume();
                // The base URL gives the inline HTML an https origin for resolving its relative
                // links and scripts.
                dialog.webView.loadDataWithBaseURL("https://ad-server.example", html, "text/html; charset=utf-8", "UTF-8", null);
            }
            if (dialog.adListener != null && !dialog.loadedNotified) {
                dialog.loadedNotified = true;
                new Handler().postDelayed(new ScriptLoadedRunnable(dialog), 500);
            }
        }
    }

    /**
     * Expects underscore-separated parts; e.g. "abc_300_250" splits into three parts, so adType
     * becomes "abc" and all parts go to getSizedAdHtml. A script without an underscore, or a
     * missing WebView, falls through to the same mediation fallback as loadScriptAd.
     */
    public static void loadSizedScriptAd(InterstitialDialog dialog, String script) {
        if (dialog.webView != null) {
            String[] parts = script.split("_");
            if (parts.length >= 2) {
                dialog.adType = parts[0];
                String html = SciptSource.getSizedAdHtml(dialog.context, script, parts);
                // Load errors are only logged; the method still returns without trying the
                // mediation fallback.
                try {
                    WebView webView = dialog.webView;
                    if (webView != null) {
                        webView.onResume();
                        dialog.webView.loadDataWithBaseURL("https://ad-server.example", html, "text/html; charset=utf-8", "UTF-8", null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
        MediationManager mediationManager = dialog.mediationManager;
        if (mediationManager != null && mediationManager.next()) {
            return;
        }
        dialog.contentLayout.removeAllViews();
        if (dialog.adListener == null || dialog.finished) {
            return;
        }
        dialog.setFinished(true);
        dialog.adListener.onLoadedAdInfo(false, "No fill");
    }

    /**
     * Starts the SDK-ready polling and returns this for chaining; it does not load an ad.
     */
    public InterstitialDialog build(){
        retryLoadWhenSdkReady();
        return this;
    }

    /**
     * Polls once a second, with no limit, until FenneraSDK.get returns non-null. It then drops any
     * cached ad and reapplies the window size using fullType. The Handler is bound to the calling
     * thread's looper, so the first call must come from a looper thread.
     */
    public final void retryLoadWhenSdkReady(){
        if(FenneraSDK.get(context ) == null){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    retryLoadWhenSdkReady();
                }
            }, 1000);
        }else{
            SpManager.setString(context, "Key.INTERSTITIAL_CACHE_DATA", "");
            // Because fullType is set only by setType(FULL), setType must be called before build()
            // for the full-screen size to apply here.
            applyWindowLayout(fullType);
        }
    }

    /**
     * Fails early with a reported reason when the bacon unit id is empty or a specific package is
     * not installed. Otherwise, an app list saved more than an hour ago is refetched
     * asynchronously through BaconListCallback. A fresher list is read now and, when non-empty,
     * stored as the interstitial cache so show() can render it.
     */
    public final void loadBaconData() {
        // Set before the checks, so isLoaded() reports true even when this bacon load then fails.
        baconRequested = true;
        if(TextUtils.isEmpty(baconUnitId)){
            if(adListener != null && !finished){
                adListener.onLoadedAdInfo(false, "Empty bacon UnitId" );
                setFinished(true);
            }
            return;
        }
        if(!Utils.isPackageInstalled("com.nhn.android.search", context) ){
            if(adListener != null && !finished){
                adListener.onLoadedAdInfo(false, "No fill" );
                setFinished(true);
            }
            return;
        }

        long lastTime = SpManager.getLong( context, "Key.BACON_LIST_DOWNLOAD_SAVE_TIME");
        long nowTime = System.currentTimeMillis();
        boolean baconOk = false;
        // 60*60*1000*1 is one hour in ms; e.g. with a list saved at time T, a call at T+3,600,001
        // refetches while one at T+3,600,000 reuses it.
        if (nowTime > ( lastTime + (60*60*1000*1) )){
            String bacon_url = Url.DOMAIN_PROTOCOL +"www.ad-server.example/servlet/API/ver2.0/JSON/sNo/"+ baconUnitId + "/BACON" + "?"+"type=availableUrlList";
            // In this branch the method stores and reports nothing itself; any result comes later
            // from BaconListCallback.
            FenneraHttpService.get(context, bacon_url, null).enqueue( new BaconListCallback(this));
        }else{
            baconOk = true;
        }

        if(baconOk) {
            String baconAppData = CommonUtils.getBaconAppData(context);
            if (TextUtils.isEmpty(baconAppData)) {
                if (adListener != null && !finished) {
                    adListener.onLoadedAdInfo(false, "wrong bacon Unit or No fill");
                    setFinished(true);
                }
            } else {
                SpManager.setString(context, "Key.INTERSTITIAL_CACHE_DATA", baconAppData);
                // The timestamp lets loadAd() keep this entry within its six-minute cache window.
                SpManager.setLong(context, "Key.INTERSTITIAL_CACHE_DATA_TIME", System.currentTimeMillis());
            }
        }


    }

    /**
     * True after any bacon request, when cached JSON exists, or when the mediation adapter reports
     * a loaded ad; the bacon case does not check whether that request succeeded.
     */
    public boolean isLoaded(){
        if(baconRequested){
            return true;
        }else{
            String cacheData= SpManager.getString( context, "Key.INTERSTITIAL_CACHE_DATA");
            if(TextUtils.isEmpty(cacheData)){
                return adapterObject != null && adapterObject.isAdLoad();
            }else{
                return true;
            }
        }
    }

    /**
     * Sizes the window in one of three ways. Full screen is 360 dp wide by the display height, and
     * SMALL is 300×300 dp. Any other type is 320 dp wide by 80% of the display height, with a
     * floor of 560 dp. E.g. on a 1000 px display 80% is 800 px; if 560 dp converts to 1120 px, the
     * floor raises the height to 1120 px.
     */
    public final void applyWindowLayout(boolean fullScreen) {
        final DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // A dialog without a window is left unchanged.
        if (getWindow() != null) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            if(fullScreen){
                params.width = Utils.convertDpToPx(context, 360);
                params.height = dm.heightPixels;
            }else if(popupType.equals(Key.INTERSTITIAL_TYPE.SMALL.toString()) ){
                params.width = Utils.convertDpToPx(context, 300);
                params.height = Utils.convertDpToPx(context, 300);
            }else{
                params.width = Utils.convertDpToPx(context, 320);
                params.height = (int)(dm.heightPixels * 0.8f);
                if (params.width < Utils.convertDpToPx(context, 320)) params.width = Utils.convertDpToPx(context,320);
                if (params.height < Utils.convertDpToPx(context, 560)) params.height = Utils.convertDpToPx(context, 560);
            }


            int popupHeight = params.height;
            float dimAmount = SpManager.getFloat(context);
            // A negative stored value falls back to a 0.6 dim.
            params.dimAmount = dimAmount < 0 ? 0.6f : dimAmount;
            // Full screen hides the status bar instead of dimming; other types dim whatever is
            // behind the dialog by dimAmount.
            int windowFlags = fullScreen ? WindowManager.LayoutParams.FLAG_FULLSCREEN : WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            getWindow().addFlags(windowFlags);
            getWindow().setAttributes(params);
            getWindow().setGravity(Gravity.CENTER);
        }
    }

    /**
     * With true, marks the load finished and closes the dialog; with false, it only clears the
     * flag, as loadAd() does at the start of each load.
     */
    public final void setFinished(boolean val) {
        finished = val;
        if(val) {
            close();
        }
    }

    /**
     * Renders SMALL popups as a 300x250 RectBannerView inside the small layout. It reports no fill
     * when the first client entry has an empty data array. It returns without a report when the
     * activity is not visible. The banner is added and bound 10 ms later, after setContentView has
     * built the container.
     */
    public final void showSmallAd(JSONObject json){
        Context context = this.context;

        try {
            JSONArray clientArray = json.getJSONArray("client");
            JSONObject clientObject = clientArray.getJSONObject(0);
            if(clientObject.getJSONArray("data").length() ==0 ){
                if(adListener != null && !finished){
                    setFinished(true);
                    adListener.onLoadedAdInfo(false, "No fill" );
                }
                return;
            }
            if(! CommonUtils.isActivityVisible(context) ){
                return;
            }
            // Uses Dialog.show() directly so the overridden show() does not read the cache again.
            InterstitialDialog.super.show();
            if(adListener != null) adListener.onOpened();
            setContentView(R.layout.interstitial_fennera_small_layout);
            contentLayout = findViewById(R.id.container);

            RelativeLayout btnLayout = findViewById(R.id.btn_layout);
            if(btnLayout != null){
                btnLayout.bringToFront();
                btnLayout.setOnClickListener(this);
                // FULL popups move the close button 14 dp in from the top and right edges.
                if(popupType.equals(Key.INTERSTITIAL_TYPE.FULL.toString())){
                    ViewGroup.MarginLayoutParams clayoutParam = (RelativeLayout.LayoutParams) btnLayout.getLayoutParams();
                    int margin = Utils.convertDpToPx( context, 14);
                    clayoutParam.setMargins(0,margin,margin,0);
                    btnLayout.setLayoutParams(clayoutParam);
                }
            }

            RectBannerView banner = new RectBannerView( context, "BANNER_300x250").setBannerUnitId( unitId );
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    contentLayout.addView(banner);
                    banner.setMainLayout(json.toString());
                    banner.bindAdData( json.toString(), false );
                }
            },10);

        }catch(Exception e){
            e.printStackTrace();
        }

    }


    //close
    public void close(){
        if(isShowing()
            && context != null
            && context instanceof Activity){
            try{
                if(!((Activity)context).isFinishing()){
                    dismiss();
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void dismiss() {
        if(webView != null) {
            webView.onPause();
            webView = null;
        }
        super.dismiss();
    }

    /**
     * Starts a load. A kids-age flag reports no fill at once. An empty unitId is retried with
     * growing delays until it gives up. With a unit id, a task posted 10 ms later reuses cached
     * JSON younger than six minutes, or requests new data through AdDataCallback.
     */
    public void loadAd() {
        Context activity = context;
        if (SpManager.getBoolean(activity, "Key.AGE_LEVEL_KIDS")) {
            if (adListener != null)
                adListener.onLoadedAdInfo(false, "No fill");
            return;
        }

        // Clears the finished state left by an earlier load so this load's failures are reported
        // again.
        setFinished(false);
        loadedNotified = false;
        // E.g. with no unit id, retries wait 300, 600, … 1800 ms (6.3 s in all); the seventh call
        // sees a count of 6, resets it and reports "Empty UnitId".
        if (retryCount.get() > 5) {
            retryCount.getAndSet(0);
            if (adListener != null) {
                adListener.onLoadedAdInfo(false, "Empty UnitId");
                setFinished( true );
            }
            return;
        }

        //load
        if ( !TextUtils.isEmpty( unitId ) ) {
            // The Handler binds to the calling thread's looper, so loadAd() must be called on a
            // looper thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A fresh load leaves bacon mode, so isLoaded() goes back to the cache and
                    // adapter checks.
                    baconRequested = false;

                    long lastTime = SpManager.getLong(activity, "Key.INTERSTITIAL_CACHE_DATA_TIME");
                    long nowTime = System.currentTimeMillis();
                    // E.g. data cached at time T is kept until T + 360,000 ms and cleared after
                    // that.
                    if (nowTime > (lastTime + DateUtils.MINUTE_IN_MILLIS * 6 )) {
                        SpManager.setString(activity, "Key.INTERSTITIAL_CACHE_DATA", "");
                    }

                    String cashData = SpManager.getString(activity, "Key.INTERSTITIAL_CACHE_DATA");
                    if (!TextUtils.isEmpty(cashData)) {
                        if (adListener != null && !loadedNotified) {
                            LogPrint.d("Interstitial loadAd onLoadedAdInfo");
                            loadedNotified = true;
                            adListener.onLoadedAdInfo(true, "");
                        }

                        // The cached data stays for show(); dismiss() only hides a window left
                        // from an earlier show and pauses its WebView.
                        dismiss();
                        return;
                    }

                    if (!Utils.isConnectNetwork(activity)) {
                        if (adListener != null && !finished) {
                            LogPrint.d("Interstitial loadAd noConnectNetwork");
                            adListener.onLoadedAdInfo(false, "noConnectNetwork");
                            setFinished(true);
                        } else {
                            dismiss();
                        }
                    }

                    Map<String, String> defaultParams = CommonUtils.getDefaultParams(activity);
                    defaultParams.put("s", unitId);
                    // AdDataCallback receives the response together with this dialog; this method
                    // neither stores nor shows it.
                    CommonUtils.requestAdData( context, unitId, defaultParams, false, imageSizeLimit, false, new AdDataCallback(InterstitialDialog.this));
                }
            }, 10);
        } else {
            // no unit id yet: retry with a growing delay
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadAd();
                }
            }, retryCount.incrementAndGet() * 300);
        }
    }

    public void loadBaconAd() {
        loadBaconData();
    }

    /**
     * Renders one ad item and shows the window. For a normal response, the item is the first entry
     * of client[0].data. For bacon data, the JSON object is the item itself, and its link comes
     * from drc_link. SMALL popups are passed to showSmallAd. Any exception reports no fill once
     * and stops rendering.
     */
    public final void showAdData(JSONObject json, boolean appBacon) {
        Context context = this.context;

        try {
            LogPrint.d("Intersitial AdData : " + json.toString());
            if(popupType.equals(Key.INTERSTITIAL_TYPE.SMALL.toString())){
                showSmallAd(json);
                return;
            }
            JSONArray imgList = null;
            String target = "";
            if(!appBacon) {
                JSONArray clientArray = json.getJSONArray("client");
                JSONObject clientObject = clientArray.getJSONObject(0);
                fenneraInfo = clientObject.optString("fenneraInfo");
                imgList = clientObject.getJSONArray("data");
                target = clientObject.optString("target");
                if(imgList.length() ==0 ){
                    if(adListener != null && !finished){
                        setFinished(true);
                        adListener.onLoadedAdInfo(false, "No fill" );
                    }
                    return;
                }
            }
            // When the activity is not visible, nothing is shown or reported.
            if( ! CommonUtils.isActivityVisible(context) ){
                LogPrint.d("Intersitial isActivityVisible  false");
                return;
            }
            InterstitialDialog.super.show();
            LogPrint.d( "Intersitial updateUI !!!!!!");
            if(adListener != null) adListener.onOpened();
            JSONObject image = !appBacon ? imgList.getJSONObject(0) : json;
            String pcode = image.optString("pcode");
            // An item's own s value replaces unitId in the impression URL below.
            String unitId_ = TextUtils.isEmpty(image.optString("s")) ? this.unitId : image.optString("s");
            String siteUrl = image.optString("site_url");
            String drcLink = image.optString("drc_link", "" );
            // Normal items link through drcUrl when present, else through purl; bacon items use
            // drc_link.
            String purl = appBacon ? drcLink  : image.optString(TextUtils.isEmpty(image.optString("drcUrl")) ? "purl" : "drcUrl" );
            if(appBacon){
                Uri uri = Uri.parse(purl);
                String slink = uri.getQueryParameter("slink");
                if(!TextUtils.isEmpty(slink)){
                    // When the bacon link carries a URL-encoded slink query parameter, its decoded
                    // value replaces the link.
                    purl =URLDecoder.decode(slink, "UTF-8");
                }
            }

            String sitename = appBacon ? URLDecoder.decode(image.optString("site_title"), "UTF-8") : image.optString("site_name");
            // For normal items this comes from the link's sc parameter; it is used below for
            // frequency tracking on adgubun=AT links.
            String sc = appBacon ? URLDecoder.decode(image.optString("site_code"), "UTF-8") : CommonUtils.getParameter(purl, "sc");
            String advrtsReplcCode = image.optString("advrtsReplcCode", "");
            String ctaText = image.optString("cta_text", "");

            String increaseViewKey = image.optString("increaseViewKey");


            // Index 0 is the default background. Indexes 1 and 2 are chosen only for normal items
            // without a pcode whose two large image names put their last dot before position 30; a
            // name with no dot also qualifies.
            int[] bgImg = {R.layout.fennera_interstitial_bg, R.layout.fennera_interstitial_bg2, R.layout.fennera_interstitial_bg3};
            int bgIdx = 0;



            if(!appBacon
                && TextUtils.isEmpty(pcode) &&
            ( image.optString("mimg_720_1230").lastIndexOf(".") < 30
                    && image.optString("mimg_800_1500").lastIndexOf(".") < 30
            )
            ) {
                // nextInt(2) returns 0 or 1, so bgIdx becomes 1 or 2.
                bgIdx = new Random().nextInt(2) + 1;
            }
            setContentView(bgImg[bgIdx]);
            fullImgLayout = findViewById(R.id.fullimg_layout);
            contentLayout = findViewById(R.id.t_layout);
            RelativeLayout btnLayout = findViewById(R.id.btn_layout);
            if(btnLayout != null){
                btnLayout.setOnClickListener(this);
                if(popupType.equals(Key.INTERSTITIAL_TYPE.FULL.toString())){
                    ViewGroup.MarginLayoutParams clayoutParam = (RelativeLayout.LayoutParams) btnLayout.getLayoutParams();
                    int margin = Utils.convertDpToPx( context, 14);
                    clayoutParam.setMargins(0,margin,margin,0);
                    btnLayout.setLayoutParams(clayoutParam);
                }
            }
            JSONObject finalImage = image;
            ImageView fennera_mark;
            boolean isPcode_ = !TextUtils.isEmpty(pcode);
            // Items with a pcode get the layout with logo, title, price and a square image, on a
            // grey background.
            if( isPcode_ ){
                RelativeLayout baconBgLayout = findViewById(R.id.bacon_bg);
                if(baconBgLayout != null ) baconBgLayout.setVisibility(View.GONE);
                ImageView fennera_light = findViewById(R.id.fennera_light);
                if(fennera_light != null ) fennera_light.setVisibility(View.VISIBLE);
                View.inflate( context, R.layout.interstitial_sr_layout, contentLayout);
                fullImgLayout.setBackgroundColor( Color.parseColor("#eaeaea") );

                ImageView t_logo = contentLayout.findViewById(R.id.t_logo);
                ImageView t_img = contentLayout.findViewById(R.id.t_img);
                TextView t_title = contentLayout.findViewById(R.id.t_title);
                TextView t_price = contentLayout.findViewById(R.id.t_price);
                TextView t_title1 = contentLayout.findViewById(R.id.t_title1);
                TextView t_title2 = contentLayout.findViewById(R.id.t_title2);
                ImageView blur_img = contentLayout.findViewById(R.id.blur_img);
                RelativeLayout image_layout = contentLayout.findViewById(R.id.image_layout);

                String logo = finalImage.optString("logo2");
                if(!TextUtils.isEmpty(logo)){
                    Glide.with(context).load(logo).into(t_logo);
                }

                String pnm = finalImage.optString("pnm");
                String price = finalImage.optString("price");
                if(TextUtils.isEmpty(pnm)){
                    pnm = finalImage.optString("site_desc1");
                }
                t_title1.setText( finalImage.optString("site_name"));
                t_title2.setText( finalImage.optString("site_desc"));
                if(popupType.equals(Key.INTERSTITIAL_TYPE.FULL.toString())){
                    t_title.setMaxLines(2);
                }

                t_title.setText(pnm);
                // A replacement code of 02 or 2 turns the price view into a centered button that
                // shows cta_text instead of a price.
                if(TextUtils.equals(advrtsReplcCode, "02") || TextUtils.equals(advrtsReplcCode, "2") ){
                    ViewGroup.LayoutParams layoutParam = t_price.getLayoutParams();
                    layoutParam.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParam.height = Utils.convertDpToPx(context, 36);
                    t_price.setLayoutParams(layoutParam);
                    t_price.setGravity(Gravity.CENTER);
                    t_price.setMinWidth(Utils.convertDpToPx(context, 200));
                    t_price.setTextColor(Color.WHITE);
                    int pading = Utils.convertDpToPx(context, 20);
                    t_price.setPadding(pading, 2, pading, 2);
                    t_price.setText(ctaText);
                    t_price.setTextSize(Utils.convertDpToPx(context, 6));
                    t_price.setBackground(context.getResources().getDrawable(R.drawable.round_banner_text));
                }else if(!TextUtils.isEmpty(price) && t_price !=null ){
                    t_price.setText( CommonUtils.getCommaNumeric(price));
                }

                String img = finalImage.optString("img");
                if(!TextUtils.isEmpty(img)){
                    RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) image_layout.getLayoutParams();
                    // Makes the image square and as wide as the window minus its side margins;
                    // e.g. a 720 px window with 20 px margins on each side gives 680×680.
                    layoutParam.width = layoutParam.height = getWindow().getAttributes().width - layoutParam.leftMargin - layoutParam.rightMargin;
                    image_layout.setLayoutParams(layoutParam);
                    RequestBuilder<Drawable> rb = null;
                    // With a blur view, the blurred copy loads first, and its listener starts the
                    // sharp t_img load whether the blur succeeds or fails. Without a blur view,
                    // the sharp image loads straight into t_img.
                    if(blur_img != null){
                        rb = Glide.with(context)
                                .load(img)
                                .transform( new BlurTransformation(context, 5) )
                                .dontAnimate()
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                                        RequestBuilder<Drawable> rb = Glide.with(context)
                                                .load(img)
                                                .fitCenter()
                                                .centerCrop()
                                                .dontAnimate()
                                                ;
                                        rb.into(t_img);

                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        RequestBuilder<Drawable> rb = Glide.with(context)
                                                .load(img)
                                                .fitCenter()
                                                .centerCrop()
                                                .dontAnimate()
                                                ;
                                        rb.into(t_img);

                                        return false;
                                    }
                                });
                    }else{
                        rb = Glide.with(context)
                                .load(img)
                                .fitCenter()
                                .centerCrop()
                                .dontAnimate()
                        ;
                        blur_img = t_img;
                    }
                    rb.into(blur_img);
                }
            } else {
                // The default background chooses the first of six image fields whose extension is
                // exactly jpg, png or gif.
                if (bgIdx == 0) {

                    findViewById(R.id.fennera_light).setVisibility(View.INVISIBLE);
                    View.inflate(context, R.layout.interstitial_fennera_ad_layout2, contentLayout);
                    ImageView ivBlurLayout = contentLayout.findViewById(R.id.blur_img);
                    ImageView t_img = contentLayout.findViewById(R.id.t_img);
                    TextView t_title = contentLayout.findViewById(R.id.t_title);
                    LinearLayout desc_fennera_layout = contentLayout.findViewById(R.id.desc_fennera_layout);
                    TextView t_desc = contentLayout.findViewById(R.id.t_desc);
                    if (fullImgLayout != null) {
                        fullImgLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                    }
                    t_title.setText(!TextUtils.isEmpty(finalImage.optString("pnm")) ? finalImage.optString("pnm") : sitename);
                    String desc1 = finalImage.optString("desc");
                    if (TextUtils.isEmpty(desc1)) {
                        desc1 = appBacon ? URLDecoder.decode(finalImage.optString("site_desc1")) : finalImage.optString("site_desc1");
                    }
                    t_desc.setText(desc1);
                    int idx = -1;
                    String[] sameSizeimageArray = new String[6];
                    sameSizeimageArray[0] = finalImage.optString("mimg_720_1230");
                    sameSizeimageArray[1] = finalImage.optString("mimg_800_1500");
                    sameSizeimageArray[2] = finalImage.optString("mimg_640_350");
                    sameSizeimageArray[3] = finalImage.optString("mimg_850_800");
                    sameSizeimageArray[4] = finalImage.optString("mimg_250_250");
                    sameSizeimageArray[5] = finalImage.optString("img");
                    for (int j = 0; j < sameSizeimageArray.length; j++) {
                        String imageName = sameSizeimageArray[j];
                        // For a name without a dot, lastIndexOf gives -1, so the whole name is
                        // compared; e.g. "a/b.png" yields "png" and matches.
                        int start = imageName.lastIndexOf(".") + 1;
                        String type = imageName.substring(start);
                        if (type.equals("jpg") || type.equals("png") || type.equals("gif")) {
                            idx = j;
                            break;
                        }
                    }
                    // Indexes 0 and 1 fill fullImgLayout with a new ImageView brought to the
                    // front; later indexes are drawn into t_img over a blurred copy.
                    if (idx < 2 && idx > -1) {
                        if (fullImgLayout != null) {
                            fullImgLayout.bringToFront();
                        }
                        if (btnLayout != null) btnLayout.bringToFront();
                        ImageView fullImg = new ImageView(context);
                        fullImg.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        fullImgLayout.addView(fullImg);
                        final String finalFullImage = sameSizeimageArray[idx];
                        LogPrint.d("!!!!!!!!!!!!!! fullImage : " + fullImg.getWidth() + ":" + fullImg.getHeight());
                        RequestBuilder<Drawable> rb = Glide.with(context)
                                .load(finalFullImage)
                                .fitCenter()
                                .dontAnimate();
                        rb.listener(new FullImageRequestListener()).into(fullImg);

                        // Bacon items keep the window hidden until the img field loads. On
                        // failure, the listener reports no image, dismisses and records the item
                        // through BaconDB. On success, it reshows the window if the activity is
                        // visible.
                        if(appBacon){
                            InterstitialDialog.super.hide();
                            rb = Glide.with(context)
                                    .load(finalImage.optString("img"))
                                    .fitCenter()
                                    .dontAnimate();
                            String finalSiteUrl = siteUrl;
                            rb.listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    if(adListener != null && !finished){
                                        setFinished(true);
                                        adListener.onLoadedAdInfo(false, "No Image" );
                                    }
                                    dismiss();
                                    if(appBacon){
                                        new BaconDB(context).insertInstallIcon(sitename, finalSiteUrl);
                                    }
                                    return false;
                                }
                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    try {
                                        new Handler().post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if(CommonUtils.isActivityVisible(context)) InterstitialDialog.super.show();
                                            }
                                        });
                                    }catch(Exception e){
                                        e.printStackTrace();
                                        if(adListener != null && !finished){
                                            setFinished(true);
                                            adListener.onLoadedAdInfo(false, "No Image" );
                                        }
                                    }

                                    return false;
                                }
                            }).into(fullImg);
                        }

                    } else if (idx > -1) {
                        // Index 2 also shows the description layout.
                        if (idx == 2) desc_fennera_layout.setVisibility(View.VISIBLE);
                        if (ivBlurLayout != null) {
                            RequestBuilder<Drawable> rb = Glide.with(context)
                                    .load(sameSizeimageArray[idx])
                                    .fitCenter()
                                    .dontAnimate()
                            ;
                            rb.into(t_img);

                            if(appBacon){
                                InterstitialDialog.super.hide();
                            }

                            // The blurred backdrop is drawn at half opacity behind the sharp
                            // image.
                            ivBlurLayout.setAlpha(0.5f);
                            int finalIdx = idx;
                            rb = Glide.with(context)
                                    .load(sameSizeimageArray[idx])
                                    .transform( new BlurTransformation(context, 5) )
                                    .fitCenter()
                                    .dontAnimate()
                            ;
                            rb.listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    // If the blurred load fails, t_img is stretched to full width
                                    // and given a center-cropped image instead.
                                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) t_img.getLayoutParams();
                                    params.width= ViewGroup.LayoutParams.MATCH_PARENT;
                                    t_img.setLayoutParams(params);
                                    RequestBuilder<Drawable> rb = Glide.with(context)
                                            .load(sameSizeimageArray[finalIdx])
                                            .fitCenter()
                                            .centerCrop()
                                            .dontAnimate()
                                    ;
                                    rb.into(t_img);

                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    try {
                                        // Bacon items stay hidden until the blurred image is
                                        // ready; then the sharp image is checked and the window
                                        // shown only for a visible activity.
                                        if (appBacon) {
                                            // an all-white image (RGB without alpha) counts as no image
                                            if(t_img.getDrawable() != null && CommonUtils.setPalette( ((BitmapDrawable) t_img.getDrawable()).getBitmap() ) == 0xFFFFFF ){
                                                if(adListener != null && !finished){
                                                    setFinished(true);
                                                    adListener.onLoadedAdInfo(false, "No Image" );
                                                }
                                                return false;
                                            }
                                            if(!CommonUtils.isActivityVisible(context) ){
                                                return false;
                                            }
                                            InterstitialDialog.super.show();
                                        }
                                        RequestBuilder<Drawable> rb = Glide.with(context)
                                                .load(sameSizeimageArray[finalIdx])
                                                .fitCenter()
                                                .centerCrop()
                                                .dontAnimate()
                                        ;
                                        rb.into(t_img);
                                    }catch(Exception e){
                                        e.printStackTrace();
                                        if(adListener != null && !finished){
                                            setFinished(true);
                                            adListener.onLoadedAdInfo(false, "No Image" );
                                        }
                                    }

                                    return false;
                                }
                            }).into(ivBlurLayout);
                        }
                    }
                } else {
                    // Backgrounds 1 and 2 use their own layouts and button drawables. The first of
                    // three image fields whose extension contains jpg, png or gif goes into t_img.
                    // E.g. "a.jpg?w=1" yields "jpg?w=1", which matches here but not under the
                    // exact check for background 0.
                    if (bgIdx == 1) {
                        View.inflate(context, R.layout.interstitial_fennera_ad_layout2, contentLayout);
                    } else {
                        View.inflate(context, R.layout.interstitial_fennera_ad_layout3, contentLayout);
                    }
                    ImageView logo1_img = contentLayout.findViewById(R.id.logo1_img);
                    ImageView logo2_img = contentLayout.findViewById(R.id.logo2_img);
                    ImageView t_img = contentLayout.findViewById(R.id.t_img);
                    ImageView t_btn = contentLayout.findViewById(R.id.t_btn);
                    TextView t_title = contentLayout.findViewById(R.id.t_title);
                    TextView t_desc = contentLayout.findViewById(R.id.t_desc);

                    String logo2 = finalImage.optString("logo2");
                    String schon_logo = finalImage.optString("schon_logo");
                    String[] sameSizeimageArray = new String[3];
                    sameSizeimageArray[0] = finalImage.optString("mimg_850_800");
                    sameSizeimageArray[1] = finalImage.optString("mimg_250_250");
                    sameSizeimageArray[2] = finalImage.optString("img");

                    for (String name : sameSizeimageArray) {
                        int start = name.lastIndexOf(".") + 1;
                        String type = name.substring(start);
                        if (type.contains("jpg") || type.contains("png") || type.contains("gif")) {
                            RequestBuilder<Drawable> rb = Glide.with(context)
                                    .load(name)
                                    .fitCenter()
                                    .centerCrop()
                                    .dontAnimate();
                            rb.into(t_img);
                            break;
                        }
                    }

                    if (!TextUtils.isEmpty(logo2)) {
                        Glide.with(context).load(logo2).into(logo1_img);
                    }
                    if (!TextUtils.isEmpty(schon_logo)) {
                        Glide.with(context).load(schon_logo).into(logo2_img);
                    }

                    int drawableId = bgIdx == 1 ? R.drawable.interstitial_click_2 : R.drawable.interstitial_click_3;
                    RequestBuilder<Drawable> rb = Glide.with(context)
                            .load(drawableId)
                            .fitCenter();
                    rb.into(t_btn);
                    String desc1 = finalImage.optString("desc");
                    // The title falls back from desc to pnm, and the description falls back from
                    // site_desc1 to site_desc2.
                    desc1 = TextUtils.isEmpty(desc1) ? finalImage.optString("pnm") : desc1;
                    String desc2 = finalImage.optString("site_desc1");
                    desc2 = TextUtils.isEmpty(desc2) ? finalImage.optString("site_desc2") : desc2;
                    t_title.setText(desc1);
                    t_desc.setText(desc2);
                }
            }

            String finalPurl = purl;
            // Only links containing adgubun=AT that also have a non-empty sc update the frequency
            // record.
            if(finalPurl.contains("adgubun=AT") && !TextUtils.isEmpty(sc) ) {
                CommonUtils.setApFrequency(context, sc);
            }
            // An impression is sent once per render when the item carries increaseViewKey, using
            // the item's unit id.
            if(!TextUtils.isEmpty(increaseViewKey)){
                Utils.sendAdImpression(context,"www.ad-server.example/servlet/API/ver3.0/JSON/sNo/"+unitId_+"/VIEW", increaseViewKey, target, 1);
            }

            fennera_mark = findViewById(R.id.fennera_mark);
            if (fennera_mark != null) {
                fennera_mark.bringToFront();
                // The mark opens fenneraInfo only when it is non-empty. Bacon items never set it, so
                // they keep whatever an earlier non-bacon ad stored.
                if(!TextUtils.isEmpty(fenneraInfo) ){
                    fennera_mark.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Utils.getBrowserPackageName(context, fenneraInfo, false);
                        }
                    });
                }

            }

            // Every click reports ADCLICK first. Bacon items then make a shortcut with an icon:
            // site_icon if it holds .png, else mimg_250_250, else img. They also record the
            // install and open the link. Other items only open the link.
            fullImgLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(adListener != null) adListener.onClickEvent(Key.INTERSTITIAL_KEYCODE.ADCLICK);

                    if(appBacon){
                        try {
                                String img = finalImage.optString("site_icon");
                                if (!img.contains(".png")) {
                                    img = finalImage.optString("mimg_250_250");
                                    if(TextUtils.isEmpty(img)) img = finalImage.optString("img");
                                }
                                Utils.makeShortCutAndShow(context, sitename, img, drcLink);
                                new BaconDB(context).insertInstallIcon(sitename, siteUrl);
                                Utils.getBrowserPackageName(context, finalPurl, true);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    } else {
                        Utils.getBrowserPackageName(context, finalPurl, false);
                    }

                }
            });

        }catch(Exception e){
            // Any render failure reports no fill once and asks for a garbage collection.
            e.printStackTrace();
            if(adListener != null && !finished){
                setFinished(true);
                adListener.onLoadedAdInfo(false, "No fill" );
            }
            System.gc();
        }
    }



    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


    @Override
    public void onBackPressed() {
        try {
            if (backCancel) {
                if(isShowing()) dismiss();
                if (adListener != null) adListener.onClosed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.btn_layout){
            if(adListener != null) {
                adListener.onClickEvent(Key.INTERSTITIAL_KEYCODE.CLOSE);
                adListener.onClosed();
            }
            if(contentLayout != null) contentLayout.removeAllViews();
            if(fullImgLayout != null) fullImgLayout.removeAllViews();
            dismiss();
        }
    }

    /**
     * FULL sets fullType, and SHORTCUT is saved to preferences so later constructors read it.
     * popupType changes at once, but the window is only resized when applyWindowLayout runs again,
     * e.g. from build().
     */
    public InterstitialDialog setType(Key.INTERSTITIAL_TYPE type) {
        if(type == Key.INTERSTITIAL_TYPE.FULL) {
            fullType = true;
        }else if(type == Key.INTERSTITIAL_TYPE.SHORTCUT){
            SpManager.setString( context, "Key.INTERSTITIAL_POPUP_TYPE", type.toString() );
        }
        popupType = type.toString();
        return this;
    }

    public void setAdListener(iFenneraInterstitialAdCallback adListener) {
        this.adListener = adListener;
    }

    /**
     * Must be set before loadAd()'s retries run out, since loadAd() polls it with growing delays.
     */
    public InterstitialDialog setUnitId(String id) {
        this.unitId = id;
        return this;
    }

    public InterstitialDialog setBackCancel(boolean backCancel){
        this.backCancel = backCancel;
        return this;
    }

    /**
     * Prefers a loaded mediation adapter: its show() runs 10 ms later while onOpened() is reported
     * at once, and a false return reports no fill. Otherwise, cached JSON goes to
     * CacheDataRunnable on the main looper. With no cache, an error tells the caller to load
     * first.
     */
    @Override
    public void show(){
        LogPrint.d("Intersitial show");
        if(adapterObject != null && adapterObject.isAdLoad()){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(!adapterObject.show()){
                        if (adListener != null && !finished) {
                            setFinished(true);
                            LogPrint.d("Intersitial onLoadedAdInfo no fill");
                            adListener.onLoadedAdInfo(false, "No fill");
                        }
                    }
                }
            },10);
            if(adListener != null) adListener.onOpened();
            return;
        }


        String cacheData= SpManager.getString( context, "Key.INTERSTITIAL_CACHE_DATA");
        if(!TextUtils.isEmpty(cacheData)){
            // The cache string read here is passed along; CacheDataRunnable clears the stored copy
            // before rendering.
            new Handler(Looper.getMainLooper()).post( new CacheDataRunnable(this, cacheData));
        }else{
            LogPrint.d("Intersitial cashData Null");
            if(adListener != null   && !finished){
                LogPrint.d("Interstitial onLoadedAdInfo Empty Ad data.. please load() first");
                setFinished( true );
                adListener.onLoadedAdInfo(false, "Empty Ad data.. please load() first");
            }
            return;
        }


    }


    /**
     * Same setup as the one-argument constructor, with the listener set before the window is
     * sized.
     */
    public InterstitialDialog(Context context, iFenneraInterstitialAdCallback listener ) {
        super(context, R.style.ThemeDim);
        this.adListener = listener;
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        popupType = SpManager.getString( context, "Key.INTERSTITIAL_POPUP_TYPE");
        boolean fullScreen = false;
        if(popupType.equals(Key.INTERSTITIAL_TYPE.FULL.toString())){
            fullScreen = true;
        }
        applyWindowLayout(fullScreen);
    }

    /**
     * Read by loadAd() when it builds the request, so it must be set before loadAd().
     */
    public InterstitialDialog setImageSizeLimit(int limit) {
        imageSizeLimit = limit;
        return this;
    }
}
