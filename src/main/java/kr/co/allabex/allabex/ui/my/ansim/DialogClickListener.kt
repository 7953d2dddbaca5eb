/*
 * Click handler for the write screen's dialog: action 0 forwards the click to the binding's
 * checkbox, and any other action value dismisses the dialog.
 */
package kr.co.allabex.allabex.ui.my.ansim

import android.view.View

class DialogClickListener(private val action: Int,
                          private val fragment: AnsimWriteFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                fragment.binding!!.checkBox.performClick()
            }
            else -> {
                fragment.dialog.dismiss()
            }
        }
    }
}
