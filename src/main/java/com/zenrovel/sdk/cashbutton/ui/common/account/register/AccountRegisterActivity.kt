/*
 * Hosts the account lobby, an eight-step join flow and a three-step recovery flow in one
 * container, swapping one fragment at a time. Each move method records the current step and
 * replaces the content view. The values entered across steps live here behind get/update pairs, so
 * they outlive the fragment being replaced. Back presses read the recorded step to choose the
 * previous screen. Returning to the lobby clears every held value, and closeActivity ends the
 * flow.
 */
package com.zenrovel.sdk.cashbutton.ui.common.account.register

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.common.MessageDialogHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.base.BottomTabMenuType
import com.zenrovel.sdk.cashbutton.core.entity.base.UserGenderType
import com.zenrovel.sdk.cashbutton.core.entity.parcel.MainParcel
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyAccountRegisterActivityBinding
import com.zenrovel.sdk.cashbutton.ui.common.account.register.join.JoinAgeFragment
import com.zenrovel.sdk.cashbutton.ui.common.account.register.join.JoinCompleteFragment
import com.zenrovel.sdk.cashbutton.ui.common.account.register.join.JoinEmailFragment
import com.zenrovel.sdk.cashbutton.ui.common.account.register.join.JoinGenderFragment
import com.zenrovel.sdk.cashbutton.ui.common.account.register.join.JoinNicknameFragment
import com.zenrovel.sdk.cashbutton.ui.common.account.register.join.JoinPhoneVerifyCodeFragment
import com.zenrovel.sdk.cashbutton.ui.common.account.register.join.JoinPhoneVerifyFragment
import com.zenrovel.sdk.cashbutton.ui.common.account.register.join.JoinTermsFragment
import com.zenrovel.sdk.cashbutton.ui.common.account.register.recovery.RecoveryCodeFragment
import com.zenrovel.sdk.cashbutton.ui.common.account.register.recovery.RecoveryPhoneVerifyCodeFragment
import com.zenrovel.sdk.cashbutton.ui.common.account.register.recovery.RecoveryPhoneVerifyFragment
import com.zenrovel.sdk.cashbutton.ui.common.base.AppBaseActivity
import com.zenrovel.sdk.cashbutton.ui.common.main.AvtDashBoardMainActivity

internal class AccountRegisterActivity : AppBaseActivity<AvtcbLyAccountRegisterActivityBinding>() {

    /**
     * Join step: 0 outside the join flow, otherwise 1 (phone verify) through 8 (complete), as set
     * by the moveJoin methods.
     */
    private var joinPosition: Int = 0
    /**
     * Recovery step: 0 outside recovery, otherwise 1 to 3. Every move method zeroes the other
     * counter, so at most one of the two is non-zero.
     */
    private var recoveryPosition: Int = 0

    /**
     * Shared by join and recovery, so both resets clear it. The move methods never touch it, so it
     * survives going back a step.
     */
    private var phoneNumber: String = ""
    fun getPhoneNumber(): String = phoneNumber
    fun updatePhoneNumber(phoneNumber: String) {
        this.phoneNumber = phoneNumber
    }

    private var verificationID: String = ""
    fun getVerificationID(): String = verificationID
    fun updateVerificationID(verificationID: String) {
        this.verificationID = verificationID
    }

    private var nickname: String = ""
    fun getNickname(): String = nickname
    fun updateNickname(nickname: String) {
        this.nickname = nickname
    }

    private var genderType: UserGenderType = UserGenderType.NONE
    fun getGenderType(): UserGenderType = genderType
    fun updateGender(genderType: UserGenderType) {
        this.genderType = genderType
    }

    private var birthYear: String = ""
    fun getBirthYear(): String = birthYear
    fun updateBirthYear(birthYear: String) {
        this.birthYear = birthYear
    }

    private var email: String = ""
    fun getEmail(): String = email
    fun updateEmail(email: String) {
        this.email = email
    }

