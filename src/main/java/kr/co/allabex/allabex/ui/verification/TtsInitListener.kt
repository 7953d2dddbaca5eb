/*
 * Starts the first reading of a verification screen's text once its TextToSpeech engine finishes
 * initialising, honouring the phone's ringer mode. It reads the engine, text view and speaker icon
 * from the owning VerifyTtsFragment, so initTts must have set them before this callback fires.
 */
package kr.co.allabex.allabex.ui.verification

import android.content.Context
import android.media.AudioManager
import android.speech.tts.TextToSpeech
import kr.co.allabex.allabex.R
import timber.log.Timber

class TtsInitListener(private val fragment: VerifyTtsFragment) : TextToSpeech.OnInitListener {
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            val audioManager = fragment.activity?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
            // A null manager, e.g. when the fragment is detached and its activity is null, is only
            // logged: nothing is spoken and the icon is left as it was.
            if (audioManager == null) {
                Timber.e("${fragment.logTag} mAudioManager null 발생")
            } else {
                Timber.e(fragment.logTag.toString() + " mAudioManager null 아님")
                // Silent or vibrate mode keeps the engine quiet and shows the off icon.
                if (audioManager.ringerMode == AudioManager.RINGER_MODE_SILENT || audioManager.ringerMode == AudioManager.RINGER_MODE_VIBRATE) {
                    fragment.tts.stop()
                    fragment.speakerImage.setImageResource(R.drawable.ic_verify_speaker_off)
                } else {
                    val testString = "" + fragment.hashCode()
                    fragment.tts.speak(fragment.ttsText.text.toString(), TextToSpeech.QUEUE_FLUSH, null, testString)
                    fragment.speakerImage.setImageResource(R.drawable.ic_verify_speaker_on)
                }
            }
        } else {
            fragment.showToastResId(R.string.warn_tts_init_failed)
        }
    }
}
