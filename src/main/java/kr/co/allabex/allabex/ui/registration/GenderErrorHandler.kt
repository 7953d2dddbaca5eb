/*
 * When invoked with true, toasts a gender-selection prompt and moves focus to the fragment's
 * labelName view.
 */
package kr.co.allabex.allabex.ui.registration

internal class GenderErrorHandler(
    private val fragment: FraudReg2Fragment
) : (Boolean) -> Unit {

    override fun invoke(isValid: Boolean) {
        if (isValid) {
            fragment.showToastMessage("용의자의 성별을 선택해 주세요")
            fragment.binding!!.labelName.requestFocus()
        }
    }
}
