/*
 * Drives the launcher's StartActivity under Robolectric and checks where it sends each kind of
 * user: a fresh install, a stored member who has agreed, a blocked member, an offline start and an
 * outdated app. Most tests call routeFromSplash, which builds StartActivity and returns the intent
 * nextScreen yields. show then builds the target activity from that same intent and prints every
 * visible non-blank text in it. agreeOnFirstScreen is the common setup for the member paths. It
 * stores the key, grants permissions and sets a line number before the first start, then taps
 * agree so later starts find the agreement already made.
 */
package kr.co.allabex.allabex.ui.splash

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import backend.MemberApi
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.testing.AppTest
import kr.co.allabex.allabex.ui.login.LoginSocialActivity
import kr.co.allabex.allabex.ui.main.MainActivity
import kr.co.allabex.allabex.ui.main.PermissionAgreeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The app's start: the launcher's splash asks the backend about the stored member and routes on.
 * Run alone (README) it also prints the screen a person reaches and its texts.
 */
@RunWith(RobolectricTestRunner::class)
class StartActivityTest : AppTest() {

    /**
     * A getter rather than a stored value, so each use reads the application Robolectric created
     * for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The member key a login leaves. */
    private fun storeMember() = GlobalContext.get().get<PreferenceManager2>().writeEncryptedString("KeyEncrypted", MemberApi.DEMO_KEY)

    /**
     * Grants these seven permissions to the shadow application; only agreeOnFirstScreen calls it,
     * so newUserIsAskedToAgreeFirst runs with none granted.
     */
    private fun grantAll() = shadowOf(app).grantPermissions(
        Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_CALL_LOG,
        Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_CONTACTS, Manifest.permission.GET_ACCOUNTS,
        Manifest.permission.POST_NOTIFICATIONS
    )

    /** Starts the launcher activity and waits for the screen it routes to. */
    private fun routeFromSplash(): Intent {
        // setup() runs the create, start and resume steps, so any launch StartActivity makes in
        // them has been issued before nextScreen is asked for the routed intent.
        Robolectric.buildActivity(StartActivity::class.java).setup()
        return nextScreen()
    }

    /**
     * Builds the activity the intent names, from its class name and the intent itself, then walks
     * its view tree depth-first from the decor view, collecting the text of each visible TextView;
     * nothing is asserted, output only goes to stdout.
     */
    private fun show(intent: Intent) {
        // Class.forName yields Class<*>, hence the unchecked cast; an intent without a component
        // throws on the !! before anything is built.
        val activity: Activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        val texts = mutableListOf<String>()
        fun walk(v: View) {
            // Only VISIBLE passes, and the return comes before descending, so an INVISIBLE or GONE
            // group hides all of its children too.
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        println("Screen reached: ${activity.javaClass.simpleName}")
        texts.forEach { println("  | $it") }
    }

    @Test
    fun newUserIsAskedToAgreeFirst() {
        // No member key is stored and no permission is granted here, and with that state the
        // splash must pick PermissionAgreeActivity.
        val next = routeFromSplash()
        assertEquals(PermissionAgreeActivity::class.java.name, next.component!!.className)
        show(next)
    }

    /** A member with the permissions starts the app and agrees on the first screen, which opens Main. */
    private fun agreeOnFirstScreen() {
        storeMember()
        grantAll()
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setLine1Number("+821012345678")
        val first = routeFromSplash()
        assertEquals(PermissionAgreeActivity::class.java.name, first.component!!.className)
        // The agree screen is built from the routed intent, so any extras the splash attached
        // reach it; the tap on btnAgree must lead to MainActivity as the next screen.
        Robolectric.buildActivity(PermissionAgreeActivity::class.java, first).setup().get().binding.btnAgree.performClick()
        assertEquals(MainActivity::class.java.name, nextScreen().component!!.className)
    }

    @Test
    fun agreedMemberIsRoutedToMainOnTheNextStart() {
        agreeOnFirstScreen()
        // A second StartActivity on the same stored state: the agreement made in the first run now
        // sends it straight to MainActivity, skipping the agree screen.
        assertEquals(MainActivity::class.java.name, routeFromSplash().component!!.className)
    }

    @Test
    fun blockedMemberIsSentToLogin() {
        agreeOnFirstScreen()
        // Only the backend's member record changes after agreement, so this start differs from the
        // Main-routing case by the blocked flag alone.
        Backend.member("test@example.com").addProperty("blocked", true)
        assertEquals(LoginSocialActivity::class.java.name, routeFromSplash().component!!.className)
    }

    @Test
    fun offlineStartKeepsItsNoticeOnBack() {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // Replaces the active network's capabilities with an empty set, so the network is present
        // but reports no transport or capability.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        Robolectric.buildActivity(StartActivity::class.java).setup()
        val notice = ShadowDialog.getLatestDialog()
        // Dialog.onBackPressed cancels only a cancelable dialog, so the notice stays showing only
        // if back cannot dismiss it.
        notice.onBackPressed()
        assertTrue(notice.isShowing)
    }

    @Test
    fun outdatedAppGetsTheForceUpdateDialog() {
        storeMember()
        // The backend's minimum version is raised to 99.0, which the test expects the installed
        // version to fall below.
        Backend.minAppVersion = "99.0"
        Robolectric.buildActivity(StartActivity::class.java).setup()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Every text inside the dialog's window, joined by newlines; it is also the assertion
        // message, so a failure prints what the dialog did show.
        val dialogText = texts(ShadowDialog.getLatestDialog().window!!.decorView).joinToString("\n")
        assertTrue(dialogText, dialogText.contains(app.getString(R.string.dialog_title_update_required)))
    }
}
