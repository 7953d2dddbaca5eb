/*
 * Hosts the dashboard contents (bottom tab bar, dashboard container, linear banner, bubble tips
 * and a random reward view) inside a FrameLayout. It inflates the binding at construction and
 * wires the tab and dashboard callbacks once init supplies the activity. The activity is held only
 * weakly, and each public method runs inside runCatching, so a thrown error is swallowed. All of
 * them except onDestroy and onPause return early unless the activity is still alive. init must
 * therefore come first: before it, weakActivity is null and the checked methods do nothing. The
 * reward view's progress callback crossfades the reward view in while the contents slide out.
 */
package com.zenrovel.sdk.cashbutton.ui.common.dashboard

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.BottomTabMenuType
import com.zenrovel.sdk.cashbutton.core.entity.base.DashboardItemType
import com.zenrovel.sdk.cashbutton.core.entity.parcel.MainParcel
import com.zenrovel.sdk.cashbutton.core.extension.isAlive
import com.zenrovel.sdk.cashbutton.core.widget.bottomtab.IBottomTabCallback
import com.zenrovel.sdk.cashbutton.core.widget.dashboard.IDashboardCallback
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyCashbuttonDashboardContentViewBinding
import com.zenrovel.sdk.cashbutton.ui.cashmore.MainMenuHelper
import com.zenrovel.sdk.cashbutton.ui.common.base.AppRootActivity
import com.zenrovel.sdk.cashbutton.ui.common.main.AvtDashBoardMainActivity
import java.lang.ref.WeakReference

internal class DashboardContentsView : FrameLayout {
    companion object {
        const val NAME: String = "Dashboard#ContentsView"
    }

    /**
     * Kept weak so this view does not hold the activity alive; it is null until init, which makes
     * the alive checks below exit early.
     */
    private var weakActivity: WeakReference<Activity>? = null
    /**
     * Inflated with attachToRoot true during construction, so the child views already exist before
     * init runs.
     */
    private var leakView: AvtcbLyCashbuttonDashboardContentViewBinding? =
        AvtcbLyCashbuttonDashboardContentViewBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    /**
     * Holds the item code from the latest dashboard selection; it stays empty until one happens.
     */
    var selectItemCode: String = ""
    /**
     * Stays 0 until the posted block in init reads the bottom-margin dimension in pixels.
     */
    var animationYPoint: Float = 0f

    fun init(activity: Activity) {
        weakActivity = WeakReference(activity)
        leakView?.avtCpBaseBottomTabMenuView?.setCallback(activity = activity, callback = BottomTabCallback())
        leakView?.avtCpBaseLyDashboardContainer?.callbackDashboard = DashboardCallback()
        // Posted so the initial offset and alpha are applied on a later main-thread pass rather
        // than during init.
        leakView?.avtCpRandomRewardView?.post {
            animationYPoint = context.resources.getDimensionPixelSize(
                R.dimen.avt_cp_base_Button_margin_bottom
            ).toFloat()
            leakView?.avtCpRandomRewardView?.alpha = 0f
            leakView?.avtCpRandomRewardView?.y = animationYPoint
        }
        // slides the reward popup in while the dashboard contents slide out and fade
        leakView?.avtCpRandomRewardView?.setAnimationCallback { progress: Float ->
            leakView?.avtCpRandomRewardView?.alpha = progress
            // With animationYPoint 100 and progress 0.25, the reward view sits at y 75 with alpha
            // 0.25, while the contents move to y -25 with alpha 0.75. At progress 1 they reach y 0
            // (opaque) and y -100 (transparent).
            leakView?.avtCpRandomRewardView?.y = (animationYPoint - (animationYPoint * progress))
            val alpha = 1f - progress
            leakView?.avtCpLyDashboardContentsView?.y = -(animationYPoint * progress)
            leakView?.avtCpLyDashboardContentsView?.alpha = alpha
        }
    }

    fun loadItems() {
        runCatching {
            // The elvis exits when the reference or the activity is null, and the if exits when
            // the activity is not alive; both end only the runCatching block.
            if (!(weakActivity?.get()?.isAlive ?: return@runCatching)) {
                return@runCatching
            }
            leakView?.avtCpBaseLyDashboardContainer?.loadDashboard()
        }
    }

