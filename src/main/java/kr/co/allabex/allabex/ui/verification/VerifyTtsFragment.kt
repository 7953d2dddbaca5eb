/*
 * Base fragment that owns a TextToSpeech engine, the text view it reads aloud and the speaker icon
 * showing its state. initTts must run before toggleSpeaker or stopSpeaking, because tts, ttsText
 * and speakerImage are lateinit and throw if read unset. The first reading is started by
 * TtsInitListener.
 */
package kr.co.allabex.allabex.ui.verification

import android.content.Context
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.ui.base.BaseFragment
import timber.log.Timber

open class VerifyTtsFragment : BaseFragment() {
    lateinit var tts: TextToSpeech
    lateinit var ttsText: TextView
    lateinit var speakerImage: ImageView
    private val ttsInitListener: TtsInitListener = TtsInitListener(this)
    /**
     * Prefix for log lines, DEFAULT_ID (0) until initTts sets it.
     */
    var logTag: Int = DEFAULT_ID

    override fun onDestroy() {
        Timber.d("onDestroy")
        // Guarded because tts is still unset if initTts never ran, and reading it then throws.
        try {
            tts.shutdown()
        } catch (e: Exception) {
            Timber.e(e)
        }
        super.onDestroy()
    }

    fun toggleSpeaker(view: View) {
        if (tts.isSpeaking) {
            tts.stop()
            (view as ImageView).setImageResource(R.drawable.ic_verify_speaker_off)
        } else {
            (view as ImageView).setImageResource(R.drawable.ic_verify_speaker_on)
            // The utterance id is the fragment's hash code, the same id TtsInitListener uses.
            tts.speak(ttsText.text.toString(), TextToSpeech.QUEUE_FLUSH, null, hashCode().toString())
        }
    }

    fun initTts(context: Context?, ttsText: TextView, speakerImage: ImageView, logTag: Int) {
        this.ttsText = ttsText
        this.speakerImage = speakerImage
        tts = TextToSpeech(context, ttsInitListener)
        this.logTag = logTag
        Timber.d("initTTS 실행, $logTag")
    }

    fun stopSpeaking() {
        if (tts.isSpeaking) {
            tts.stop()
        }
    }

    companion object {
        const val DEFAULT_ID: Int = 0
    }
}
