package kr.co.allabex.allabex.ui.base

import kr.co.allabex.allabex.App

/**
 * Runs when the user cancels a loading dialog that has no text, and lets App drop the dialog.
 */
object LoadingCancelCallback : () -> Unit {
    override fun invoke() {
        App.instance.dismissProgress()
    }
}
