/*
 * Finishes PwChangeActivity when it receives true; on false nothing happens.
 */
package kr.co.allabex.allabex.ui.my.profile

import timber.log.Timber

class PwChangeFinishFunction(private val activity: PwChangeActivity) : Function1<Boolean, Unit> {
    override fun invoke(loginResult: Boolean) {
        if (loginResult) {
            Timber.d("loginResult false")
            activity.finish()
        }
    }
}
