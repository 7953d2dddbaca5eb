package com.zenrovel.sdk.cashbutton.core.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ProgressBar

/** A transparent, non-cancelable dialog holding a spinner while a request runs. */
class LoadingDialog(context: Context) : Dialog(context) {
    init {
        setCancelable(false)
        setContentView(ProgressBar(context))
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun show() {
        runCatching { if (!isShowing) super.show() }
    }

    /** Shows the dialog; cancelable lets back close it. */
    fun show(cancelable: Boolean) {
        setCancelable(cancelable)
        show()
    }

    override fun dismiss() {
        runCatching { if (isShowing) super.dismiss() }
    }
}
