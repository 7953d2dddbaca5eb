/*
 * Hands an intent to the fragment's activityResultLauncher, whose result comes back through that
 * launcher's registered callback.
 */
package kr.co.allabex.allabex.ui.verification

class LaunchIntentAction(private val fragment: FraudVerify3Fragment) : (android.content.Intent) -> Unit {
    override fun invoke(intent: android.content.Intent) {
        fragment.activityResultLauncher.launch(intent)
    }
}
