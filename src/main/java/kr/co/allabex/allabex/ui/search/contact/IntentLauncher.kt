/*
 * Function object that launches a given intent through the activity's searchLauncher.
 */
package kr.co.allabex.allabex.ui.search.contact

import android.content.Intent

class IntentLauncher(private val activity: ContactSearchActivity) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        activity.searchLauncher.launch(intent)
    }
}
