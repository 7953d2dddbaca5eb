package kr.co.allabex.allabex.ui.search

import backend.Backend
import backend.MemberApi
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.testing.AppTest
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
     *  and any [more] fields. */
    protected fun reportCase(number: String, field: String = "cheat_phone", suspect: String = "남궁민수", more: Map<String, String> = emptyMap()) {
        reportCase(*(mapOf(field to number, "cheat_suspect" to suspect, "cheat_item" to "중고 거래") + more).toList().toTypedArray())
    }

    /** A case reported on the server (its FraudNotify endpoint) with just these [fields]; returns its uid. */
    protected fun reportCase(vararg fields: Pair<String, String>): Int {
        val json = (mapOf("member_key" to MemberApi.DEMO_KEY) + fields).entries
            .joinToString(",", "{${smsProof()},", "}") { "\"${it.key}\":\"${it.value}\"" }
        post("FraudNotify", json)
        return Backend.rows("article").last().get("uid").asInt
    }
}
