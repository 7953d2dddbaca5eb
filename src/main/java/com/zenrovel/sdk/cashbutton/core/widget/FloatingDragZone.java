package com.zenrovel.sdk.cashbutton.core.widget;

import android.view.View;

/** Drag-zone handlers of the floating button (the drop area shown while the button is dragged). */
public final class FloatingDragZone {
    private FloatingDragZone() {
    }

    /** Fades the drop zone out and hides it. */
    public static void hideDragZone(FloatingButtonLayout layout) {
        com.zenrovel.sdk.cashbutton.databinding.AvtcbLyComponentFloatingButtonBinding binding = layout.getBinding();
        if (binding == null) return;
        View zone = binding.getAvtCpBaseWrapDragZone();
        zone.animate().setDuration(400L).alpha(0f).withEndAction(() -> zone.setVisibility(View.GONE));
    }

    /** After a click the drop zone goes at once. */
    public static void hideDragZoneAfterClick(FloatingButtonLayout layout) {
        com.zenrovel.sdk.cashbutton.databinding.AvtcbLyComponentFloatingButtonBinding binding = layout.getBinding();
        if (binding != null) binding.getAvtCpBaseWrapDragZone().setVisibility(View.GONE);
    }
}
