/*
 * Observer that mirrors a ProgressDialogModel on screen. When the model is showing, it displays
 * loading with the literal message, else with the message resource, else it calls connectServer. A
 * null or hidden model calls stopSession.
 */
package kr.co.allabex.allabex.ui.base

import androidx.lifecycle.Observer
import kr.co.allabex.allabex.App
import kr.co.allabex.allabex.data.model.ProgressDialogModel

fun BaseActivity.onShowProgressDialog() = Observer<ProgressDialogModel?> {
    if (it != null && it.isShowing) {
        if (it.msg != null) {
            App.getInstance().showLoading(this, it.msg, it.isCancelable) {

            }
        } else if (it.msgRes != null) {
            App.getInstance().showLoading(this, getString(it.msgRes!!), it.isCancelable) {

            }
        } else {
            connectServer(it.isCancelable)
        }
    } else {
        stopSession()
    }
}
