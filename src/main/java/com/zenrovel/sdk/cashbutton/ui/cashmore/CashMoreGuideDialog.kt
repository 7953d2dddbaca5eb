package com.zenrovel.sdk.cashbutton.ui.cashmore

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zenrovel.sdk.cashbutton.R

/** First-visit guide of the CashMore main menu; a tap closes it. */
class CashMoreGuideDialog private constructor(activity: AppCompatActivity) : Dialog(activity) {
    var page: Int = 0
        internal set

    companion object {
        fun create(activity: AppCompatActivity) = CashMoreGuideDialog(activity)
    }

    init {
        setContentView(TextView(activity).apply {
            setPadding(48, 48, 48, 48)
            setText(R.string.zenrovel_string_button_confirm)
            setOnClickListener { CashMoreGuideDialogInitView1.onClick(this@CashMoreGuideDialog, it) }
        })
    }
}

/** Click handlers of the guide's first page. */
object CashMoreGuideDialogInitView1 {
    @JvmStatic
    fun onClick(dialog: CashMoreGuideDialog, view: View?) = dialog.dismiss()

    /** Moves the guide to page index. */
    @JvmStatic
    fun onItemClick(dialog: CashMoreGuideDialog, index: Int, view: View?) {
        dialog.page = index
    }
}
