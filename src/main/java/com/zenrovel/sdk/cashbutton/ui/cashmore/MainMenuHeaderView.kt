package com.zenrovel.sdk.cashbutton.ui.cashmore

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import android.view.View
import com.zenrovel.sdk.cashbutton.core.entity.network.response.app.ResMain
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.ui.common.main.AvtDashBoardMainActivity

/**
 * Header of the CashMore main menu: the user's nickname and cash, and the menu's tabs. It shrinks
 * as the app bar collapses.
 */
class MainMenuHeaderView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val profile = TextView(context)

    /** The app name and nickname the header was last filled with. */
    var appName: String = ""
        private set
    var nickName: String = ""
        private set
    private val cash = TextView(context)
    private val tabs = LinearLayout(context)

    init {
        orientation = VERTICAL
        addView(profile)
        addView(cash)
        addView(tabs)
    }

    /** progress runs from 0 (expanded) to 1 (collapsed). */
    fun onScrollOffset(progress: Float, drawableWidth: Float, offset: Float) {
        val clamped = progress.coerceIn(0f, 1f)
        tabs.alpha = 1f - clamped
        translationY = clamped * offset / 2f
    }

    fun updateProfile() {
        appName = com.zenrovel.sdk.cashbutton.core.AppConstants.Setting.AppInfo.name
        nickName = PrefRepository.Account.nickname
        profile.text = nickName
    }

    fun onCashUpdate(amount: Int) {
        cash.text = amount.toString()
    }

    /** Shows one label per tab; onCompleted runs once they are in place. */
    fun setData(tabItems: List<ResMain.MainMenuTabItemEntity>, onCompleted: () -> Unit) {
        tabs.removeAllViews()
        tabItems.forEach { item ->
            tabs.addView(TextView(context).apply {
                text = item.title
                setOnClickListener { MainMenuHelper.landingTab(context as android.app.Activity, item.tabType, item.itemID) }
            })
        }
        onCompleted()
    }

    fun onRelease() {
        tabs.removeAllViews()
    }

    companion object {
        /** A tap on the header expands it back to full height. */
        @JvmStatic
        fun onHeaderClicked(target: MainMenuHeaderView, view: View?) {
            target.translationY = 0f
        }

        /** The profile area opens the dashboard. */
        @JvmStatic
        fun onClick(context: Context, view: View?) {
            AvtDashBoardMainActivity.start(context = context)
        }
    }
}