    /**
     * Clears every join value but not recoveryCode. In this class only moveLobby calls it.
     */
    private fun resetJoin() {
        phoneNumber = ""
        verificationID = ""
        nickname = ""
        genderType = UserGenderType.NONE
        birthYear = ""
        email = ""
    }

    private var recoveryCode: String = ""
    fun getRecoveryCode(): String = recoveryCode
    fun updateRecoveryCode(recoveryCode: String) {
        this.recoveryCode = recoveryCode
    }

    /**
     * Also clears phoneNumber and verificationID, which join uses as well.
     */
    fun resetRecovery() {
        phoneNumber = ""
        verificationID = ""
        recoveryCode = ""
    }

    /**
     * When pushed is true, the new screen slides in from the right. When it is false, the new
     * screen slides in from the left. When it is null, no custom animation is used, as in
     * onCreate.
     */
    private fun transactionFragment(fragment: Fragment, pushed: Boolean? = null) {
        val transaction = supportFragmentManager.beginTransaction()
        pushed?.let {
            if (pushed) {
                transaction.setCustomAnimations(R.anim.avtcb_tst_slide_from_right, R.anim.avtcb_tst_slide_to_left)
            } else {
                transaction.setCustomAnimations(R.anim.avtcb_tst_slide_from_left, R.anim.avtcb_tst_slide_to_right)
            }
        }
        // Uses replace with no back-stack entry, so the previous step's fragment is removed and
        // onBackPressed alone handles going back.
        transaction.replace(R.id.avt_cp_ara_ly_content_view, fragment)
        // Lets the swap run even after state is saved, at the risk of this change being lost if
        // the activity is restored.
        transaction.commitAllowingStateLoss()
    }

