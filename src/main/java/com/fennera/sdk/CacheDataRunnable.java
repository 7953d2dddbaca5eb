/*
 * Runs on the main looper when show() finds cached ad JSON. It clears that cache, then routes the
 * data by the mediation manager's current name. For "mbadapter" and "mbmixadapter" it only shows
 * the bare window and posts a FocusResumeRunnable to wake the WebView. For "appbacon" it renders
 * the JSON as bacon data. In every other case, including a null manager, it renders the JSON as a
 * regular server response.
 */
package com.fennera.sdk;

import android.os.Handler;
import android.text.TextUtils;

import com.fennera.manager.LogPrint;
import com.fennera.manager.MediationManager;
import com.fennera.manager.SpManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class CacheDataRunnable implements Runnable {
    public final InterstitialDialog dialog;
    public final String cacheData;

    public CacheDataRunnable(InterstitialDialog dialog, String cacheData){
        this.dialog = dialog;
        this.cacheData = cacheData;
    }

    @Override
    public final void run(){

        InterstitialDialog dialog = this.dialog;
        try{
            // The cache is cleared before parsing, so each cached entry is used at most once, even
            // when the JSON below fails to parse.
            SpManager.setString(dialog.context, "Key.INTERSTITIAL_CACHE_DATA","");
            MediationManager mediationManager = dialog.mediationManager;
            String cacheData = this.cacheData;
            if(mediationManager != null){
                String mediationName = mediationManager.getCurMediationName();
                if( (TextUtils.equals(mediationName, "mbadapter") )
                    || (TextUtils.equals(mediationName, "mbmixadapter") )
                ){
                    // A finished dialog has already been closed and reported, so it is not shown
                    // again.
                    if(dialog.finished) return;

                    LogPrint.d(mediationName+" call");
                    if( CommonUtils.isActivityVisible( dialog.context) ) {
                        if(!dialog.isShowing())
                            InterstitialDialog.showWindow(dialog);
                        // Posted so that the WebView is resumed only after the window shown above
                        // is in place.
                        new Handler().post( new FocusResumeRunnable(this));
                    }
                    return;
                }
                if( TextUtils.equals(mediationName, "appbacon") ){
                    LogPrint.d("appbacon call");
                    dialog.showAdData( new JSONObject( cacheData ), true );
                    return;
                }

                LogPrint.d("mediationManager not null call");
                dialog.showAdData( new JSONObject( cacheData ), false );
            }else{
                LogPrint.d("mediationManager null call");
                dialog.showAdData( new JSONObject(cacheData), false );
            }
        }catch (JSONException e){
            // A parse failure is only logged; the cache stays cleared, so a later show() reports
            // empty data.
            e.printStackTrace();
        }
        return;
    }
}
