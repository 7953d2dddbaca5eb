/*
 * A callback with no arguments that forwards each call to FindPwActivity.retry.
 */
package kr.co.allabex.allabex.ui.login

class FindPwRetryAction(val activity: FindPwActivity) : Function0<Unit> {
    override fun invoke() {
        activity.retry()
    }

}
