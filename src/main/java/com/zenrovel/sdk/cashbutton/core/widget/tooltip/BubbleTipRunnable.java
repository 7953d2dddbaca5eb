package com.zenrovel.sdk.cashbutton.core.widget.tooltip;

import android.view.View;

/**
 * Captures the anchor, tips, message and position so the bubble can be shown or positioned later
 * from a posted task.
 */
public final class BubbleTipRunnable implements Runnable {
    public final int caseId;
    public final CashButtonOverlayBubbleTips.BubbleTipPosition position;
    public final CashButtonOverlayBubbleTips tips;
    public final String message;
    public final View anchorView;

    public BubbleTipRunnable(View view, CashButtonOverlayBubbleTips cashButtonOverlayBubbleTips, String str, CashButtonOverlayBubbleTips.BubbleTipPosition bubbleTipPosition, int i) {
        this.caseId = i;
        this.anchorView = view;
        this.tips = cashButtonOverlayBubbleTips;
        this.message = str;
        this.position = bubbleTipPosition;
    }

    @Override
    public final void run() {
        int i = this.caseId;
        CashButtonOverlayBubbleTips.BubbleTipPosition bubbleTipPosition = this.position;
        String str = this.message;
        CashButtonOverlayBubbleTips cashButtonOverlayBubbleTips = this.tips;
        View view = this.anchorView;
        switch (i) {
            case 0:
                CashButtonOverlayBubbleTips.showIfVisible(view, cashButtonOverlayBubbleTips, str, bubbleTipPosition);
                return;
            // Every caseId other than 0 calls positionBubble with the same four arguments that
            // showIfVisible receives.
            default:
                CashButtonOverlayBubbleTips.positionBubble(view, cashButtonOverlayBubbleTips, str, bubbleTipPosition);
                return;
        }
    }
}
