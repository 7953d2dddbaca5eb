package com.zenrovel.sdk.cashbutton.ui;

/** Refreshes the overlay's button (its coin count). */
public final class OverlayCashButtonRefresh {
    private OverlayCashButtonRefresh() {
    }

    public static void refreshButtonState(OverlayCashButtonLayout layout) {
        OverlayCashButtonLayout.refreshButton(layout);
    }
}
