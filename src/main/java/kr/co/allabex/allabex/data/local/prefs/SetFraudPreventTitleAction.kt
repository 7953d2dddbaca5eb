/*
 * Saves title under fraudPreventTitleKey, storing an empty string in place of null instead of
 * clearing the entry.
 */
package kr.co.allabex.allabex.data.local.prefs

import androidx.datastore.preferences.core.MutablePreferences

class SetFraudPreventTitleAction(
    private val helper: PreferenceStore,
    private val title: String?
) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[helper.fraudPreventTitleKey] = title ?: ""
    }
}
