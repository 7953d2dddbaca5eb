package kr.co.allabex.allabex.data.repositories

import android.content.Context
import android.provider.CallLog
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kr.co.allabex.allabex.api.AllaBexApi
import kr.co.allabex.allabex.api.JwsSigner
import kr.co.allabex.allabex.api.model.RegistrationRequest
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.data.model.CLModel
import okhttp3.ResponseBody
import retrofit2.Response
import timber.log.Timber

/**
 * CLRepository: reads the call log (READ_CALL_LOG) after the last synced date and uploads it as
 * signed JSON, like NetworkRepositoryImpl does with the network log.
 */
class CallLogRepositoryImpl(
    private val api: AllaBexApi,
    private val prefs: PreferenceManager2,
) : CLRepository {

    override fun getAllCLSinceLastSynced(context: Context): List<CLModel> {
        val result = arrayListOf<CLModel>()
        // readLong gives -1 when never synced, so the whole log is read then.
        val since = prefs.readLong("CLLastSynced")
        try {
            context.contentResolver.query(
                CallLog.Calls.CONTENT_URI,
                arrayOf(CallLog.Calls.NUMBER, CallLog.Calls.CACHED_NAME, CallLog.Calls.TYPE,
                    CallLog.Calls.DURATION, CallLog.Calls.DATE),
                "${CallLog.Calls.DATE} > ?", arrayOf(since.toString()),
                "${CallLog.Calls.DATE} ASC"
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    result.add(
                        CLModel(
                            num = cursor.getString(0) ?: "",
                            ci = cursor.getString(1),
                            type = cursor.getInt(2),
                            duration = cursor.getInt(3),
                            date = cursor.getLong(4)
                        )
                    )
                }
            }
        } catch (e: SecurityException) {
            Timber.e(e)
        }
        return result
    }

    override fun fetchCl(clRequest: RegistrationRequest): Single<Response<ResponseBody>> {
        val jwt = JwsSigner().sign(Gson().toJson(clRequest))
        return api.sendTextToEndpoint((System.getProperty("allabex.server") ?: "https://pass-api.example/") + "api/v1/c/cl", jwt).subscribeOn(Schedulers.io())
    }

    override fun saveCLSyncedDate() {
        prefs.writeLong(System.currentTimeMillis(), "CLLastSynced")
    }
}
