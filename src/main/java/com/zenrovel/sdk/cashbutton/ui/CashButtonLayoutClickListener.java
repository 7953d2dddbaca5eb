package com.zenrovel.sdk.cashbutton.ui;

import android.view.View;

/**
 * caseId 0 routes clicks to onCashButtonClick and any other value to onCashButtonSubClick. Both
 * receive the clicked view.
 */
public final class CashButtonLayoutClickListener implements View.OnClickListener {
    public final int caseId;
    public final CashButtonLayout layout;

    public CashButtonLayoutClickListener(CashButtonLayout cashButtonLayout, int i) {
        this.caseId = i;
        this.layout = cashButtonLayout;
    }

    @Override
    public final void onClick(View view) {
        int i = this.caseId;
        CashButtonLayout cashButtonLayout = this.layout;
        switch (i) {
            case 0:
                CashButtonLayout.onCashButtonClick(cashButtonLayout, view);
                return;
            default:
                CashButtonLayout.onCashButtonSubClick(cashButtonLayout, view);
                return;
        }
    }
}
