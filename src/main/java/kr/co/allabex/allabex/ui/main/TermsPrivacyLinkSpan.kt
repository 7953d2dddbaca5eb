/*
 * Clickable text span that opens the terms and privacy page in DialogWebViewActivity, passing the
 * page address under the "link" extra.
 */
package kr.co.allabex.allabex.ui.main

import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View
import kr.co.allabex.allabex.ui.webview.DialogWebViewActivity

internal class TermsPrivacyLinkSpan(
    private val activity: PermissionAgreeActivity
) : ClickableSpan() {

    override fun onClick(v: View) {
        val intent = Intent(activity, DialogWebViewActivity::class.java).apply {
            putExtra("link", "https://app.example/policy/terms_privacy.php")
        }
        activity.startActivity(intent)
    }
}
