/*
 * Shows or hides the profile screen's progress bar from a one-time event.
 */
package kr.co.allabex.allabex.ui.my.profile

import android.view.View
import kr.co.allabex.allabex.utils.Event

class ProfileVisibilityConsumer(private val activity: ProfileInfoActivity) : (Event<Boolean>) -> Unit {
    override fun invoke(it: Event<Boolean>) {
        // Only content not handled before is applied; when it returns null, the bar keeps its
        // visibility. True shows the bar, and false removes it from layout (GONE).
        it.getContentIfNotHandled()?.let {
            when (it) {
                true -> activity.binding!!.progressBar.visibility = View.VISIBLE
                else -> activity.binding!!.progressBar.visibility = View.GONE
            }
        }
    }
}
