package com.fennera.sdk;

import android.view.View;

import com.fennera.manager.Utils;

/**
 * Click handler for the info mark. It uses the dialog's fenneraInfo as it is at click time.
 */
public final class MarkClickListener implements View.OnClickListener {
    private final ContentBinder contentBinder;

    public MarkClickListener(ContentBinder contentBinder) {
        this.contentBinder = contentBinder;
    }

    @Override
    public void onClick(View v) {
        Utils.getBrowserPackageName(this.contentBinder.dialog.context, this.contentBinder.dialog.fenneraInfo, false);
    }
}
