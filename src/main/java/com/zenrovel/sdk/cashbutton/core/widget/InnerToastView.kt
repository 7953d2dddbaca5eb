/*
 * Shows a toast with a custom layout whose text comes from either a string or a string resource; a
 * null context shows nothing. Both overloads build the toast and inflate its view from the
 * application context rather than the caller's context.
 */
package com.zenrovel.sdk.cashbutton.core.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import com.zenrovel.sdk.cashbutton.R

object InnerToastView {

    fun show(context: Context?, message: String, isLong: Boolean = false) {
        context?.let {
            Toast(it.applicationContext).apply {
                // isLong true gives LENGTH_LONG; false gives LENGTH_SHORT.
                duration = when (isLong) {
                    true -> Toast.LENGTH_LONG
                    else -> Toast.LENGTH_SHORT
                }
                // Inflated with no parent because the toast hosts the view. The layout must
                // contain a TextView with id toast_text, or setting the text throws.
                view = LayoutInflater.from(it.applicationContext)
                    .inflate(R.layout.avtcb_ly_toast_view, null)
                    .also { view ->
                        view.findViewById<TextView>(R.id.toast_text).text = message
                    }
                show()
            }
        }
    }

    fun show(context: Context?, @StringRes messageRes: Int, isLong: Boolean = false) {
        context?.let {
            Toast(it.applicationContext).apply {
                duration = when (isLong) {
                    true -> Toast.LENGTH_LONG
                    else -> Toast.LENGTH_SHORT
                }
                // Same as the String overload, except the text is resolved from messageRes.
                view = LayoutInflater.from(it.applicationContext)
                    .inflate(R.layout.avtcb_ly_toast_view, null)
                    .also { view ->
                        view.findViewById<TextView>(R.id.toast_text).setText(messageRes)
                    }
                show()
            }
        }
    }

}
