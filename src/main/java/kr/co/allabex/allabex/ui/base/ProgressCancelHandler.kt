/*
 * Shows or hides the app-wide progress indicator from a ProgressDialogModel: null or a model not
 * showing dismisses it, otherwise it is shown only while the fragment is attached to an activity.
 */
package kr.co.allabex.allabex.ui.base

import kr.co.allabex.allabex.App
import kr.co.allabex.allabex.data.model.ProgressDialogModel

class ProgressCancelHandler(private val fragment: BaseFragment) :
    Function1<ProgressDialogModel?, Unit>{
    override fun invoke(model: ProgressDialogModel?) {
        if (model == null || !model.isShowing) {
            App.instance.dismissProgress()
        } else if (fragment.activity != null && fragment.isAdded) {
            App.instance.showProgress(fragment.activity, model.isCancelable)
        }
    }
}
