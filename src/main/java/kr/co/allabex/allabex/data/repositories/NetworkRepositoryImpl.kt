/*
 * Sends signed network logs to the server and keeps network status rows in a local table through
 * the DAO. fetchNetworkLog serializes the log with Gson, signs it with JwsSigner and posts the
 * token. saveCurrentStatus stores a timestamped status row and emits that status on the io
 * scheduler.
 */
package kr.co.allabex.allabex.data.repositories

import com.google.gson.Gson
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import kr.co.allabex.allabex.api.JwsSigner
import kr.co.allabex.allabex.api.AllaBexApi
import kr.co.allabex.allabex.api.model.DeviceRequest
import kr.co.allabex.allabex.data.local.db.dao.NetStatusDao
import kr.co.allabex.allabex.data.model.NetStatus
import kr.co.allabex.allabex.utils.DeviceUtils
import okhttp3.ResponseBody
import retrofit2.Response
import timber.log.Timber

class NetworkRepositoryImpl(
    private val allaBexApi: AllaBexApi,
    private val networkStatusDao: NetStatusDao,
) : NetworkRepository {
    override fun fetchNetworkLog(networkLog: DeviceRequest): Single<Response<ResponseBody>> {

        val signer = JwsSigner()
        val gson = Gson()
        val jwt = signer.sign(gson.toJson(networkLog))

        // The base comes from the allabex.server system property, or a fixed default when it is
        // unset. The path is appended directly, so the base must end with a slash.
        return allaBexApi.sendTextToAddress((System.getProperty("allabex.server") ?: "https://pass-api.example/") + "api/v1/c/nl", jwt)
    }

    override fun deleteAllStatus() {
        networkStatusDao.deleteAllStatus()
    }

    override fun getAllStatus(): List<NetStatus> {
        return networkStatusDao.getAllStatus()
    }

    override fun saveCurrentStatus(status: Int): Maybe<NetStatus> {
        // The timestamp is the time of this call, in milliseconds, not the time the insert runs.
        val currentStatus =
            NetStatus(net = status, date = System.currentTimeMillis())
        Timber.d("save current networkStatus : $currentStatus")
        return networkStatusDao.insert(currentStatus)
            .map(CurrentStatusMapper(currentStatus))
            .subscribeOn(Schedulers.io())

    }

    override fun getCurrentStatus(): Int {
        return DeviceUtils.getNetworkType()
    }

    /**
     * Used by saveCurrentStatus to turn the insert result into the status that was saved.
     */
    class CurrentStatusMapper(private val networkStatus: NetStatus) : Function<Number, NetStatus> {
        override fun apply(t: Number): NetStatus {
            // The inserted row id is read but not applied; an unchanged copy is returned
            t.toLong()
            return networkStatus.copy()
        }
    }
}
