/*
 * Click handler that maps a fixed action code to a detail section on the fraud result screen: 0
 * opens "fraudAnalysis", 1 opens "infoAnalysis", and any other value opens "callRecord".
 */
package kr.co.allabex.allabex.ui.search.result

import android.view.View

class AnalysisActionListener(private val activity: SearchResultFraudActivity, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {

        when(action) {
            0 -> {
                activity.loadFraudDetail("fraudAnalysis", false)
            }

            1 -> {
                activity.loadFraudDetail("infoAnalysis", false)
            }

            else -> {
                activity.loadFraudDetail("callRecord", false)
            }
        }
    }
}
