/*
 * Action that opens FraudVerifyActivity from the given MainActivity, for code that expects a
 * no-argument function.
 */
package kr.co.allabex.allabex.ui.main

import android.content.Intent
import kr.co.allabex.allabex.ui.verification.FraudVerifyActivity

internal class FraudVerifyStartAction(
    private val activity: MainActivity
) : () -> Unit {

    override fun invoke() {
        activity.startActivity(Intent(activity, FraudVerifyActivity::class.java))
    }
}
