/*
 * On true, opens SignUpActivity in social sign-up mode. It passes the view model's displayName,
 * email, socialId (under the oAuthToken key) and snsLoginType as extras, then finishes the social
 * login activity; false does nothing.
 */
package kr.co.allabex.allabex.ui.login

import android.content.Intent

class LoginSocialSignUpHandler(private val activity: LoginSocialActivity) : (Boolean) -> Unit {
    override fun invoke(signUp: Boolean) {
        if (signUp) {
            val intent = Intent(
                activity,
                SignUpActivity::class.java
            )
            intent.putExtra("isSocialSignUp", true)
            intent.putExtra(
                "name",
                activity.viewModel.displayName
            )
            intent.putExtra(
                "email",
                activity.viewModel.email
            )
            intent.putExtra(
                "oAuthToken",
                activity.viewModel.socialId
            )
            intent.putExtra(
                "type",
                activity.viewModel.snsLoginType
            )
            // Only a "kakao" login type adds loginState under marketingAgreement; other types send
            // no such extra.
            if (activity.viewModel.snsLoginType == "kakao") {
                intent.putExtra(
                    "marketingAgreement",
                    activity.viewModel.loginState
                )
            }
            activity.startActivity(intent)
            // Finishing removes this screen from the back stack, so pressing back in sign-up does
            // not return here.
            activity.finish()
        }
    }
}
