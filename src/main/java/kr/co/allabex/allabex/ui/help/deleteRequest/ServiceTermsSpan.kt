/*
 * A clickable span that opens the service terms in DialogWebViewActivity, passing the title string
 * as "title" and the terms page address as "link".
 */
package kr.co.allabex.allabex.ui.help.deleteRequest

import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.ui.webview.DialogWebViewActivity

//서비스 이용약관 보기
class ServiceTermsSpan(private val activity: DeleteReq2Activity) : ClickableSpan() {
    /**
     * The clicked view is not used, and the span always starts the dialog from its own activity.
     */
    override fun onClick(v: View) {
        activity.apply {
            startActivity(
                Intent(this, DialogWebViewActivity::class.java).also {
                    it.putExtra("title", getString(R.string.title_terms_service))
                    it.putExtra("link", "https://service.example/app/terms_service.php?w=100")
                }
            )
        }
    }
}
