/*
 * Opens the article write screen with values from the find-contact form when called with true, and
 * does nothing on false.
 */
package kr.co.allabex.allabex.ui.login

import android.content.Intent
import kr.co.allabex.allabex.ui.community.write.normal.ArticleWriteActivity
import timber.log.Timber

class ArticleWriteNavigator(val activity: FindContactActivity) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        if(p1) {
            Timber.d("changeResult true")
            Intent(activity, ArticleWriteActivity::class.java).apply {
                putExtra("bbsid", "suggestion_none")
                putExtra("smsUid", activity.viewModel.lastValue)
                // The name input's text is sent under the key smsNum and the phone input's text
                // under smsPhone. The binding must be non-null here, or the !! throws.
                putExtra("smsNum", activity.binding!!.nameInput.text.toString())
                putExtra("smsPhone", activity.binding!!.phoneInput.text.toString())
                putExtra("email", activity.viewModel.email)
            }.also {
                activity.startActivity(it)
            }
        }
    }

}
