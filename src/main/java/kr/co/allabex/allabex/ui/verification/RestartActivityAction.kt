/*
 * Reopens FraudVerifyActivity for the given script's uid and closes the current instance.
 */
package kr.co.allabex.allabex.ui.verification

import kr.co.allabex.allabex.api.model.FraudScriptContent

class RestartActivityAction(
    private val activity: FraudVerifyActivity,
    private val fraudItem: FraudScriptContent
) : () -> Unit {
    override fun invoke() {
        val restartIntent = android.content.Intent(activity, FraudVerifyActivity::class.java)
        // The new instance receives the uid under the key fraudUid.
        restartIntent.putExtra("fraudUid", fraudItem.uid)
        activity.startActivity(restartIntent)
        activity.finish()
        // Passing zero for both animations after finish suppresses the transition, so the restart
        // looks like a reload in place.
        activity.overridePendingTransition(0, 0)
    }
}
