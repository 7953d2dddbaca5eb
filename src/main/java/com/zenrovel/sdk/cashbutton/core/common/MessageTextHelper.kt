/*
 * Builds the subject and body of an email carrying the user's recovery code, by filling localized
 * format strings with a fixed point name and the stored provider user ID.
 */
package com.zenrovel.sdk.cashbutton.core.common

import android.content.Context
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.extension.getInAppPointName
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository

internal object MessageTextHelper {

    fun makeRecoveryCodeEmailSubject(context: Context): String {
        // If the label cannot be loaded, the empty result drops the "[app name] " prefix and only
        // the formatted subject is returned.
        val applicationName = try {
            context.applicationInfo.loadLabel(context.packageManager)
        } catch (exception: Exception) {
            ""
        }
        val pointName = "캐시버튼"
        return when (applicationName.isNotEmpty()) {
            true -> {
                val name = applicationName.toString()
                val subject = String.format(context.getString(R.string.zenrovel_string_message_recovery_code_email_subject_text), pointName)
                "[$name] $subject"
            }
            else -> {
                String.format(context.getString(R.string.zenrovel_string_message_recovery_code_email_subject_text), pointName)
            }
        }
    }

    fun makeRecoveryCodeEmailBody(context: Context): String {
        // Any exception while loading or formatting the template falls back to a one-line body
        // that still contains the provider user ID.
        return try {
            val pointName = "캐시버튼"
            String.format(
                context.getString(R.string.zenrovel_string_message_recovery_code_email_body_text).getInAppPointName(),
                pointName,
                PrefRepository.Account.getProviderUserID(),
                pointName
            )
        } catch (exception: Exception) {
            "회원코드 : ${PrefRepository.Account.getProviderUserID()}"
        }
    }

}
