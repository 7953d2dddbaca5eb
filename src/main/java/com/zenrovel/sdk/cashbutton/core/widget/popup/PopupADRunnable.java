package com.zenrovel.sdk.cashbutton.core.widget.popup;

import android.view.View;

import com.zenrovel.sdk.cashbutton.core.widget.base.BaseFrameLayout;
import com.zenrovel.sdk.cashbutton.ui.OverlayCashButtonLayout;

/**
 * Each constructor fixes caseId itself, which keeps the layout and argument types consistent with
 * the casts in run.
 */
public final class PopupADRunnable implements Runnable {
    public final int caseId;
    public final BaseFrameLayout layout;
    public final boolean flag;
    public final Object argument;

    /**
     * caseId 0: argument holds the View passed to updatePopupView together with the flag.
     */
    public PopupADRunnable(PopupADView popupADView, boolean z, View view) {
        this.caseId = 0;
        this.layout = popupADView;
        this.flag = z;
        this.argument = view;
    }

    @Override
    public final void run() {
        int i = this.caseId;
        boolean z = this.flag;
        Object obj = this.argument;
        BaseFrameLayout baseFrameLayout = this.layout;
        switch (i) {
            case 0:
                PopupADView.updatePopupView((PopupADView) baseFrameLayout, z, (View) obj);
                return;
            default:
                OverlayCashButtonLayout.completeAction((OverlayCashButtonLayout) baseFrameLayout, (kotlin.jvm.functions.Function0) obj, z);
                return;
        }
    }

    /**
     * caseId 1: argument holds the callback and layout must be an OverlayCashButtonLayout. The
     * flag is passed last to completeAction.
     */
    public PopupADRunnable(OverlayCashButtonLayout overlayCashButtonLayout, kotlin.jvm.functions.Function0 callback, boolean z) {
        this.caseId = 1;
        this.layout = overlayCashButtonLayout;
        this.argument = callback;
        this.flag = z;
    }
}
