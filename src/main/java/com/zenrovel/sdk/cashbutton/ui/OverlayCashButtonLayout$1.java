package com.zenrovel.sdk.cashbutton.ui;

/** Refreshes the overlay's button (its coin count). */
public final class OverlayCashButtonLayout$1 {
    private OverlayCashButtonLayout$1() {
    }

    public static void refreshButtonState(OverlayCashButtonLayout layout) {
        OverlayCashButtonLayout.refreshButton(layout);
    }
}
