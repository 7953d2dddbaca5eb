/*
 * Handles a tap on the ending ad's content area. It logs the landing URL held by its ContentBinder
 * and passes that URL with the dialog's context to Utils.getBrowserPackageName. It then reports
 * ADCLICK to the dialog's listener when one is set.
 */
package com.fennera.sdk;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fennera.manager.LogPrint;
import com.fennera.manager.Utils;

public final class LandingClickListener implements View.OnClickListener {
    private final ContentBinder contentBinder;

    public LandingClickListener(ContentBinder contentBinder) {
        this.contentBinder = contentBinder;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        LogPrint.d("landing url : " + this.contentBinder.landingUrl);
        intent.setData(Uri.parse(this.contentBinder.landingUrl));
        Utils.getBrowserPackageName(this.contentBinder.dialog.context, this.contentBinder.landingUrl, false);
        if (this.contentBinder.dialog.adListener != null) {
            this.contentBinder.dialog.adListener.onClickEvent(Key.ENDING_KEYCODE.ADCLICK);
        }
    }
}
