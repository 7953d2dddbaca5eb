package kr.co.allabex.allabex.worker

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.model.DeviceRequest
import kr.co.allabex.allabex.api.model.NetLog
import kr.co.allabex.allabex.data.model.NetStatus
import kr.co.allabex.allabex.utils.DeviceUtils
import timber.log.Timber

class NetStatusHandler(private val workManager: NetWorkManager) : Consumer<NetStatus> {

    override fun accept(netStatus: NetStatus) {
        // net 0 means no network, so nothing is sent and the stored statuses stay.
        if (netStatus.net == 0) {
            Timber.d("현재 네트워크 상태 no network이므로 보내지 않고 종료")
            return
        }

        val user = workManager.userRepository
        val puid = user.loadUniqPUid()

        // puid must be a non-empty numeric string, because the request carries it as an Int.
        if (puid!!.isEmpty()) {
            Timber.d("p uid가 없으므로 보내지 않고 종료")
            return
        }

        val p: Int
        try {
            p = puid.toInt()
        } catch (e: NumberFormatException) {
            Timber.e(e)
            Timber.d("p uid가 숫자가 아니므로 보내지 않고 종료")
            return
        }

        // If the device id read fails, null is sent instead of aborting.
        val vTime = try {
            DeviceUtils.getDeviceId()
        } catch (e: Exception) {
            Timber.e(e)
            null
        }

        val network = workManager.networkRepository
        val networkStatus = network.getAllStatus()

        Timber.d("저장된 네트워크 상태 : $networkStatus")

        if (networkStatus.isNullOrEmpty()) {
            Timber.d("저장된 네트워크 로그가 없으므로 종료")
            return
        }

        Timber.d("saved network log data size : ${networkStatus.size}")

        // Only net and date from each stored status go into the request.
        val logData = networkStatus.map { data ->
            NetLog(data.net, data.date)
        }

        val uuid = user.getTUid()
        val observable =
            network.fetchNetworkLog(DeviceRequest(uuid, p, vTime, ArrayList(logData)))
        val onNext =
            NetworkLogResponseHandler(workManager)
        val onError =
            NetworkLogErrorHandler(workManager)

        // Stored statuses are cleared only by NetworkLogResponseHandler. On error they stay
        // stored.
        observable.subscribe(onNext, onError)
    }
}
