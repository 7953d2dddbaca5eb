package com.fennera.sdk.callback;

import com.fennera.sdk.Key;

/** The host's listener of the interstitial. */
public interface iFenneraInterstitialAdCallback {
    void onLoadedAdInfo(boolean loaded, String message);
    void onOpened();
    void onClosed();
    void onClickEvent(Key.INTERSTITIAL_KEYCODE code);
}
