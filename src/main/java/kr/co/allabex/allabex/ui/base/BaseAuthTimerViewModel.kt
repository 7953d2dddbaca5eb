/*
 * Sends an SMS verification request for a phone number and runs a five-minute countdown on a
 * main-thread Handler. startTimer builds a Runnable that reposts itself every second and publishes
 * the seconds left through remainingSeconds. The counter, handler and runnable are shared by
 * startTimer, that Runnable and stopTimer. Both ways a countdown ends post null to
 * remainingSeconds.
 */
package kr.co.allabex.allabex.ui.base

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.TelRequest
import kr.co.allabex.allabex.data.model.ProgressDialogModel
import kr.co.allabex.allabex.data.repositories.UserRepository
import timber.log.Timber

open class BaseAuthTimerViewModel(val userRepository: UserRepository) : BaseViewModel() {

    val gson = Gson()
    val isInvalidInput = MutableLiveData<Boolean>()
    val isSending = MutableLiveData<Boolean>()
    val isTimerExpired = MutableLiveData<Boolean>()
    /**
     * Seconds left, from 299 down to 0, or null when no countdown runs.
     */
    val remainingSeconds = MutableLiveData<Int?>()
    var lastValue: Int? = null

    var timerCount = 0
    private var timerHandler: Handler? = null
    private var timerRunnable: Runnable? = null

    /**
     * Returns false without a request when the number has fewer than 10 characters; true means
     * only that the request was sent, not that it succeeded.
     */
    fun requestSmsAuth(tel: String): Boolean {
        isInvalidInput.value = false
        isSending.value = false
        if(tel.length < 10) {
            isInvalidInput.value = true
            return false
        }

        showProgress(ProgressDialogModel(isCancelable = true))
        userRepository.fetchSmsAuth(TelRequest(tel))
            .subscribe(MemberInfoConsumer(this), AuthTimerErrorConsumer(this))

        return true
    }

    fun startTimer() {
        try {
            // Removes a runnable still posted from an earlier start, so two runnables never
            // advance one counter.
            timerRunnable?.let { timerHandler?.removeCallbacks(it) }
            timerHandler = Handler(Looper.getMainLooper())
            timerCount = 0

            timerRunnable = object : Runnable {
                override fun run() {
                    try {
                        // The first run, at delay 0, shows 299 and the 300th shows 0; the next
                        // run, about 300 seconds in, takes the else branch and does not repost.
                        if(timerCount < 300) {
                            Timber.d("run() 진입, 타이머작동")
                            timerHandler!!.postDelayed(this, 1000)
                            timerCount++
                            remainingSeconds.postValue(300 - timerCount)
                        } else {
                            // auth time expired
                            Timber.d("run() 진입, 300초 넘어서 stop")
                            timerCount = 0
                            remainingSeconds.postValue(null)
                            stopTimer()
                        }
                    } catch (exception: NullPointerException) {
                        Timber.e(exception)
                    }
                }
            }
            timerHandler!!.removeCallbacks(timerRunnable!!)
            timerHandler!!.postDelayed(timerRunnable!!, 0)
        } catch (exception: Exception) {
            Timber.e(exception)
            timerHandler?.removeMessages(0)
            timerRunnable = null
            timerHandler = null
            showMessageRes(R.string.warn_sms_auth_req_failed)
        }
    }

    fun stopTimer() {
        // cancel timer
        remainingSeconds.postValue(null)
        timerCount = 0
        timerHandler?.removeMessages(0)
        timerRunnable = null
        timerHandler = null
    }
}
