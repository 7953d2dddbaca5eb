/*
 * On true, sends the app to the splash board in a new task. NEW_TASK together with CLEAR_TASK
 * drops the existing back stack, and the hosting activity is finished if the fragment is still
 * attached.
 */
package kr.co.allabex.allabex.ui.login

import android.content.Intent
import kr.co.allabex.allabex.utils.LinkRouter

class SignUp3SplashHandler(private val fragment: SignUp3Fragment) : (Boolean) -> Unit {
    override fun invoke(finish: Boolean) {
        if (finish) {
            LinkRouter.navigate(
                fragment.binding!!.root.context,
                bbsId = "splash",
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            fragment.activity?.finish()
        }
    }
}
