/*
 * Signs the input with HMAC-SHA256 as a compact JWS, then encrypts that JWS as a JWE with direct
 * key use and A128CBC-HS256, with the same key for both steps. Any JOSE failure is logged and
 * yields an empty string.
 */
package kr.co.allabex.allabex.api

import com.nimbusds.jose.EncryptionMethod
import com.nimbusds.jose.JOSEException
import com.nimbusds.jose.JWEAlgorithm
import com.nimbusds.jose.JWEHeader
import com.nimbusds.jose.JWEObject
import com.nimbusds.jose.JWSAlgorithm
import com.nimbusds.jose.JWSHeader
import com.nimbusds.jose.JWSObject
import com.nimbusds.jose.JWSSigner
import com.nimbusds.jose.Payload
import com.nimbusds.jose.crypto.DirectEncrypter
import com.nimbusds.jose.crypto.MACSigner
import timber.log.Timber

class JwsSigner() {
    /**
     * Direct A128CBC-HS256 encryption needs a key of exactly 32 bytes, so the byte length of this
     * value must stay 32.
     */
    val key = "REPLACE_WITH_32_BYTE_SECRET_KEY_"

    fun sign(rawdata: String?): String {
        var token: String? = null
        try {
            // JWS 서명
            val signer: JWSSigner = MACSigner(key.toByteArray())
            val header = JWSHeader(JWSAlgorithm.HS256)
            val jwsObject = JWSObject(header, Payload(rawdata))
            jwsObject.sign(signer)
            // 서명된 JWS 를 같은 키로 JWE 암호화
            val jweObject = JWEObject(
                JWEHeader(JWEAlgorithm.DIR, EncryptionMethod.A128CBC_HS256),
                Payload(jwsObject.serialize())
            )
            // The encrypted payload is the already signed JWS, so a receiver decrypts first and
            // verifies after.
            jweObject.encrypt(DirectEncrypter(key.toByteArray()))
            token = jweObject.serialize()
        } catch (e: JOSEException) {
            Timber.e("Signing or encrypting Failed: " + e.message)
        }
        return token ?: ""
    }
}
