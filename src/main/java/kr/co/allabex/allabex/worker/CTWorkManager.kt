package kr.co.allabex.allabex.worker

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.work.Worker
import androidx.work.WorkerParameters
import kr.co.allabex.allabex.api.model.CtsRequest
import kr.co.allabex.allabex.api.model.PhoneNumber
import kr.co.allabex.allabex.data.repositories.ContactRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import timber.log.Timber

/**
 * Uploads the address-book numbers. Runs hourly ("CT") and once after the user agrees
 * ("CTOneTime", input workerType = "oneTime"); the hourly run uploads only when the repository
 * allows a sync. The answer is handled by CTSyncSuccessHandler / CTSyncErrorHandler.
 */
class CTWorkManager(
    val context: Context,
    params: WorkerParameters,
    val contactRepository: ContactRepository,
    val userRepository: UserRepository,
) : Worker(context, params) {

    private val isOneTime = inputData.getString("workerType") == "oneTime"

    override fun doWork(): Result {
        val puid = userRepository.loadUniqPUid().toIntOrNull()
        if (puid == null) {
            Timber.d("p uid가 없으므로 보내지 않고 종료")
            return Result.success()
        }
        if (!isOneTime && !contactRepository.isSyncAvailable()) return Result.success()

        val cts = contactRepository.getTCData().map { PhoneNumber(it.num) }
        contactRepository.fetchUCT(CtsRequest(userRepository.getTUid(), puid, cts))
            .subscribe(CTSyncSuccessHandler(this), CTSyncErrorHandler(this))
        return Result.success()
    }

    /**
     * After the one-time upload, the hourly "CT" work is scheduled (WorkRunnable type 0).
     */
    fun postSyncIfOneTime() {
        if (isOneTime) Handler(Looper.getMainLooper()).post(WorkRunnable(this, 0))
    }
}
