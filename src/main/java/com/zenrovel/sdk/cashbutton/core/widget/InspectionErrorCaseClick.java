package com.zenrovel.sdk.cashbutton.core.widget;

import android.view.View;

/** Click on the inspection bar's error case: refreshes the bar from the current setting. */
public final class InspectionErrorCaseClick {
    private InspectionErrorCaseClick() {
    }

    public static void onErrorCaseClick(CashButtonInspectionBottomView view, View clicked) {
        view.refresh();
    }
}
