/*
 * Builds the HTTP headers for the web login page from the stored token, the profile email and
 * device details; the activity sends them with the WebView's first request.
 */
package kr.co.allabex.allabex.ui.my.webLogin

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

import kr.co.allabex.allabex.data.repositories.TokenRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.base.BaseViewModel
import kr.co.allabex.allabex.utils.DeviceUtils

class WebLoginViewModel(
    private val tokenRepository: TokenRepository,
    val userRepository: UserRepository
) : BaseViewModel() {

    fun getWebLoginHeaders(): HashMap<String, String?> {

        val headers = HashMap<String, String?>()
        headers["Authorization"] = tokenRepository.getToken()
        try {
            // The email is URL-encoded as UTF-8 to fit in a header value; if encoding throws this
            // exception, phone_email is left out of the map.
            headers["phone_email"] = URLEncoder.encode(userRepository.getProfileEmail(), "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        headers["phone_uuid"] = DeviceUtils.getDeviceId()
        headers["phone_provider"] = DeviceUtils.getCarrierName()

        return headers
    }



}
