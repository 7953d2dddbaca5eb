package kr.co.allabex.allabex.testing

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.Parcel
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import backend.Backend
import backend.MemberApi
import backend.cashbutton.CashButtonServer
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.ui.main.MainActivity
import kr.co.allabex.allabex.ui.my.main.MyFragment
import kr.co.allabex.allabex.ui.my.profile.ProfileInfoActivity
import kr.co.allabex.allabex.ui.splash.StartActivity
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Base of the tests that start the app (App, from the manifest): the backend stand-in and the
 * cash-button SDK's server stand-in run on free loopback ports and the app's base URLs point at them
 * (-Dallabex.server, -Dzenrovel.api.url); the key store the
 * encrypted preferences need is in memory.
 */
abstract class AppTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            FakeAndroidKeyStore.install()
            Backend.start(0)
            System.setProperty("allabex.server", Backend.baseUrl())
            // The main screen starts the cash-button SDK, which reads its server's address once per JVM.
            CashButtonServer.start(0)
            System.setProperty("zenrovel.api.url", CashButtonServer.baseUrl())
        }
    }

    @Before
    fun giveTheDeviceAnId() {
        // A device always has an ANDROID_ID; Robolectric starts without one.
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5e1f2a3b4c5d6e7f")
        // WorkManager under Robolectric otherwise takes this for a secondary process and runs no work.
        app.applicationInfo.processName = app.packageName
    }

    @After
    fun stopApp() {
        // An answer still on its way would be posted into the next test's main looper, after its app is gone.
        awaitAnswers()
        // Work still queued or running would reach the next test's backend.
        WorkManager.getInstance(RuntimeEnvironment.getApplication()).cancelAllWork().result.get()
        // Each test's App.onCreate starts Koin and WorkManager anew.
        stopKoin()
        for (name in listOf("sDefaultInstance", "sDelegatedInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        Backend.reset()
    }

    /** Waits until the server has answered every request and the app has read the last answer on the main looper. */
    fun awaitAnswers() {
        Backend.awaitQuiet()
        // The app may still be reading the last answer: what it posts to the main looper runs here.
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The texts of the text views under [root], in order; with [shownOnly], of those on screen only. */
    fun texts(root: View, shownOnly: Boolean = false): List<String> = textViews(root, shownOnly).map { it.text.toString() }

    private fun textViews(root: View, shownOnly: Boolean): List<TextView> =
        (if (root is TextView && (!shownOnly || root.isShown)) listOf(root) else emptyList()) +
            if (root is ViewGroup) (0 until root.childCount).flatMap { textViews(root.getChildAt(it), shownOnly) } else emptyList()

    /** Sends [json] to the server's own [endpoint] as the app sends a request (base64, as "contents"); gives the answer. */
    open fun post(endpoint: String, json: String): String {
        val body = okhttp3.FormBody.Builder().add("contents", android.util.Base64.encodeToString(json.toByteArray(), android.util.Base64.NO_WRAP)).build()
        return okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(Backend.baseUrl() + "acme/app/$endpoint.php").post(body).build())
            .execute().use { assertTrue(it.isSuccessful); it.body!!.string() }
    }

    /**
     * The SMS proof the registration screen sends with a fraud case (a code from SmsAuth for [phone]), as the JSON
     * fields of a FraudNotify request.
     */
    fun smsProof(phone: String = "01011112222"): String {
        post("SmsAuth", """{"tel2":"$phone","type":"fraud"}""")
        val sms = Backend.rows("sms").last()
        return "\"sms_auth_uid\":${sms.get("uid").asInt},\"sms_auth_num\":\"${sms.get("code").asString}\",\"tel2\":\"$phone\""
    }

    /** A signed-in member who agreed and granted the permissions opens the app: the splash routes to the main screen. */
    fun mainFromStart(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        GlobalContext.get().get<PreferenceManager2>().apply {
            writeEncryptedString("KeyEncrypted", MemberApi.DEMO_KEY)
            writeBoolean("IsUserAgreed", true)
        }
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS,
            Manifest.permission.READ_CALL_LOG, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_CONTACTS,
            Manifest.permission.GET_ACCOUNTS, Manifest.permission.POST_NOTIFICATIONS)
        Robolectric.buildActivity(StartActivity::class.java).setup()
        val next = nextScreen()
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    /** Taps the My tab of [main]; the result finds the tab's fragment once it is there. */
    fun openMyTab(main: MainActivity): () -> MyFragment? {
        main.findViewById<BottomNavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.navigation_my, 0)
        return { main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }.filterIsInstance<MyFragment>().firstOrNull() }
    }

    /**
     * The profile screen as the signed-in member opens it from the My tab's profile row; the intent reaches it
     * through a parcel, as the system passes it between screens.
     */
    fun profileFromMyPage(): ProfileInfoActivity {
        val app = RuntimeEnvironment.getApplication()
        val my = openMyTab(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        waitUntil { my()?.viewModel?.memberInfo?.value != null }
        my()!!.binding!!.rootLayout.performClick()
        val parcel = Parcel.obtain().apply { shadowOf(app).nextStartedActivity.writeToParcel(this, 0); setDataPosition(0) }
        val intent = Intent.CREATOR.createFromParcel(parcel).apply { setExtrasClassLoader(app.classLoader) }
        parcel.recycle()
        assertEquals(ProfileInfoActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(ProfileInfoActivity::class.java, intent).setup().get()
    }

    /** Runs [block] while the server can't be reached (the phone offline), then brings it back on its port. */
    fun serverDown(block: () -> Unit) {
        val port = java.net.URI(Backend.baseUrl()).port
        Backend.stop()
        try { block() } finally { Backend.start(port) }
    }

    /** Waits until [layer] shows, laid out below [toolbar]'s bottom (the toolbar itself drawn). */
    fun waitUntilShownUnder(layer: View, toolbar: View) = waitUntil {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        val (layerTop, toolbarTop) = listOf(layer, toolbar).map { IntArray(2).also(it::getLocationInWindow)[1] }
        layer.isShown && toolbar.height > 0 && layerTop >= toolbarTop + toolbar.height
    }

    /** Waits until [dialog]'s views [ids] stand on screen one under the other, in that order. */
    fun waitUntilTopToBottom(dialog: Dialog, vararg ids: Int) = waitUntil {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        ids.map { IntArray(2).also(dialog.findViewById<View>(it)::getLocationOnScreen)[1] }.zipWithNext().all { (above, below) -> above < below }
    }

    /**
     * Waits until the error [layer] shows under [toolbar] and hides what it lies over, as a person sees it: it is
     * opaque, and each text (or hint) drawn before it below the toolbar lies within it. Gives those hidden texts.
     */
    fun waitUntilCoversUnder(layer: View, toolbar: View): List<String> {
        waitUntilShownUnder(layer, toolbar)
        assertEquals(255, (layer.background as ColorDrawable).alpha)
        val bounds = { v: View -> Rect().takeIf(v::getGlobalVisibleRect) }
        val (toolbarBottom, cover) = bounds(toolbar)!!.bottom to bounds(layer)!!
        val parent = layer.parent as ViewGroup
        val under = (0 until parent.indexOfChild(layer)).flatMap { textViews(parent.getChildAt(it), shownOnly = true) }
            .filter { (bounds(it)?.top ?: -1) >= toolbarBottom }
        assertEquals(emptyList<String>(), under.filterNot { cover.contains(bounds(it)!!) }.map { "${it.text}${it.hint ?: ""}" })
        return under.map { it.text.toString() }
    }

    /** The word [count] stands right of on its row (the view before it), once both are shown and laid out; else null. */
    fun wordBeside(count: TextView): String? {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        val label = (count.parent as ViewGroup).let { it.getChildAt(it.indexOfChild(count) - 1) } as? TextView ?: return null
        return label.text.toString().takeIf { label.isShown && count.isShown && count.width > 0 && label.top == count.top && label.right <= count.left }
    }

    /** The next screen the app starts, once it has started one. */
    open fun nextScreen(): Intent {
        var next: Intent? = null
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /** Runs the main looper until [done] holds (the app's network calls run on Rx/IO threads). */
    fun waitUntil(seconds: Int = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
