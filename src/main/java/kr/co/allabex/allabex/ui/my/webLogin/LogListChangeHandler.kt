/*
 * Observer for the login-log LiveData: logs each new list's size and redraws every row of the
 * activity's adapter.
 */
package kr.co.allabex.allabex.ui.my.webLogin

import kr.co.allabex.allabex.api.model.LoginLog

class LogListChangeHandler(private val activity: LoginLogActivity) : Function1<List<LoginLog>, Unit> {
    override fun invoke(logList: List<LoginLog>) {
        timber.log.Timber.d("logList size : " + logList.size)
        // The adapter must already be set before the first emission, or the non-null assertion
        // throws.
        activity.adapter!!.notifyDataSetChanged()
    }
}
