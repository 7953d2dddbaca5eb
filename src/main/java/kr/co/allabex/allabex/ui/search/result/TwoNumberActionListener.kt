/*
 * Click handler for the two-number section, chosen by a fixed code: 0 shows its tooltip, 1 and 2
 * open the "twoNumber" and "fraudLink" details, and any other code opens a one-button notice sheet
 * about a three-month viewing limit.
 */
package kr.co.allabex.allabex.ui.search.result

import android.view.View
import kr.co.allabex.allabex.utils.DialogHelper

class TwoNumberActionListener(private val activity: SearchResultFraudActivity, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when(action) {
            0 -> {
                activity.showTooltip("twoNumber")
            }

            1 -> {
                activity.loadFraudDetail("twoNumber", false)
            }

            2 -> {
                activity.loadFraudDetail("fraudLink", false)
            }

            else -> {
                // The activity's binding must already be set when this is clicked, or the !!
                // throws.
                DialogHelper.showBottomSheetSingleButton(activity.binding!!.root.context,
                    title = "안내",
                    mainText = "최근 3개월 내 피해사례가 존재하는 경우,  3개월 내 정보만 열람 가능합니다.",
                    premiumText = "확인") { }
            }
        }
    }
}
