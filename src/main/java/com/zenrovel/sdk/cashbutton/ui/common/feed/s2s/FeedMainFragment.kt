package com.zenrovel.sdk.cashbutton.ui.common.feed.s2s

import android.view.View
import androidx.fragment.app.Fragment

/** Host of the feed sections; can switch to the news section. */
class FeedMainFragment : Fragment() {
    var onLandingNews: (() -> Unit)? = null

    fun landingNewsFragment() {
        onLandingNews?.invoke()
    }
}
