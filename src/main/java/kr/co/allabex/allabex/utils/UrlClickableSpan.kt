/*
 * A span that, when tapped, passes the wrapped URLSpan's URL and the stored context to
 * LinkRouter.moveUrlInsideApp.
 */
package kr.co.allabex.allabex.utils

import android.content.Context
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

class UrlClickableSpan(
    private val context: Context,
    private val urlSpan: URLSpan
) : ClickableSpan() {
    override fun onClick(widget: View) {
        val url = urlSpan.url

        LinkRouter.moveUrlInsideApp(context, url)
    }

}
