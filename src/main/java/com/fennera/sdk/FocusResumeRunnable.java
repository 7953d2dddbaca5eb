/*
 * Posted after the dialog window is shown, it resumes the dialog's WebView and makes it focusable;
 * it does nothing once dismiss() has cleared the WebView.
 */
package com.fennera.sdk;

import android.webkit.WebView;

public final class FocusResumeRunnable implements Runnable {
    public final CacheDataRunnable owner;

    public FocusResumeRunnable(CacheDataRunnable owner){
        this.owner = owner;
    }

    @Override
    public final void run(){
        CacheDataRunnable owner = this.owner;
        WebView webView = owner.dialog.webView;
        if(webView != null){
            webView.onResume();
            owner.dialog.webView.setFocusable(true);
        }

    }
}
