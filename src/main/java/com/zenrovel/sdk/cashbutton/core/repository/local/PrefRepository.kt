/*
 * Keeps the SDK's settings and signed-in user data in one private SharedPreferences file, split
 * into nested groups whose keys are prefixed with the group name. makeInstance must run first: it
 * builds the single instance on the application context. Every group reaches the file only through
 * the companion's prefs, so before that call reads give defaults and writes, removals and position
 * setters do nothing. Most values are Pref delegates; enums, JSON lists and comma lists are stored
 * as strings and converted in getters. Log text is passed as lambdas through LogTracerBridge.
 */
package com.zenrovel.sdk.cashbutton.core.repository.local

import com.zenrovel.sdk.cashbutton.core.entity.banking.BankingRecentlyEntity
import com.zenrovel.sdk.cashbutton.core.widget.dashboard.ResDashboardOfferWall
import com.zenrovel.sdk.cashbutton.launcher.entity.BuzzAdsPID
import com.zenrovel.sdk.cashbutton.support.JSONExtension.toStringValue
import com.zenrovel.sdk.cashbutton.support.JSONExtension.until

import android.content.Context
import android.content.SharedPreferences
import com.zenrovel.sdk.cashbutton.core.entity.base.UserGenderType
import com.zenrovel.sdk.cashbutton.core.entity.base.UserProviderType
import org.joda.time.DateTime
import org.json.JSONArray
import org.json.JSONObject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class PrefRepository private constructor(context: Context) {

    /**
     * MODE_PRIVATE keeps the file readable only by this app; every group below shares this one
     * file.
     */
    private val preferences: SharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    /** Removes everything stored for the signed-in user. */
    fun clearAccounts() {
        // The log line is written before the removal, so it appears even when there is no instance
        // and clear() does nothing.
        LogTracerBridge.log(Account.ClearAccountsMessage)
        Account.clear()
    }

    companion object {
        private const val PREF_NAME = "zenrovel_cashbutton_pref"
        /**
         * Stays null until makeInstance succeeds, and nothing in this file resets it.
         */
        private var instance: PrefRepository? = null

        /**
         * Checks instance once without the lock and again inside it, so concurrent first calls
         * build only one repository. Any later call ignores its context and returns the existing
         * instance. applicationContext is stored so that the instance does not hold on to a passed
         * Activity.
         */
        fun makeInstance(context: Context): PrefRepository =
            instance ?: synchronized(this) { instance ?: PrefRepository(context.applicationContext).also { instance = it } }

        /**
         * Returns null before makeInstance, unlike makeInstance, which never returns null.
         */
        fun getInstance(): PrefRepository? = instance

        /**
         * This is the single path every group uses to reach storage; a null here is what turns
         * reads into defaults and writes into no-ops.
         */
        internal val prefs: SharedPreferences?
            get() = instance?.preferences
    }

    /** Delegates one value to the SDK's preferences file; reads give the default before makeInstance. */
    internal class Pref<T>(private val key: String, private val default: T) : ReadWriteProperty<Any, T> {
        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Any, property: KProperty<*>): T {
            // Without an instance the default is returned, e.g. Tutorial.isFirst reads true.
            val p = prefs ?: return default
            // A missing key returns the default without calling a typed getter.
            if (!p.contains(key)) return default
            // The getter is chosen by the runtime type of the default, so a Pref<String> with ""
            // uses getString. SharedPreferences throws ClassCastException if the key was stored as
            // another type, so one key must keep one type.
            return when (default) {
                is Boolean -> p.getBoolean(key, default)
                is Int -> p.getInt(key, default)
                is Long -> p.getLong(key, default)
                is Float -> p.getFloat(key, default)
                else -> p.getString(key, default as String?)
            } as T
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            // With no instance, the assignment is silently lost.
            val editor = prefs?.edit() ?: return
            // Dispatches on the value's runtime type, mirroring getValue; anything that is not
            // Boolean, Int, Long or Float is written as a String.
            when (value) {
                is Boolean -> editor.putBoolean(key, value)
                is Int -> editor.putInt(key, value)
                is Long -> editor.putLong(key, value)
                is Float -> editor.putFloat(key, value)
                else -> editor.putString(key, value as String?)
            }
            // apply updates memory at once and writes to disk in the background, so a read right
            // after the assignment already sees the new value.
            editor.apply()
        }
    }

    private object LogTracerBridge {
        /**
         * Passes the message lambda unchanged to LogTracer.i as its message argument.
         */
        fun log(message: () -> String) = com.zenrovel.sdk.cashbutton.support.logger.LogTracer.i(message = message)
    }

    internal object AppInfo {
        var name: String by Pref("appInfo.name", "")
        var sdkType: String by Pref("appInfo.sdkType", "")
    }

    internal object BuzzBenefit {
        var use: Boolean by Pref("buzzBenefit.use", false)
        var popUnitID: String by Pref("buzzBenefit.popUnitID", "")
    }

    internal object CashButtonAdvertise {
        /**
         * Defaults to true, so the first read before any write reports a first check.
         */
        var isFirstAdidCheck: Boolean by Pref("cashButtonAdvertise.isFirstAdidCheck", true)
    }

    internal object CashScreen {
        var isOn: Boolean by Pref("cashScreen.isOn", false)
        var isTipShow: Boolean by Pref("cashScreen.isTipShow", true)
        var unitID: String by Pref("cashScreen.unitID", "")
    }

    internal object EmulatorDetect {
        var isDetectCompleted: Boolean by Pref("emulatorDetect.isDetectCompleted", false)
        var detectDeviceInfo: String by Pref("emulatorDetect.detectDeviceInfo", "")
        var deviceAppSettingResponseVersion: String by Pref("emulatorDetect.deviceAppSettingResponseVersion", "")
        var deviceApiResponseRawValue: String by Pref("emulatorDetect.deviceApiResponseRawValue", "")
    }

    /** Where the user dragged the floating button, per host activity class. */
    internal object FloatingButton {
        /**
         * Only the x key is checked; it is assumed the y key was written alongside it.
         */
        fun hasPositionValue(name: String): Boolean = prefs?.contains("floatingButton.x.$name") == true
        /**
         * Returns -1f both when no position is stored for that name and when there is no instance.
         */
        fun getPositionX(name: String): Float = prefs?.getFloat("floatingButton.x.$name", -1f) ?: -1f
        fun getPositionY(name: String): Float = prefs?.getFloat("floatingButton.y.$name", -1f) ?: -1f
        fun setPositionX(name: String, position: Float) { prefs?.edit()?.putFloat("floatingButton.x.$name", position)?.apply() }
        fun setPositionY(name: String, position: Float) { prefs?.edit()?.putFloat("floatingButton.y.$name", position)?.apply() }
    }

    internal object Invite {
        var customMessage: String by Pref("invite.customMessage", "")
    }

    internal object IsNew {
        var cashBalance: Boolean by Pref("isNew.cashBalance", false)
    }

    internal object NotificationBar {
        /**
         * Holds milliseconds since the epoch, because DateTime(Long) reads it that way. With the
         * default 0 the popup counts as expired, since 1970 plus one day is before now.
         */
        var showBatteryIgnorePupupDateTime: Long by Pref("notificationBar.showBatteryIgnorePupupDateTime", 0L)

        /** True once a day has passed since the battery-optimisation popup was last shown. */
        fun isExpireBatteryOptimizationShowDateTime(): Boolean =
            DateTime(showBatteryIgnorePupupDateTime).plusDays(1).isBeforeNow
    }

    internal object OfferWall {
        /**
         * Holds a comma-separated list; the derived arrays below are recomputed from it on every
         * read.
         */
        var hiddenSectionValue: String by Pref("offerWall.hiddenSections", "")
        var hiddenItemValue: String by Pref("offerWall.hiddenItems", "")
        /**
         * Empty parts are dropped, so "a,,b," gives ["a","b"] and "" gives an empty array.
         */
        val hiddenSections: Array<String>
            get() = hiddenSectionValue.split(',').filter { it.isNotEmpty() }.toTypedArray()
        val hiddenItems: Array<String>
            get() = hiddenItemValue.split(',').filter { it.isNotEmpty() }.toTypedArray()
    }

    internal object PointTheme {
        /**
         * The Kotlin getter is renamed to nameValue on the JVM, so it does not clash with the
         * explicit getName() below, which returns the same value.
         */
        @get:JvmName("nameValue")
        var name: String by Pref("pointTheme.name", "")
        /**
         * Defaults to 0, which is never a valid Android resource ID, so the icon IDs read 0 until
         * a theme has been stored.
         */
        var strokeIconResId: Int by Pref("pointTheme.strokeIconResId", 0)
        var fillIconResId: Int by Pref("pointTheme.fillIconResId", 0)
        var markIconResId: Int by Pref("pointTheme.markIconResId", 0)

        fun getName(): String = name
    }

    internal object PopPopBox {
        var usePopPopBox: Boolean by Pref("popPopBox.usePopPopBox", false)
    }

    internal object PopupAttendanceMission {
        var isCompleted: Boolean by Pref("popupAttendanceMission.isCompleted", false)
        var showDay: String by Pref("popupAttendanceMission.showDay", "")
        var participatedDay: String by Pref("popupAttendanceMission.participatedDay", "")
        var showGuideDateTime: Long by Pref("popupAttendanceMission.showGuideDateTime", 0L)
        /**
         * Returns false when showDay is empty or does not parse. Otherwise it compares calendar
         * dates in the default time zone, so "2020-01-01T23:00" counts only on that local day.
         */
        val isShowToday: Boolean
            get() = showDay.isNotEmpty() && runCatching { DateTime.parse(showDay).toLocalDate() == DateTime().toLocalDate() }.getOrDefault(false)
    }

    internal object Snooze {
        var snoozeExpireDate: Long by Pref("snooze.snoozeExpireDate", 0L)
        var isInfinityMode: Boolean by Pref("snooze.isInfinityMode", false)
        var period: Int by Pref("snooze.period", 0)
    }

    internal object Tips {
        var showCashButtonTips: Boolean by Pref("tips.showCashButtonTips", true)
        var showCashButtonOverlayTips: Boolean by Pref("tips.showCashButtonOverlayTips", true)
        var showCashButtonTipsRetryExpireDateTime: Long by Pref("tips.showCashButtonTipsRetryExpireDateTime", 0L)
        var showDashBoardEmptyCoinTipsCount: Int by Pref("tips.showDashBoardEmptyCoinTipsCount", 0)
        var showFeedTips: Boolean by Pref("tips.showFeedTips", true)
        var showNotifyTips: Boolean by Pref("tips.showNotifyTips", true)
        var messageNotifyTips: String by Pref("tips.messageNotifyTips", "")
        /**
         * Despite its key name, this holds a day of the year. The default -1 never equals a real
         * day (1 to 366), so the offer-wall tip counts as due until a day is stored.
         */
        private var offerwallTotalRewardDay: Int by Pref("tips.showOfferwallTotalRewardDateTime", -1)
        val hasShowCashButtonTipsRetryExpireDateTime: Boolean
            get() = showCashButtonTipsRetryExpireDateTime > 0L
        val hasOfferWallTotalRewardTips: Boolean
            get() = offerwallTotalRewardDay != DateTime.now().dayOfYear().get()

        /**
         * Callers pass today's day of the year so that hasOfferWallTotalRewardTips turns false.
         */
        fun setShowOfferwallTotalRewardDateTime(today: Int) {
            offerwallTotalRewardDay = today
        }
    }

    internal object Tutorial {
        var isFirst: Boolean by Pref("tutorial.isFirst", true)
    }

    /* App Prefs *******************************************************************************************************************************************/
    internal class App {
        companion object {
            var appID: String by Pref("app.appID", "")
            var appSecret: String by Pref("app.appSecret", "")
            var appTestMode: Boolean by Pref("app.appTestMode", false)
            var nativeMID: String by Pref("app.nativeMID", "")
            var feedContentMID: String by Pref("app.feedContentMID", "")
            var feedShoppingMID: String by Pref("app.feedShoppingMID", "")
        }

        /**
         * Builds the log line for the stored PIDs only when it is invoked.
         */
        internal class UpdateAppDataPidLog(private val pid: BuzzAdsPID): () -> String {
            override fun invoke(): String {
                return """
                    PrefRepository -> App:updateAppData {
                    |   mainPID: ${pid.mainPID},
                    |   feedContentPID: ${pid.feedContentPID},
                    |   feedShoppingPID: ${pid.feedShoppingPID},                   
                    """.trimIndent()
            }
        }

        internal object UpdateAppDataNullPidLog: () -> String {
            override fun invoke(): String {
                return "PrefRepository -> App:updateAppData { buzzAdsMID is null }"
            }
        }
    }

    /* Account Prefs ***************************************************************************************************************************************/
    internal class Account {
        companion object {
            /**
             * Lists every Account key without its "account." prefix. clear() removes only these,
             * so a new Account Pref must be added here or it will survive clearAccounts.
             */
            private val keys = arrayOf(
                "userID", "accessToken", "adid", "ageVerified", "allowUserInfoConsent", "birthYear", "gender",
                "hasPhoneAgreement", "hasShowGoogleAdidToast", "nickname", "email", "phoneNumber", "providerType", "providerUserID",
                "userGroupName", "partnerUserID"
            )
            var userID: String by Pref("account.userID", "")
            var accessToken: String by Pref("account.accessToken", "")
            var adid: String by Pref("account.adid", "")
            var ageVerified: Boolean by Pref("account.ageVerified", false)
            var allowUserInfoConsent: Boolean by Pref("account.allowUserInfoConsent", false)
            var birthYear: String by Pref("account.birthYear", "")
            /**
             * The enum is stored as its value string; the gender getter converts it back through
             * UserGenderType.from. It defaults to the NONE value.
             */
            private var genderValue: String by Pref("account.gender", UserGenderType.NONE.value)
            var gender: UserGenderType
                get() = UserGenderType.from(genderValue)
                set(value) { genderValue = value.value }
            var hasPhoneAgreement: Boolean by Pref("account.hasPhoneAgreement", false)
            var hasShowGoogleAdidToast: Boolean by Pref("account.hasShowGoogleAdidToast", false)
            var nickname: String by Pref("account.nickname", "")
            var email: String by Pref("account.email", "")
            var phoneNumber: String by Pref("account.phoneNumber", "")
            /**
             * Stored like gender: the value string is written, and UserProviderType.from converts
             * it back on read.
             */
            private var providerTypeValue: String by Pref("account.providerType", UserProviderType.NONE.value)
            var providerType: UserProviderType
                get() = UserProviderType.from(providerTypeValue)
                set(value) { providerTypeValue = value.value }
            private var providerUserIDValue: String by Pref("account.providerUserID", "")
            var userGroupName: String by Pref("account.userGroupName", "")
            var partnerUserID: String by Pref("account.partnerUserID", "")

            /**
             * Exposes the provider user ID read-only; it can be written only inside this
             * companion.
             */
            fun getProviderUserID(): String = providerUserIDValue

            fun clear() {
                // With no instance, nothing is removed and nothing is logged.
                val editor = prefs?.edit() ?: return
                // Each removal is wrapped separately, so one failing key does not stop the rest
                // and each key gets its own log line.
                keys.forEach { keyName ->
                    runCatching { editor.remove("account.$keyName") }
                        .onFailure { LogTracerBridge.log(ClearAccountsErrorLog(keyName, it)) }
                        .onSuccess { LogTracerBridge.log(ClearAccountsKeyLog(keyName)) }
                }
                // One apply commits all removals together.
                editor.apply()
            }
        }
        internal object ClearAccountsMessage: () -> String {
            override fun invoke(): String {
                return "PrefRepository -> clearAccounts"
            }
        }

        internal class ClearAccountsKeyLog(private val keyName: String): () -> String {
            override fun invoke(): String {
                return "PrefRepository -> clearAccounts { keyName: $keyName }"
            }
        }

        /**
         * Reports the key name and the exception message of a failed removal.
         */
        internal class ClearAccountsErrorLog(private val keyName: String, private val exception: Throwable): () -> String {
            override fun invoke(): String {
                return "PrefRepository -> clearAccounts { keyName: $keyName, exception: ${exception.message} }"
            }
        }
    }

    /* Banking *********************************************************************************************************************************************/
    internal class BankTransfer {
        companion object {
            /**
             * The default "[]" parses to an empty list, so the getter gives no accounts until one
             * is added.
             */
            private var recentlyAccountsValue: String by Pref("bankTransfer.recentlyAccounts", "[]")

            /** The last two accounts transferred to, newest first. */
            val recentlyAccounts: List<BankingRecentlyEntity>
                get() = ArrayList<BankingRecentlyEntity>().also { list ->
                    runCatching { JSONArray(recentlyAccountsValue).until(RecentlyAccountParser(list)) }
                        .onFailure { LogTracerBridge.log(RecentlyAccountsErrorLog(it as? Exception ?: Exception(it))) }
                }

            fun addRecentlyAccount(entity: BankingRecentlyEntity) {
                runCatching {
                    // Puts the new account first.
                    val accounts = JSONArray().put(JSONObject().put("bankCode", entity.bankCode).put("bankName", entity.bankName)
                        .put("bankIcon", entity.bankIcon).put("imageUrl", entity.imageUrl)
                        .put("bankAccountName", entity.bankAccountName).put("bankAccountNumber", entity.bankAccountNumber))
                    // Older entries with the same bank code and account number are skipped, so
                    // re-adding an account moves it to the front. The stored array can hold three
                    // entries, but only two read back. For example, [A,B] plus C stores [C,A,B]
                    // and reads [C,A], while [A,B] plus B stores [B,A].
                    recentlyAccounts.filterNot { it.bankCode == entity.bankCode && it.bankAccountNumber == entity.bankAccountNumber }.forEach {
                        accounts.put(JSONObject().put("bankCode", it.bankCode).put("bankName", it.bankName).put("bankIcon", it.bankIcon)
                            .put("imageUrl", it.imageUrl).put("bankAccountName", it.bankAccountName).put("bankAccountNumber", it.bankAccountNumber))
                    }
                    // Written only when the whole array was built; on failure the stored list is
                    // left unchanged and the error is logged.
                    recentlyAccountsValue = accounts.toString()
                }.onFailure { LogTracerBridge.log(AddRecentlyAccountErrorLog(it as? Exception ?: Exception(it))) }
            }
        }

        internal class RecentlyAccountParser(private val list: ArrayList<BankingRecentlyEntity>): (Int, JSONObject) -> Unit {
            override fun invoke(index: Int, item: JSONObject) {
                // Indices 0 and 1 are kept; later entries are still passed in but ignored.
                if (index <= 1) { // 처음 2개 항목만 저장
                    list.add(
                        BankingRecentlyEntity(
                            bankCode = item.toStringValue("bankCode"),
                            bankName = item.toStringValue("bankName"),
                            bankIcon = item.toStringValue("bankIcon"),
                            imageUrl = item.toStringValue("imageUrl"),
                            bankAccountName = item.toStringValue("bankAccountName"),
                            bankAccountNumber = item.toStringValue("bankAccountNumber")
                        )
                    )
                }
            }
        }

        /**
         * Wraps the error from reading recentlyAccounts; a non-Exception Throwable is wrapped in
         * an Exception by the caller first.
         */
        internal class RecentlyAccountsErrorLog(private val exception: Exception): () -> String {
            override fun invoke(): String {
                return "PrefRepository -> BankTransfer -> recentlyAccounts -> Exception -> { error:${exception.message} }"
            }
        }

        internal class AddRecentlyAccountErrorLog(private val exception: Exception): () -> String {
            override fun invoke(): String {
                return "PrefRepository -> BankTransfer -> addRecentlyAccount -> Exception -> { error:${exception.message} }"
            }
        }
    }

    /* Cash Button *****************************************************************************************************************************************/
    internal class CashButton {
        companion object {
            /**
             * Returns -1f when no position is stored or there is no instance.
             */
            fun getPositionX(): Float = prefs?.getFloat("cashButton.x", -1f) ?: -1f
            fun getPositionY(): Float = prefs?.getFloat("cashButton.y", -1f) ?: -1f
            fun setPositionX(position: Float) {
                // Logs the position, then stores it; with no instance, only the log happens.
                LogTracerBridge.log(SetPositionXLog(position)); prefs?.edit()?.putFloat("cashButton.x", position)?.apply()
            }
            fun setPositionY(position: Float) {
                LogTracerBridge.log(SetPositionYLog(position)); prefs?.edit()?.putFloat("cashButton.y", position)?.apply()
            }
        }
        internal class SetPositionXLog(private val position: Float): () -> String {
            override fun invoke(): String {
                return "OverlayButton: setPositionX $position"
            }
        }

        internal class SetPositionYLog(private val position: Float): () -> String {
            override fun invoke(): String {
                return "OverlayButton: setPositionY $position"
            }
        }
    }

    /* DashBoard *******************************************************************************************************************************************/
    internal class DashBoard {
        companion object {
            var offerWallShowDay: String by Pref("dashBoard.offerWallShowDay", "")
            var offerWalls: String by Pref("dashBoard.offerWalls", "")
            private var participateValue: String by Pref("dashBoard.participateOfferWalls", "[]")
            /**
             * A value that is not valid JSON gives an empty array instead of throwing.
             */
            val participateOfferWalls: JSONArray
                get() = runCatching { JSONArray(participateValue) }.getOrDefault(JSONArray())

            /** Forgets the stored offer walls, so the dashboard asks the server again. */
            fun resetOfferwalls() {
                // Empty strings make both values read as unset.
                offerWalls = ""
                offerWallShowDay = ""
            }

            /**
             * Marks an offer wall group as joined and drops it from the stored offer walls, so the
             * dashboard no longer lists it.
             */
            fun removeOfferWalls(groupCode: String) {
                LogTracerBridge.log(RemoveOfferWallsLog(groupCode))
                val joined = participateOfferWalls
                // The group code is appended only if absent, so repeated calls leave a single
                // entry.
                if ((0 until joined.length()).none { joined.optString(it) == groupCode }) {
                    participateValue = joined.put(groupCode).toString()
                }
                // Failures inside this block are swallowed. When offerWalls is empty or not JSON,
                // the JSONObject constructor throws, but the group is already marked as joined.
                runCatching {
                    val stored = JSONObject(offerWalls)
                    // Accepts items either wrapped under responseValue or at the top level.
                    val holder = stored.optJSONObject("responseValue") ?: stored
                    // With no item array, return leaves removeOfferWalls entirely and offerWalls
                    // stays unchanged.
                    val items = holder.optJSONArray("dashboardOfferWallItems") ?: return
                    val kept = JSONArray()
                    for (index in 0 until items.length()) {
                        // Drops entries whose itemID matches and any entry that is not an object.
                        // For example, [{itemID:"a"},{itemID:"b"}] with "a" keeps only "b".
                        items.optJSONObject(index)?.takeIf { it.optString("itemID") != groupCode }?.let { kept.put(it) }
                    }
                    // holder is stored itself or an object nested inside it, so replacing the
                    // array here changes what stored.toString() writes.
                    holder.put("dashboardOfferWallItems", kept)
                    offerWalls = stored.toString()
                }
            }
        }

        /**
         * The log text uses the DashboardView tag even though it is built inside PrefRepository.
         */
        internal class RemoveOfferWallsLog(private val name: String): () -> String {
            override fun invoke(): String {
                return "DashboardView -> removeOfferWalls $name"
            }
        }

        internal class ShowOfferWallItemLog(private val wall: ResDashboardOfferWall): () -> String {
            override fun invoke(): String {
                // Reports how many dashboardOfferWallItems the wall holds when the message is
                // built.
                return "DashboardView -> showOfferWallItem -> ${wall.dashboardOfferWallItems.size}"
            }
        }

        internal class ShowOfferWallItemListLog(private val list: List<Any>): () -> String {
            override fun invoke(): String {
                // Reports the list size when the message is built.
                return "DashboardView -> showOfferWallItem2 -> ${list.size}"
            }
        }

        internal class RemoveOfferWallItemLog(private val name: String): () -> String {
            override fun invoke(): String {
                return "DashboardView -> showOfferWallItem -> remove $name"
            }
        }
    }
}
