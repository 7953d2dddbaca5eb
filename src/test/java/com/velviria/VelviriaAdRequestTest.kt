package com.velviria

import android.os.Handler
import android.os.Looper
import backend.Backend
import com.velviria.common.api.AdExpiryChecker
import com.velviria.common.api.AdExpiryManager
import com.velviria.common.api.AdExpiryWriter
import com.velviria.common.api.AdRequestBuilder
import com.velviria.man.data.AdData
import kr.co.allabex.allabex.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 84: the velviria ad request and the schedule that says when a slot may ask again. */
@RunWith(RobolectricTestRunner::class)
class VelviriaAdRequestTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun devRequestGoesToTheConfiguredServerWithAnEncryptedQuery() {
        val server = Backend.baseUrl().trimEnd('/')
        System.setProperty("velviria.server", server)
        val builder = AdRequestBuilder(app, AdData().apply { setRequestmode("dev") })
        val url = builder.buildInitInfoUrl("slot-file")
        assertTrue(url, url.startsWith("$server/init_info/?m_i=") && url.endsWith("&e_version=2"))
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
    fun slotMayRequestAgainOnceItsScheduleIsWritten() {
        val ad = AdData()
        AdExpiryWriter(AdExpiryManager(), app, ad).run()
        assertEquals(1, check(ad))
    }

    @Test
    fun slotWaitsWhileItsNextRequestTimeIsAhead() {
        val ad = AdData()
        app.getSharedPreferences("AdManData", 0).edit()
            .putLong(AdExpiryManager.getExpiryKey(ad), System.currentTimeMillis() + 60_000).commit()
        assertEquals(0, check(ad))
    }
}
