/*
 * Drives the certificate flow end to end against the test backend. A fraud report is posted, a
 * certificate is generated for the newest article row, and the image URL is read from the decoded
 * reply. The test fetches that image over HTTP and checks that it carries the certificate code. It
 * then opens CertImageActivity with the URL, waits for the image to load, grants the media
 * permission and taps save. The order matters: the certificate exists only after the report, and
 * the download is looked for only after the click.
 */
package kr.co.allabex.allabex.ui.certificate

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import backend.Backend
import backend.MemberApi
import com.google.gson.JsonParser
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.ArticleUtils
import kr.co.allabex.allabex.testing.AppTest
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The certificate image screen shows the issued certificate and saves it on request. */
@RunWith(RobolectricTestRunner::class)
class CertImageTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun showsAndSavesTheCertificate() {
        post("FraudNotify", """{"member_key":"${MemberApi.DEMO_KEY}",${smsProof()},"cellphone":"01077778888","cheat_item":"중고 거래"}""")
        // fraud_uid comes from the last article row, so this relies on the report just posted
        // being the newest row.
        val reply = JsonParser.parseString(post("CertGenerate", """{"member_key":"${MemberApi.DEMO_KEY}","fraud_uid":${Backend.rows("article").last().get("uid").asInt}}""")).asJsonObject
        val cert = JsonParser.parseString(ArticleUtils.decodeArticle(reply.get("content").asString)).asJsonArray[0].asJsonObject
        val url = cert.get("img_url").asString
        // The certificate's own image, holding its code.
        val png = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }
        // ISO-8859-1 maps every byte to one char, so the code's text can be searched for in the
        // raw image bytes.
        assertTrue(String(png, Charsets.ISO_8859_1).contains(cert.get("code").asString))
        // Started as FraudDetailActivity starts it, with the image's address.
        val activity = Robolectric.buildActivity(CertImageActivity::class.java, Intent(app, CertImageActivity::class.java).putExtra("img_url", url)).setup().get()
        waitUntil { activity.findViewById<ImageView>(R.id.img_cert_generated).drawable != null }
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        activity.findViewById<TextView>(R.id.btn_bottom).performClick()
        val downloads = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        waitUntil { downloads.requestCount == 1 }
        // Looks up download ids 0 and then 1 and takes the first one present; firstNotNullOf
        // throws if neither id has a request.
        assertEquals(url, shadowOf((0L..1L).firstNotNullOf { downloads.getRequest(it) }).uri.toString())
    }
}
