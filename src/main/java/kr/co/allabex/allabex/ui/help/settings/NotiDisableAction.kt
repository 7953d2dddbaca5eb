/*
 * Function object that turns notification search mode off through the activity's view model.
 */
package kr.co.allabex.allabex.ui.help.settings

class NotiDisableAction(private val activity: ServiceSettingsActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.setNotiSearchMode(false)
    }
}
