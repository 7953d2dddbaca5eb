/*
 * Completion listener for the credential sign-in on the social login screen. On success it passes
 * the activity's firebaseAuth current user and the stored loginType to updateUi. On failure it
 * logs the exception and calls updateUi with null for both.
 */
package kr.co.allabex.allabex.ui.login

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import timber.log.Timber

class SocialSignInListener(
    private val activity: LoginSocialActivity,
    private val loginType: String?
) : OnCompleteListener<Any> {

    override fun onComplete(task: Task<Any>) {
        if (task.isSuccessful) {
            Timber.d("signInWithCredential:success")
            activity.updateUi(
                activity.firebaseAuth.currentUser,
                loginType
            )
        } else {
            Timber.w("signInWithCredential:failure, exception : ${task.exception}")
            activity.updateUi(
                null,
                null
            )
        }
    }
}
