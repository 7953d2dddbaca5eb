/*
 * Shows the nickname in the profile screen's hint text, using the nickname_none string when it is
 * null or empty.
 */
package kr.co.allabex.allabex.ui.my.profile

import kr.co.allabex.allabex.R

class ProfileNicknameBinder(private val activity: ProfileInfoActivity) : (String?) -> Unit {
    override fun invoke(nickname: String?) {
        val value = if (nickname.isNullOrEmpty()) activity.getString(R.string.nickname_none) else nickname
        activity.binding!!.hintText.text = value
    }
}
