/*
 * Routes a tooltip's button path to a destination when invoked. Several paths start an activity,
 * and "easy_news" hands off to LinkRouter to launch an app. Premium status is read from the
 * activity's view model at the moment of invocation, so it reflects the subscription info last
 * posted there.
 */
package kr.co.allabex.allabex.ui.my.subscription

import android.content.Intent
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.PremiumTooltip
import kr.co.allabex.allabex.ui.help.settings.ServiceSettingsActivity
import kr.co.allabex.allabex.ui.my.ansim.AnsimListActivity
import kr.co.allabex.allabex.ui.my.feedback.FeedbackListActivity
import kr.co.allabex.allabex.ui.search.fraudAllList.FraudAllListActivity
import kr.co.allabex.allabex.ui.search.validity.AccountValidityActivity
import kr.co.allabex.allabex.ui.webview.WebViewActivity
import kr.co.allabex.allabex.utils.LinkRouter

class NavigateAction(
    private val subsItem: PremiumTooltip,
    private val activity: PremiumSubsActivity
): Function0<Unit> {
    override fun invoke() {
        // A null btnPath ends the action without navigating.
        val path = subsItem.btnPath?:return
        // The when has no else branch, so any path not listed here does nothing.
        when (path) {
            "ansim_report" -> {
                activity.startActivity(
                    Intent(activity, AnsimListActivity::class.java).apply {
                        // The destination gets the premium flag as the boolean extra
                        // "isPremiumUser". It is false while subscription info is still null.
                        putExtra("isPremiumUser", activity.viewModel.isPremiumUser())
                    }
                )
            }
            "watch_fraud" -> {
                activity.startActivity(
                    Intent(activity, FeedbackListActivity::class.java).apply {
                        putExtra("isPremiumUser", activity.viewModel.isPremiumUser())
                    }
                )
            }
            "account_validity" -> {
                activity.startActivity(
                    Intent(activity.binding.root.context, AccountValidityActivity::class.java).apply {
                        putExtra("isPremiumUser", activity.viewModel.isPremiumUser())
                    }
                )
            }
            "easy_news" -> {
                // Launching is delegated to LinkRouter's shared instance, keyed by the package
                // name "easy_news".
                LinkRouter.instance.launchApp(activity, packageName = "easy_news")
            }
            "theotherparty" -> {
                activity.startActivity(
                    Intent(activity.binding.root.context, WebViewActivity::class.java).apply {
                        // WebViewActivity receives a title from a string resource and the page
                        // address under the "link" extra.
                        putExtra("title", activity.getString(R.string.title_theother_party))
                        putExtra("link", "https://service.example/alliance/partner/index.php")
                    }
                )
            }
            "capture_search" -> {
                // Opens settings with no extras, unlike the screens above that get the premium
                // flag.
                activity.startActivity(
                    Intent(activity.binding.root.context, ServiceSettingsActivity::class.java)
                )
            }
            "fraud_case" -> {
                activity.startActivity(
                    Intent(activity, FraudAllListActivity::class.java)
                )
            }
        }
    }
}
