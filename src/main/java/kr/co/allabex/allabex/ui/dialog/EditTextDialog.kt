/*
 * Builds and shows a one-button edit dialog for a given input type. showEditDialog must run before
 * anything reads dialogBinding, because it inflates the binding. It then fills the title and hint,
 * attaches CharCountWatcher, and wires the OK and clear buttons to listeners that receive this
 * dialog. textCallback is only stored in this class.
 */
package kr.co.allabex.allabex.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.DialogEditTransOnebuttonBinding
import kr.co.allabex.allabex.ui.base.ShowKeyboardRunnable
import kr.co.allabex.allabex.ui.certificate.ViewClickListener
import kr.co.allabex.allabex.ui.community.lists.ClickDispatcher

class EditTextDialog(val context: Context, val inputType: String) {

    val dialog = Dialog(context, R.style.custom_dialog_edit_profile)
    lateinit var dialogBinding: DialogEditTransOnebuttonBinding
    var textCallback: TextCallbackHolder? = null

    internal fun showEditDialog(titleRes: Int, hintRes: Int, content: String) {

        //set Text
        val title = context.getString(titleRes)
        val hint = context.getString(hintRes)

        dialogBinding = DialogEditTransOnebuttonBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(dialogBinding.root)

        dialog.setCancelable(true)

        dialogBinding.dialogTitle.text = title
        dialogBinding.dialogEdit.hint = hint

        if (inputType == "nickname") {
            dialogBinding.dialogEdit.setSingleLine()
        }
        dialogBinding.dialogEdit.addTextChangedListener(CharCountWatcher(this))
        // Set after the watcher is attached so the initial content already drives the title and
        // clear button; for types other than nickname or msg, this replaces the title with an
        // empty string.
        dialogBinding.dialogEdit.setText(content)

        dialogBinding.dialogBtnOk.setOnClickListener(ViewClickListener(this, ViewClickListener.ACTION_TEXT_CALLBACK))
        dialogBinding.btnClear.setOnClickListener(ClickDispatcher(this, 2))

        dialog.show()
        dialogBinding.dialogEdit.postDelayed(ShowKeyboardRunnable(dialogBinding.dialogEdit, 1), 300)
    }


}
