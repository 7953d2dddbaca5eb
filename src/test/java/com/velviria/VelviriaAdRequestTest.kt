package com.velviria

import android.os.Handler
import android.os.Looper
import backend.ads.AdServer
import com.velviria.common.api.AdExpiryChecker
import com.velviria.common.api.AdExpiryManager
import com.velviria.common.api.AdExpiryWriter
import com.velviria.common.api.AdRequestBuilder
import com.velviria.man.data.AdData
import kr.co.allabex.allabex.testing.AppTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The velviria ad request and the schedule the ad server gives for when a slot may ask again. */
@RunWith(RobolectricTestRunner::class)
class VelviriaAdRequestTest : AppTest() {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startAdServer() {
            AdServer.start(0)
            System.setProperty("velviria.server", AdServer.baseUrl())
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun resetAdServer() = AdServer.reset()

    private fun devSlot() = AdData().apply { setRequestmode("dev") }

    @Test
    fun devRequestGoesToTheConfiguredServerWithAnEncryptedQuery() {
        val builder = AdRequestBuilder(app, devSlot())
        val url = builder.buildInitInfoUrl("slot-file")
        assertTrue(url, url.startsWith("${AdServer.baseUrl()}/init_info/?m_i=") && url.endsWith("&e_version=2"))
        // Each ad request carries its own request id, so no two queries are the same.
        val query = builder.buildEncryptedQuery("slot-file", "banner")
        assertTrue(query.isNotEmpty() && query != builder.buildEncryptedQuery("slot-file", "banner"))
    }

    /** Runs the expiry check for the slot and returns what it tells the handler: 1 = may request, 0 = wait. */
    private fun check(ad: AdData): Int {
        val answers = mutableListOf<Int>()
        val handler = Handler(Looper.getMainLooper()) { answers += it.what; true }
        AdExpiryChecker(AdExpiryManager(), app, ad, handler).run()
        shadowOf(Looper.getMainLooper()).idle()
        return answers.single()
    }

    @Test
    fun slotWaitsAsLongAsTheAdServersScheduleSays() {
        val ad = devSlot()
        AdExpiryWriter(AdExpiryManager(), app, ad).run()
        assertTrue(AdServer.requests.single(), AdServer.requests.single().startsWith("/init_info/?d_os_index=3&i_response_format=json"))
        assertEquals(0, check(ad))
        AdServer.scheduleSeconds = 0
        AdExpiryWriter(AdExpiryManager(), app, ad).run()
        assertEquals(1, check(ad))
    }
}
