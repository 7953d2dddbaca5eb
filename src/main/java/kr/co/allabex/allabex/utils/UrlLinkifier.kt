/*
 * Makes web URLs in a TextView open through LinkRouter.moveUrlInsideApp. Linkify first marks them
 * with URLSpans on a copy of the text. Each URLSpan is then swapped for a ClickableSpan with the
 * same range and flags, and the copy is set back on the view.
 */
package kr.co.allabex.allabex.utils

import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import android.widget.TextView
import timber.log.Timber

object UrlLinkifier {
fun linkifyTextView(view: TextView, context: Context) {

    val s = SpannableString(view.text)
    Linkify.addLinks(s, Linkify.WEB_URLS)

    s.getSpans(0, s.length, URLSpan::class.java).forEach { span ->
        Timber.d("set url span for ${span.url}")
        val start = s.getSpanStart(span)
        val end = s.getSpanEnd(span)
        val flags = s.getSpanFlags(span)

        s.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val url = span.url

                    LinkRouter.moveUrlInsideApp(context, url)
                }
            }, start, end, flags
        )
        // Once the URLSpan is removed, a tap reaches only the custom span and not URLSpan's own
        // link handling.
        s.removeSpan(span)
    }

    view.text = s
    // ClickableSpans react to taps only when the view uses LinkMovementMethod.
    view.movementMethod = LinkMovementMethod.getInstance()
}
}
