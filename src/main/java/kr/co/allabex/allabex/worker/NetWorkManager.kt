package kr.co.allabex.allabex.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import kr.co.allabex.allabex.data.repositories.NetworkRepository
import kr.co.allabex.allabex.data.repositories.UserRepository

/**
 * "Net", after each call: stores the current network type, then NetStatusHandler uploads the
 * stored statuses and NetworkLogResponseHandler clears them once answered.
 */
class NetWorkManager(
    val context: Context,
    params: WorkerParameters,
    val networkRepository: NetworkRepository,
    val userRepository: UserRepository,
) : Worker(context, params) {

    override fun doWork(): Result {
        networkRepository.saveCurrentStatus(networkRepository.getCurrentStatus())
            .subscribe(NetStatusHandler(this), NetStatusErrorHandler(this))
        return Result.success()
    }
}
