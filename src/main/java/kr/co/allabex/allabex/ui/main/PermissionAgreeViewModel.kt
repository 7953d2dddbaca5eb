package kr.co.allabex.allabex.ui.main

import androidx.lifecycle.MutableLiveData
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.google.gson.Gson
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kr.co.allabex.allabex.App
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.base.BaseViewModel
import kr.co.allabex.allabex.utils.DeviceUtils
import kr.co.allabex.allabex.utils.Event
import kr.co.allabex.allabex.worker.CLWorkManager
import kr.co.allabex.allabex.worker.CTWorkManager
import retrofit2.HttpException

class PermissionAgreeViewModel(
    val userRepository: UserRepository
) : BaseViewModel() {
    val resultLiveData = MutableLiveData<Event<Boolean>>()
    lateinit var memberId: String
    val gson = Gson()
    private val disposables = CompositeDisposable()

    /**
     * An empty phone number skips the server check, and the workers then report success straight
     * away.
     */
    fun checkAgreement(context: PermissionAgreeActivity) {
        memberId = DeviceUtils.getPhoneNumber(context)
        if (memberId.isEmpty()) {
            enqueueWorkers()
        } else {
            disposables.add(userRepository.fetchMemberAgree(memberId)
                .subscribe(
                    {
                        // Agreement is detected by finding "agree.pdf" anywhere in the JSON form
                        // of the response; if it is absent, nothing is posted and the screen
                        // stays. Otherwise the consumer keeps the device id and enqueues the workers.
                        if (gson.toJson(it).contains("agree.pdf")) {
                            MemberAgreeConsumer(this).accept(it)
                        }
                    }, {
                        // For HTTP errors the status message is shown; other errors show their
                        // message, which can be the text "null".
                        if (it is HttpException) {
                            showToast(it.message())
                        } else {
                            showToast("${it.message}")
                        }
                    }
                ))
        }

    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    fun enqueueWorkers() {
        val data = workDataOf(
            "workerType" to "oneTime"
        )
        // With KEEP, a pending or running "CL" or "CTOneTime" job makes a new request a no-op, so
        // repeated taps queue nothing extra.
        WorkManager.getInstance(App.instance.appContext)
            .enqueueUniqueWork(
                "CL",
                ExistingWorkPolicy.KEEP,
                OneTimeWorkRequest.Builder(
                    CLWorkManager::class.java
                ).build()
            )

        WorkManager.getInstance(App.instance.appContext)
            .enqueueUniqueWork(
                "CTOneTime",
                ExistingWorkPolicy.KEEP,
                OneTimeWorkRequest.Builder(
                    CTWorkManager::class.java
                )
                    .setInputData(data)
                    .build()
            )
        // The agreement is kept for the splash, and success is posted at once, without waiting
        // for either job to run.
        userRepository.saveIsUserAgreed(true)
        resultLiveData.postValue(Event(true))
    }
}
