/*
 * Handles taps on the menu entries of the empty search result screen, with the action code given
 * at construction picking the step. Codes 0 and 1 need a signed-in user and otherwise show the
 * login-required dialog. Code 2 and any other value request a reward with no login check.
 */
package kr.co.allabex.allabex.ui.search.result

import android.content.Intent
import android.view.View
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.ui.my.profile.MyGradeActivity
import kr.co.allabex.allabex.ui.webview.WebViewActivity

class ResultMenuClickListener(val activity: SearchResultNoneActivity, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                if (!activity.viewModel.isUserLoggedIn()) {
                    BaseActivity.showLoginRequiredDialog(activity)
                } else {
                    activity.startActivity(Intent(activity.binding.root.context, MyGradeActivity::class.java))
                }
            }
            1 -> {
                if (!activity.viewModel.isUserLoggedIn()) {
                    BaseActivity.showLoginRequiredDialog(activity)
                } else {
                    // The title and link go to the web view screen as intent extras.
                    val intent = Intent(activity.binding.root.context, WebViewActivity::class.java)
                    intent.putExtra("title", activity.getString(R.string.title_theother_party))
                    intent.putExtra("link", "https://service.example/alliance/partner/index.php")
                    activity.startActivity(intent)
                }
            }
            2 -> {
                activity.requestReward("transactionAnalysis", false)
            }
            else -> {
                // Every code other than 0, 1 and 2 falls through to the badge reward.
                activity.requestReward("badge", false)
            }
        }
    }

}
