package kr.co.allabex.allabex.data.repositories

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import kr.co.allabex.allabex.api.model.DeviceRequest
import kr.co.allabex.allabex.data.model.NetStatus
import okhttp3.ResponseBody
import retrofit2.Response

interface NetworkRepository {

    /**
     * The current status is a plain Int, while getAllStatus returns NetStatus objects.
     */
    fun getCurrentStatus(): Int

    fun deleteAllStatus()

    fun getAllStatus(): List<NetStatus>

    /**
     * Takes an Int status and returns Maybe wrapping the saved NetStatus; an insert with no row id
     * completes empty.
     */
    fun saveCurrentStatus(netStatus: Int): Maybe<NetStatus>

    fun fetchNetworkLog(deviceRequest: DeviceRequest): Single<Response<ResponseBody>>
}
