/*
 * Passes each received intent to the fragment's imagePickLauncher, which starts the activity it
 * describes.
 */
package kr.co.allabex.allabex.ui.registration

import android.content.Intent

class FraudReg3LaunchIntent(private val fragment: FraudReg3Fragment) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        fragment.imagePickLauncher.launch(intent)
    }

}
