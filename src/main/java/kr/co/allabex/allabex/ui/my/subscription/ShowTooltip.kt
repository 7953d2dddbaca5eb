package kr.co.allabex.allabex.ui.my.subscription

import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.PremiumTooltip
import kr.co.allabex.allabex.ui.webview.WebViewActivity
import kr.co.allabex.allabex.utils.DialogHelper

// A benefit's tooltip; its button opens the screen the tooltip names (NavigateAction).
fun ShowTooltip(activity: PremiumSubsActivity, tooltip: PremiumTooltip) = DialogHelper.showBottomImageDialog(
    activity, title = tooltip.titleText, mainText = tooltip.mainText, leftTextRes = R.string.dialog_btn_cancel,
    rightText = tooltip.btnText, leftCallback = {}, rightCallback = NavigateAction(tooltip, activity)
)

// The alliance link in the guide text: opens the partner page, as NavigateAction's "theotherparty" does.
class LinkClickSpan(private val activity: PremiumSubsActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        activity.startActivity(Intent(activity, WebViewActivity::class.java).apply {
            putExtra("title", activity.getString(R.string.title_theother_party))
            putExtra("link", "https://service.example/alliance/partner/index.php")
        })
    }
}
