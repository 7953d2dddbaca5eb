/*
 * Passes each intent it gets, unchanged, to the find-email activity's result launcher.
 */
package kr.co.allabex.allabex.ui.login

import android.content.Intent

class FindEmailLauncher(val activity: FindEmailActivity) : Function1<Intent, Unit> {
    override fun invoke(p1: Intent) {
        activity.resultLauncher.launch(p1)
    }

}
