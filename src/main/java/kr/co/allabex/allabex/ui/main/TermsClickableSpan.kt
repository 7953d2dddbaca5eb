/*
 * Makes a span of text on the permission-agree screen clickable. A click opens a fixed terms page
 * in DialogWebViewActivity, passed under the link extra.
 */
package kr.co.allabex.allabex.ui.main

import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View
import kr.co.allabex.allabex.ui.webview.DialogWebViewActivity

class TermsClickableSpan(private val activity: PermissionAgreeActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        val intent = Intent(activity, DialogWebViewActivity::class.java)
        intent.putExtra("link", "https://terms.example/terms_service.php")
        activity.startActivity(intent)
    }
}
