/*
 * Builds the main menu screen inside a fragment. After view binding it wires a collapsing app bar
 * header, a title icon and a close button, then syncs remote data and adds menu item views one by
 * one into a scroll container. The path is onCompleteViewBinding, then requestMainMenu, CashMore
 * sync, header setData, DashBoard sync, recursive setMainMenu, and finally onCompletedMainMenu.
 * Four fields keep item views of particular types so lifecycle calls can be forwarded to them. On
 * resume the app task is restarted when the header's app name or nickname is outdated under one
 * login type.
 */
package com.zenrovel.sdk.cashbutton.ui.cashmore

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.CashButtonSetting
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.entity.LoginType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.app.ResMain
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.databinding.AvtCmMainMenuFragmentBinding
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer
import com.zenrovel.sdk.cashbutton.ui.cashmore.menu.MainMenuItem
import com.zenrovel.sdk.cashbutton.ui.common.base.AppBaseFragment
import com.google.android.material.appbar.AppBarLayout

internal class CashMorePlusMainMenuFragment : AppBaseFragment<AvtCmMainMenuFragmentBinding>() {
    companion object {
        @JvmStatic
        fun expandAppBar(fragment: CashMorePlusMainMenuFragment, view: View?) {
            fragment.binding?.avtCmMfAppBarLayout?.setExpanded(true)
        }

        @JvmStatic
        fun onFullExpand(fragment: CashMorePlusMainMenuFragment, view: View?) = expandAppBar(fragment, view)

        private const val NAME = "CashMorePlusMainMenuFragment"

        fun createInstance(): CashMorePlusMainMenuFragment {
            return CashMorePlusMainMenuFragment()
        }
    }

    private var cashMoreGuideDialog: CashMoreGuideDialog? = null
    /**
     * Replaced with the AppDataStore list once the header finishes setting its tabs; setMainMenu
     * walks it by index.
     */
    var menuItems: ArrayList<ResMain.MainMenuItemEntity> = arrayListOf()

    /**
     * Only one reference is kept per type, so if several items share a type, the last one added
     * overwrites the earlier ones.
     */
    var nativeBannerView: MainMenuItem? = null
    var offerWallView: MainMenuItem? = null
    var winnerRollingView: MainMenuItem? = null
    var rewardCpcBannerView: MainMenuItem? = null

