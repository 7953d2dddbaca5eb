/*
 * Saves photo under profilePhotoKey, writing an empty string for null, which overwrites any photo
 * value stored before.
 */
package kr.co.allabex.allabex.data.local.prefs

import androidx.datastore.preferences.core.MutablePreferences

class SetProfilePhotoAction(
    private val helper: PreferenceStore,
    private val photo: String?
) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[helper.profilePhotoKey] = photo ?: ""
    }
}
