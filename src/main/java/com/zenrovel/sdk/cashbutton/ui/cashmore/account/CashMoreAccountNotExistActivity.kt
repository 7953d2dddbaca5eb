/*
 * Shows a screen whose one wired button opens a contact link, read from a string resource, in
 * whatever app handles ACTION_VIEW. Other code opens it through the companion start helper, which
 * sets CLEAR_TOP and asks for no transition.
 */
package com.zenrovel.sdk.cashbutton.ui.cashmore.account

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.databinding.AvtCmAccountNotExistActivityBinding
import com.zenrovel.sdk.cashbutton.ui.common.base.AppBaseActivity

class CashMoreAccountNotExistActivity : AppBaseActivity<AvtCmAccountNotExistActivityBinding>() {
    companion object {
        const val NAME = "CashMoreAccountNotExist"
        /**
         * isFinish defaults to false and is passed on to the start extension together with the
         * NONE transition value.
         */
        fun start(activity: Activity, isFinish: Boolean = false) {
            activity.start(
                Intent(activity, CashMoreAccountNotExistActivity::class.java)
                    .apply {
                        // With CLEAR_TOP, if an instance of this activity is already in the task,
                        // the activities above it are closed instead of a second copy being
                        // stacked.
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    },
                ActivityTransitionType.NONE.value,
                isFinish,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is nullable, so if it is not set the button simply gets no listener.
        binding?.avtCmAneaBtGoWebMore?.setOnClickListener { _ ->
            Intent(Intent.ACTION_VIEW, Uri.parse(this@CashMoreAccountNotExistActivity.getString(R.string.avt_cm_link_cash_more_contact))).apply {
                this@CashMoreAccountNotExistActivity.startActivity(this)
            }
        }
    }

}
