/*
 * AppDataStore keeps the SDK's in-memory state in nested singletons, each pairing plain mutable
 * fields with a synchronization method that sends one request through ApiApp, ApiUser or ApiCash.
 * Control passes from a caller's synchronization call to an IEnvelopeCallback object, which
 * updates the fields and then hands completion back to the caller. The callbacks written out in
 * this file call the caller's lambda on both success and failure, so a caller cannot tell from the
 * completion alone whether fresh data arrived. Several objects extend TimeChecked to keep their
 * own last-fetch timestamp.
 */
package com.zenrovel.sdk.cashbutton.core

import com.zenrovel.sdk.cashbutton.core.entity.network.response.account.ResUserMe
import com.zenrovel.sdk.cashbutton.core.entity.network.response.app.ResSettings
import com.zenrovel.sdk.cashbutton.core.entity.network.response.support.ResPopup
import com.zenrovel.sdk.cashbutton.core.entity.network.response.support.item.PopupItemEntity
import com.zenrovel.sdk.cashbutton.core.entity.settings.PopADSetting
import com.zenrovel.sdk.cashbutton.CashButtonSetting
import com.zenrovel.sdk.cashbutton.core.flow.FlowerBroadcast
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiApp
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiCash
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiUser
import com.zenrovel.sdk.cashbutton.core.entity.network.response.app.ResMain
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.item.OfferWallTabEntity
import android.app.Activity
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.support.JSONExtension
import org.json.JSONObject

object AppDataStore {

    object AppPopups {
        /** Popups still to be shown, oldest first. */
        val popupQueues: java.util.Queue<PopupItemEntity> = java.util.concurrent.ConcurrentLinkedQueue()

        /**
         * The queue is replaced rather than appended to: clear drops popups not yet shown, so a
         * reply with 3 items leaves exactly 3 queued.
         */
        private fun fillPopupNoticeItems(items: List<PopupItemEntity>) {
            popupQueues.clear()
            popupQueues.addAll(items)
        }

        /**
         * The callback runs after the reply whether it succeeded or failed, and only success
         * refills the queue.
         */
        fun synchronization(callback: () -> Unit) {
            ApiApp.getPopups(PopupSynchronizationCallback(callback))
        }

        private class PopupSynchronizationCallback(
            private val callback: () -> Unit
        ) : IEnvelopeCallback<ResPopup> {
            override fun onSuccess(success: ResPopup) {
                fillPopupNoticeItems(success.popupItems)
                this.callback()
            }

            /**
             * A failure leaves the previous queue contents in place.
             */
            override fun onFailure(failure: EnvelopeFailure) {
                this.callback()
            }
        }
    }

    object AppSettings {
        /**
         * Fetches the app's settings and applies them (link type, name, inspection); callback runs
         * after the reply either way.
         */
        fun synchronization(callback: () -> Unit) {
            // The fields are all written before callback() runs, so code in the callback already
            // sees the new settings.
            ApiApp.getSettings(object : IEnvelopeCallback<ResSettings> {
                override fun onSuccess(success: ResSettings) {
                    LogTracer.i(message = SettingsLog(success))
                    PrefRepository.AppInfo.sdkType = success.sdkType
                    // The app name goes to both PrefRepository and AppConstants, and the two stay
                    // equal only when both are set here.
                    PrefRepository.AppInfo.name = success.appName
                    AppConstants.Setting.AppInfo.name = success.appName
                    AppConstants.Setting.AppInfo.emulatorDetectorVersion =
                        success.settings.optJSONObject("device")?.optString("emulatorDetectorVersion").orEmpty()
                    AppConstants.Setting.Mission.attendance = success.settings.optJSONObject("mission")?.optString("attendance").orEmpty()
                    CashButtonSetting.updateInspectingStatus(success.inspecting, null)
                    callback()
                }

                override fun onFailure(failure: EnvelopeFailure) {
                    LogTracer.e(message = FailureLog(failure))
                    callback()
                }
            })
        }

        /**
         * It implements () -> String, so the message text, including the raw failure value, is
         * built only when invoke is called.
         */
        private class FailureLog(
            private val failure: EnvelopeFailure
        ) : () -> String {
            override fun invoke(): String = "AppDataStore#AppSettings -> synchronization::onFailure -> ${failure.rawValue}"
        }

