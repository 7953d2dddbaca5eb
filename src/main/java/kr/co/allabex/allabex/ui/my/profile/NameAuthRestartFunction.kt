/*
 * When the change result is true, this starts RestartActivity in a fresh task and finishes
 * NameAuthActivity. A false result does nothing.
 */
package kr.co.allabex.allabex.ui.my.profile

import android.content.Intent
import kr.co.allabex.allabex.ui.splash.RestartActivity
import timber.log.Timber

class NameAuthRestartFunction(private val activity: NameAuthActivity) : Function1<Boolean, Unit> {
    override fun invoke(changeResult: Boolean) {
        if (changeResult) {
            Timber.d("changeResult true")
            val newIntent =
                Intent(activity, RestartActivity::class.java)
            // NEW_TASK combined with CLEAR_TASK discards every activity in the existing task, so
            // RestartActivity becomes the only one.
            newIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(newIntent)
            activity.finish()
        }
    }
}
