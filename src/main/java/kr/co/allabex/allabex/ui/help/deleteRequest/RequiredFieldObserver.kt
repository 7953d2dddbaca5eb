/*
 * Puts a required-field error on detailInput when it is empty and clears it with null otherwise.
 */
package kr.co.allabex.allabex.ui.help.deleteRequest

internal class RequiredFieldObserver(private val activity: DeleteReq3Activity) : (Boolean) -> Unit {
    override fun invoke(isEmpty: Boolean) {
        if (isEmpty) {
            activity.binding!!.detailInput.error = "필수 입력 항목입니다."
        } else {
            activity.binding!!.detailInput.error = null
        }
    }
}
