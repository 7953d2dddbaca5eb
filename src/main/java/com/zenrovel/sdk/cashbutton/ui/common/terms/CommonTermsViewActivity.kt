/*
 * Terms screen opened with a TermsParcel; onCreate sets up the simple screen under the terms
 * title, and the close handler finishes it.
 */
package com.zenrovel.sdk.cashbutton.ui.common.terms

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.parcel.TermsParcel
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.ui.common.SimpleScreen
import com.zenrovel.sdk.cashbutton.ui.common.base.AppRootActivity

/** Shows one terms text (TermsParcel). */
class CommonTermsViewActivity : AppRootActivity() {

    companion object {
        fun start(activity: Activity, parcel: TermsParcel) {
            // The parcel goes under "parcel:terms"; TermsListActivity opens this screen through
            // here.
            activity.start(Intent(activity, CommonTermsViewActivity::class.java).putExtra("parcel:terms", parcel), ActivityTransitionType.NONE.value)
        }

        /**
         * Static for Java callers; it ignores the view and finishes the given screen.
         */
        @JvmStatic
        fun onCloseClick(target: CommonTermsViewActivity, view: View?) = target.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SimpleScreen.setUp(this, getString(R.string.cb_screen_title_terms))
    }
}
