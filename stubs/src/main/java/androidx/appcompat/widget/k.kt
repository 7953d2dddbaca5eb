// Stands in for an R8 helper that the app names in AppCompat's package: k parses HTML in legacy
// mode (the API 24 form of Html.fromHtml).
package androidx.appcompat.widget

import android.text.Html
import android.text.Spanned

object k {
    @JvmStatic fun k(html: String?): Spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
}
