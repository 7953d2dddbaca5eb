package com.zenrovel.sdk.cashbutton.ui;

/**
 * caseId 0 calls refreshButton. Any other value calls refreshButtonState on the same overlay
 * layout.
 */
public final class OverlayCashButtonTaskRunnable implements Runnable {
    public final int caseId;
    public final OverlayCashButtonLayout layout;

    public OverlayCashButtonTaskRunnable(OverlayCashButtonLayout overlayCashButtonLayout, int i) {
        this.caseId = i;
        this.layout = overlayCashButtonLayout;
    }

    @Override
    public final void run() {
        int i = this.caseId;
        OverlayCashButtonLayout overlayCashButtonLayout = this.layout;
        switch (i) {
            case 0:
                OverlayCashButtonLayout.refreshButton(overlayCashButtonLayout);
                return;
            default:
                OverlayCashButtonRefresh.refreshButtonState(overlayCashButtonLayout);
                return;
        }
    }
}
