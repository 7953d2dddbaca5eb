/*
 * Turns a ProgressDialogModel into the app-wide loading dialog: null or a model not showing
 * dismisses it, otherwise a text is chosen and the dialog is shown only while the fragment is
 * attached to an activity.
 */
package kr.co.allabex.allabex.ui.base

import kr.co.allabex.allabex.App
import kr.co.allabex.allabex.data.model.ProgressDialogModel

class ProgressDialogHandler(private val fragment: BaseFragment) :
    Function1<ProgressDialogModel?, Unit>{
    override fun invoke(model: ProgressDialogModel?) {
        if (model == null || !model.isShowing) {
            App.instance.dismissProgress()
            return
        }

        when {
            model.msg != null -> {
                val activity = fragment.activity
                if (activity != null && fragment.isAdded) {
                    App.instance.showLoading(
                        activity,
                        model.msg,
                        model.isCancelable,
                        EmptyCallback2
                    )
                }
            }
            model.msgRes != null -> {
                val message = fragment.getString(model.msgRes!!)
                val activity = fragment.activity
                if (activity != null && fragment.isAdded) {
                    App.instance.showLoading(
                        activity,
                        message,
                        model.isCancelable,
                        EmptyCallback2
                    )
                }
            }
            else -> {
                val activity = fragment.activity
                if (activity != null && fragment.isAdded) {
                    App.instance.showLoading(
                        activity,
                        null,
                        model.isCancelable,
                        LoadingCancelCallback
                    )
                }
            }
        }
    }
}
