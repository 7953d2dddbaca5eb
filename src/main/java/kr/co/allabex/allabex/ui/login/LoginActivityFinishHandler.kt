/*
 * Acts on a finish signal from the login screen. On true it opens the main board via LinkRouter
 * with FLAG_ACTIVITY_CLEAR_TOP, then finishes the activity; false does nothing.
 */
package kr.co.allabex.allabex.ui.login

import android.content.Intent
import kr.co.allabex.allabex.utils.LinkRouter

class LoginActivityFinishHandler(private val activity: LoginActivity) : (Boolean) -> Unit {
    override fun invoke(finish: Boolean) {
        if (finish) {
            LinkRouter.navigate(
                activity,
                bbsId = "main",
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
            activity.finish()
        }
    }
}