        private class SettingsLog(
            private val settings: ResSettings
        ) : () -> String {
            override fun invoke(): String = "AppDataStore#AppSettings -> synchronization::onSuccess -> ${this.settings.rawValue}"
        }

        /**
         * It implements (JSONObject) -> Unit so it can be passed as a per-item function. Each item
         * is turned into an IntervalPolicy and appended to the list it was given. For example,
         * {"max":3,"interval":60} adds IntervalPolicy(3, 60), with the arguments in the order max,
         * then interval.
         */
        private class IntervalPolicyParser(
            private val list: ArrayList<PopADSetting.IntervalPolicy>
        ) : (JSONObject) -> Unit {
            override fun invoke(item: JSONObject) {
                this.addPolicy(item)
            }

            private fun addPolicy(item: JSONObject) {
                val policy = with(JSONExtension) {
                    PopADSetting.IntervalPolicy(
                        item.toIntValue("max"),
                        item.toIntValue("interval")
                    )
                }
                this.list.add(policy)
            }
        }
    }

    object Account {
        // The callback defaults to a no-op when the caller does not need completion.
        fun updateProfilePrefRepository(
            profile: ResUserMe,
            callback: () -> Unit = {}
        ) {
            // The callback is invoked at once, on the same thread.
            callback()
        }

        /**
         * It adapts the envelope result to a (Boolean, EnvelopeFailure?) callback. Success yields
         * (true, null) once updateProfilePrefRepository has completed, and failure yields (false,
         * failure).
         */
        private class ProfileCallback(
            private val callback: (Boolean, EnvelopeFailure?) -> Unit
        ) : IEnvelopeCallback<ResUserMe> {
            override fun onSuccess(success: ResUserMe) {
                updateProfilePrefRepository(
                    profile = success,
                    callback = SuccessCallback(this.callback)
                )
            }

            override fun onFailure(failure: EnvelopeFailure) {
                this.callback(false, failure)
            }
        }

        private class ProfileUpdateLog(
            private val me: ResUserMe
        ) : () -> String {
            override fun invoke(): String = "AppDataStore -> Account -> updateProfilePrefRepository  -> ${this.me.rawValue}"
        }

        /**
         * It wraps the two-argument callback as a no-argument lambda so it can serve as
         * updateProfilePrefRepository's completion.
         */
        private class SuccessCallback(
            private val callback: (Boolean, EnvelopeFailure?) -> Unit
        ) : () -> Unit {
            override fun invoke() {
                this.callback(true, null)
            }
        }
    }

    object Coin {
        var balance: Int = 0
        var accumulatedCash: Int = 0

        /** Collects the coins waiting in the cash button; callback gets the new balance, or -1 on failure. */
        fun requestSaveCoin(activity: Activity, callback: (Int) -> Unit) {
            ApiCash.postSaveCoin(RequestSaveCoinCallback(callback, activity))
        }

        /**
         * The default no-op lambda lets callers refresh the balance without waiting for the
         * result.
         */
        fun synchronization(callback: (Int) -> Unit = {}) {
            ApiCash.getCoinBalance(CoinSynchronizationCallback(callback))
        }
    }

    /** Remembers when a box or ticket state was last fetched. */
    open class TimeChecked {
        /**
         * Holds epoch milliseconds from the last setTimeChecker call, and is 0 until the first
         * call. Each subclassing object keeps its own value, and the private setter means only
         * setTimeChecker changes it.
         */
        var checkedAt: Long = 0L
            private set

        fun setTimeChecker() {
            checkedAt = System.currentTimeMillis()
        }
    }

    object CashMore {
        var useCashUse: Boolean = true
        var useAccumulate: Boolean = false
        var useRoulette: Boolean = false
        var tabItems: ArrayList<ResMain.MainMenuTabItemEntity> = arrayListOf()
        var menuItems: ArrayList<ResMain.MainMenuItemEntity> = arrayListOf()

