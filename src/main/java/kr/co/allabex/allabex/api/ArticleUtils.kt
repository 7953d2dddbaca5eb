/*
 * Decodes article text sent as Base64 around a comma-separated list of hex byte values, decodes
 * plain Base64, and turns server result codes into a continue-or-logout decision. All members sit
 * on the companion object. decodeArticle removes the Base64 layer, hands the hex list to
 * hexToBytes, then reads the bytes as UTF-8. handleAuthResult uses the application context from
 * App.instance.
 */
package kr.co.allabex.allabex.api

import android.content.Intent
import android.util.Base64
import java.io.UnsupportedEncodingException
import java.nio.charset.StandardCharsets
import kr.co.allabex.allabex.App
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.api.model.MemberCheckResult
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.login.LoginSocialActivity
import timber.log.Timber

// ─────────────────────────────────────────────────────────────
// 1. Base64 + Hex + Unicode 디코딩
// ─────────────────────────────────────────────────────────────
class ArticleUtils {

    /**
     * Named companion object, so members are reachable as ArticleUtils.decodeArticle or through
     * the ArticleCodec name; there is only one instance.
     */
    companion object ArticleCodec {

        // The codec itself, for callers that reach it as ArticleUtils.helper.
        val helper: ArticleCodec get() = this

        fun decodeArticleDefault(base64: String?) = decodeArticle(base64)
        /**
         * The given codec can only be this same companion object, so this matches the one-argument
         * overload.
         */
        fun decodeArticleDefault(codec: ArticleCodec, base64: String?) = codec.decodeArticle(base64)

        // Base64 → Hex → Bytes → Unicode 디코딩
        fun decodeArticle(base64: String?, label: String? = null): String? {
            var content: String? = null
            try {
                val hexString = String(Base64.decode(base64, Base64.DEFAULT), Charsets.UTF_8)
                val decodedBytes = hexToBytes(hexString)
                content = String(decodedBytes, StandardCharsets.UTF_8)
                label?.let {
                    Timber.d("$it articleDecode content : $content")
                } ?: Timber.d("articleDecode content : $content")
            } catch (e: UnsupportedEncodingException) {
                Timber.e(e)
            } catch (e: NullPointerException) {
                Timber.e(e)
            } catch (e: IllegalArgumentException) {
                Timber.e(e)
            }
            return content
        }

        // HEX 문자열 → ByteArray (Unicode 변환)
        fun hexToBytes(hex: String): ByteArray {
            // Example: "48,69" splits into "48" and "69", which parse base 16 to 72 and 105, the
            // bytes of "Hi". Empty input, a trailing comma or spaces around a part make toInt
            // throw.
            val parts = hex.split(",").toTypedArray()
            val result = ByteArray(parts.size)
            for (i in result.indices) { // 16진수 문자열을 byte 로 변환
                // toByte keeps the low 8 bits, so "ff" (255) becomes -1, the 0xFF bit pattern that
                // UTF-8 decoding expects.
                result[i] = parts[i].toInt(16).toByte()
            }
            return result
        }

        // ─────────────────────────────────────────────────────────────
        // 2. 인증 결과 처리
        // ─────────────────────────────────────────────────────────────
        fun handleAuthResult(jwsToken: String?, result: Any, userRepository: UserRepository): Boolean {
            when (result) {
                is MemberCheckResult -> {
                    when (result.resultCode) {
                        1 -> return true
                        -1 -> { // 사용자 정보 삭제 후 로그인 화면으로 이동
                            userRepository.clearData()
                            val intent = Intent(
                                App.instance.appContext,
                                LoginSocialActivity::class.java
                            )
                            // Starting from the application context needs NEW_TASK; CLEAR_TASK
                            // with it drops the existing back stack so earlier screens cannot be
                            // returned to.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                            App.instance.appContext.startActivity(intent)
                            return false
                        }
                    }
                }

                is ApiResult -> {
                    when (result.resultCode) {
                        1 -> return true
                        -1 -> { // 사용자 정보 삭제 후 로그인 화면으로 이동
                            userRepository.clearData()
                            val intent = Intent(
                                App.instance.appContext,
                                LoginSocialActivity::class.java
                            )
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                            App.instance.appContext.startActivity(intent)
                            return false
                        }
                    }
                }
            }
            return false
        }

        // ─────────────────────────────────────────────────────────────
        // 3. Base64 디코딩
        // ─────────────────────────────────────────────────────────────
        fun decodeBase64(encoded: String?): String? {
            // Null or empty input gives null without calling the decoder; any decoding exception
            // is logged and also gives null.
            return if (encoded.isNullOrEmpty()) kotlin.run {
                null
            } else {
                try {
                    String(Base64.decode(encoded, Base64.DEFAULT), Charsets.UTF_8)
                } catch (e: Exception) {
                    Timber.e(e)
                    null
                }
            }
        }
    }
}

// Other names callers use for the same codec.
typealias ApiUtils = ArticleUtils
typealias ArticleCodec = ArticleUtils.ArticleCodec
