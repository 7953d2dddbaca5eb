/*
 * Gates an action behind a one-time age check. ageVerify reads the stored verified flag and a
 * requirement that depends on the position, then either calls back at once or shows a birthday
 * input dialog. The dialog sits in a shared nullable field, so repeated calls reuse one instance,
 * and the field is cleared only when the dialog reports dismissal. A submitted birthday goes to
 * saveAgeInfo, which posts it to the server; on success it marks the account verified and raises a
 * profile update before the caller's callback runs.
 */
package com.zenrovel.sdk.cashbutton.core.common

import android.annotation.SuppressLint
import android.app.Activity
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showToast
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiAccount
import com.zenrovel.sdk.cashbutton.core.widget.dialog.AgeVerifyInputDialog
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer

internal object AgeVerifyHelper {

    internal const val NAME: String = "AgeVerifyHelper"

    /**
     * The dialog is built with an Activity, and this singleton keeps the reference until onDismiss
     * sets it back to null.
     */
    @SuppressLint("StaticFieldLeak")
    internal var ageVerifyInputDialog: AgeVerifyInputDialog? = null
    private var isShow = false

    internal fun saveAgeInfo(
        activity: Activity,
        birthDay: String,
        callback: (isChangeProfile: Boolean) -> Unit
    ) {
        ApiAccount.postUserAge(
            birthDay = birthDay,
            callback = object : IEnvelopeCallback<ResVoid> {
                // On failure only a toast is shown, so neither the callback nor dialog.dismiss
                // runs and the dialog stays up for another try.
                override fun onFailure(failure: EnvelopeFailure) {
                    failure.showToast(activity)
                }

                override fun onSuccess(success: ResVoid) {
                    // Once this flag is set, later ageVerify calls skip the dialog and go straight
                    // to callback(false).
                    PrefRepository.Account.ageVerified = true
                    Flower.profileUpdate(from = NAME)
                    callback(false)
                }
            }
        )
    }

    fun ageVerify(
        activity: Activity,
        position: Position = Position.ETC,
        callback: (isChangeProfile: Boolean) -> Unit
    ) {
        // Forwards to the four-argument overload with a no-op dismiss handler.
        ageVerify(activity, position, callback, {})
    }

    fun ageVerify(
        activity: Activity,
        position: Position = Position.ETC,
        callback: (isChangeProfile: Boolean) -> Unit,
        dismissCallback: () -> Unit = {}
    ) {
        // Only the three SDK positions consult the remote flag, while ETC always requires
        // verification; for example, BOX with needAgeVerification false reaches callback(true)
        // without a dialog.
        val needAgeVerification = when (position) {
            Position.CASH_BUTTON, Position.CASH_TICKET, Position.BOX -> AppConstants.Account.needAgeVerification
            Position.ETC -> true
        }
        LogTracer.i {
            "$NAME -> { position: $position,  needAgeVerification: $needAgeVerification, ageVerified: ${PrefRepository.Account.ageVerified} }"
        }
        if (PrefRepository.Account.ageVerified.not()) {
            if (needAgeVerification.not()) {
                // The callback gets true only on this path; verified users and successful saves
                // both get false.
                callback(true)
                return
            }
            // The null check keeps one dialog across calls, so a second call while it is open only
            // reaches the isShowing check below.
            if (ageVerifyInputDialog == null) {
                ageVerifyInputDialog = AgeVerifyInputDialog.create(
                    activity,
                    object : AgeVerifyInputDialog.IPopupAction {
                        /** 연령 정보 입력후 서버처리전 반환(딜레이처리를 위해 Dialog 핸들) **/
                        override fun onAgeVerify(dialog: AgeVerifyInputDialog, birthDay: String) {
                            saveAgeInfo(activity, birthDay) { isChangeProfile ->
                                dialog.dismiss()
                                callback(isChangeProfile)
                            }
                        }

                        /** 팝업 종료(finish) 처리 **/
                        override fun onDismiss() {
                            // Clearing the field lets the next ageVerify build a new dialog for
                            // whatever activity it is given.
                            ageVerifyInputDialog = null
                            dismissCallback()
                        }
                    }
                )
            }
            ageVerifyInputDialog?.let { popup ->
                if (!popup.isShowing) {
                    popup.show()
                }
            }
        } else {
            callback(false)
        }
    }

    enum class Position {
        CASH_BUTTON,
        CASH_TICKET,
        BOX,
        ETC
    }
}
