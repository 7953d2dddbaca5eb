package com.fennera

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import backend.ads.AdServer
import com.google.gson.JsonObject
import com.fennera.manager.SpManager
import com.fennera.sdk.EndingDialog
import com.fennera.sdk.InterstitialDialog
import com.fennera.sdk.Key
import com.fennera.sdk.callback.iFenneraEndingPopupCallback
import com.fennera.sdk.callback.iFenneraInterstitialAdCallback
import java.time.Duration
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.testing.AppTest
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The fennera interstitial and ending popups, as a host app loads them from the ad server, shows and closes them. */
@RunWith(RobolectricTestRunner::class)
class FenneraPopupTest : AppTest() {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startAdServer() {
            AdServer.start(0)
            System.setProperty("fennera.server", AdServer.baseUrl())
        }
    }

    private val events = mutableListOf<String>()

    private val interstitialListener = object : iFenneraInterstitialAdCallback {
        override fun onLoadedAdInfo(loaded: Boolean, message: String) { events += "loaded $loaded $message".trim() }
        override fun onOpened() { events += "opened" }
        override fun onClosed() { events += "closed" }
        override fun onClickEvent(code: Key.INTERSTITIAL_KEYCODE) { events += "click $code" }
    }

    private val endingListener = object : iFenneraEndingPopupCallback {
        override fun onLoadedAdInfo(loaded: Boolean, message: String) { events += "loaded $loaded $message".trim() }
        override fun onOpened() { events += "opened" }
        override fun onClosed() { events += "closed" }
        override fun onClickEvent(code: Key.ENDING_KEYCODE) { events += "click $code" }
    }

    private fun host() = Robolectric.buildActivity(Activity::class.java).setup().get()
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    @Before
    fun deviceIsOnline() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    @After
    fun noAds() = AdServer.reset()

    /** The ad server holds one ad titled [title] for [unit]. */
    private fun serve(unit: String, title: String) {
        AdServer.fenneraAds[unit] = listOf(JsonObject().apply { addProperty("pcode", "p-$unit"); addProperty("pnm", title); addProperty("purl", "") })
    }

    /** Loads, waiting for the ad server's answer. */
    private fun load(vararg loads: () -> Unit) {
        loads.forEach { it() }
        waitUntil { idle(); events.size == loads.size }
    }

    @Test
    fun interstitialShowsTheAdAndClosesOnItsCloseButton() {
        serve("unit-1", "봄맞이 특가")
        val dialog = InterstitialDialog(host(), interstitialListener).setUnitId("unit-1").build()
        load(dialog::loadAd)
        assertEquals(listOf("loaded true"), events)
        assertTrue(AdServer.requests.single(), AdServer.requests.single().startsWith("/servlet/API/ver2.0/JSON/sNo/unit-1?"))
        dialog.show(); idle()
        assertEquals("봄맞이 특가", dialog.findViewById<TextView>(R.id.t_title).text.toString())
        dialog.findViewById<View>(R.id.btn_layout).performClick()
        assertEquals(listOf("loaded true", "opened", "click CLOSE", "closed"), events)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun endingPopupShowsTheAdAndClosesOnOk() {
        serve("unit-2", "오늘의 추천")
        val dialog = EndingDialog(host(), endingListener).setUnitId("unit-2").build()
        load(dialog::loadAd)
        assertEquals(listOf("loaded true"), events)
        dialog.show(); idle()
        assertEquals("오늘의 추천", dialog.findViewById<TextView>(R.id.t_title).text.toString())
        dialog.findViewById<View>(R.id.okBtn).performClick()
        assertEquals(listOf("loaded true", "opened", "click CLOSE", "closed"), events)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun anEndingPopupSetCancelableClosesOnBack() {
        SpManager.setBoolean(RuntimeEnvironment.getApplication(), "Key.ENDING_POPUP_CANCELABLE", true)
        serve("unit-2", "오늘의 추천")
        val dialog = EndingDialog(host(), endingListener).setUnitId("unit-2").build()
        load(dialog::loadAd)
        dialog.show(); idle()
        dialog.onBackPressed()
        assertEquals(listOf("loaded true", "opened", "click CANCEL", "closed"), events)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun offlineTheEndingPopupReportsNoNetworkAndAsksNoAd() {
        serve("unit-2", "오늘의 추천")
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val dialog = EndingDialog(host(), endingListener).setUnitId("unit-2").build()
        load(dialog::loadAd)
        // Half a second for an ad request, had one gone out, to be answered.
        repeat(25) { idle(); Thread.sleep(20) }
        assertEquals(listOf("loaded false noConnectNetwork"), events)
        assertTrue(AdServer.requests.toString(), AdServer.requests.isEmpty())
    }

    @Test
    fun withNoFillNeitherPopupOpens() {
        val interstitial = InterstitialDialog(host(), interstitialListener).setUnitId("unit-1").build()
        val ending = EndingDialog(host(), endingListener).setUnitId("unit-2").build()
        serve("unit-3", "다른 유닛의 광고")
        load(interstitial::loadAd, ending::loadAd)
        interstitial.show(); ending.show(); idle()
        assertEquals(listOf("loaded false No fill", "loaded false No fill", "loaded false Empty Ad data.. please load() first"), events)
        assertFalse(interstitial.isShowing || ending.isShowing)
    }
}
