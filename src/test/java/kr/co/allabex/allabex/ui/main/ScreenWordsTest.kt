/*
 * Walks a new user from the start screen through the agreement into the main tabs. It fails if any
 * shown text equals the name of a string or view id resource written as words, so screens that
 * show a resource name instead of text are caught. resourceNames is built once, by reflection over
 * the R.string and R.id fields. nextScreen is overridden to pass over started intents that name no
 * component, and open builds whichever activity an intent names.
 */
package kr.co.allabex.allabex.ui.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.telephony.TelephonyManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import backend.MemberApi
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.testing.AppTest
import kr.co.allabex.allabex.ui.splash.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The screens a new user reaches read as words, not as resource names. */
@RunWith(RobolectricTestRunner::class)
class ScreenWordsTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** Every string and view id name written as words ("dialog_main_login_req" -> "dialog main login req"). */
    private val resourceNames: Set<String> by lazy {
        (R.string::class.java.fields + R.id::class.java.fields).map { it.name.replace('_', ' ').lowercase() }.toSet()
    }

    /**
     * Drops blank texts, then trims and lowercases each before the lookup. For example, "Label
     * agree start " becomes "label agree start", which matches label_agree_start.
     */
    private fun assertReadsAsWords(screen: String, root: android.view.View) {
        val shown = texts(root, shownOnly = true).filter { it.isNotBlank() }
        val names = shown.filter { it.trim().lowercase() in resourceNames }
        assertTrue("$screen shows resource names: $names", names.isEmpty())
    }

    /** The next screen the app opens (intents to other apps, such as settings, are passed over). */
    override fun nextScreen(): Intent {
        var next: Intent? = null
        // Each pass takes one started intent off the queue. Intents without a component are
        // consumed and dropped, so the wait stops at the first one naming an activity.
        waitUntil { shadowOf(app).nextStartedActivity?.also { if (it.component != null) next = it }; next != null }
        return next!!
    }

    /**
     * The class comes from the intent's component name and is cast to an Activity class unchecked.
     */
    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    @Test
    fun firstScreenAndMainTabsShowWords() {
        Robolectric.buildActivity(StartActivity::class.java).setup()
        val agree = open(nextScreen()) as PermissionAgreeActivity
        assertReadsAsWords("PermissionAgreeActivity", agree.window.decorView)
        // The button shows the label_agree_start string itself.
        assertEquals(app.getString(R.string.label_agree_start), agree.binding.btnAgree.text.toString())
        assertTrue(agree.binding.btnAgree.isShown)

        // The member and permissions that the login and the system dialogs give, then the agree button.
        val prefs = GlobalContext.get().get<PreferenceManager2>()
        // The key is written after the agreement screen opened and before its button is pressed.
        prefs.writeEncryptedString("KeyEncrypted", MemberApi.DEMO_KEY)
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_CALL_LOG,
            Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_CONTACTS, Manifest.permission.GET_ACCOUNTS,
            Manifest.permission.POST_NOTIFICATIONS
        )
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setLine1Number("+821012345678")
        agree.binding.btnAgree.performClick()
        val main = open(nextScreen()) as MainActivity
        assertReadsAsWords("search tab", main.window.decorView)

        // Selects the help center tab through the menu; idling lets its fragment draw before the
        // check.
        main.findViewById<BottomNavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.navigation_help_center, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertReadsAsWords("help tab", main.window.decorView)
        val help = texts(main.window.decorView, shownOnly = true)
        // The help tab must show both the delete request label and the cheat guide article title.
        assertTrue(help.toString(), help.contains(app.getString(R.string.label_delete_request)))
        assertTrue(help.toString(), help.contains(app.getString(R.string.article_title_cheat_guide)))
    }
}
