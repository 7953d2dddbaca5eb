/*
 * Action that opens NameAuthActivity. If NameAuthActivity is already in the task,
 * FLAG_ACTIVITY_CLEAR_TOP closes the activities above it.
 */
package kr.co.allabex.allabex.ui.main

import android.content.Intent
import kr.co.allabex.allabex.ui.my.profile.NameAuthActivity

internal class NameAuthStartAction(
    private val activity: MainActivity
) : () -> Unit {

    override fun invoke() {
        val intent = Intent(activity, NameAuthActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        activity.startActivity(intent)
    }
}
