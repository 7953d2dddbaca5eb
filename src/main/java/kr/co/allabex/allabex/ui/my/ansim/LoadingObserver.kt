/*
 * Each true value arriving here posts false back to the view model's showDialog; false values are
 * ignored.
 */
package kr.co.allabex.allabex.ui.my.ansim

class LoadingObserver(private val fragment: AnsimListFragment): (Any?) -> Unit {
    override fun invoke(t: Any?) {
        val showDialog = t as Boolean
        if (showDialog) {
            fragment.viewModel.showDialog.postValue(false)
        }
    }

}
