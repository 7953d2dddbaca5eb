/*
 * Saves nickname under nicknameKey; null is written as an empty string rather than leaving the old
 * nickname in place.
 */
package kr.co.allabex.allabex.data.local.prefs

import androidx.datastore.preferences.core.MutablePreferences

class SetNicknameAction(
    private val helper: PreferenceStore,
    private val nickname: String?
) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[helper.nicknameKey] = nickname ?: ""
    }
}