    /**
     * Each step goes back to the one before it. For example, joinPosition 4 (nickname) calls
     * moveJoinTerms, which sets 3. Terms (3) asks before closing instead, and complete (8) uses
     * the default back handling.
     */
    override fun onBackPressed() {
        if (this.joinPosition > 0) {
            if (this.joinPosition == 1) {
                this.moveLobby(pushed = false)
            } else if (this.joinPosition == 2) {
                this.moveJoinPhoneVerity(pushed = false)
            } else if (this.joinPosition == 3) {
                // On confirm, the activity closes with no target tab.
                val dialog = MessageDialogHelper.determine(
                    activity = this,
                    message = R.string.zenrovel_string_account_join_cancel_message,
                    onPositive = {
                        closeActivity()
                    },
                )
                dialog.show()
            } else if (this.joinPosition == 4) {
                this.moveJoinTerms(pushed = false)
            } else if (this.joinPosition == 5) {
                this.moveJoinNickname(pushed = false)
            }
            // These are separate ifs, but each move above lowers joinPosition, so no later check
            // matches. For example, 6 becomes 5 via moveJoinGender.
            if (this.joinPosition == 6) {
                this.moveJoinGender(pushed = false)
            }
            if (this.joinPosition == 7) {
                this.moveJoinAge(pushed = false)
            }
            if (this.joinPosition == 8) {
                super.onBackPressed()
            }
            // Keeps the recovery branch and the default handling from running during a join step.
            return
        } else if (this.recoveryPosition > 0) {
            if (this.recoveryPosition == 1) {
                this.moveLobby(pushed = false)
            } else if (this.recoveryPosition == 2) {
                this.moveRecovery(pushed = false)
            } else if (this.recoveryPosition == 3) {
                this.moveRecoveryPhoneVerify(pushed = false)
            }
            return
        } else {
            // Only at the lobby, where both counters are 0, does back leave the activity.
            if (this.joinPosition == 0 && this.recoveryPosition == 0) {
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts at the lobby with no slide, which resets both counters and all held values.
        moveLobby()
    }

    fun moveLobby(pushed: Boolean? = null) {
        resetJoin()
        resetRecovery()

        this.joinPosition = 0
        this.recoveryPosition = 0

        this.transactionFragment(fragment = AccountRegisterFragment.createInstance(), pushed = pushed)
    }

    // [가입]
    fun moveJoinPhoneVerity(pushed: Boolean) {
        // Each move sets its own counter to its step number and zeroes the other before swapping
        // the fragment.
        this.joinPosition = 1
        this.recoveryPosition = 0

        this.transactionFragment(fragment = JoinPhoneVerifyFragment.createInstance(), pushed = pushed)
    }

    fun moveJoinPhoneVerifyCode(pushed: Boolean) {
        this.joinPosition = 2
        this.recoveryPosition = 0

        this.transactionFragment(fragment = JoinPhoneVerifyCodeFragment.createInstance(), pushed = pushed)
    }

    fun moveJoinTerms(pushed: Boolean) {
        this.joinPosition = 3
        this.recoveryPosition = 0

        this.transactionFragment(fragment = JoinTermsFragment.createInstance(), pushed = pushed)
    }

    fun moveJoinNickname(pushed: Boolean) {
        this.joinPosition = 4
        this.recoveryPosition = 0

        this.transactionFragment(fragment = JoinNicknameFragment.createInstance(), pushed = pushed)
    }

    fun moveJoinGender(pushed: Boolean) {
        this.joinPosition = 5
        this.recoveryPosition = 0

        this.transactionFragment(fragment = JoinGenderFragment.createInstance(), pushed = pushed)
    }

    fun moveJoinAge(pushed: Boolean) {
        this.joinPosition = 6
        this.recoveryPosition = 0

        this.transactionFragment(fragment = JoinAgeFragment.createInstance(), pushed = pushed)
    }

    fun moveJoinEmail(pushed: Boolean) {
        this.joinPosition = 7
        this.recoveryPosition = 0

        this.transactionFragment(fragment = JoinEmailFragment.createInstance(), pushed = pushed)
    }

    /**
     * Always slides forward.
     */
    fun moveJoinComplete() {
        this.joinPosition = 8
        this.recoveryPosition = 0

        this.transactionFragment(fragment = JoinCompleteFragment.createInstance(), pushed = true)
    }

    // [계정복구]
    fun moveRecovery(pushed: Boolean) {
        this.joinPosition = 0
        this.recoveryPosition = 1

        this.transactionFragment(fragment = RecoveryCodeFragment.createInstance(), pushed = pushed)
    }

    fun moveRecoveryPhoneVerify(pushed: Boolean) {
        this.joinPosition = 0
        this.recoveryPosition = 2

        this.transactionFragment(fragment = RecoveryPhoneVerifyFragment.createInstance(), pushed = pushed)
    }

    fun moveRecoveryPhoneVerifyCode(pushed: Boolean) {
        this.joinPosition = 0
        this.recoveryPosition = 3

        this.transactionFragment(fragment = RecoveryPhoneVerifyCodeFragment.createInstance(), pushed = pushed)
    }

    /**
     * A null argument is treated as NONE, which just finishes. Any other tab opens the dashboard
     * on that tab with isFinish = true.
     */
    fun closeActivity(moveToLobby: BottomTabMenuType? = null) {
        val moveType = moveToLobby ?: BottomTabMenuType.NONE
        when (moveType) {
            BottomTabMenuType.NONE -> finish()
            else -> {
                AvtDashBoardMainActivity.start(
                    context = this@AccountRegisterActivity,
                    parcel = MainParcel(bottomTabMenuType = moveType),
                    isFinish = true
                )
            }
        }
    }

    companion object {
        internal const val CODE = "00100"
        internal const val NAME = "AccountRegisterActivity"

        /**
         * CLEAR_TOP clears any activities above an existing instance of this activity in the task.
         */
        fun start(activity: Activity, isFinish: Boolean = false) {
            Intent(activity, AccountRegisterActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }.also {
                activity.start(
                    intent = it,
                    transitionName = ActivityTransitionType.NONE.value,
                    isFinish = isFinish
                )
            }
        }
    }
}
