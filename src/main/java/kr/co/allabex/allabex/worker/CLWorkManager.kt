package kr.co.allabex.allabex.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import kr.co.allabex.allabex.api.model.ClRecord
import kr.co.allabex.allabex.api.model.RegistrationRequest
import kr.co.allabex.allabex.data.repositories.CLRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.utils.DeviceUtils
import timber.log.Timber

/**
 * Uploads the calls logged since the last sync ("CL", after each call and after agreement). The
 * synced date moves on only when the upload was answered.
 */
class CLWorkManager(
    val context: Context,
    params: WorkerParameters,
    val clRepository: CLRepository,
    val userRepository: UserRepository,
) : Worker(context, params) {

    override fun doWork(): Result {
        val puid = userRepository.loadUniqPUid().toIntOrNull()
        if (puid == null) {
            Timber.d("p uid가 없으므로 보내지 않고 종료")
            return Result.success()
        }
        val logs = clRepository.getAllCLSinceLastSynced(context)
        if (logs.isEmpty()) return Result.success()

        val records = logs.map {
            ClRecord(it.num, it.nnum, it.duration, it.ci, it.type, it.ict, it.date, it.paa, it.br, it.mr)
        }
        return try {
            clRepository.fetchCl(
                RegistrationRequest(
                    userRepository.getTUid(), puid, DeviceUtils.getDeviceId(), records
                )
            ).blockingGet()
            clRepository.saveCLSyncedDate()
            Result.success()
        } catch (e: Exception) {
            Timber.e(e)
            Result.failure()
        }
    }
}
