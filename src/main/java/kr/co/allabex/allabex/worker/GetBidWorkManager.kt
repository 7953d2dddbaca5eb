package kr.co.allabex.allabex.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import kr.co.allabex.allabex.data.repositories.HomeRepository

/**
 * "getBid": looks up the board of the article uid given as input ("uid"), through the same
 * scheme lookup the deep links use; GetBidResultHandler opens it.
 */
class GetBidWorkManager(
    val context: Context,
    params: WorkerParameters,
    val homeRepository: HomeRepository,
) : Worker(context, params) {

    val gson = Gson()

    override fun doWork(): Result {
        val uid = inputData.getInt("uid", -1)
        if (uid == -1) return Result.failure()
        homeRepository.fetchWebToAppScheme(uid)
            .subscribe(GetBidResultHandler(this), GetBidErrorHandler(this))
        return Result.success()
    }
}
