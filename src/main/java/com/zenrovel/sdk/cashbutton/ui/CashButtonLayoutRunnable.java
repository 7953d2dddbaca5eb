package com.zenrovel.sdk.cashbutton.ui;

/**
 * caseId 0 calls updateView on the captured layout, and any other value calls resetView.
 */
public final class CashButtonLayoutRunnable implements Runnable {
    public final int caseId;
    public final CashButtonLayout layout;

    public CashButtonLayoutRunnable(CashButtonLayout cashButtonLayout, int i) {
        this.caseId = i;
        this.layout = cashButtonLayout;
    }

    @Override
    public final void run() {
        int i = this.caseId;
        CashButtonLayout cashButtonLayout = this.layout;
        switch (i) {
            case 0:
                CashButtonLayout.updateView(cashButtonLayout);
                return;
            default:
                CashButtonLayout.resetView(cashButtonLayout);
                return;
        }
    }
}
