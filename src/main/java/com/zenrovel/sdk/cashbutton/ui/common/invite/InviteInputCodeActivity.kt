/*
 * A screen where the user types a friend's invite code and submits it. The submit button starts
 * disabled. After every text change it is enabled only while the trimmed text passes
 * CommonExtension.verifyInviteCode. The button's listener is ViewClickDispatcher(this, 25), and
 * the static onClick in the companion forwards to submitCode, which posts the trimmed text. On
 * success the cash balance is re-synced and the server's reward text is shown in a dialog whose
 * action finishes the screen.
 */
package com.zenrovel.sdk.cashbutton.ui.common.invite

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.advertise.queue.loader.interstitial.ViewClickDispatcher
import com.zenrovel.sdk.cashbutton.core.common.MessageDialogHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResReward
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiInvite
import com.zenrovel.sdk.cashbutton.support.CommonExtension
import com.zenrovel.sdk.cashbutton.ui.common.SimpleScreen
import com.zenrovel.sdk.cashbutton.ui.common.base.AppRootActivity

/** Enter a friend's invite code: the button takes a well-formed code to the server, which pays both. */
class InviteInputCodeActivity : AppRootActivity() {

    companion object {
        fun start(activity: Activity) {
            activity.start(Intent(activity, InviteInputCodeActivity::class.java), ActivityTransitionType.NONE.value)
        }

        /**
         * A static entry point that ignores the view and runs submitCode on the given activity.
         */
        @JvmStatic
        fun onClick(target: InviteInputCodeActivity, view: View?) = target.submitCode()
    }

    /**
     * This is a getter, so every access looks the view up again instead of caching it.
     */
    private val codeView: EditText get() = findViewById(R.id.cb_invite_input_code)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutInflater.inflate(R.layout.cb_invite_input_code, SimpleScreen.setUp(this, getString(R.string.cb_screen_title_invite_code)), true)
        val submit = findViewById<View>(R.id.cb_invite_input_submit)
        // Disabled until the first text change passes the check, so an empty field can't be
        // submitted.
        submit.isEnabled = false
        submit.setOnClickListener(ViewClickDispatcher(this, 25))
        // The text is trimmed both here and in submitCode, so the text that was checked is the
        // text that gets sent.
        codeView.doAfterTextChanged { submit.isEnabled = with(CommonExtension) { it.toString().trim().verifyInviteCode } }
    }

    private fun submitCode() {
        ApiInvite.postCode(codeView.text.toString().trim(), object : IEnvelopeCallback<ResReward> {
            override fun onSuccess(success: ResReward) {
                if (isFinishing) return
                // The reward changes the cash balance on the server, so the local store is
                // refreshed before the dialog appears.
                AppDataStore.Cash.synchronization()
                MessageDialogHelper.confirm(this@InviteInputCodeActivity, success.rewardText) { finish() }.show()
            }

            override fun onFailure(failure: EnvelopeFailure) {
                // On failure the screen stays open, so the user can correct the code and submit
                // again.
                if (!isFinishing) MessageDialogHelper.confirm(this@InviteInputCodeActivity, failure.serverMessage.ifEmpty { failure.toString() }).show()
            }
        })
    }
}
