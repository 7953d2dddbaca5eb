package com.fennera

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.fennera.sdk.CommonUtils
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 83: the fennera interstitial and ending popups, as a host app loads, shows and closes them. */
@RunWith(RobolectricTestRunner::class)
class FenneraPopupTest : AppTest() {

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
    fun noFill() { CommonUtils.fillForTests = false }

    @Test
    fun interstitialShowsTheAdAndClosesOnItsCloseButton() {
        CommonUtils.fillForTests = true
        val dialog = InterstitialDialog(host(), interstitialListener).setUnitId("unit-1").build()
        dialog.loadAd(); idle()
        assertEquals(listOf("loaded true"), events)
        dialog.show(); idle()
        assertEquals("Ad", dialog.findViewById<TextView>(R.id.t_title).text.toString())
        dialog.findViewById<View>(R.id.btn_layout).performClick()
        assertEquals(listOf("loaded true", "opened", "click CLOSE", "closed"), events)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun endingPopupShowsTheAdAndClosesOnOk() {
        CommonUtils.fillForTests = true
        val dialog = EndingDialog(host(), endingListener).setUnitId("unit-2").build()
        dialog.loadAd(); idle()
        assertEquals(listOf("loaded true"), events)
        dialog.show(); idle()
        assertEquals("Ad", dialog.findViewById<TextView>(R.id.t_title).text.toString())
        dialog.findViewById<View>(R.id.okBtn).performClick()
        assertEquals(listOf("loaded true", "opened", "click CLOSE", "closed"), events)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun withNoFillNeitherPopupOpens() {
        val interstitial = InterstitialDialog(host(), interstitialListener).setUnitId("unit-1").build()
        val ending = EndingDialog(host(), endingListener).setUnitId("unit-2").build()
        interstitial.loadAd(); ending.loadAd(); idle()
        interstitial.show(); ending.show(); idle()
        assertEquals(listOf("loaded false No fill", "loaded false No fill", "loaded false Empty Ad data.. please load() first"), events)
        assertFalse(interstitial.isShowing || ending.isShowing)
    }
}
