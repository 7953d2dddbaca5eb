package kr.co.allabex.allabex.ui.my.subscription

import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View
import com.zenrovel.sdk.cashbutton.core.widget.TypedClickListener
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.PremiumTooltip
import kr.co.allabex.allabex.ui.webview.WebViewActivity

// A benefit's tooltip: the listener's sheet for it (case 13), whose button opens the screen the tooltip names.
fun ShowTooltip(activity: PremiumSubsActivity, tooltip: PremiumTooltip) = TypedClickListener(13, activity, tooltip).onClick(null)

// The alliance link in the guide text: opens the partner page, as NavigateAction's "theotherparty" does.
class LinkClickSpan(private val activity: PremiumSubsActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        activity.startActivity(Intent(activity, WebViewActivity::class.java).apply {
            putExtra("title", activity.getString(R.string.title_theother_party))
            putExtra("link", "https://service.example/alliance/partner/index.php")
        })
    }
}
