/*
 * Drives a fraud-verification screen. It loads a script with its checklist, records a voice answer
 * to a file while a one-second timer counts, and sends the checklist answers to close the session.
 * Results reach the UI only through LiveData posts. Both network calls follow one pattern: show
 * progress, post the decoded message as an Event, and on resultCode 1 decode the content and parse
 * a JSON array whose first element is used. mFraudId is set by loadFraudScript and sent later by
 * closeFraudVerify, so the script must load first. toggleRecording flips mRecordingStopped, the
 * recorder and the timer together.
 */
package kr.co.allabex.allabex.ui.verification

import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import io.reactivex.rxjava3.functions.Consumer
import java.io.File
import java.io.IOException
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.ApiUtils
import kr.co.allabex.allabex.api.model.CheckListItem
import kr.co.allabex.allabex.api.model.FraudScriptContent
import kr.co.allabex.allabex.api.model.VerificationContent
import kr.co.allabex.allabex.data.model.ProgressDialogModel
import kr.co.allabex.allabex.data.repositories.FraudVerifyRepository
import kr.co.allabex.allabex.data.repositories.HomeRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.base.BaseViewModel
import kr.co.allabex.allabex.utils.Event
import kr.co.allabex.allabex.App
import timber.log.Timber

class FraudVerifyViewModel(
    val fraudVerifyRepository: FraudVerifyRepository,
    val homeRepository: HomeRepository,
    val userRepository: UserRepository
) : BaseViewModel() {

    /**
     * Uid of the first script element from the last successful load; null until then, and sent as
     * it is by closeFraudVerify.
     */
    var mFraudId: Int? = null
    var mOutputFilePath: String? = null
    /**
     * Holds the first script element, or null after a non-1 result code; getFraudItems and the
     * adapter read it.
     */
    val scriptData: MutableLiveData<FraudScriptContent> = MutableLiveData()
    val mVerifyClosedData: MutableLiveData<Boolean> = MutableLiveData()
    val mGson = Gson()
    /**
     * FraudCheckListener writes answers here and closeFraudVerify sends it; this class never adds
     * items to it.
     */
    val mFraudItems: ArrayList<CheckListItem> = ArrayList()
    /**
     * True while idle. toggleRecording flips it before anything else, so during a toggle it
     * already tells which state is being entered.
     */
    var mRecordingStopped: Boolean = true
    var mRecordSecond: Int = 0
    var mRecorder: MediaRecorder? = null
    var mTimerHandler: Handler? = null
    var mTimerTask: Runnable? = null
    /**
     * Receives 11 when recording starts and 12 from stopRecording.
     */
    val recordStartState: MutableLiveData<Int> = MutableLiveData()
    val timerLive: MutableLiveData<Int> = MutableLiveData()
    val mRecordedTooShort: MutableLiveData<Boolean> = MutableLiveData()
    val mFileReady: MutableLiveData<Boolean> = MutableLiveData()
    val mScriptMessage: MutableLiveData<Event<String>> = MutableLiveData()
    val mCloseMessage: MutableLiveData<Event<String>> = MutableLiveData()
    val errorMessage: MutableLiveData<String> = MutableLiveData()

    fun loadFraudScript(fraudId: Int?) {
        // Progress cannot be cancelled; both subscriber branches call resetProgress first, so it
        // clears on success and on error alike.
        postCancelProgress(ProgressDialogModel(isCancelable = false))

        fraudVerifyRepository.fetchFraudScript(fraudId)
            .subscribe(Consumer { res ->
                resetProgress()
                res?.let {
                    val resultMsg = it.decodedMsg
                    // Null or empty messages are skipped here, while closeFraudVerify still posts
                    // an empty one.
                    if (!resultMsg.isNullOrEmpty()) {
                        mScriptMessage.postValue(Event(resultMsg))
                    }

                    when (it.resultCode) {
                        1 -> {
                            val jsonStr = it.content
                            if (!jsonStr.isNullOrEmpty()) {
                                try {
                                    // content is first decoded by ApiUtils.decodeArticle with a
                                    // tag and then parsed as a JSON array. Only element 0 is used;
                                    // an empty array throws here, and the error is only logged,
                                    // leaving scriptData unchanged.
                                    val scriptContents = mGson.fromJson<Array<FraudScriptContent>>(
                                        ApiUtils.decodeArticle(jsonStr, "onVerifyScript"),
                                        Array<FraudScriptContent>::class.java
                                    )
                                    mFraudId = scriptContents[0].uid
                                    scriptData.postValue(scriptContents[0])
                                } catch (e: Exception) {
                                    Timber.e(e)
                                }
                            }
                        }
                        else -> {
                            // Any result code other than 1 posts null, which also makes
                            // getFraudItems return null.
                            scriptData.postValue(null)
                        }
                    }
                }
            }, Consumer { t ->
                resetProgress()
                // Transport errors are only logged and post nothing to scriptData.
                Timber.e(t)
            })
    }

    fun closeFraudVerify() {
        postCancelProgress(ProgressDialogModel(isCancelable = false))

        // Sends mFraudId together with the mFraudItems answers as they stand at call time.
        fraudVerifyRepository.fetchFraudClose(mFraudId, mFraudItems)
            .subscribe(Consumer { res ->
                resetProgress()
                res?.let {
                    val resultMsg = it.decodedMsg
                    if (resultMsg != null) {
                        mCloseMessage.postValue(Event(resultMsg))
                    }
                    when (it.resultCode) {
                        1 -> {
                            val jsonStr = it.content
                            if (!jsonStr.isNullOrEmpty()) {
                                try {
                                    val verificationContent = mGson.fromJson<Array<VerificationContent>>(
                                        ApiUtils.decodeArticle(jsonStr, "onVerifyClosed"),
                                        Array<VerificationContent>::class.java
                                    )
                                    // Observers get the verification flag of the first array
                                    // element; result codes other than 1 post null.
                                    mVerifyClosedData.postValue(verificationContent[0].verification)
                                } catch (e: Exception) {
                                    Timber.e(e)
                                }
                            }
                        }
                        else -> {
                            mVerifyClosedData.postValue(null)
                        }
                    }
                }
            }, Consumer { throwable ->
                resetProgress()
                Timber.e(throwable)
            })
    }

    fun getFraudItems(): ArrayList<CheckListItem>? {
        // Copies the checklist of the last delivered script, or returns null when there is none.
        // value can lag behind a postValue that has not yet run on the main thread. Adding to or
        // removing from the copy does not affect the script's own list.
        return scriptData.value?.checkList?.let { ArrayList(it) }
    }

    /**
     * Starting deletes every file in filesDir whose name contains "AllaBexVerify", then records
     * to mOutputFilePath, which must be set before this call. Stopping with no recorder does
     * nothing.
     */
    fun setRecording(start: Boolean) {
        // Matching files in the app's files directory are removed before the new take is written
        // to mOutputFilePath; only plain files are deleted, and the delete results are not
        // checked.
        if (start) {
            // Delete previous files
            val files = App.getInstance().getAppContext()?.filesDir?.listFiles()
            files?.forEach { file ->
                if (file.isFile && file.name.contains("AllaBexVerify")) {
                    file.delete()
                }
            }

            mRecorder = MediaRecorder()
            // MediaRecorder needs this order: audio source, then output format, then the encoder
            // and output settings, then prepare and start.
            mRecorder!!.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
                setAudioSamplingRate(44100)
                setAudioEncodingBitRate(64000)
                setOutputFile(mOutputFilePath)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)

                // A failed prepare is only logged; the start that follows then throws, and
                // toggleRecording catches it.
                try {
                    prepare()
                } catch (e: IOException) {
                    Timber.e(e)
                }
                this.start()
            }
        } else {
            // Runs only when a recorder exists; clearing mRecorder makes a second stop do nothing.
            mRecorder?.apply {
                stop()
                release()
                mRecorder = null
            }
        }
    }

    /** Back to a fresh take: a running recording is stopped and the display shows "not recorded yet". */
    fun stopRecording() {
        // Toggles only while recording, so calling this while idle never starts a take.
        if (!mRecordingStopped) toggleRecording()
        recordStartState.postValue(12)
    }

    fun toggleRecording() {
        try {
            // The flag flips first, so setRecording receives true when going from idle to
            // recording.
            mRecordingStopped = !mRecordingStopped
            setRecording(!mRecordingStopped)

            // A new main-looper handler and a new task are made on every toggle, and the count
            // restarts at zero.
            mTimerHandler = Handler(Looper.getMainLooper())
            mRecordSecond = 0
            mTimerTask = object : Runnable {
                override fun run() {
                    try {
                        Timber.d("run() 진입")
                        // The task reschedules itself each second while recording. At 3600 it
                        // still reposts and posts 3601; on the next run 3601 fails the check, so
                        // counting stops there.
                        if (!mRecordingStopped) {
                            if (mRecordSecond <= 3600) {
                                Timber.d("run() 진입, recording 타이머작동")
                                mTimerHandler!!.postDelayed(this, 1000)
                                // The first run is posted with no delay, so timerLive shows 1 at
                                // once and n after about n-1 seconds.
                                timerLive.postValue(++mRecordSecond)
                            }
                        } else {
                            Timber.d("run() 진입, mStartRecording 아니라서 타이머 작동안함")
                        }
                    } catch (e: NullPointerException) {
                        Timber.e(e)
                    }
                }
            }

            if (!mRecordingStopped) {
                recordStartState.postValue(11)
                mTimerHandler!!.removeCallbacks(mTimerTask!!)
                mTimerHandler!!.postDelayed(mTimerTask!!, 0)
                showMessageRes(R.string.toast_start_rec)
            } else {
                // A task still pending from the start sees mRecordingStopped set on its next run
                // and stops rescheduling.
                mTimerHandler!!.removeMessages(0)
                mTimerTask = null
                mTimerHandler = null

                // The length is the last timerLive value, a one-based count of seconds: a take
                // that reached 19 counts as too short, while 20 or more goes on to the file check.
                val recordingTime = timerLive.value ?: 0
                Timber.d("녹음된 time : $recordingTime")

                if (recordingTime < 20) {
                    mRecordedTooShort.postValue(true)
                } else {
                    val file = File(mOutputFilePath)
                    // mFileReady is posted only for an existing, non-empty file; otherwise no
                    // result is posted at all.
                    if (file.isFile && file.length() > 0) {
                        Timber.d("파일 사이즈 : " + file.length())
                        mFileReady.postValue(true)
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure in starting or stopping marks the state idle and tears down the recorder
            // and the timer. stop and release are guarded separately, so a failed stop still lets
            // release run.
            Timber.e(e)
            mRecordingStopped = true
            mRecorder?.let { recorder ->
                try {
                    recorder.stop()
                } catch (e1: Exception) { Timber.e(e1) }
                try {
                    recorder.release()
                } catch (e2: Exception) { Timber.e(e2) }
                mRecorder = null
            }
            mTimerHandler?.removeMessages(0)
            mTimerTask = null
            mTimerHandler = null
            showMessageRes(R.string.toast_failed_rec)
        }
    }
}
