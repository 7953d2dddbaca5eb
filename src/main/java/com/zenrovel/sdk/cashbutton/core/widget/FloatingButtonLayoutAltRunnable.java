package com.zenrovel.sdk.cashbutton.core.widget;

/**
 * Same shape as FloatingButtonLayoutRunnable but with the other two actions: caseId 0 shows the
 * cash button tips bubble, and anything else calls hideDragZone.
 */
public final class FloatingButtonLayoutAltRunnable implements Runnable {
    public final int caseId;
    public final FloatingButtonLayout layout;

    public FloatingButtonLayoutAltRunnable(FloatingButtonLayout floatingButtonLayout, int i) {
        this.caseId = i;
        this.layout = floatingButtonLayout;
    }

    @Override
    public final void run() {
        int i = this.caseId;
        FloatingButtonLayout floatingButtonLayout = this.layout;
        switch (i) {
            case 0:
                FloatingButtonLayout.showCashButtonTipsBubble(floatingButtonLayout);
                return;
            default:
                FloatingDragZone.hideDragZone(floatingButtonLayout);
                return;
        }
    }
}
