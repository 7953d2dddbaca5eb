/*
 * Terms list screen with the terms title; clicking a terms row opens CommonTermsViewActivity for
 * that entry.
 */
package com.zenrovel.sdk.cashbutton.ui.common.terms

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.parcel.TermsParcel
import com.zenrovel.sdk.cashbutton.core.entity.terms.TermsEntity
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.ui.common.SimpleScreen
import com.zenrovel.sdk.cashbutton.ui.common.base.AppRootActivity

/** List of the SDK's terms. */
class TermsListActivity : AppRootActivity() {

    companion object {
        /**
         * Takes no extras and starts with the NONE transition value.
         */
        fun start(activity: Activity) {
            activity.start(Intent(activity, TermsListActivity::class.java), ActivityTransitionType.NONE.value)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SimpleScreen.setUp(this, getString(R.string.cb_screen_title_terms))
    }

    class TermsListAdapter {
        class ItemViewHolder {
            companion object {
                /**
                 * Only the terms type goes into the parcel, so the view screen gets the type and
                 * nothing else from the entry; the clicked view is unused.
                 */
                @JvmStatic
                fun onTermsClicked(activity: TermsListActivity, terms: TermsEntity, view: View?) {
                    CommonTermsViewActivity.start(activity, TermsParcel(terms.termsType))
                }
            }
        }
    }
}
