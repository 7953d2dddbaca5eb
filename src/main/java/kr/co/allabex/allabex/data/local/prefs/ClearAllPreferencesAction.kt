/*
 * Removes every key and value from the MutablePreferences it is given.
 */
package kr.co.allabex.allabex.data.local.prefs

import androidx.datastore.preferences.core.MutablePreferences

class ClearAllPreferencesAction {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences.clear()
    }
}
