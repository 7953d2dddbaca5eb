/*
 * Action that ends the app by killing its own process.
 */
package kr.co.allabex.allabex.ui.main

import android.os.Process

internal object ProcessKillAction : () -> Unit {

    override fun invoke() {
        Process.killProcess(Process.myPid())
    }
}
