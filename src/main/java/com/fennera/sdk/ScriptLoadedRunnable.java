package com.fennera.sdk;

/** Reports a script ad as loaded, unless the dialog has finished in the meantime. */
public final class ScriptLoadedRunnable implements Runnable {
    public final InterstitialDialog dialog;

    public ScriptLoadedRunnable(InterstitialDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (dialog.adListener != null && !dialog.finished) dialog.adListener.onLoadedAdInfo(true, "");
    }
}
