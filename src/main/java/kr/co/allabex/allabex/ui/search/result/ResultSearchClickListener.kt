/*
 * Handles taps on the search buttons of the empty result screen, picking the step by the action
 * code set at construction.
 */
package kr.co.allabex.allabex.ui.search.result

import android.content.Intent
import android.view.View
import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.ui.search.contact.ContactSearchActivity

class ResultSearchClickListener(val activity: SearchResultNoneActivity, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                activity.showTooltip("twoNumber")
            }
            1 -> {
                // Code 1 hides the tapped view itself and records in the search repository that
                // the first result was shown.
                v.visibility = View.GONE
                activity.viewModel.searchRepository.setFirstResultShown()
            }
            2 -> {
                if (activity.viewModel.isUserLoggedIn()) {
                    activity.startActivity(Intent(activity.binding.root.context, ContactSearchActivity::class.java))
                } else {
                    BaseActivity.showLoginRequiredDialog(activity)
                }
            }
            3 -> {
                activity.requestReward("twoNumber", false)
            }
            else -> {
                // Only code 2 checks login; code 3 and higher codes request rewards directly.
                activity.requestReward("marketRanking", false)
            }
        }
    }

}
