/*
 * Stores and reads typed values in one private SharedPreferences file named by the
 * R.string.app_name resource, giving each read a fixed fallback for absent keys. The encrypted
 * pair stores a value in that same file after encrypting it through RsaKeyStore. The preference
 * key is also the keystore alias. writeEncryptedString creates the alias on first use, so
 * readDecryptedString returns "" for a key until something has been written to it with
 * writeEncryptedString.
 */
package kr.co.allabex.allabex.data.local.prefs

import android.content.Context
import android.content.SharedPreferences
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.utils.RsaKeyStore
import timber.log.Timber

class PreferenceManager2(private val context: Context) {

    /**
     * Changing the app_name string opens a different file, and earlier values are no longer found.
     */
    val preferences: SharedPreferences = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE)


    fun readBoolean(key: String?, default: Boolean): Boolean = preferences.getBoolean(key, default)
    /**
     * An absent key reads as -1, so a stored -1 cannot be told apart from a missing value.
     */
    fun readInt(key: String?): Int = preferences.getInt(key, -1)
    fun readLong(key: String?): Long = preferences.getLong(key, -1)
    /**
     * An absent key reads as "".
     */
    fun readString(key: String?): String = preferences.getString(key, "").toString()


    // The preference key doubles as the keystore alias of the key that encrypts its value.
    fun readDecryptedString(key: String?): String {
        Timber.d("getStringDecrypt 진입")
        val value = readString(key)
        // A blank stored value returns "" without touching the keystore.
        if (value.isBlank()) Timber.d("저장된 값 없음")
        else {
            try {
                if (RsaKeyStore.hasAlias(key)) {
                    Timber.d("key exists : $value")
                    return RsaKeyStore.decryptRsa(value, key)
                } else {
                    // If the alias is gone, the ciphertext cannot be read back, and the caller
                    // gets "".
                    Timber.d("key not exists, cannot load")
                }
            } catch (e: Exception) {
                // Decryption failures are logged and swallowed, so the caller sees the same "" as
                // for a missing value.
                Timber.e(e)
            }
        }

        return ""
    }


    fun writeBoolean(key: String?, boolean: Boolean) = preferences.edit().putBoolean(key, boolean).apply()
    /**
     * Unlike writeBoolean and writeString, the value comes before the key here.
     */
    fun writeInt(value: Int, key: String?) = preferences.edit().putInt(key, value).apply()
    fun writeLong(value: Long, key: String?) = preferences.edit().putLong(key, value).apply()
    fun writeString(key: String?, str: String) = preferences.edit().putString(key, str).apply()


    fun writeEncryptedString(key: String?, str: String) {
        Timber.d("set String Encrypt, key : $key")
        try {
            if (RsaKeyStore.hasAlias(key)) {
                Timber.d("key exists")
            } else {
                Timber.d("key not exists, generate key")
                // The key pair is created only on the first encrypted write for this key; later
                // writes reuse it.
                RsaKeyStore.generateRsaKeyPair(context, key)
            }

            val s1 = RsaKeyStore.encryptRsa(str, key)
            Timber.d("encoded auth : $s1")
            // The ciphertext sits under the plain key, so readString on that key returns the
            // encrypted text, not the original.
            writeString(key, s1)


        } catch (e: Exception) {
            Timber.e(e)
            // Unlike the read path, failures are rethrown so the caller knows nothing was stored.
            throw e
        }
    }

}
