/*
 * Collects the cash-screen settings and actions behind one object. Its switches and tip flag are
 * read from and written to PrefRepository.CashScreen, and its account and app identifiers come
 * from CashButtonSetting and AppConstants. Reward, permission and coin-sync calls are forwarded
 * unchanged to their behaviour objects. Construction runs PrefRepository.makeInstance first, so
 * the preference-backed properties see stored values. The constructor is private, so instances are
 * made only through the companion holder.
 */
package com.zenrovel.sdk.cashbutton.core.proxy

import android.app.Activity
import android.content.Context

import com.zenrovel.sdk.cashbutton.CashButtonBehavior
import com.zenrovel.sdk.cashbutton.CashButtonSetting
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.buzzvil.BenefitBehavior
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.support.SingletonContextHolder

class CashScreenProxy private constructor(private val context: Context) {

    init {
        // This must run before any PrefRepository.CashScreen access. Before makeInstance, Pref
        // reads return their defaults and writes are silently dropped, so without this call
        // screenAllow would read false even after the user turned it on.
        PrefRepository.makeInstance(context)
    }

    /**
     * Reads true until something stores a value, because that is the Pref default for
     * cashScreen.isTipShow.
     */
    val allowScreenTipShow: Boolean
        get() = PrefRepository.CashScreen.isTipShow

    val allowCashUse: Boolean
        get() = CashButtonSetting.allowCashUse

    val hasChannelingProfile: Boolean
        get() = (CashButtonSetting.channelingUserProfile != null)

    val buttonUserId: String
        get() = AppConstants.Account.userID

    val buttonAppId: String
        get() = CashButtonSetting.appID

    fun updateAllowScreenTipShow(isOn: Boolean) {
        PrefRepository.CashScreen.isTipShow = isOn
    }

    fun getRewardExchangeCash(type: Int): Int {
        return BenefitBehavior.getRewardExchangeCash(type)
    }

    fun getRewardExchangeCashToString(type: Int): String {
        return BenefitBehavior.getRewardExchangeCashToString(type)
    }

    fun requestPermitAccess(activity: Activity, callback: (Boolean) -> Unit) {
        CashButtonBehavior.Access.requestPermitAccess(activity, callback)
    }

    /**
     * Callers that only want the sync to happen can omit the callback, since the default does
     * nothing with the coin count.
     */
    fun coinSynchronization(callback: ((Int) -> Unit) = CoinSyncIgnoringCallback) {
        AppDataStore.Coin.synchronization(callback)
    }

    fun updateUseCustomCashButton(enabled: Boolean) {
        CashButtonSetting.updateUseCustomCashButton(enabled)
    }

    /**
     * Defaults to false until updateScreenAllow stores a value.
     */
    val screenAllow: Boolean
        get() = PrefRepository.CashScreen.isOn

    fun updateScreenAllow(isOn: Boolean) {
        PrefRepository.CashScreen.isOn = isOn
    }

    /**
     * Reads an empty string until a unit ID has been stored.
     */
    val screenUnitId: String
        get() = PrefRepository.CashScreen.unitID

    val isCashButtonInitialized: Boolean
        get() = CashButtonSetting.isInitialized()

    val isCashButton: Boolean
        get() = CashButtonSetting.isCashButton

    companion object : SingletonContextHolder<CashScreenProxy>(::CashScreenProxy)

    /**
     * Takes the synced coin count and discards it.
     */
    private object CoinSyncIgnoringCallback : (Int) -> Unit {
        private fun onCoinSynced(coins: Int) = Unit
        override fun invoke(p1: Int) {
            onCoinSynced(p1)
        }
    }

}
