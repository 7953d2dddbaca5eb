package com.zenrovel.sdk.cashbutton.ui;

import com.zenrovel.sdk.cashbutton.core.widget.base.BaseFrameLayout;

/**
 * The layout is held as BaseFrameLayout and cast by caseId: 0 and 1 require an
 * OverlayCashButtonLayout, and other values require a CashButtonLayout.
 */
public final class OverlayCashButtonLayoutRunnable implements Runnable {
    public final int caseId;
    public final BaseFrameLayout layout;

    public OverlayCashButtonLayoutRunnable(BaseFrameLayout baseFrameLayout, int i) {
        this.caseId = i;
        this.layout = baseFrameLayout;
    }

    @Override
    public final void run() {
        int i = this.caseId;
        BaseFrameLayout baseFrameLayout = this.layout;
        switch (i) {
            case 0:
                OverlayCashButtonLayout.updatePosition((OverlayCashButtonLayout) baseFrameLayout);
                return;
            case 1:
                OverlayCashButtonLayout.updateLayout((OverlayCashButtonLayout) baseFrameLayout);
                return;
            default:
                CashButtonLayout.Actions.refreshState((CashButtonLayout) baseFrameLayout);
                return;
        }
    }
}
