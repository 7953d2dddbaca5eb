/*
 * Holds the WebView's current URL for back handling and builds the request headers that
 * WebViewActivity attaches only to service URLs.
 */
package kr.co.allabex.allabex.ui.webview

import android.net.Uri
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import kr.co.allabex.allabex.data.repositories.TokenRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.base.BaseViewModel
import kr.co.allabex.allabex.utils.DeviceUtils

class WebViewViewModel(
        private val tokenRepository: TokenRepository,
        private val userRepository: UserRepository
) : BaseViewModel() {

    var currentUrl: String? = null

    /**
     * Headers hold the token, the profile email URL-encoded as UTF-8, the device id and the
     * carrier name; if encoding throws, phone_email is left out and the rest are still sent.
     */
    fun buildHeaders(): HashMap<String, String> {
        var headers = HashMap<String, String>()
        headers.put("Authorization", tokenRepository.getToken())

        try {
            val email = URLEncoder.encode(userRepository.getProfileEmail(), "UTF-8")
            headers.put("phone_email", email)
        } catch (exception: UnsupportedEncodingException) {
            exception.printStackTrace()
        }

        headers.put("phone_uuid", DeviceUtils.getDeviceId())
        headers.put("phone_provider", DeviceUtils.getCarrierName())

        return headers
    }

    /**
     * Requires a scheme and host; only https on the two listed hosts passes, with case-insensitive
     * exact host matching, so http there or any other subdomain returns false.
     */
    fun isServiceUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        val scheme = uri.scheme ?: return false
        val host = uri.host ?: return false
        val isHttps = scheme.equals("https", ignoreCase = true)
        if (host.equals("scamwatch.example", ignoreCase = true)) {
            return isHttps
        }
        if (host.equals("api.scamwatch.example", ignoreCase = true)) {
            return isHttps
        }
        return false
    }

}
