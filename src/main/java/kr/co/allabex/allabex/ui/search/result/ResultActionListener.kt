/*
 * Click handler for the result screen's action views, chosen by a fixed code: 0 shows the
 * prepaid-phone tooltip, 1 to 3 open detail sections, and any other code hides the clicked view
 * and records in the repository that the first result was shown.
 */
package kr.co.allabex.allabex.ui.search.result

import android.view.View

class ResultActionListener(private val activity: SearchResultFraudActivity, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when(action) {
            0 -> {
                activity.showTooltip("prepayPhone")
            }

            1 -> {
                activity.loadFraudDetail("prepayPhone", false)
            }

            2 -> {
                activity.loadFraudDetail("trackingInfo", false)
            }

            3 -> {
                activity.loadFraudDetail("oneTransfer", false)
            }

            else -> {
                v.visibility = View.GONE
                activity.viewModel.searchRepository.setFirstResultShown()
            }
        }
    }
}
