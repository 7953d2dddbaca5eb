/*
 * Drives the login, social login, find-email, password-reset and contact screens under Robolectric
 * against Backend's stored rows. Each outcome is checked by the next started activity, the latest
 * toast or dialog, or the rows written. emailLogin fills the id and password fields and clicks
 * titleText to send the login, while kakaoLogin clicks backButton on LoginSocialActivity. Some
 * helpers cast bindings to generated BindingImpl classes to reach their button fields.
 */
package kr.co.allabex.allabex.ui.login

import android.Manifest
import android.accounts.Account
import android.accounts.AccountManager
import android.content.pm.PackageManager
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.FindEmailActivityBindingImpl
import kr.co.allabex.allabex.databinding.ActivityFindPwBindingImpl
import kr.co.allabex.allabex.databinding.ActivityFindPwKakaoBindingImpl
import kr.co.allabex.allabex.testing.AppTest
import kr.co.allabex.allabex.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Social login, e-mail login, find e-mail, reset password. */
@RunWith(RobolectricTestRunner::class)
class LoginTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The match uses contains, so the expected text may be part of a longer message.
     */
    private fun toastShows(text: String) = waitUntil { ShadowToast.getTextOfLatestToast()?.toString()?.contains(text) == true }

    /**
     * The latest dialog's texts are joined with newlines so a check can search across all its
     * views at once.
     */
    private fun dialogText(): String = texts(ShadowDialog.getLatestDialog().window!!.decorView).joinToString("\n")

    private fun emailLogin(pw: String): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.binding.editId.setText("test@example.com")
        activity.binding.passwordText.setText(pw)
        activity.binding.titleText.performClick()
        return activity
    }

    @Test
    fun emailLoginWithTheRightPasswordOpensMain() {
        emailLogin("test1234")
        assertEquals(MainActivity::class.java.name, nextScreen().component!!.className)
        // The last login_log row must record success as 1.
        assertEquals(1, Backend.rows("login_log").last().get("success").asInt)
    }

    @Test
    fun wrongPasswordShowsTheServersError() {
        emailLogin("wrong-pw")
        toastShows("일치하지 않습니다")
        // A null next activity means the wrong password opened no screen.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun loginWhileTheServerIsDownClosesTheProgress() {
        // The login request fails while the server is out of reach: its progress closes and no screen opens.
        serverDown {
            emailLogin("test1234")
            // (or never shows, when the failure comes before the screen draws it)
            waitUntil { ShadowDialog.getLatestDialog()?.isShowing != true }
        }
        // This check runs outside serverDown, after the failed request has been handled.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun fifthWrongPasswordShowsTheLockSheet() {
        // Each attempt waits until login_log holds i + 1 rows, so the five requests are sent and
        // logged in order. For example, i = 4 waits for the fifth row before the lock dialog
        // mentioning "10분" is expected.
        repeat(5) { i ->
            emailLogin("wrong-pw")
            waitUntil { Backend.rows("login_log").size == i + 1 }
        }
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true && dialogText().contains("10분") }
    }

    @Test
    fun emptyIdIsRefusedWithoutAsking() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.binding.titleText.performClick()
        toastShows(app.getString(R.string.warn_id_empty))
        // An empty login_log shows that the empty id is refused before any request is sent.
        assertTrue(Backend.rows("login_log").isEmpty())
    }

    private fun kakaoLogin() {
        val activity = Robolectric.buildActivity(LoginSocialActivity::class.java).setup().get()
        activity.binding.backButton.performClick()
    }

    @Test
    fun newKakaoAccountGoesToSignUpWithItsToken() {
        kakaoLogin()
        // With no member linked to the Kakao account, login leads to SignUpActivity with type
        // "kakao" and an oAuthToken equal to the token in the single oauth row.
        val next = nextScreen()
        assertEquals(SignUpActivity::class.java.name, next.component!!.className)
        assertEquals("kakao", next.getStringExtra("type"))
        assertEquals(Backend.rows("oauth").single().get("oauth_token").asString, next.getStringExtra("oAuthToken"))
    }

    @Test
    fun linkedKakaoAccountLogsIn() {
        kakaoLogin()
        nextScreen()
        // The server links the social account to the seeded member.
        Backend.rows("oauth").single().addProperty("member_uid", Backend.member("test@example.com")!!.get("uid").asInt)
        // The second login finds member_uid on the oauth row and must open MainActivity.
        kakaoLogin()
        val main = nextScreen()
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // The login kept the member: the My tab shows the member, not a login request.
        val my = openMyTab(Robolectric.buildActivity(MainActivity::class.java, main).setup().get())
        waitUntil { my()?.binding?.textSix?.text?.toString() == "테스트" }
    }

    private fun findEmail(name: String, phone: String) {
        val activity = Robolectric.buildActivity(FindEmailActivity::class.java).setup().get()
        activity.binding.firstInput.setText(name)
        activity.binding.secondInput.setText(phone)
        (activity.binding as FindEmailActivityBindingImpl).confirmButton.performClick()
    }

    @Test
    fun findEmailShowsTheMaskedAddress() {
        findEmail("테스트", "01012345678")
        // The dialog must show the member's address with part of its local part masked by
        // asterisks.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true && dialogText().contains("te**@example.com") }
    }

    @Test
    fun findEmailOfAnUnknownPhoneShowsTheError() {
        findEmail("테스트", "01099990000")
        toastShows("일치하는 회원 정보가 없습니다")
    }

    @Test
    fun findEmailWithoutNameIsRefused() {
        findEmail("", "01012345678")
        toastShows(app.getString(R.string.warn_name_empty))
    }

    private fun resetPassword(email: String) {
        val activity = Robolectric.buildActivity(FindPwActivity::class.java).setup().get()
        activity.binding.inputField.setText(email)
        (activity.binding as ActivityFindPwBindingImpl).sendPwButton.performClick()
    }

    @Test
    fun resetPasswordShowsTheTemporaryPasswordTheServerSet() {
        resetPassword("test@example.com")
        // temp re-reads pw on every call, so the waits see the value after the reset. The assert
        // then checks that it differs from the seeded password.
        val temp = { Backend.member("test@example.com")!!.get("pw").asString }
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true && dialogText().contains(temp()) }
        assertTrue(temp() != "test1234")
    }

    @Test
    fun kakaoResetFindsTheMemberByNameAndPhone() {
        val activity = Robolectric.buildActivity(FindPwKakaoActivity::class.java).setup().get()
        activity.binding.editName.setText("테스트")
        // The phone is typed with hyphens, and the member must still be found, since the dialog
        // has to show the new password.
        activity.binding.editPhone.setText("010-1234-5678")
        (activity.binding as ActivityFindPwKakaoBindingImpl).title.performClick()
        val temp = { Backend.member("test@example.com")!!.get("pw").asString }
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true && dialogText().contains(temp()) }
        assertTrue(temp() != "test1234")
    }

    @Test
    fun resetPasswordOfAMalformedAddressIsRefused() {
        resetPassword("not-an-email")
        toastShows(app.getString(R.string.warn_email_empty))
        // A malformed address gets the warn_email_empty toast and leaves the stored pw unchanged.
        assertEquals("test1234", Backend.member("test@example.com")!!.get("pw").asString)
    }

    /** The find screen's contact button: needs the contacts permissions and a Google account on the device. */
    private fun askForContact(): FindEmailActivity {
        val activity = Robolectric.buildActivity(FindEmailActivity::class.java).setup().get()
        (activity.binding as FindEmailActivityBindingImpl).cancelButton.performClick()
        return activity
    }

    @Test
    fun contactButtonOpensTheContactFormWithItsTermsLinks() {
        // Both permissions and a "com.google" account are added before the tap, so the button goes
        // straight to FindContactActivity.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.GET_ACCOUNTS)
        shadowOf(AccountManager.get(app)).addAccount(Account("member@gmail.com", "com.google"))
        askForContact()
        val next = nextScreen()
        assertEquals(FindContactActivity::class.java.name, next.component!!.className)
        val contact = Robolectric.buildActivity(FindContactActivity::class.java, next).setup().get()
        val terms = contact.binding.subtitleText.text as Spanned
        // The subtitle must equal notice_agreement with non-breaking spaces trimmed from both
        // ends, and must carry exactly one PrivacyTermsSpan.
        assertEquals(app.getString(R.string.notice_agreement).trim('\u00A0'), terms.toString())
        assertEquals(1, terms.getSpans(0, terms.length, PrivacyTermsSpan::class.java).size)
        assertTrue(contact.binding.subtitleText.isShown)
    }

    @Test
    fun deniedContactsPermissionShowsTheSettingsDialog() {
        val activity = askForContact()
        // No permissions are granted, so the tap requests them. The test answers every requested
        // permission as DENIED with the same request code, and expects the dialog with
        // permission_alert_body_email.
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(dialogText().contains(app.getString(R.string.permission_alert_body_email)))
    }
}
