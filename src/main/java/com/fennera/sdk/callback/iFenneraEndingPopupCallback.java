package com.fennera.sdk.callback;

import com.fennera.sdk.Key;

/** The host's listener of the ending popup. */
public interface iFenneraEndingPopupCallback {
    void onLoadedAdInfo(boolean loaded, String message);
    void onOpened();
    void onClosed();
    void onClickEvent(Key.ENDING_KEYCODE code);
}
