/*
 * Saves title under mannerCommentTitleKey, replacing null with an empty string so the key keeps a
 * String value.
 */
package kr.co.allabex.allabex.data.local.prefs

import androidx.datastore.preferences.core.MutablePreferences

class SetMannerCommentTitleAction(
    private val helper: PreferenceStore,
    private val title: String?
) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[helper.mannerCommentTitleKey] = title ?: ""
    }
}
