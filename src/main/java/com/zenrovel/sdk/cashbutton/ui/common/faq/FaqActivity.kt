/*
 * Shows the FAQ screen with its title; each question holder owns its answer view, and the holder's
 * static onClick folds or unfolds it.
 */
package com.zenrovel.sdk.cashbutton.ui.common.faq

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.ui.common.SimpleScreen
import com.zenrovel.sdk.cashbutton.ui.common.base.AppRootActivity

/** Frequently asked questions. */
class FaqActivity : AppRootActivity() {

    companion object {
        fun start(activity: Activity) {
            activity.start(Intent(activity, FaqActivity::class.java), ActivityTransitionType.NONE.value)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SimpleScreen.setUp(this, getString(R.string.cb_screen_title_faq))
    }

    class FaqListAdapter {
        /**
         * The answer view is private but reachable from the companion, which toggles it.
         */
        class ItemViewHolder(private val answer: View) {
            companion object {
                /** Opens or folds the answer of a question. */
                @JvmStatic
                fun onClick(holder: ItemViewHolder, view: View?) {
                    // GONE rather than INVISIBLE, so a folded answer takes no space; an INVISIBLE
                    // answer counts as not visible and is opened.
                    holder.answer.visibility = if (holder.answer.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                }
            }
        }
    }
}
