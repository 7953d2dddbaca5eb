/*
 * Adds amount to the chat count in the given preferences, starting from 0 when unset; e.g. unset
 * plus 3 stores 3.
 */
package kr.co.allabex.allabex.data.local.prefs

import androidx.datastore.preferences.core.MutablePreferences

class IncrementCountAction(
    private val helper: PreferenceStore,
    private val amount: Int
) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        val currentCount = preferences[helper.chatCountKey] ?: 0
        val newCount = currentCount + amount
        preferences[helper.chatCountKey] = newCount
    }
}