        /**
         * The success and failure lambdas are separate, so exactly one of them is expected per
         * request, depending on the outcome.
         */
        fun synchronization(activity: Activity, success: () -> Unit, failure: (EnvelopeFailure) -> Unit) {
            ApiUser.getMain(CashMoreSyncCallback(success, failure))
        }
    }

    object DashBoard {
        fun synchronization(callback: (Boolean) -> Unit) {
            ApiUser.getDashboardOfferWall(DashBoardSynchronizationCallback(callback))
        }
    }

    object OfferwallTab {
        var tabList: List<OfferWallTabEntity> = emptyList()

        fun synchronization(callback: () -> Unit) {
            ApiUser.getOfferwallTabs(OfferwallTabSynchronizationCallback(callback))
        }
    }

    /**
     * The flags start as showPopAD true, isAvailable false, isFirst false and showInterstitial
     * true until a sync reply changes them.
     */
    object CashBox : TimeChecked() {
        var showPopAD: Boolean = true
        var isAvailable: Boolean = false
        var isFirst: Boolean = false
        var showInterstitial: Boolean = true

        fun synchronization(callback: () -> Unit = {}) {
            ApiUser.getCashBoxUser(CashBoxSyncCallback(callback))
        }
    }

    object AttendanceBox : TimeChecked() {
        var showPopAD: Boolean = true
        var isAvailable: Boolean = false
        var showInterstitial: Boolean = true

        fun synchronization(callback: () -> Unit = {}) {
            ApiUser.getAttendanceBoxUser(AttendanceBoxSyncCallback(callback))
        }
    }

    object PopPopBox : TimeChecked() {
        var showPopAD: Boolean = true
        var isAvailable: Boolean = false
            /**
             * On the JVM the property getter would also be named isAvailable(), which clashes with
             * the isAvailable() function below. JvmName renames only the getter's bytecode name to
             * availableState.
             */
            @JvmName("availableState") get
        var isFirst: Boolean = false
        var showInterstitial: Boolean = true

        /**
         * This returns the same backing field as the property, so both forms always agree.
         */
        fun isAvailable(): Boolean = isAvailable

        fun synchronization(callback: () -> Unit = {}) {
            ApiUser.getPopPopBoxUser(PopPopBoxSynchronizationCallback(callback))
        }
    }

    object TouchTicket {
        var showPopAD: Boolean = true
        var showInterstitial: Boolean = true

        fun synchronization(callback: () -> Unit = {}) {
            ApiUser.getTouchTicketUser(TouchTicketSynchronizationCallback(callback))
        }
    }

    object Ticket {
        var quantity: Int = 0

        fun synchronization(callback: () -> Unit = {}) {
            // The lambda reads quantity at the moment it runs and broadcasts that value, and only
            // then calls the caller's callback. Subscribers to FlowerBroadcast are therefore told
            // before the caller is.
            ApiUser.getTicketCount(TicketSynchronizationCallback {
                FlowerBroadcast.updatedTicketQuantity(quantity)
                callback()
            })
        }
    }

    /**
     * TicketCondition and RvTicketCondition call the same getTicket endpoint, using "cash" here
     * and "rv" below. Each keeps its own receivableCount and checkedAt.
     */
    object TicketCondition : TimeChecked() {
        var receivableCount: Int = 0

        fun synchronization(callback: (Int) -> Unit = {}) {
            ApiUser.getTicket("cash", TicketConditionRequestCallback(callback))
        }
    }

    object RvTicketCondition : TimeChecked() {
        var receivableCount: Int = 0

        fun synchronization(callback: (Int) -> Unit = {}) {
            ApiUser.getTicket("rv", RvTicketRequestCallback(callback))
        }
    }

    object Cash {
        var balance: Int = 0

        /**
         * The local balance changes without any request, and the next synchronization reply may
         * overwrite it. For example, a balance of 100 after plus(50) is 150, and a negative amount
         * subtracts.
         */
        fun plus(amount: Int) {
            balance += amount
        }

        /**
         * The default lambda ignores both the Int and the Boolean it is passed.
         */
        fun synchronization(callback: (Int, Boolean) -> Unit = { _, _ -> }) {
            ApiCash.getCashBalance(CashSyncCallback(callback))
        }
    }
}
