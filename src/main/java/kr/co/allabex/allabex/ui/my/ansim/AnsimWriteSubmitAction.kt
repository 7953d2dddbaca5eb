/*
 * Sends the input field's current text to the write screen's view model for registration.
 */
package kr.co.allabex.allabex.ui.my.ansim

class AnsimWriteSubmitAction(private val fragment: AnsimWriteFragment): () -> Unit {
    override fun invoke() {
        fragment.viewModel.registerAnsim(fragment.binding!!.inputField.text.toString())
    }
}
