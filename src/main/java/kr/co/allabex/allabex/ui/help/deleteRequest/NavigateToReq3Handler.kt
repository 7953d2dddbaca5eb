/*
 * When proceed is true, opens DeleteReq3Activity with the typed name and email as "name" and
 * "email" extras, each added only when its field is non-empty, then finishes this activity. False
 * does nothing.
 */
package kr.co.allabex.allabex.ui.help.deleteRequest

import android.content.Intent

class NavigateToReq3Handler(private val activity: DeleteReq2Activity) : (Boolean)-> Unit {
    override fun invoke(proceed: Boolean) {
        if (proceed) {
            Intent(activity, DeleteReq3Activity::class.java).also { intent ->
                activity.binding!!.editName.text?.takeIf { t ->
                    t.isNotEmpty()
                }?.let { t ->
                    intent.putExtra("name",  activity.binding!!.editName.text.toString())
                }
                activity.binding!!.editEmail.text?.takeIf { t ->
                    t.isNotEmpty()
                }?.let { t ->
                    intent.putExtra("email", activity.binding!!.editEmail.text.toString())
                }

                activity.startActivity(intent)
            }
            // Finishing after the start removes DeleteReq2Activity, so going back does not return
            // to it.
            activity.finish()
        }
    }
}
