package com.fennera.sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import com.fennera.manager.SpManager;
import java.io.IOException;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Takes the available bacon URL list (a JSON array): stores it with its download time and caches
 * one picked set for show(); an empty list or a failed download reports failure once.
 */
public final class BaconListCallback implements Callback {
    public final InterstitialDialog dialog;

    public BaconListCallback(InterstitialDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        new Handler(Looper.getMainLooper()).post(() -> done(""));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String list;
        try (ResponseBody body = response.body()) {
            list = response.isSuccessful() && body != null ? body.string() : "";
        } catch (IOException e) {
            // A body that can't be read is a failed download.
            onFailure(call, e);
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            SpManager.setString(dialog.context, "Key.BACON_URL_LIST_DATA", list);
            SpManager.setLong(dialog.context, "Key.BACON_LIST_DOWNLOAD_SAVE_TIME", System.currentTimeMillis());
            done(CommonUtils.getBaconAppData(dialog.context));
        });
    }

    private void done(String baconAppData) {
        if (!TextUtils.isEmpty(baconAppData)) {
            SpManager.setString(dialog.context, "Key.INTERSTITIAL_CACHE_DATA", baconAppData);
            SpManager.setLong(dialog.context, "Key.INTERSTITIAL_CACHE_DATA_TIME", System.currentTimeMillis());
        } else if (dialog.adListener != null && !dialog.finished) {
            dialog.adListener.onLoadedAdInfo(false, "wrong bacon Unit or No fill");
            dialog.setFinished(true);
        }
    }
}
