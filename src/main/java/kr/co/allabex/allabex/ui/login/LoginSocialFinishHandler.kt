/*
 * Acts on a finish signal from the social login screen. On true it opens the main board with
 * FLAG_ACTIVITY_CLEAR_TOP and finishes the activity; false does nothing.
 */
package kr.co.allabex.allabex.ui.login

import android.content.Intent
import kr.co.allabex.allabex.utils.LinkRouter

class LoginSocialFinishHandler(private val activity: LoginSocialActivity) : (Boolean) -> Unit {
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
