/*
 * Sizes grid cells for the bank list: category headers take 3 spans and bank cells take 1, based
 * on the adapter's view type.
 */
package kr.co.allabex.allabex.ui.spinner

import androidx.recyclerview.widget.GridLayoutManager

internal class BankSpanSizeLookup(val activity: BankSpinnerActivity) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // The adapter must already be stored in dialog3 before layout asks for span sizes, or the
        // !! throws.
        val adapter = activity.dialog3!!
        when (adapter.getItemViewType(position)) {
            BankSpinnerAdapter.CATEGORY -> return 3
            BankSpinnerAdapter.VIEWTYPE -> return 1
            else -> throw IllegalStateException("Unexpected view type at position $position")
        }
    }
}