    override fun onCompleteViewBinding() {
        LogTracer.i(NAME) { "onCompleteViewBinding()" }
        try {
            // Both heights fall back to 0f when the fragment has no context.
            val appBarHeight = context?.resources?.getDimension(R.dimen.avt_cm_dimen_appbar_height) ?: 0f
            val toolbarHeight = context?.resources?.getDimension(R.dimen.avt_cm_dimen_toolbar_height) ?: 0f
            binding?.apply {
                // CashMoreMainMenuHeader
                avtCmMfAppBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                    val drawableWidth = binding?.avtCmMfHeader?.width?.toFloat() ?: 0f
                    // The offset is the collapsible range; verticalOffset is 0 when fully expanded
                    // and grows negative while collapsing, so the ratio runs from 0 to 1. For
                    // example, with an app bar of 200 and a toolbar of 56 the range is 144, and a
                    // verticalOffset of -72 gives 0.5.
                    val offset = appBarHeight - toolbarHeight
                    binding?.avtCmMfHeader?.onScrollOffset(
                        -(verticalOffset / offset),
                        drawableWidth,
                        offset
                    )
                })
                avtCmMfHeader.setOnClickListener {
                    binding?.avtCmMfAppBarLayout?.setExpanded(true)
                }
                // icon title
                avtCmMfIvTitle.apply {
                    // Tapping the title collapses the bar, while tapping the header expands it
                    // again.
                    setOnClickListener { binding?.avtCmMfAppBarLayout?.setExpanded(false) }
                    setImageResource(CashButtonConfig.appBarIconResID)
                }
                // close button
                avtCmMfIvClose.apply {
                    visibility =
                        if (CashButtonSetting.useCashButtonChannelingCloseButton) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    // Closing finishes the host activity; the visibility comes from the channeling
                    // setting.
                    setOnClickListener { activity?.finish() }
                }
            }
        } catch (e: Exception) {
            LogTracer.e(NAME) { "onCompleteViewBinding::exception # ${e.toString()} #" }
        }
        // Runs even when the setup above threw, so the menu still loads without header wiring.
        requestMainMenu()
    }

    private fun requestMainMenu() {
        try {
            // On success it shows the guide dialog and hands tab items to the header, whose
            // callback loads the menu. On failure it shows the network error view, whose retry
            // calls this method again.
            AppDataStore.CashMore.synchronization(requireActivity(), {
                activity?.let { context ->
                    this.cashMoreGuideDialog = CashMoreGuideDialog.create(context as AppCompatActivity)
                    this.cashMoreGuideDialog?.show()
                    this.binding?.apply {
                        avtCmMfHeader.setData(tabItems = AppDataStore.CashMore.tabItems) {
                            this@CashMorePlusMainMenuFragment.menuItems = AppDataStore.CashMore.menuItems
                            // Clears earlier item views so a repeated load does not stack
                            // duplicates.
                            this@CashMorePlusMainMenuFragment.binding?.avtCmmFScrollView?.removeAllViews()
                            AppDataStore.DashBoard.synchronization {
                                setMainMenu()
                            }
                        }
                    }
                }

            }, { failure ->
                activity?.let {
                    binding?.avtCmNetWorkError?.show(it, failure.failureType) {
                        requestMainMenu()
                    }
                }
            })
        } catch (e: NullPointerException) {
            LogTracer.e(NAME) {
                "requestMainMenu::exception 'binding is null' # ${e.message} #"
            }
        }
    }

    private fun restartApp() {
        LogTracer.i(NAME) { "restartApp" }
        context?.let { context ->
            val intent =
                Intent.makeRestartActivityTask(context.packageManager.getLaunchIntentForPackage(context.packageName)?.component)
            intent.apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(this)
            }
        }
    }

    /**
     * Builds items strictly in list order: each used item starts a MainMenuItem, and only its
     * callback moves on to the next position, so a later item waits for the one before it. For
     * example, with A (used), B (unused) and C (used), A is added, B is skipped, C is added, and
     * position 3 ends the run. The run stops silently once the activity is gone.
     */
    private fun setMainMenu(position: Int = 0) {
        val context = this.activity ?: return
        if (position >= this.menuItems.size) {
            onCompletedMainMenu()
            return
        }
        val item = this.menuItems[position]
        LogTracer.i(NAME) {
            """
                CashMorePlusMainMenuFragment:setMainMenuItem { 
                |   pos: $position, 
                |   size: ${this.menuItems.size}, 
                |   isUse: ${item.use}
                }
                """.trimIndent()
        }
        // Unused items add no view and go straight to the next index.
        if (!item.use) {
            setMainMenu(position + 1)
            return
        }
        MainMenuItem(context, position, item) { menuItemView ->
            binding?.avtCmmFScrollView?.addView(menuItemView)
            when (item.itemType) {
                MainMenuItem.MenuType.BuzzADNative.value -> {
                    nativeBannerView = menuItemView
                }

                MainMenuItem.MenuType.Offerwalls.value -> {
                    offerWallView = menuItemView
                }

                MainMenuItem.MenuType.Winner.value -> {
                    winnerRollingView = menuItemView
                }

                MainMenuItem.MenuType.RewardCpc.value -> {
                    rewardCpcBannerView = menuItemView
                }
            }
            setMainMenu(position + 1)
        }
    }

    private fun onCompletedMainMenu() {
        // The native banner view is resumed here because onResume may have run before it existed.
        // After 400 ms the cash button is initialised, but only when the host is a
        // CashMoreMainActivity.
        nativeBannerView?.onResume()
        binding?.avtCmmFScrollView?.postDelayed({
            if (activity is CashMoreMainActivity) {
                (activity as CashMoreMainActivity).initCashButton()
            }
        }, 400)
    }

    fun updateProfile() {
        binding?.avtCmMfHeader?.updateProfile()
    }

    fun onCashUpdate(amount: Int) {
        binding?.avtCmMfHeader?.onCashUpdate(amount)
    }

    override fun onDestroy() {
        LogTracer.i(NAME) { "onDestroy" }
        try {
            // Dismisses the dialog and destroys each kept item view, then clears the references.
            // The header is released and the view tree recycled before super.onDestroy. Any
            // throwable is logged so that super still runs.
            cashMoreGuideDialog?.dismiss()
            cashMoreGuideDialog = null
            winnerRollingView?.onDestroy()
            winnerRollingView = null
            rewardCpcBannerView?.onDestroy()
            rewardCpcBannerView = null
            nativeBannerView?.onDestroy()
            nativeBannerView = null
            offerWallView?.onDestroy()
            offerWallView = null
            binding?.apply {
                avtCmMfHeader.onRelease()
            }
            AppConstants.Recycle.recursiveRecycle(binding?.root)
        } catch (e: Throwable) {
            LogTracer.e(NAME) {
                "onDestroy::exception # $e #"
            }
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Pause is forwarded to the offer wall, native banner and CPC banner views; the winner
        // view only receives onDestroy.
        offerWallView?.onPause()
        nativeBannerView?.onPause()
        rewardCpcBannerView?.onPause()
    }

    override fun onResume() {
        LogTracer.i(NAME) { "onResume" }
        super.onResume()
        offerWallView?.onResume()
        nativeBannerView?.onResume()
        rewardCpcBannerView?.onResume()
        // restart when the shown app name or nickname is outdated
        var restart = false
        binding?.avtCmMfHeader?.let { header ->
            val currentAppName = AppConstants.Setting.AppInfo.name
            val newAppName = CashButtonSetting.externalAppData.appName
            // Outdated means the header's app name differs from the stored app name, or from the
            // external app name when the stored one is empty, or the header's nickname differs
            // from the saved account nickname.
            val check = header.appName != currentAppName.ifEmpty {
                CashButtonSetting.externalAppData.appName
            } || header.nickName != PrefRepository.Account.nickname
            LogTracer.i(NAME) {
                "onResume { currentAppName: $currentAppName, newAppName: $newAppName, check: $check }"
            }
            // Restart is requested only for LOGIN_TYPE1, and stays false when binding is null.
            restart = CashButtonSetting.loginType == LoginType.LOGIN_TYPE1 && check
        }
        // The profile is refreshed before a possible restart.
        binding?.avtCmMfHeader?.updateProfile()
        if (restart) {
            restartApp()
        }
    }
}
