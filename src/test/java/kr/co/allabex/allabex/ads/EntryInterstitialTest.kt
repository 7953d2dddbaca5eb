/*
 * Checks which interstitial the main screen shows on entry, driven by the banner list written to
 * preferences before each test. Each test turns on TNK or AdMob fill, opens MainActivity and
 * drains the main looper, then reads the entry popup's last-closed time from BannerRepository.
 * Only a shown TNK ad records that time, so the AdMob and no-fill cases expect 0. The @After step
 * clears both fill flags so one test's fill does not carry into the next.
 */
package kr.co.allabex.allabex.ads

import android.os.Looper
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.MobileAds
import com.tnkfactory.ad.AdConfiguration
import kr.co.allabex.allabex.App
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.data.repositories.BannerRepository
import kr.co.allabex.allabex.testing.AppTest
import kr.co.allabex.allabex.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The entry interstitial the server asks for on the main screen: TNK first, the AdMob one when TNK has none. */
@RunWith(RobolectricTestRunner::class)
class EntryInterstitialTest : AppTest() {

    private val banners get() = GlobalContext.get().get<BannerRepository>()

    @Before
    fun serverAsksForTheTnkInterstitial() {
        // The JSON makes tnk the show type and admob the secondary one, so TNK is tried first and
        // AdMob is the fallback.
        GlobalContext.get().get<PreferenceManager2>().writeString("bannerListData",
            """{"enter_banner":{"show_type":"tnk","show_bool":true,"time_limit_minutes":60,"id":"enter1","secondary_show_type":"admob"}}""")
    }

    @After
    fun noFill() {
        AdConfiguration.fillForTests = false
        MobileAds.fillForTests = false
    }

    private fun openMain() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Idling runs the posted ad callbacks before any assertion reads their results.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun tnkAdIsShownAndItsTimeKept() {
        AdConfiguration.fillForTests = true
        // Taken before opening, so a time recorded by the TNK showing must be at least this value.
        val before = System.currentTimeMillis()
        openMain()
        assertTrue(banners.loadLastClosedTimeEnterPopup() >= before)
    }

    @Test
    fun withoutATnkAdTheAdMobInterstitialIsShown() {
        MobileAds.fillForTests = true
        // Idling first lets the AdMob interstitial load into App.instance, so the callback can be
        // attached before the screen shows the ad.
        shadowOf(Looper.getMainLooper()).idle()
        val shown = mutableListOf<String>()
        App.instance.interstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() { shown += "admob" }
        }
        openMain()
        assertEquals(listOf("admob"), shown)
        // The AdMob path shows its ad but leaves the entry popup's closed time unset.
        assertEquals(0L, banners.loadLastClosedTimeEnterPopup())
    }

    @Test
    fun withNoFillAnywhereNothingIsShown() {
        openMain()
        assertNull(App.instance.interstitialAd)
        assertEquals(0L, banners.loadLastClosedTimeEnterPopup())
    }
}
