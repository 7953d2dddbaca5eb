/*
 * Acts on a change result. On true, it copies the form inputs and three view-model values into an
 * Intent for DeleteReqWriteActivity, starts that activity and closes this screen. On false it does
 * nothing.
 */
package kr.co.allabex.allabex.ui.help.deleteRequest

import android.content.Intent
import timber.log.Timber

internal class ChangeResultHandler(private val activity: DeleteReq3Activity) : (Boolean) -> Unit {
    override fun invoke(changeResult: Boolean) {
        if (changeResult) {
            Timber.d("changeResult true")

            // The binding is read once and must still be non-null here, or the !! throws.
            val binding = activity.binding!!
            val intent = Intent(activity, DeleteReqWriteActivity::class.java)
            intent.putExtra("subject", binding.detailInput.text.toString())
            intent.putExtra("smsPhone", binding.memoInput.text.toString())
            intent.putExtra("smsNum", binding.phoneInput.text.toString())
            intent.putExtra("smsUid", activity.viewModel.lastValue)
            intent.putExtra("accountName", binding.nameInput.text.toString())
            intent.putExtra("id", binding.addressInput.text.toString())
            intent.putExtra("email", activity.viewModel.title)
            intent.putExtra("name", activity.viewModel.content)

            activity.startActivity(intent)
            // Calling finish after startActivity removes this screen from the back stack, so
            // pressing back does not return to it.
            activity.finish()
        }
    }
}
