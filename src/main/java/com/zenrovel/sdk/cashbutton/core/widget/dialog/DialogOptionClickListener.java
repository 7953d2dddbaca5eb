package com.zenrovel.sdk.cashbutton.core.widget.dialog;

import android.view.View;

/**
 * caseId 0 needs an AttendanceBoxPopupDialog, and any other value a WrongPasswordPopupDialog.
 * Otherwise the cast in onClick fails, and only once a click happens.
 */
public final class DialogOptionClickListener implements View.OnClickListener {
    public final int caseId;
    public final View.OnCreateContextMenuListener dialog;

    public DialogOptionClickListener(View.OnCreateContextMenuListener onCreateContextMenuListener, int i) {
        this.caseId = i;
        this.dialog = onCreateContextMenuListener;
    }

    @Override
    public final void onClick(View view) {
        int i = this.caseId;
        View.OnCreateContextMenuListener onCreateContextMenuListener = this.dialog;
        switch (i) {
            case 0:
                AttendanceBoxPopupDialog.onOptionClick((AttendanceBoxPopupDialog) onCreateContextMenuListener, view);
                return;
            default:
                WrongPasswordPopupDialog.onConfirmClicked((WrongPasswordPopupDialog) onCreateContextMenuListener, view);
                return;
        }
    }
}
