package com.zenrovel.sdk.cashbutton.core.widget.dialog;

import android.view.View;

/**
 * The dialog is stored under a broad interface type and narrowed by caseId: 0 means
 * AgeVerifyInputDialog, 1 AttendanceBoxPopupDialog, and any other value SnoozeSettingPopupDialog.
 * Another dialog type fails at the cast, only on click.
 */
public final class DialogButtonClickListener implements View.OnClickListener {
    public final int caseId;
    public final View.OnCreateContextMenuListener dialog;

    public DialogButtonClickListener(View.OnCreateContextMenuListener onCreateContextMenuListener, int i) {
        this.caseId = i;
        this.dialog = onCreateContextMenuListener;
    }

    @Override
    public final void onClick(View view) {
        int i = this.caseId;
        View.OnCreateContextMenuListener onCreateContextMenuListener = this.dialog;
        switch (i) {
            case 0:
                AgeVerifyInputDialog.onInputButtonClick((AgeVerifyInputDialog) onCreateContextMenuListener, view);
                return;
            case 1:
                AttendanceBoxPopupDialog.onButtonClick((AttendanceBoxPopupDialog) onCreateContextMenuListener, view);
                return;
            default:
                SnoozeSettingPopupDialog.onCloseClick((SnoozeSettingPopupDialog) onCreateContextMenuListener, view);
                return;
        }
    }
}
