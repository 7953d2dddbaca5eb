/*
 * Saves count under fraudPreventCountKey, writing 0 when count is null, so a null input looks the
 * same as zero.
 */
package kr.co.allabex.allabex.data.local.prefs

import androidx.datastore.preferences.core.MutablePreferences

class SetFraudPreventCountAction(
    private val helper: PreferenceStore,
    private val count: Int?
) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[helper.fraudPreventCountKey] = count ?: 0
    }
}
