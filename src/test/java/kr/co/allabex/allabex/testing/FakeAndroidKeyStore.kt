/*
 * Registers a JCA provider named AndroidKeyStore, so that on the JVM the "AndroidKeyStore" key
 * store and RSA pair generation can be obtained from it. The generator takes the alias from the
 * spec it is initialized with, creates a 2048-bit pair with the JDK's SunRsaSign provider and
 * files the pair in a shared map. The store answers lookups from that same map, giving the private
 * key and wrapping the public key in a minimal certificate. initialize with a spec must run before
 * generateKeyPair. Pairs stay in memory and are removed only by engineDeleteEntry.
 */
package kr.co.allabex.allabex.testing

import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration

/**
 * The JVM has no "AndroidKeyStore" provider, which utils/RsaKeyStore needs for the encrypted
 * preferences: this one keeps RSA pairs in memory under their alias.
 */
class FakeAndroidKeyStore : Provider("AndroidKeyStore", "1.0", "in-memory AndroidKeyStore for tests") {
    init {
        // Each entry maps a service type and algorithm to a class name that the JCA instantiates
        // by reflection, so Store and Generator need public no-argument constructors.
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyPairGenerator.RSA", Generator::class.java.name)
    }

    class Generator : KeyPairGeneratorSpi() {
        private var alias: String? = null
        /**
         * The requested key size is ignored; generateKeyPair always makes 2048-bit keys.
         */
        override fun initialize(keysize: Int, random: SecureRandom?) {}
        override fun initialize(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            // By reflection: the provider outlives the Robolectric sandbox that registered it.
            alias = params!!.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
        }
        override fun generateKeyPair(): KeyPair {
            // A fresh pair on every call; storing it under the alias replaces any earlier pair
            // held under the same alias.
            val pair = KeyPairGenerator.getInstance("RSA", "SunRsaSign").apply { initialize(2048) }.generateKeyPair()
            // Throws if initialize with a spec has not run first, because alias is then still
            // null.
            pairs[alias!!] = pair
            return pair
        }
    }

    class Store : KeyStoreSpi() {
        /**
         * The password is ignored, and an unknown alias gives null.
         */
        override fun engineGetKey(alias: String?, password: CharArray?): Key? = pairs[alias]?.private
        /**
         * A new certificate object wraps the stored public key on each call.
         */
        override fun engineGetCertificate(alias: String?): Certificate? = pairs[alias]?.let { PublicKeyCertificate(it.public) }
        override fun engineGetCertificateChain(alias: String?): Array<Certificate>? = engineGetCertificate(alias)?.let { arrayOf(it) }
        /**
         * No creation time is kept, so any present alias reports the current time.
         */
        override fun engineGetCreationDate(alias: String?): Date? = if (pairs.containsKey(alias)) Date() else null
        /**
         * Entries enter the map only through the generator; every set call here throws.
         */
        override fun engineSetKeyEntry(alias: String?, key: Key?, password: CharArray?, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetKeyEntry(alias: String?, key: ByteArray?, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String?, cert: Certificate?) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String?) { pairs.remove(alias) }
        /**
         * Copies the aliases first, so deleting entries while enumerating does not disturb the
         * enumeration.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(pairs.keys.toList())
        override fun engineContainsAlias(alias: String?): Boolean = pairs.containsKey(alias)
        override fun engineSize(): Int = pairs.size
        override fun engineIsKeyEntry(alias: String?): Boolean = pairs.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String?): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate?): String? = null
        /**
         * Nothing is persisted; KeyStore still requires load to be called before other use, so an
         * empty load lets that call succeed.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    /**
     * Carries only the public key: verify accepts anything, and getEncoded returns the key's own
     * encoding.
     */
    private class PublicKeyCertificate(private val key: PublicKey) : Certificate("X.509") {
        override fun getEncoded(): ByteArray = key.encoded
        override fun verify(key: PublicKey?) {}
        override fun verify(key: PublicKey?, sigProvider: String?) {}
        override fun toString(): String = "certificate of $key"
        override fun getPublicKey(): PublicKey = key
    }

    companion object {
        /**
         * Shared by every Generator and Store instance, which is how a generated pair becomes
         * visible to the store.
         */
        private val pairs = HashMap<String, KeyPair>()

        /** Registers the provider once per JVM. */
        fun install() {
            // The check keeps repeated calls from adding a second provider; addProvider places it
            // after the providers already installed.
            if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(FakeAndroidKeyStore())
        }
    }
}
