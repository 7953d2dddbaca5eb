/*
 * Reacts to checkbox changes on the DeleteReq2 screen according to type. With type DEFAULT_INDEX,
 * a check made while logged in submits the typed email and name at once, and unchecking does
 * nothing. Any other type only refreshes the agree icon.
 */
package kr.co.allabex.allabex.ui.help.deleteRequest

import android.widget.CompoundButton

class DeleteReq2CheckListener(
    private val activity: DeleteReq2Activity,
    private val type: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (type) {
            DEFAULT_INDEX -> {
                if (isChecked &&
                    activity.viewModel.tokenRepository.isLoggedIn()
                ) {
                    activity.viewModel.submitRequest(
                        activity.binding!!.editEmail.text.toString(),
                        activity.binding!!.editName.text.toString(),
                        isChecked
                    )
                }
            }
            else -> {
                activity.updateAgreeIcon()
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
