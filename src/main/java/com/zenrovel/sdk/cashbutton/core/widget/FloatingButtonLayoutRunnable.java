package com.zenrovel.sdk.cashbutton.core.widget;

/**
 * caseId 0 shows the notify tips bubble. Any other value calls hideDragZoneAfterClick on the same
 * layout.
 */
public final class FloatingButtonLayoutRunnable implements Runnable {
    public final int caseId;
    public final FloatingButtonLayout layout;

    public FloatingButtonLayoutRunnable(FloatingButtonLayout floatingButtonLayout, int i) {
        this.caseId = i;
        this.layout = floatingButtonLayout;
    }

    @Override
    public final void run() {
        int i = this.caseId;
        FloatingButtonLayout floatingButtonLayout = this.layout;
        switch (i) {
            case 0:
                FloatingButtonLayout.showNotifyTipsBubble(floatingButtonLayout);
                return;
            default:
                FloatingDragZone.hideDragZoneAfterClick(floatingButtonLayout);
                return;
        }
    }
}
