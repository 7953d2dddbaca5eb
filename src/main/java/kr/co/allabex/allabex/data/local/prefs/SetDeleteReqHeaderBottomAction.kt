/*
 * Stores value under fraudDelReqHeaderBottomKey, writing an empty string for null so the key is
 * present after invoke.
 */
package kr.co.allabex.allabex.data.local.prefs

import androidx.datastore.preferences.core.MutablePreferences

class SetDeleteReqHeaderBottomAction(
    private val helper: PreferenceStore,
    private val value: String?
) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[helper.fraudDelReqHeaderBottomKey] = value ?: ""
    }
}
