/*
 * Renders an HTML message into the activity's footer text view, treating null as empty.
 */
package kr.co.allabex.allabex.ui.search.contact

import android.os.Build
import android.text.Html

class HeaderHtmlSetter(private val activity: ContactSearchActivity) : (String?) -> Unit {

    override fun invoke(msg: String?) {
        activity.binding!!.footerText.text =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                Html.fromHtml(msg ?: "")
            } else {
                Html.fromHtml(msg ?: "", Html.FROM_HTML_MODE_LEGACY)
            }
    }
}
