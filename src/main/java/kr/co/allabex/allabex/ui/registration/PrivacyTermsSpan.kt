/*
 * Defines a clickable text span that opens DialogWebViewActivity for the privacy terms. It passes
 * the page title and a fixed URL as the "title" and "link" extras.
 */
package kr.co.allabex.allabex.ui.registration

import android.content.Context
import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.ui.webview.DialogWebViewActivity

class PrivacyTermsSpan(private val context: Context, private val fragment: FraudReg4Fragment) : ClickableSpan() {

    override fun onClick(widget: View) {
        // The Intent uses the span's own context, but it is started through the fragment.
        val intent = Intent(context, DialogWebViewActivity::class.java)
        intent.putExtra("title", fragment.getString(R.string.title_terms_privacy))
        intent.putExtra("link", "https://fraudcheck.example/app/terms_privacy.php?w=100")
        fragment.startActivity(intent)
    }

}
