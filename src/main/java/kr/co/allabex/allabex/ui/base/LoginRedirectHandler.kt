/*
 * Observer for BaseFragment's errorMessages stream. Only when an Event<Boolean> yields true from
 * getContentIfNotHandled does it open LoginSocialActivity in a cleared new task and finish the
 * host activity.
 */
package kr.co.allabex.allabex.ui.base

import android.content.Intent
import kr.co.allabex.allabex.ui.login.LoginSocialActivity
import kr.co.allabex.allabex.utils.Event

class LoginRedirectHandler(
    private val fragment: BaseFragment
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val event = value as Event<Boolean>
        if (event.getContentIfNotHandled() == true) {
            val i = Intent(fragment.context, LoginSocialActivity::class.java)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            fragment.startActivity(i)
            fragment.activity?.finish()
        }
    }
}
