/*
 * A clickable text span on the find-contact screen that opens the service terms page in
 * DialogWebViewActivity.
 */
package kr.co.allabex.allabex.ui.login

import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.ui.webview.DialogWebViewActivity

class ServiceTermsSpan(private val activity: FindContactActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        Intent(activity, DialogWebViewActivity::class.java).apply {
            // The title comes from string resources. The title and the page address are passed as
            // intent extras under the keys title and link.
            putExtra("title", activity.getString((R.string.title_terms_service)))
            putExtra("link", "https://service.example/site/terms_service.php")
        }.also { activity.startActivity(it) }
    }
}
