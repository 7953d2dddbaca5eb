/*
 * Binds one feed content row: main image and title, description, an icon image, and a reward area
 * with its count and icon. rewardContainer and rewardParticipatedContainer are typed as plain
 * View, so code can only toggle or size them, not use layout-specific members, unless it casts
 * them.
 */
package com.zenrovel.sdk.cashbutton.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zenrovel.sdk.cashbutton.R

/** View binding of R.layout.avtcb_ly_list_row_feed_content (written by hand: the build has no binding generator). */
class AvtcbLyListRowFeedContentBinding private constructor(
    private val rootView: View,
    val itemDescription: android.widget.TextView,
    val itemIconImage: android.widget.ImageView,
    val itemMainImage: android.widget.ImageView,
    val itemMainTitle: android.widget.TextView,
    val itemRewardCount: android.widget.TextView,
    val itemRewardIcon: android.widget.ImageView,
    val rewardContainer: android.view.View,
    val rewardParticipatedContainer: android.view.View,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AvtcbLyListRowFeedContentBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AvtcbLyListRowFeedContentBinding {
            val view = inflater.inflate(R.layout.avtcb_ly_list_row_feed_content, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * The lookups follow the declared field order, and each findViewById type is inferred from
         * its parameter, so reordering one list without the other would hand a view of the wrong
         * class to a field.
         */
        @JvmStatic
        fun bind(view: View): AvtcbLyListRowFeedContentBinding = AvtcbLyListRowFeedContentBinding(
            view,
                view.findViewById(R.id.item_description),
                view.findViewById(R.id.item_icon_image),
                view.findViewById(R.id.item_main_image),
                view.findViewById(R.id.item_main_title),
                view.findViewById(R.id.item_reward_count),
                view.findViewById(R.id.item_reward_icon),
                view.findViewById(R.id.reward_container),
                view.findViewById(R.id.reward_participated_container)
        )
    }
}
