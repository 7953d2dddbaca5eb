/*
 * Shows the chosen goods type, or the placeholder prompt when none is chosen. The selected layout
 * is toggled opposite to the helper label and the arrow.
 */
package kr.co.allabex.allabex.ui.registration

import android.view.View
import kr.co.allabex.allabex.R

class FraudReg1GoodsTypeTextHandler(
    private val fragment: FraudReg1Fragment
) : Function1<Any?, Unit> {
    override operator fun invoke(input: Any?) {
        val goodsType = input as String?
        fragment.binding!!.run {
            // Null and empty both count as no selection. For example, "" shows the
            // btn_fraud_reg_goods_type text, the helper and the arrow, and hides the selected
            // layout.
            if (goodsType != null && goodsType.isNotEmpty()) {
                goodsTypeText.text = goodsType
                goodsTypeSelectedLayout.visibility = View.VISIBLE
                helperGoodsType.visibility = View.GONE
                goodsTypeArrow.visibility = View.GONE
            } else {
                goodsTypeText.setText(R.string.btn_fraud_reg_goods_type)
                goodsTypeSelectedLayout.visibility = View.GONE
                helperGoodsType.visibility = View.VISIBLE
                goodsTypeArrow.visibility = View.VISIBLE
            }
        }
    }
}
