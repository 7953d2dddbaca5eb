/*
 * Adapts launching an Intent through the CertImageActivity's resultLauncher into a function that
 * takes the Intent.
 */
package kr.co.allabex.allabex.ui.certificate

import android.content.Intent

class LaunchIntentLambda(private val activity: CertImageActivity) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        activity.resultLauncher.launch(intent)
    }
}
