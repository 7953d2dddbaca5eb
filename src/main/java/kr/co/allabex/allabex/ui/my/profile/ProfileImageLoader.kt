/*
 * Loads the given image URL with the given request options into the profile screen's right icon.
 */
package kr.co.allabex.allabex.ui.my.profile

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class ProfileImageLoader(private val activity: ProfileInfoActivity, private val requestOptions: RequestOptions) : (String?) -> Unit {
    override fun invoke(url: String?) {
        // The request is tied to the activity, and the URL is passed to the loader even when it is
        // null.
        Glide.with(activity)
            .load(url)
            .apply(requestOptions)
            .into(activity.binding!!.iconRight)
    }
}