    fun bindTabOnMark() {
        runCatching {
            if (!(weakActivity?.get()?.isAlive ?: return@runCatching)) {
                return@runCatching
            }
            leakView?.avtCpBaseBottomTabMenuView?.bindTabOnMark()
        }
    }

    fun loadLinearView() {
        runCatching {
            if (!(weakActivity?.get()?.isAlive ?: return@runCatching)) {
                return@runCatching
            }
            leakView?.avtCpBaseLinearBanner?.load()
        }
    }

    fun onDestroy() {
        runCatching {
            leakView?.avtCpBaseLinearBanner?.release()
        }
    }

    fun onPause() {
        runCatching {
            leakView?.avtCpRandomRewardView?.dismiss()
        }
    }

    fun opened() {
        runCatching {
            val activity = weakActivity?.get()?.takeIf {
                it.isAlive
            } ?: return@runCatching
            leakView?.avtCpBaseLinearBanner?.onResume()
            // After 500 ms the weak reference is read again, because the activity may have died
            // during the delay. The reward request is made only when the host is an
            // AppRootActivity.
            Handler(Looper.getMainLooper()).postDelayed({
                weakActivity?.get()?.let {
                    if (it.isAlive && it is AppRootActivity) {
                        leakView?.avtCpRandomRewardView?.request(activity = activity)
                    }
                }
            }, 500)
        }
    }

    fun onResume() {
        runCatching {
            if (!(weakActivity?.get()?.isAlive ?: return@runCatching)) {
                return@runCatching
            }
            leakView?.avtCpBaseLinearBanner?.onResume()
            leakView?.avtCpBaseLyDashboardContainer?.onResume()
            // bindTabOnMark repeats the alive check in its own runCatching.
            bindTabOnMark()
        }
    }

    fun hide() {
        runCatching {
            if (!(weakActivity?.get()?.isAlive ?: return@runCatching)) {
                return@runCatching
            }
            leakView?.avtCpBaseLinearBanner?.onPause()
            // Pauses the banner and dismisses the reward view while the activity is still alive.
            // onPause dismisses the reward view without that check.
            leakView?.avtCpRandomRewardView?.dismiss()
        }
    }

    fun closeTips() {
        runCatching {
            if (!(weakActivity?.get()?.isAlive ?: return@runCatching)) {
                return@runCatching
            }
            leakView?.avtCpBaseDashboardBottomBubbletips?.dismiss()
        }
    }

    fun showTips() {
        runCatching {
            if (!(weakActivity?.get()?.isAlive ?: return@runCatching)) {
                return@runCatching
            }
            leakView?.avtCpBaseDashboardBottomBubbletips?.show()
        }
    }

    fun updateBalance(balance: Int) {
        runCatching {
            // Unlike most methods here, this also skips while the activity is finishing.
            val activity = weakActivity?.get()?.takeIf {
                it.isAlive && it.isFinishing.not()
            } ?: return@runCatching
            leakView?.avtCpBaseLyDashboardContainer?.updateBalance()
        }
    }

    /**
     * Each tab selection starts AvtDashBoardMainActivity with a parcel built for that tab, then
     * sets this bar's current tab back to NONE.
     */
    inner class BottomTabCallback : IBottomTabCallback {
        private fun openTab(type: BottomTabMenuType) {
            runCatching {
                val activity = weakActivity?.get()?.takeIf {
                    it.isAlive && it.isFinishing.not()
                } ?: return@runCatching
                val parcel = MainParcel.createWithTab(tabType = type)
                AvtDashBoardMainActivity.start(context = activity, parcel = parcel)
                leakView?.avtCpBaseBottomTabMenuView?.setCurrentTab(BottomTabMenuType.NONE)
            }
        }

        override fun onSelected(selectTab: BottomTabMenuType) = openTab(selectTab)
    }

    inner class DashboardCallback : IDashboardCallback {
        override fun onLoaded() {
        }

        /**
         * Records the item code before passing the type name and code to
         * MainMenuHelper.landingTab, which runs only while the activity is alive.
         */
        override fun onSelected(itemType: DashboardItemType, itemCode: String) {
            runCatching {
                val activity = weakActivity?.get()?.takeIf {
                    it.isAlive
                } ?: return@runCatching
                selectItemCode = itemCode
                MainMenuHelper.landingTab(
                    activity,
                    itemType.typeName,
                    itemCode
                )
            }
        }
    }
}
