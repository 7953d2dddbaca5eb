/*
 * Keeps the EditTextDialog's clear button and title in step with the typed text. The button shows
 * only while text is present, and the title counts characters against 10 for nickname input or 100
 * for msg input.
 */
package kr.co.allabex.allabex.ui.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.View

class CharCountWatcher(private val dialog: EditTextDialog) : TextWatcher{
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        if (s != null && s.isNotEmpty()) {
            dialog.dialogBinding.btnClear.visibility = View.VISIBLE
        } else {
            dialog.dialogBinding.btnClear.visibility = View.GONE
        }
        // For example, five characters in nickname mode give 닉네임 (5/10), and any other input type
        // gets an empty title.
        dialog.dialogBinding.dialogTitle.text =
                when (dialog.inputType) {
                    "nickname" -> "닉네임 (" + (s?.length ?: 0) + "/10)"
                    "msg" -> "인사말 (" + (s?.length ?: 0) + "/100)"
                    else -> ""
                }
    }
}
