/*
 * Invoking this asks the activity to show an ad and runs callback when the ad reports ready.
 */
package kr.co.allabex.allabex.ui.my.ansim

class ShowAdAction(val activity: AnsimListActivity, val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        activity.showAd(AdCallbackListener(callback))
    }
}
