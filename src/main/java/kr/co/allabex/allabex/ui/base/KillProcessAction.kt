/*
 * Calls LinkRouter.openPlayStore with the stored context, then kills this process, in that order.
 */
package kr.co.allabex.allabex.ui.base

import android.content.Context
import android.os.Process
import kr.co.allabex.allabex.utils.LinkRouter

class KillProcessAction(val context: Context) : () -> Unit {
    override fun invoke() {
        LinkRouter.openPlayStore(context)
        Process.killProcess(Process.myPid())
    }
}
