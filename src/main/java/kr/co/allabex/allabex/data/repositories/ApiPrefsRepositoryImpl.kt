package kr.co.allabex.allabex.data.repositories

import android.provider.ContactsContract
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kr.co.allabex.allabex.App
import kr.co.allabex.allabex.api.AllaBexApi
import kr.co.allabex.allabex.api.JwsSigner
import kr.co.allabex.allabex.api.model.CtsRequest
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.data.model.CT
import kr.co.allabex.allabex.data.model.ContactSearchModel
import kr.co.allabex.allabex.utils.TextHelper
import okhttp3.ResponseBody
import retrofit2.Response
import timber.log.Timber

/**
 * ContactRepository: reads the device address book (READ_CONTACTS) and uploads its numbers, at
 * most once a day, the same way NetworkRepositoryImpl sends the network log (signed JSON).
 */
class ApiPrefsRepositoryImpl(
    private val api: AllaBexApi,
    private val prefs: PreferenceManager2,
) : ContactRepository {

    /** (number, name) of every phone entry of the address book; empty without the permission. */
    private fun readContacts(): List<Pair<String, String?>> {
        val result = arrayListOf<Pair<String, String?>>()
        try {
            App.getInstance().appContext.contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                arrayOf(
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
                ), null, null, null
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    val number = cursor.getString(0) ?: continue
                    result.add(contactsPhone(number) to cursor.getString(1))
                }
            }
        } catch (e: SecurityException) {
            Timber.e(e)
        }
        return result
    }

    override fun getTCData(): ArrayList<CT> =
        readContacts().map { it.first }.filter { it.isNotEmpty() }.distinct().mapTo(ArrayList()) { CT(it) }

    override fun saveCTSyncedDate() {
        prefs.writeLong(System.currentTimeMillis(), "CTSyncedDate")
    }

    /** A day must have passed since the last upload (readLong gives -1 when never synced). */
    override fun isSyncAvailable(): Boolean =
        System.currentTimeMillis() - prefs.readLong("CTSyncedDate") >= TimeUnit.DAYS.toMillis(1)

    override fun getContactSearchData(): Observable<ArrayList<ContactSearchModel.SearchList>> =
        Observable.fromCallable {
            readContacts().filter { it.first.isNotEmpty() }.mapTo(ArrayList()) { (number, name) ->
                ContactSearchModel.SearchList(original_num = number, search_num = number, name = name)
            }
        }.subscribeOn(Schedulers.io())

    override fun fetchUCT(cTsRequest: CtsRequest): Single<Response<ResponseBody>> {
        val jwt = JwsSigner().sign(Gson().toJson(cTsRequest))
        return api.sendTextToUrl((System.getProperty("allabex.server") ?: "https://pass-api.example/") + "api/v1/c/ct", jwt).subscribeOn(Schedulers.io())
    }

    /** Digits only, with +82 turned into the domestic 0 (see TextHelper.normalizePhoneNumber). */
    override fun contactsPhone(phone: String): String = TextHelper.normalizePhoneNumber(phone) ?: ""
}
