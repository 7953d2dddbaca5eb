package kr.co.allabex.allabex.ui.search

import android.util.Base64
import backend.Backend
import backend.MemberApi
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.testing.AppTest
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment

/** What the search tests share: the signed-in member, a case reported to the server, the screens and texts that follow. */
abstract class SearchTestBase : AppTest() {

    protected val app get() = RuntimeEnvironment.getApplication()

    protected inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    protected fun logIn() {
        koin<PreferenceManager2>().writeEncryptedString("KeyEncrypted", MemberApi.DEMO_KEY)
        koin<UserRepository>().setMemberUid(Backend.member("test@example.com")!!.get("uid").asInt)
    }

    /** A case as the app's registration sends it (FraudNotifyRequest keys): an identifier, the suspect's name, the item
     *  and any [more] fields (JSON members, each led by a comma). */
    protected fun reportCase(number: String, field: String = "cheat_phone", suspect: String = "남궁민수", more: String = "") {
        val json = """{"member_key":"${MemberApi.DEMO_KEY}",${smsProof()},"$field":"$number","cheat_suspect":"$suspect","cheat_item":"중고 거래"$more}"""
        val body = FormBody.Builder().add("contents", Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP)).build()
        OkHttpClient().newCall(Request.Builder().url(Backend.baseUrl() + "acme/app/FraudNotify.php").post(body).build())
            .execute().use { assertTrue(it.isSuccessful) }
    }
}
