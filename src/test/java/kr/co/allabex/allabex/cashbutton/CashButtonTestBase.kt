package kr.co.allabex.allabex.cashbutton

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.cashbutton.CashButtonServer
import com.zenrovel.sdk.cashbutton.CashButtonSetting
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.testing.AppTest
import kr.co.allabex.allabex.ui.main.MainActivity
import org.junit.After
import org.junit.Before
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Base of the cash-button tests: a fresh install and SDK server per test, the main screen with its button. */
abstract class CashButtonTestBase : AppTest() {

    companion object {
        /** The SDK keeps its sign-in in memory; a new process starts signed out. */
        fun newProcess() {
            CashButtonSetting.updateLoginVerified(false)
            CashButtonSetting.updateIsPermitAccess(false)
        }
    }

    /**
     * A fresh install: the SDK's preferences outlive the tests' applications, so the user's part of them
     * (what App.onCreate did not just store) is cleared, before each test and after it for the tests that follow.
     */
    @Before
    @After
    fun newInstall() {
        val prefs = PrefRepository.prefs!!
        val userState = listOf("account.", "emulatorDetect.", "popupAttendanceMission.", "dashBoard.", "offerWall.", "isNew.", "tips.", "snooze.", "bankTransfer.")
        prefs.edit().apply { prefs.all.keys.filter { key -> userState.any { key.startsWith(it) } }.forEach { remove(it) } }.commit()
        newProcess()
        // The snackbar queue is process-wide too; one left showing by an earlier test would hold back the next.
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
    }

    @After
    fun resetSdkServer() = CashButtonServer.reset()

    /** The main screen with the cash button the server's banner data turns on, signed in to the SDK. */
    fun mainScreen(): MainActivity {
        GlobalContext.get().get<PreferenceManager2>().writeString("bannerListData", """{"c_button":{"show_bool":true}}""")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { main.cashButtonLayout != null }
        return main
    }

    fun user(): CashButtonServer.User = CashButtonServer.user(PrefRepository.Account.userID)

    fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** How many rows a list lays out (measured here: Robolectric does not lay out again a list that grew from nothing). */
    fun rows(list: RecyclerView): Int {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1000, list.measuredHeight)
        return list.childCount
    }

    /** Lets the clock pass, so debounced buttons take the next tap. */
    fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
}
