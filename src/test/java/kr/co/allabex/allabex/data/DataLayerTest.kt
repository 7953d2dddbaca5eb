/*
 * Checks the layers as the app's Koin graph builds them: the Room DAOs for search history and
 * network status, the encrypted preference store, and UserRepository's member check against the
 * fake MemberApi. Each test pulls its objects from GlobalContext through koin(), so the wiring
 * under test is the app's own.
 */
package kr.co.allabex.allabex.data

import androidx.paging.PagingSource
import backend.MemberApi
import kotlinx.coroutines.runBlocking
import kr.co.allabex.allabex.data.local.db.AllaBexDB
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.data.model.NetStatus
import kr.co.allabex.allabex.data.model.SearchHistory
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.Executors
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The layers under the screens, as the app's Koin modules build them. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest : AppTest() {

    /**
     * Being reified, T lets each call site name the type without passing a class argument.
     */
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /**
     * Loads the first refresh page of up to 20 rows from the DAO's PagingSource and returns their
     * keywords; a result other than a Page fails the cast.
     */
    private fun page(db: AllaBexDB, user: Int) = runBlocking {
        val result = db.getSearchHistoryDao().getAllByUser(user)
            .load(PagingSource.LoadParams.Refresh(null, 20, false))
        (result as PagingSource.LoadResult.Page).data.map { it.keyword }
    }

    @Test
    fun searchHistoryPagesNewestFirstAndPrunes() = runBlocking {
        val db = koin<AllaBexDB>()
        val dao = db.getSearchHistoryDao()
        // There are three rows: user 7 at times 1000 and 3000, and user 8 at 2000.
        dao.insert(SearchHistory("01011112222", 1_000L, 7, false))
        dao.insert(SearchHistory("scam.example", 3_000L, 7, true))
        dao.insert(SearchHistory("110-222-333333", 2_000L, 8, false))
        // Newest comes first, 3000 before 1000, and user 8's row is left out.
        assertEquals(listOf("scam.example", "01011112222"), page(db, 7))

        // Strictly older than the threshold goes; the other user's row stays.
        dao.deleteBeforeDate(7, 3_000L)
        // With a threshold of 3000, the 1000 row goes and the 3000 row stays.
        assertEquals(listOf("scam.example"), page(db, 7))
        dao.deleteAllByUser(7)
        assertEquals(emptyList<String>(), page(db, 7))
        // Clearing user 7 leaves user 8's row untouched.
        assertEquals(listOf("110-222-333333"), page(db, 8))
    }

    @Test
    fun netStatusRowsAreStoredAndCleared() {
        val dao = koin<AllaBexDB>().getNetStatusDao()
        // Room refuses these blocking calls on the main thread, as the app's worker does them.
        Executors.newSingleThreadExecutor().submit {
            // insert hands back the new row id, which must be positive.
            val id = dao.insert(NetStatus(net = 1, date = 5_000L)).blockingGet()
            assertTrue(id > 0)
            assertEquals(1, dao.getAllStatus().size)
            dao.deleteAllStatus()
            assertEquals(0, dao.getAllStatus().size)
        }.get()
    }

    @Test
    fun encryptedPreferenceRoundTrip() {
        val prefs = koin<PreferenceManager2>()
        prefs.writeEncryptedString("KeyEncrypted", "member-key-123")
        assertEquals("member-key-123", prefs.readDecryptedString("KeyEncrypted"))
        // What is on disk is not the plain value.
        assertNotEquals("member-key-123", prefs.readString("KeyEncrypted"))
    }

    @Test
    fun memberCheckGoesThroughRetrofitToTheServer() {
        // The repository reads the stored key, so the demo key written first is what the fake
        // server recognises, answering result code 1.
        koin<PreferenceManager2>().writeEncryptedString("KeyEncrypted", MemberApi.DEMO_KEY)
        val result = koin<UserRepository>().fetchMemberCheck().blockingGet()
        assertEquals(1, result.resultCode)
    }

    @Test
    fun unknownMemberKeyIsRefused() {
        // The key is written inside also, after the repository is fetched but before
        // fetchMemberCheck runs; the server answers -1 for a key it does not know.
        val result = koin<UserRepository>().also { koin<PreferenceManager2>().writeEncryptedString("KeyEncrypted", "no-such-key") }.fetchMemberCheck().blockingGet()
        assertEquals(-1, result.resultCode)
    }
}
