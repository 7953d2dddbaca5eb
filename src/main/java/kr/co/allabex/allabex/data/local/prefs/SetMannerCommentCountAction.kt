/*
 * Saves count under mannerCommentCountKey; a null count is stored as 0, so null then reads back as
 * 0.
 */
package kr.co.allabex.allabex.data.local.prefs

import androidx.datastore.preferences.core.MutablePreferences

class SetMannerCommentCountAction(
    private val helper: PreferenceStore,
    private val count: Int?
) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[helper.mannerCommentCountKey] = count ?: 0
    }
}
