/*
 * Opens MyArticleActivity with the extra "type" set to "fraud" and finishes MemberOutActivity, so
 * back navigation does not return to it.
 */
package kr.co.allabex.allabex.ui.my.profile

import android.content.Intent
import kr.co.allabex.allabex.ui.my.article.single.MyArticleActivity

class MemberOutFraudNavigator(private val activity: MemberOutActivity) : () -> Unit {

    override operator fun invoke() {
        activity.apply {
            Intent(this, MyArticleActivity::class.java).also {
                it.putExtra("type", "fraud")
                startActivity(it)
                finish()
            }
        }
    }


}
