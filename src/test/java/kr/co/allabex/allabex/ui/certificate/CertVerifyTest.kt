package kr.co.allabex.allabex.ui.certificate

import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.widget.LinearLayout
import android.widget.TextView
import backend.Backend
import backend.MemberApi
import com.google.android.material.textfield.TextInputEditText
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.testing.AppTest
import kr.co.allabex.allabex.ui.deeplink.DeepLinkActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 30: a certificate link opens CertVerifyActivity, which checks the issuer's details with the server. */
@RunWith(RobolectricTestRunner::class)
class CertVerifyTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun post(endpoint: String, json: String) {
        val body = FormBody.Builder().add("contents", Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP)).build()
        OkHttpClient().newCall(Request.Builder().url(Backend.baseUrl() + "acme/app/$endpoint.php").post(body).build()).execute().close()
    }

    /** The seeded member (테스트, 010-1234-5678) reports a case and has its certificate issued; returns its code. */
    private fun issuedCertificate(): String {
        post("FraudNotify", """{"member_key":"${MemberApi.DEMO_KEY}","cellphone":"01077778888","cheat_item":"중고 거래"}""")
        post("CertGenerate", """{"member_key":"${MemberApi.DEMO_KEY}","fraud_uid":${Backend.rows("article").last().get("uid").asInt}}""")
        return Backend.rows("cert").single().get("code").asString
    }

    /** A logged-in person opens the certificate link; DeepLinkActivity starts the verify screen with its code. */
    private fun openLink(code: String): CertVerifyActivity {
        GlobalContext.get().get<PreferenceManager2>().writeEncryptedString("KeyEncrypted", MemberApi.DEMO_KEY)
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("allabex://link?mod=cert_verify&code=$code"))).setup()
        var next: Intent? = null
        waitUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        assertEquals(CertVerifyActivity::class.java.name, next!!.component!!.className)
        return Robolectric.buildActivity(CertVerifyActivity::class.java, next).setup().get()
    }

    @Test
    fun issuersDetailsConfirmTheCertificate() {
        val activity = openLink(issuedCertificate())
        // The server's start reply names two inputs: the issuer's name and the last four digits of their phone.
        waitUntil { activity.findViewById<LinearLayout>(R.id.layoutInputForms)?.childCount == 2 }
        val inputs = activity.findViewById<LinearLayout>(R.id.layoutInputForms)
        inputs.findViewWithTag<TextInputEditText>(1).setText("테스트")
        inputs.findViewWithTag<TextInputEditText>(2).setText("5678")
        activity.findViewById<TextView>(R.id.btn_bottom).performClick()
        waitUntil { activity.findViewById<TextView>(R.id.txt_title)?.text == "정상 발급된 확인서입니다." }
    }

    @Test
    fun wrongCodeIsRefused() {
        issuedCertificate()
        val activity = openLink("WRONG123")
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("확인서 번호를 확인해 주세요.", dialog.findViewById<TextView>(R.id.txt_main).text.toString())
        dialog.findViewById<TextView>(R.id.btn_ok).performClick()
        waitUntil { activity.isFinishing }
    }
}
