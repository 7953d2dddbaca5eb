package kr.co.allabex.allabex.data.local.prefs

import android.content.Context
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Exposes each stored setting as a Flow read from one preferences DataStore, using 0 for a missing
 * Int and an empty string for a missing String, so collectors cannot tell an unset value from a
 * stored default. Writes go through getDataStore with the same key objects, and every flow
 * re-emits whenever any key in the store changes.
 */
class PreferenceStore(val context: Context) {

    /**
     * The delegate is a member, so each PreferenceStore opens its own DataStore on this file;
     * DataStore rejects two active instances for one file in a process, so the app must keep a
     * single PreferenceStore.
     */
    private val Context.dataStore by preferencesDataStore("tct_datastore_settings")

    /** The DataStore behind the flows below, for the edit actions. */
    @JvmName("dataStoreOf")
    fun getDataStore(context: Context) = context.dataStore

    // Preference Keys
    val chatCountKey = intPreferencesKey("chat_count")
    /**
     * Key names are the stored identifiers, so changing a string here leaves earlier values unread
     * under the old name.
     */
    val nicknameKey = stringPreferencesKey("nickname")
    val profilePhotoKey = stringPreferencesKey("profile_photo")
    /**
     * The benefit entries come in title and count pairs, and each pair is read by its own two
     * flows.
     */
    val fraudPreventTitleKey = stringPreferencesKey("benefit_fraud_prevent_title")
    val fraudPreventCountKey = intPreferencesKey("benefit_fraud_prevent_count")
    val mannerCommentTitleKey = stringPreferencesKey("benefit_manner_comment_title")
    val mannerCommentCountKey = intPreferencesKey("benefit_manner_comment_count")
    /**
     * These two names use a different case style from the others, and writers must match them
     * exactly.
     */
    val fraudDelReqHeaderTopKey = stringPreferencesKey("FraudDelReqHeaderTop")
    val fraudDelReqHeaderBottomKey = stringPreferencesKey("FraudDelReqHeaderBottom")

    /**
     * chat_count
     */
    val chatCountFlow: Flow<Int> =
        context.dataStore.data.map { pref ->
            pref[chatCountKey] ?: 0
        }

    /**
     * nickname
     */
    val nicknameFlow: Flow<String> =
        context.dataStore.data.map { pref ->
            pref[nicknameKey] ?: ""
        }

    /**
     * profile_photo
     */
    val profilePhotoFlow: Flow<String> =
        context.dataStore.data.map { pref ->
            pref[profilePhotoKey] ?: ""
        }

    /**
     * benefit_fraud_prevent_title
     */
    val fraudPreventTitleFlow: Flow<String> =
        context.dataStore.data.map { pref ->
            pref[fraudPreventTitleKey] ?: ""
        }

    /**
     * benefit_fraud_prevent_count
     */
    val fraudPreventCountFlow: Flow<Int> =
        context.dataStore.data.map { pref ->
            pref[fraudPreventCountKey] ?: 0
        }

    /**
     * benefit_manner_comment_title
     */
    val mannerCommentTitleFlow: Flow<String> =
        context.dataStore.data.map { pref ->
            pref[mannerCommentTitleKey] ?: ""
        }

    /**
     * benefit_manner_comment_count
     */
    val mannerCommentCountFlow: Flow<Int> =
        context.dataStore.data.map { pref ->
            pref[mannerCommentCountKey] ?: 0
        }

    /**
     * fraudDelReqHeaderTopKey
     */
    val fraudDelReqHeaderTopFlow: Flow<String> =
        context.dataStore.data.map { pref ->
            pref[fraudDelReqHeaderTopKey] ?: ""
        }

    /**
     * fraudDelReqHeaderBottomKey
     */
    val fraudDelReqHeaderBottomFlow: Flow<String> =
        context.dataStore.data.map { pref ->
            pref[fraudDelReqHeaderBottomKey] ?: ""
        }
}
