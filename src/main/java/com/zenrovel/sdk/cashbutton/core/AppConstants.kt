/*
 * Holds the SDK's process-wide state in nested singletons. Account reads the signed-in user from
 * PrefRepository, and Device reads the Android ID and the API level. DialogSet tracks open dialogs
 * per host class, and Recycle strips images from view trees. Setting holds mutable server settings
 * whose initial values are the defaults. Nothing in this object is written to storage, so every
 * Setting value returns to its default when the process restarts.
 */
package com.zenrovel.sdk.cashbutton.core

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.zenrovel.sdk.cashbutton.CashButtonContextor
import com.zenrovel.sdk.cashbutton.builder.ChannelingBuilder.LaunchChannelingType
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository

/**
 * In-memory state of the SDK: the signed-in account and the settings the server sent
 * (AppDataStore fills Setting from the settings reply; the values here are the defaults used
 * until then).
 */
object AppConstants {

    object Account {
        var needAgeVerification: Boolean = false
        val userID: String
            get() = PrefRepository.Account.userID

        /**
         * The user counts as logged in only when the stored access token and the user ID are both
         * non-empty. A token without a user ID counts as logged out.
         */
        fun isLogin(): Boolean = PrefRepository.Account.accessToken.isNotEmpty() && userID.isNotEmpty()

        val isLogin: Boolean
            /**
             * The getter is renamed for Java callers so that it does not clash with the JVM
             * signature of the isLogin() function above.
             */
            @JvmName("isLoginState") get() = isLogin()
    }

    object Device {
        val androidID: String
            @SuppressLint("HardwareIds")
            get() = CashButtonContextor.applicationContext?.let {
                Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID)
            } ?: ""

        /** Ads are served from Android 7 (API 24) on. */
        fun getAllowAdsApiLevel(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
    }

    /** Dialogs opened over hosts that are not AppRootActivity, dismissed when the host goes. */
    object DialogSet {
        /**
         * Keyed by the host activity's class name, so every instance of one activity class shares
         * one list, and clear(name) closes them all.
         */
        private val dialogs = HashMap<String, MutableList<Dialog>>()

        fun add(activity: Activity, dialog: Dialog) {
            // getOrPut creates the list when the first dialog arrives for a class. Adding the same
            // dialog twice keeps both entries.
            dialogs.getOrPut(activity.javaClass.name) { mutableListOf() }.add(dialog)
        }

        fun clear(name: String) {
            // The list is removed before dismissing, so a later add starts a fresh list, and an
            // unknown name does nothing. Dialogs that are no longer showing are skipped, and
            // runCatching stops one failing dismiss from halting the rest.
            dialogs.remove(name)?.forEach { runCatching { if (it.isShowing) it.dismiss() } }
        }
    }

    object Recycle {
        /** Drops image drawables below view so their bitmaps can be collected. */
        fun recursiveRecycle(view: View?) {
            // Walks the tree depth-first: an ImageView drops its drawable, and a ViewGroup
            // recurses into every child before its own background is cleared.
            when (view) {
                null -> return
                is ImageView -> view.setImageDrawable(null)
                is ViewGroup -> for (index in 0 until view.childCount) recursiveRecycle(view.getChildAt(index))
            }
            // Runs for every non-null view, whether group, image or plain view. A null view has
            // already returned above.
            view.background = null
        }
    }

    object Setting {
        object AppInfo {
            class StoreSetting(val url: String = "")

            var name: String = ""
            var storeSetting: StoreSetting? = null
            var useUserConsent: Boolean = false
            var useCashButtonCashUse: Boolean = true
            var useExcludeADNetwork: Boolean = false
            var useExcludeBoxADNetwork: Boolean = false
            var useExcludeTicketADNetwork: Boolean = false
            var emulatorDetectorVersion: String = ""
        }

        object App {
            class Invite(var useInvite: Boolean = false)
            class ButtonRefresh(var maximumCash: Int = 0, var animationInterval: Long = 3000L)
            class TicketLimit(var limitCount: Int = 0)

            var hasCommentPopup: Boolean = false
            val invite = Invite()
            val buttonRefresh = ButtonRefresh()
            val rvTicket = TicketLimit()
            /**
             * rvTicket and cashTicket are separate TicketLimit instances, so each keeps its own
             * limitCount, which starts at 0.
             */
            val cashTicket = TicketLimit()
        }

        object Advertise {
            class IgaWorks(var appKey: String = "")
            class Buzzvil(var feedUnitID: String = "")
            class Network(val igaWorks: IgaWorks = IgaWorks(), val buzzvil: Buzzvil = Buzzvil())
            class Placement(
                var interstitialOpenVideo: String = "",
                var interstitialOpenSSP: String = "",
                var interstitialOpenNative: String = "",
                var interstitialOpenBackfill: String = "",
                var interstitialCloseSSP: String = "",
                var interstitialCloseNative: String = "",
            )
            /**
             * Each box and ticket has its own Placement, so setting an ID for one leaves the
             * others unchanged. IDs that are never set stay empty strings.
             */
            class Placements(
                val cashTicket: Placement = Placement(),
                val rvTicket: Placement = Placement(),
                val cashBox: Placement = Placement(),
                val attendanceBox: Placement = Placement(),
                val poppopBox: Placement = Placement(),
            )

            val network = Network()
            val placement = Placements()
            var interstitialADTimeout: Long = 5000L
            var usePrivateDns: Boolean = false
                /**
                 * Writes go through setUsePrivateDns, the only public way to change this value.
                 */
                private set

            fun setUsePrivateDns(usePrivateDns: Boolean) {
                this.usePrivateDns = usePrivateDns
            }
        }

        object AttendanceBox { var passNoAD: Boolean = false }
        object CashBox { var passNoAD: Boolean = false }
        object PopPopBox { var passNoAD: Boolean = false }

        object BubbleTip {
            var dayInterval: Int = 1
            var closeInterval: Long = 5000L
        }

        /**
         * Defaults to two angles half a turn apart: 210 − 30 = 180.
         */
        object CashRoulette { var loseAngle: List<Float> = listOf(30f, 210f) }

        /**
         * The dashboard is the launch type until the server sends another.
         */
        object Channeling { var launchChannelingType: LaunchChannelingType = LaunchChannelingType.DASHBOARD }

        object ChannelTalk {
            var use: Boolean = false
            var pluginKey: String = ""
        }

        object Feed {
            var useInAppBrowser: Boolean = true
            var listLimitCount: Int = 20
        }

        object FloatingButton {
            var alpha: Float = 1.0f
            var useOverlayButton: Boolean = true
            var startPositionX: Float = -1f
            var startPositionY: Float = -1f
        }

        object Mission {
            class GuideItem(var show: Boolean = false, var dayInterval: Int = 1)
            class GuideSetting(val attendance: GuideItem = GuideItem())

            var attendance: String = ""
            val guideSetting = GuideSetting()
        }

        object NotificationBar { var useHaruNotification: Boolean = false }

        object Tutorial { var use: Boolean = false }
    }
}
