/*
 * Zero-argument callback that finishes the given activity.
 */
package kr.co.allabex.allabex.ui.search.validity

class ActivityFinisher(private val activity: AccountValidityActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
