/*
 * Handles a broadcast by reading the int extra "uid" (-1 when the intent is null or the extra is
 * absent) and enqueueing a one-time GetBidWorkManager job with that uid as input. The job has the
 * unique name "getBid", and ExistingWorkPolicy.KEEP drops the new request while an earlier
 * "getBid" job is still pending or running. No work is enqueued when the context is null.
 */
package kr.co.allabex.allabex.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.workDataOf

import kr.co.allabex.allabex.worker.GetBidWorkManager

import timber.log.Timber

class NotificationReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        var uid = -1
        if (intent != null) uid = intent.getIntExtra("uid", -1)

        Timber.d("받아온 uid : $uid")
        if (context != null) {
            val inputData = workDataOf("uid" to uid)
            val request: WorkRequest =
                OneTimeWorkRequest.Builder(GetBidWorkManager::class.java) // worker 클래스 지정
                    .setInputData(inputData) // 전달한 값 설정
                    .build()
            WorkManager.getInstance(context)
                .enqueueUniqueWork("getBid", ExistingWorkPolicy.KEEP, request as OneTimeWorkRequest)
        }

    }
}
