/*
 * Builds one equal-width text tab for each entry in tabs, in that fixed order. Each tab view is
 * tagged with its BottomTabMenuType, so later updates find it by type rather than by position. A
 * tap hands the tab's type to the callback set through setCallback; before that, taps do nothing.
 * setCurrentTab and bindTabOnMark only change the selected and activated flags of the tab views.
 */
package com.zenrovel.sdk.cashbutton.core.widget.bottomtab

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.zenrovel.sdk.cashbutton.core.entity.base.BottomTabMenuType
import com.zenrovel.sdk.cashbutton.core.extension.getInAppPointServerText
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository

/** Row of the dashboard's bottom tabs; a tap reports the tab, the current one is shown selected. */
class BottomTabMenuView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val tabs = listOf(BottomTabMenuType.OFFERWALL, BottomTabMenuType.FEED, BottomTabMenuType.NEWS, BottomTabMenuType.USE, BottomTabMenuType.MORE)
    private var callback: IBottomTabCallback? = null
    private var currentTab: BottomTabMenuType = BottomTabMenuType.NONE

    init {
        orientation = HORIZONTAL
        tabs.forEach { type ->
            addView(TextView(context).apply {
                text = context.getString(type.word).getInAppPointServerText()
                gravity = Gravity.CENTER
                tag = type
                // The callback is read when the tap happens, so setting it after init still takes
                // effect.
                setOnClickListener { callback?.onSelected(type) }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    fun setCallback(activity: Activity, callback: IBottomTabCallback) {
        this.callback = callback
    }

    fun setCurrentTab(type: BottomTabMenuType) {
        currentTab = type
        // Matching on each child's tag selects exactly one tab when type is in tabs, and none for
        // NONE, which is not in the list.
        for (index in 0 until childCount) getChildAt(index).isSelected = getChildAt(index).tag == type
    }

    /** Marks the cash-use tab while a new cash balance has not been seen yet. */
    fun bindTabOnMark() {
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            // The mark depends on the stored flag at call time, so this must be called again after
            // that flag changes.
            child.isActivated = child.tag == BottomTabMenuType.USE && PrefRepository.IsNew.cashBalance
        }
    }
}
