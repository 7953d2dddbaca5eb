/*
 * Declares contact sync support: reading CT data, recording the sync date, checking whether a sync
 * is available, streaming search data, uploading a CtsRequest for a raw Retrofit response, and
 * turning a phone string into a string.
 */
package kr.co.allabex.allabex.data.repositories

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.ArrayList
import kr.co.allabex.allabex.api.model.CtsRequest
import kr.co.allabex.allabex.data.model.CT
import kr.co.allabex.allabex.data.model.ContactSearchModel
import okhttp3.ResponseBody
import retrofit2.Response

interface ContactRepository {

    fun getTCData(): ArrayList<CT>

    fun saveCTSyncedDate()

    fun isSyncAvailable(): Boolean

    /**
     * Returns Observable, unlike the Single returned by fetchUCT.
     */
    fun getContactSearchData(): Observable<ArrayList<ContactSearchModel.SearchList>>

    fun fetchUCT(cTsRequest: CtsRequest): Single<Response<ResponseBody>>

    fun contactsPhone(phone: String): String
}
