/*
 * Defines a clickable text span that opens DialogWebViewActivity for the safe number terms. It
 * passes the page title and a fixed URL as the "title" and "link" extras.
 */
package kr.co.allabex.allabex.ui.registration

import android.content.Context
import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.ui.webview.DialogWebViewActivity

class SafeNumTermsSpan(private val context: Context, private val fragment: FraudReg4Fragment) : ClickableSpan() {

    override fun onClick(widget: View) {
        val intent = Intent(context, DialogWebViewActivity::class.java)
        // The title comes from a string resource, while the link is a fixed plain text address.
        intent.putExtra("title", fragment.getString(R.string.title_terms_safe_num))
        intent.putExtra("link", "https://fraudcheck.example/app/temporary.txt")
        fragment.startActivity(intent)
    }

}
