/*
 * Saves value under fraudDelReqHeaderTopKey in the given preferences, mapping null to an empty
 * string rather than removing the key.
 */
package kr.co.allabex.allabex.data.local.prefs

import androidx.datastore.preferences.core.MutablePreferences

class SetDeleteReqHeaderTopAction(
    private val helper: PreferenceStore,
    private val value: String?
) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[helper.fraudDelReqHeaderTopKey] = value ?: ""
    }
}
