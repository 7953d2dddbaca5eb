/*
 * Declares reading CLModel records since the last sync, sending a RegistrationRequest for a raw
 * Retrofit response, and recording the sync date.
 */
package kr.co.allabex.allabex.data.repositories

import android.content.Context
import io.reactivex.rxjava3.core.Single
import kr.co.allabex.allabex.api.model.RegistrationRequest
import kr.co.allabex.allabex.data.model.CLModel
import okhttp3.ResponseBody
import retrofit2.Response

interface CLRepository {

    fun getAllCLSinceLastSynced(context: Context): List<CLModel>

    fun fetchCl(clRequest: RegistrationRequest)
            : Single<Response<ResponseBody>>

    fun saveCLSyncedDate()

}
