/*
 * Checks the certificate verification screen reached through a deep link. Each test issues a
 * certificate through the backend and stores the demo member key as the signed-in key.
 * DeepLinkActivity then routes a cert_verify link, and the test builds CertVerifyActivity from the
 * intent it started. submit fills the two server-driven inputs by their hint labels and taps the
 * bottom button, after which a result title appears. The tests cover matching details, mismatching
 * details, back restoring the form, and a wrong code being refused by a dialog that closes the
 * screen.
 */
package kr.co.allabex.allabex.ui.certificate

import android.view.View
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import backend.Backend
import backend.MemberApi
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.testing.AppTest
import kr.co.allabex.allabex.ui.deeplink.DeepLinkActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A certificate link opens CertVerifyActivity, which checks the issuer's details with the server. */
@RunWith(RobolectricTestRunner::class)
class CertVerifyTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** The seeded member (테스트, 010-1234-5678) reports a case and has its certificate issued; returns its code. */
    private fun issuedCertificate(): String {
        post("FraudNotify", """{"member_key":"${MemberApi.DEMO_KEY}",${smsProof()},"cellphone":"01077778888","cheat_item":"중고 거래"}""")
        post("CertGenerate", """{"member_key":"${MemberApi.DEMO_KEY}","fraud_uid":${Backend.rows("article").last().get("uid").asInt}}""")
        // single() fails unless the cert table holds exactly one row after this issue.
        return Backend.rows("cert").single().get("code").asString
    }

    /** A logged-in person opens the certificate link; DeepLinkActivity starts the verify screen with its code. */
    private fun openLink(code: String): CertVerifyActivity {
        // Written before DeepLinkActivity is built, so the link is opened as the demo member.
        GlobalContext.get().get<PreferenceManager2>().writeEncryptedString("KeyEncrypted", MemberApi.DEMO_KEY)
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("allabex://link?mod=cert_verify&code=$code"))).setup()
        var next: Intent? = null
        // nextStartedActivity removes the intent from the shadow's queue, so it is kept in next
        // while polling; a second read would return null.
        waitUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        assertEquals(CertVerifyActivity::class.java.name, next!!.component!!.className)
        return Robolectric.buildActivity(CertVerifyActivity::class.java, next).setup().get()
    }

    /** Fills the two inputs under the labels the server's start reply names (issuer's name, last four digits of their phone) and sends them. */
    private fun submit(activity: CertVerifyActivity, name: String, last4: String): TextView {
        // The inputs are added only after the server's start reply, so the test waits until both
        // rows exist.
        waitUntil { activity.findViewById<LinearLayout>(R.id.layoutInputForms)?.childCount == 2 }
        val inputs = activity.findViewById<LinearLayout>(R.id.layoutInputForms)
        // Every row holds a TextInputLayout with the same id, so the fields are told apart by
        // hint; single fails if a label is missing or repeated.
        fun field(label: String) = (0 until inputs.childCount).map { inputs.getChildAt(it).findViewById<TextInputLayout>(R.id.text_field) }
            .single { it.hint.toString() == label }.editText!!
        field("발급자 이름").setText(name)
        field("발급자 휴대폰 뒤 4자리").setText(last4)
        activity.findViewById<TextView>(R.id.btn_bottom).also { assertEquals("제출하기", it.text.toString()) }.performClick()
        waitUntil { activity.findViewById<TextView>(R.id.txt_title) != null }
        return activity.findViewById(R.id.txt_title)
    }

    @Test
    fun issuersDetailsConfirmTheCertificate() {
        val result = submit(openLink(issuedCertificate()), "테스트", "5678")
        assertEquals("정상 발급된 확인서입니다.", result.text.toString())
    }

    @Test
    fun detailsThatDoNotMatchAreShownInRed() {
        val result = submit(openLink(issuedCertificate()), "홍길동", "5678")
        assertEquals("정보가 일치하지 않습니다.", result.text.toString())
        assertEquals(ContextCompat.getColor(app, R.color.red), result.currentTextColor)
    }

    @Test
    fun backFromTheResultShowsTheFormAgain() {
        val activity = openLink(issuedCertificate())
        submit(activity, "테스트", "5678")
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { activity.findViewById<LinearLayout>(R.id.layoutInputForms)?.childCount == 2 }
        // Advances the main looper by half a second so delayed view work after back has run before
        // the title is checked to be gone.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        assertEquals(null, activity.findViewById<TextView>(R.id.txt_title))
        assertEquals(2, activity.findViewById<LinearLayout>(R.id.layoutInputForms).childCount)
    }

    @Test
    fun wrongCodeIsRefused() {
        // A certificate exists, but the link below carries a different code.
        issuedCertificate()
        val activity = openLink("WRONG123")
        // Polls until the latest dialog is showing and holds txt_main, then reads its message.
        waitUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.txt_main) != null }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("확인서 번호를 확인해 주세요.", dialog.findViewById<TextView>(R.id.txt_main).text.toString())
        dialog.findViewById<TextView>(R.id.btn_ok).performClick()
        waitUntil { activity.isFinishing }
    }
}
