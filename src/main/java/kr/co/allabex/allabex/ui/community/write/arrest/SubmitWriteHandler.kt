/*
 * A callback that takes a success flag. On true it copies the first step's text fields into an
 * intent for CatchWrite2Activity, starts that activity and then finishes the current one. On false
 * it does nothing.
 */
package kr.co.allabex.allabex.ui.community.write.arrest

import android.content.Intent

/**
 * Opens the second write step with the non-empty fields of the first step and closes the first one.
 */
class SubmitWriteHandler(private val activity: CatchWrite1Activity) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            val intent = Intent(activity, CatchWrite2Activity::class.java)
            val title = activity.binding.editTitle.text
            // Each extra is added only when its field holds text, so the next step finds a missing
            // key rather than an empty string for a blank field.
            if (!(title == null || title.length == 0)) { intent.putExtra("title", activity.binding.editTitle.text.toString()) }
            val name = activity.binding.editName.text
            if (!(name == null || name.length == 0)) { intent.putExtra("name", activity.binding.editName.text.toString()) }
            val phone = activity.binding.editPhone.text
            if (!(phone == null || phone.length == 0)) { intent.putExtra("phone", activity.binding.editPhone.text.toString()) }
            val msg = activity.binding.editMsg.text
            if (!(msg == null || msg.length == 0)) { intent.putExtra("msg", activity.binding.editMsg.text.toString()) }
            activity.startActivity(intent)
            // Finishing after the start call takes the first step off the back stack.
            activity.finish()
        }
    }
}
