/*
 * When invoked, asks LinkRouter to open the "login" destination with FLAG_ACTIVITY_CLEAR_TOP,
 * using the context given at construction.
 */
package kr.co.allabex.allabex.ui.base

import android.content.Context
import android.content.Intent
import kr.co.allabex.allabex.utils.LinkRouter

class LoginRedirectAction(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        LinkRouter.navigate(
            context = context,
            bbsId = "login",
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP,
        )
    }
}
