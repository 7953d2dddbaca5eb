/*
 * Covers the remaining search entry points: the push screen, the crypto-wallet search, the
 * address-book permission request and the account check. Each test signs in through the base class
 * and may report a case first. It then opens the entry screen with an Intent or a tap and checks
 * the screen that nextScreen reports, the latest dialog or toast, or the server's tables.
 * pushSearch and checkAccount hold the shared setup, and checkAccount hands a bank back to the
 * account screen through a shadowed activity result before it submits the form.
 */
package kr.co.allabex.allabex.ui.search

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import backend.Backend
import backend.MemberApi
import kr.co.allabex.allabex.api.model.Institution
import kr.co.allabex.allabex.databinding.AccountValidityActivityBinding
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.data.repositories.HomeRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.main.MainActivity
import kr.co.allabex.allabex.ui.search.contact.ContactSearchActivity
import kr.co.allabex.allabex.ui.search.crypto.CryptoSearchActivity
import kr.co.allabex.allabex.ui.search.validity.AccountValidityActivity
import kr.co.allabex.allabex.ui.search.push.SearchFromPushActivity
import kr.co.allabex.allabex.ui.search.result.SearchResultFraudActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Account validity, address-book search, crypto-wallet search, search from a push. */
@RunWith(RobolectricTestRunner::class)
class SearchTest : SearchTestBase() {

    private val fraudNumber = "01077778888"
    private val cleanNumber = "01055556666"

    /** A fraud case reported on the server (its FraudNotify endpoint), which searches then find. */
    private fun pushSearch(keyword: String?) = Robolectric.buildActivity(SearchFromPushActivity::class.java,
        Intent(app, SearchFromPushActivity::class.java).putExtra("keyword", keyword)).setup().get()

    @Test
    fun searchFromAPushShowsTheResult() {
        logIn()
        reportCase(fraudNumber)
        // The member has opened the app: the search home's answer names the police-report page a search asks first.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Polls until the home repository holds that page's address, so the push search below has
        // it.
        waitUntil { koin<HomeRepository>().getDurumiUrl().isNotEmpty() }
        val activity = pushSearch(fraudNumber)
        assertEquals(SearchResultFraudActivity::class.java.name, nextScreen().component!!.className)
        // After forwarding to the result, the push screen finishes itself.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun fraudResultsInformationRowNamesEachCount() {
        logIn()
        reportCase(fraudNumber)
        pushSearch(fraudNumber)
        val info = Robolectric.buildActivity(SearchResultFraudActivity::class.java, nextScreen()).setup().get().fraudInformationBinding
        // Each number stands right of its word, on the word's row.
        for ((word, count) in listOf("피해사례" to info.suspectCountText, "전화번호" to info.phoneCountText,
                "아이디" to info.idCountText, "계좌번호" to info.accountCountText))
            // Waits for each count to fill and for wordBeside to find its label.
            waitUntil { count.text.isNotEmpty() && wordBeside(count) == word }
    }

    @Test
    fun searchFromAPushWithoutLoginAsksToLogIn() {
        // No logIn here, so the push screen meets a signed-out member.
        pushSearch(fraudNumber)
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The login dialog comes before any search, so the server logged none.
        assertTrue(Backend.rows("search_log").isEmpty())
    }

    @Test
    fun pushWithoutKeywordOpensMain() {
        logIn()
        pushSearch(null)
        // With no keyword the push screen opens the home screen instead of a result.
        assertEquals(MainActivity::class.java.name, nextScreen().component!!.className)
    }

    @Test
    fun walletWithAReportedCaseShowsTheFraudResult() {
        logIn()
        val wallet = "0x52908400098527886E0F7030069857D2E4169EE7"
        // Reports the wallet on the crypto board with a coin amount and a money amount that keeps
        // its thousands comma as sent.
        reportCase(wallet, field = "wallet_address", more = mapOf("bbsid" to "fraud_crypto", "currency_uid" to "1", "currency_amount" to "0.5", "cheat_price" to "1,500,000"))
        val activity = Robolectric.buildActivity(CryptoSearchActivity::class.java).setup().get()
        activity.binding.searchInput.setText(wallet)
        activity.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val next = nextScreen()
        assertEquals(SearchResultFraudActivity::class.java.name, next.component!!.className)
        // The damage total counts the money lost, not the 0.5 coins; the kind of fraud is the case's board.
        val analysis = Robolectric.buildActivity(SearchResultFraudActivity::class.java, next).setup().get().fraudAnalysisBinding
        waitUntil { analysis.costText.isShown && analysis.costText.text.toString() == "1,500,000" }
        // The shown texts of the pattern row, in view-tree order: its label, then the case's kind.
        assertEquals(listOf("사기 유형", "암호화폐 사기"), texts(analysis.layoutCheatPattern, shownOnly = true))
    }

    @Test
    fun addressBookSearchWithoutPermissionAsksForIt() {
        logIn()
        val activity = Robolectric.buildActivity(ContactSearchActivity::class.java).setup().get()
        // Starts the address-book search directly instead of through a button.
        activity.startContactSearch()
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.READ_CONTACTS))
        // Without the permission no service is started, only the permission request.
        assertEquals(null, shadowOf(app).nextStartedService)
    }

    /**
     * Opens the account check as a premium user. With pickBank it taps the bank picker and answers
     * the pending result with a chosen Institution, then idles the main looper so the result is
     * delivered before the form is filled. It then fills the account and email and submits.
     */
    private fun checkAccount(account: String, pickBank: Boolean): AccountValidityActivity {
        val activity = Robolectric.buildActivity(AccountValidityActivity::class.java,
            Intent(app, AccountValidityActivity::class.java).putExtra("isPremiumUser", true)).setup().get()
        // The activity exposes its binding under a general type, so it is cast to reach this
        // layout's fields.
        val binding = activity.binding as AccountValidityActivityBinding
        if (pickBank) {
            binding.mBankContainer.performClick()
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK,
                Intent().putExtra("selectedData", Institution("004", "KB국민은행", "국민", null)))
            shadowOf(Looper.getMainLooper()).idle()
        }
        binding.editKeyword.setText(account)
        binding.editEmail.setText("test@example.com")
        binding.mSubmitButton.performClick()
        return activity
    }

    @Test
    fun accountWithAReportedCaseIsFlagged() {
        logIn()
        // Reports the case against the account field rather than the phone field.
        reportCase("12345678901234", field = "cheat_account")
        checkAccount("12345678901234", pickBank = true)
        // A progress dialog shows first; the answer comes in the next one.
        waitUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { d -> texts(d.window!!.decorView, shownOnly = true).any { it.contains("사기 피해 사례가 1건") } } == true }
    }

    @Test
    fun accountCheckWithoutABankIsRefused() {
        logIn()
        checkAccount("12345678901234", pickBank = false)
        // Without a bank the form stops at this toast, and no mail row is written on the server.
        waitUntil { ShadowToast.getTextOfLatestToast()?.toString() == "은행을 선택해 주세요." }
        assertTrue(Backend.rows("mail").isEmpty())
    }
}
