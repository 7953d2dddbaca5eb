package kr.co.allabex.allabex.ui.my

import android.util.Base64
import backend.Backend
import backend.MemberApi
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.testing.AppTest
import kr.co.allabex.allabex.ui.my.ansim.AnsimListActivity
import kr.co.allabex.allabex.ui.my.ansim.AnsimListFragment
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 56: the member's safe accounts, registered on the server, are listed. */
@RunWith(RobolectricTestRunner::class)
class AnsimListTest : AppTest() {

    @Test
    fun registeredSafeAccountIsListed() {
        GlobalContext.get().get<PreferenceManager2>().writeEncryptedString("KeyEncrypted", MemberApi.DEMO_KEY)
        val json = """{"member_key":"${MemberApi.DEMO_KEY}","validity_account":"110123456789","validity_bankcode":"088"}"""
        val body = FormBody.Builder().add("contents", Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP)).build()
        OkHttpClient().newCall(Request.Builder().url(Backend.baseUrl() + "acme/app/PayedAnsimRegist.php").post(body).build()).execute().close()
        val activity = Robolectric.buildActivity(AnsimListActivity::class.java).setup().get()
        fun list() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments
            ?.filterIsInstance<AnsimListFragment>()?.firstOrNull()?.binding?.recyclerView
        waitUntil { list()?.let { it.childCount == 1 && texts(it).any { t -> t.contains("110123456789") } } == true }
    }
}
