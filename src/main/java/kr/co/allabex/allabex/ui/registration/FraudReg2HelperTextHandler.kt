/*
 * Sets the FraudReg2Fragment hint from a text value. A non-empty string replaces the hint and
 * shows the memo label. Null or empty restores the fixed transfer date hint and shows both helper
 * rows instead.
 */
package kr.co.allabex.allabex.ui.registration

import android.view.View

class FraudReg2HelperTextHandler(
    private val fragment: FraudReg2Fragment
) : Function1<Any?, Unit> {
    override operator fun invoke(input: Any?) {
        val text = input as String?
        if (text != null && text.isNotEmpty()) {
            fragment.binding!!.run {
                textHint3.text = text
                labelMemo.visibility = View.VISIBLE
                helperTransferDate.visibility = View.GONE
                textHint6.visibility = View.GONE
            }
        } else {
            fragment.binding!!.run {
                textHint3.text = "송금 일자"
                labelMemo.visibility = View.GONE
                helperTransferDate.visibility = View.VISIBLE
                textHint6.visibility = View.VISIBLE
            }
        }
    }
}
