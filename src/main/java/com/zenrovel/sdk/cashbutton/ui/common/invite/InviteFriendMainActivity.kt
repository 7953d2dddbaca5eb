/*
 * Shows the user's invite code fetched from the server and offers three actions on it: copy it,
 * share it in a text, or open the screen for entering a friend's code. onCreate inflates the
 * layout into the SimpleScreen container and calls ApiInvite.getCode. On success the code is
 * stored in inviteCode and shown. Copy and share do nothing while inviteCode is still empty, so
 * they only work once the fetch has succeeded. Each of the three actions goes through
 * VerifyAccountLinkHelper.verifyAccount with its own action type, and the work is passed to it as
 * a lambda.
 */
package com.zenrovel.sdk.cashbutton.ui.common.invite

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.common.MessageDialogHelper
import com.zenrovel.sdk.cashbutton.core.common.VerifyAccountLinkHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.base.VerifyAccountActionType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.invite.ResInviteCode
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiInvite
import com.zenrovel.sdk.cashbutton.ui.common.SimpleScreen
import com.zenrovel.sdk.cashbutton.ui.common.base.AppRootActivity

/**
 * Invite friends: the user's invite code from the server, copied or shared with the partner's invite message
 * (CashButtonSetting.updateInviteMessage), and the way to enter a friend's code.
 */
class InviteFriendMainActivity : AppRootActivity() {

    companion object {
        fun start(activity: Activity) {
            activity.start(Intent(activity, InviteFriendMainActivity::class.java), ActivityTransitionType.NONE.value)
        }
    }

    /**
     * Empty until getCode succeeds; the copy and share listeners check it rather than the text
     * shown on screen.
     */
    private var inviteCode: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutInflater.inflate(R.layout.cb_invite_friend, SimpleScreen.setUp(this, getString(R.string.zenrovel_string_word_invite)), true)
        ApiInvite.getCode(object : IEnvelopeCallback<ResInviteCode> {
            override fun onSuccess(success: ResInviteCode) {
                // The response can arrive after the screen has started finishing, so the view
                // update is skipped then.
                if (isFinishing) return
                inviteCode = success.inviteCode
                findViewById<TextView>(R.id.cb_invite_code).text = success.inviteCode
            }

            override fun onFailure(failure: EnvelopeFailure) {
                // An empty serverMessage falls back to the failure's toString(), so the dialog
                // always has some text.
                if (!isFinishing) MessageDialogHelper.confirm(this@InviteFriendMainActivity, failure.serverMessage.ifEmpty { failure.toString() }).show()
            }
        })
        findViewById<View>(R.id.cb_invite_copy).setOnClickListener {
            if (inviteCode.isEmpty()) return@setOnClickListener
            VerifyAccountLinkHelper.verifyAccount(this, VerifyAccountActionType.COPY_INVITE_CODE) {
                (getSystemService(CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("inviteCode", inviteCode))
            }
        }
        findViewById<View>(R.id.cb_invite_share).setOnClickListener {
            if (inviteCode.isEmpty()) return@setOnClickListener
            VerifyAccountLinkHelper.verifyAccount(this, VerifyAccountActionType.INVITE_FRIEND) {
                // The message and the code are joined with a space, e.g. "Join me" and "AB12" give
                // "Join me AB12". trim() drops the leading space when the message part is empty,
                // which leaves just "AB12".
                val text = "${PrefRepository.Invite.customMessage} $inviteCode".trim()
                // The null title leaves the chooser with the system's default heading.
                startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))
            }
        }
        findViewById<View>(R.id.cb_invite_input).setOnClickListener {
            VerifyAccountLinkHelper.verifyAccount(this, VerifyAccountActionType.INPUT_INVITE_CODE) { InviteInputCodeActivity.start(this) }
        }
    }
}
