package com.zenrovel.sdk.cashbutton.core.widget;

import android.view.View;

/**
 * One listener class serves two click targets. The caseId chosen at construction picks which
 * handler runs against the captured bottom view.
 */
public final class InspectionBottomClickListener implements View.OnClickListener {
    public final int caseId;
    public final CashButtonInspectionBottomView bottomView;

    public InspectionBottomClickListener(CashButtonInspectionBottomView cashButtonInspectionBottomView, int i) {
        this.caseId = i;
        this.bottomView = cashButtonInspectionBottomView;
    }

    @Override
    public final void onClick(View view) {
        int i = this.caseId;
        CashButtonInspectionBottomView cashButtonInspectionBottomView = this.bottomView;
        switch (i) {
            case 0:
                CashButtonInspectionBottomView.onBottomViewClick(cashButtonInspectionBottomView, view);
                return;
            // Every caseId other than 0, including negative or unknown values, goes to the
            // error-case handler.
            default:
                InspectionErrorCaseClick.onErrorCaseClick(cashButtonInspectionBottomView, view);
                return;
        }
    }
}
