/*
 * A callback with no arguments that forwards each call to FindPwKakaoActivity.retry.
 */
package kr.co.allabex.allabex.ui.login

class FindPwKakaoRetryAction(val activity: FindPwKakaoActivity) : Function0<Unit> {
    override fun invoke() {
        activity.retry()
    }

}
