/*
 * Overwrites the chat count under chatCountKey with count, unlike IncrementCountAction, which adds
 * to the stored value.
 */
package kr.co.allabex.allabex.data.local.prefs

import androidx.datastore.preferences.core.MutablePreferences

class SetCountAction(
    private val helper: PreferenceStore,
    private val count: Int
) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[helper.chatCountKey] = count
    }
}
