/*
 * Prompts guest users to register an account when they take certain actions. verifyAccount goes
 * straight to the callback for any non-guest provider, and for ACQUIRE_CASH unless the cash
 * balance is a whole multiple of 1000. Otherwise it shows a two-button dialog whose positive
 * button opens AccountRegisterActivity, with text chosen by makeDialogMessage. The callback is
 * invoked only on the early-return paths; neither dialog button calls it.
 */
package com.zenrovel.sdk.cashbutton.core.common

import android.app.Activity
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.entity.base.UserProviderType
import com.zenrovel.sdk.cashbutton.core.entity.base.VerifyAccountActionType
import com.zenrovel.sdk.cashbutton.core.extension.getInAppPointName
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.ui.common.account.register.AccountRegisterActivity

object VerifyAccountLinkHelper {
    fun verifyAccount(
        activity: Activity,
        actionType: VerifyAccountActionType,
        callback: () -> Unit = {},
    ) {
        val providerType = PrefRepository.Account.providerType
        if (providerType != UserProviderType.GUEST) return callback()

        // Guests acquiring cash only see the dialog when the balance is a multiple of 1000
        if (actionType == VerifyAccountActionType.ACQUIRE_CASH) {
            // For example, a balance of 3000 shows the dialog while 3500 returns at once; a
            // balance of 0 also passes this test.
            if (AppDataStore.Cash.balance % 1000 != 0) return callback()
        }

        // Dialog 호출 넣기
        MessageDialogHelper.determine(
            activity = activity,
            message = makeDialogMessage(activity, actionType),
            positiveTextRes = R.string.zenrovel_string_button_create,
            negativeTextRes = R.string.zenrovel_string_button_cancel,
            onPositive = {
                AccountRegisterActivity.start(activity = activity, isFinish = false)
            },
            onNegative = {},
        ).show()
    }

    /**
     * The when has no else branch, so each VerifyAccountActionType value needs its own branch
     * here, and a new value will not compile until one is added.
     */
    private fun makeDialogMessage(
        activity: Activity,
        type: VerifyAccountActionType,
    ): String =
        when (type) {
            // Integer division rounds down to a multiple of 1000, for example 2500 becomes 2000.
            // verifyAccount only reaches this branch when the balance is already a multiple, so
            // there the value is unchanged. getInAppPointName is then applied to the formatted
            // text.
            VerifyAccountActionType.ACQUIRE_CASH ->
                String.format(
                    activity.getString(R.string.zenrovel_string_verify_account_action_acquire_1000_cash),
                    AppDataStore.Cash.balance / 1000 * 1000,
                ).getInAppPointName()

            VerifyAccountActionType.PICK -> activity.getString(R.string.zenrovel_string_verify_account_action_pick)

            VerifyAccountActionType.PURCHASE -> activity.getString(R.string.zenrovel_string_verify_account_action_purchase)

            VerifyAccountActionType.BARCODE -> activity.getString(R.string.zenrovel_string_verify_account_action_barcode)

            VerifyAccountActionType.BANKING -> activity.getString(R.string.zenrovel_string_verify_account_action_banking)

            VerifyAccountActionType.CONTACT_REWARD -> activity.getString(R.string.zenrovel_string_verify_account_action_contact_reward)

            VerifyAccountActionType.INVITE_FRIEND -> activity.getString(R.string.zenrovel_string_verify_account_action_invite_friend)

            VerifyAccountActionType.INPUT_INVITE_CODE -> activity.getString(R.string.zenrovel_string_verify_account_action_invite_input_code)

            VerifyAccountActionType.COPY_INVITE_CODE -> activity.getString(R.string.zenrovel_string_verify_account_action_copy_invite_code)
        }
}
