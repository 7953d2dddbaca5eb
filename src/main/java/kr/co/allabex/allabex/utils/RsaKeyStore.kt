/*
 * Wraps the Android Keystore to create, find and use RSA key pairs by alias, encrypting and
 * decrypting strings with PKCS#1 padding and carrying ciphertext as Base64 text.
 * generateRsaKeyPair must have run for an alias before encryptRsa, decryptRsa or getKeyPair use
 * it, and hasAlias lets callers check that first. Each call loads the keystore afresh and nothing
 * is cached here. The Base64 output of encryptRsa is the input decryptRsa expects.
 */
package kr.co.allabex.allabex.utils

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import timber.log.Timber
import java.security.InvalidAlgorithmParameterException
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.PrivateKey
import java.security.PublicKey
import java.util.Enumeration
import javax.crypto.Cipher

/**
 * 키 생성, rsa 암복호화 등 키스토어 관련 메소드
 */
object RsaKeyStore {
    /**
     * [alias] 의 rsa 키쌍 생성
     */
    fun generateRsaKeyPair(context: Context, alias: String?) {
        // Generation failures are printed and swallowed, so callers learn of a missing key only
        // later through hasAlias or a throwing getKeyPair.
        try {
            val keyPairGenerator =
                KeyPairGenerator.getInstance("RSA", "AndroidKeyStore")
            initKeyGenSpec(keyPairGenerator, alias)
            // The pair is stored in the keystore under the alias, so the returned object is not
            // kept.
            keyPairGenerator.generateKeyPair()
        } catch (noSuchAlgo: NoSuchAlgorithmException) {
            noSuchAlgo.printStackTrace()
        } catch (noSuchProv: NoSuchProviderException) {
            noSuchProv.printStackTrace()
        } catch (invalidAlgo: InvalidAlgorithmParameterException) {
            invalidAlgo.printStackTrace()
        }
    }

    /**
     * rsa 복호화 [alias] 에 해당하는 개인키 사용
     * [data]를 [alias] 에 해당하는 개인키로 복호화
     */
    fun decryptRsa(
        data: String,
        alias: String?
    ): String {
        // Mode and padding match the spec set in initKeyGenSpec; the keystore rejects the key for
        // a cipher it was not authorized with.
        val rsaCipher = Cipher.getInstance(
            "RSA/ECB/PKCS1Padding"
        )
        rsaCipher.init(Cipher.DECRYPT_MODE, getKeyPair(alias).private)
        // Input is Base64-decoded first and the plaintext bytes become a String in the platform
        // default charset.
        return String(
            rsaCipher.doFinal(
                Base64.decode(data, Base64.DEFAULT)
            )
        )
    }

    /**
     * rsa 암호화 [alias] 에 해당하는 공개키 사용
     * [data]를 [alias] 에 해당하는 공개키로 암호화
     */
    fun encryptRsa(
        data: String,
        alias: String?
    ): String {
        val rsaCipher = Cipher.getInstance(
            "RSA/ECB/PKCS1Padding"
        )
        rsaCipher.init(Cipher.ENCRYPT_MODE, getKeyPair(alias).public)

        // With the keystore's default 2048-bit RSA key and PKCS#1 padding, one block holds at most
        // 256 minus 11, that is 245 bytes, so longer data makes doFinal throw.
        val encodedBytes = rsaCipher.doFinal(data.toByteArray())
        Timber.d("encoded bytes : %s", String(encodedBytes))
        // Base64.DEFAULT inserts line breaks, which Base64.decode in decryptRsa accepts.
        return Base64.encodeToString(encodedBytes, Base64.DEFAULT)
    }

    /**
     * 해당 [alias] 로 키스토어의 키쌍을 가져와서 반환
     */
    fun getKeyPair(alias: String?): KeyPair {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        // An unknown alias makes getKey return null and the cast throw, so hasAlias should be
        // checked first.
        val privateKey =
            keyStore.getKey(alias, null) as PrivateKey
        val publicKey =
            keyStore
                .getCertificate(
                    alias
                ).publicKey as PublicKey
        return KeyPair(publicKey, privateKey)
    }

    /**
     * android M 이상 기기, KeyGenParameterSpec 전달하여 [generator] 초기 구성
     */
    private fun initKeyGenSpec(
        generator: KeyPairGenerator,
        alias: String?
    ) {
        Timber.d(
            "android M 이후 기기, KeyGenParameterSpec 진입"
        )
        // Both purposes are granted so one pair serves encryptRsa and decryptRsa.
        val purpose = (KeyProperties.PURPOSE_ENCRYPT
                or KeyProperties.PURPOSE_DECRYPT)
        val builder = KeyGenParameterSpec.Builder(alias, purpose)
            .setBlockModes(
                KeyProperties.BLOCK_MODE_ECB
            )
            .setEncryptionPaddings(
                KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1
            )
        generator.initialize(builder.build())
    }

    /**
     * 해당 [aliasString] 로 만든 키쌍이 키스토어에 존재하는지 여부 반환
     */
    fun hasAlias(aliasString: String?): Boolean {
        val ks = KeyStore.getInstance("AndroidKeyStore")
        ks.load(null)
        // Aliases are scanned one by one with exact string comparison; a null aliasString matches
        // none of them.
        val e: Enumeration<String> = ks.aliases()
        while (e.hasMoreElements()) {
            if (e.nextElement() == aliasString) {
                return true
            }
        }
        return false
    }
}
