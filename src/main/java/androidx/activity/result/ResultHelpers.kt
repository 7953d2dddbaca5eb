package androidx.activity.result

import androidx.lifecycle.MutableLiveData

import kr.co.allabex.allabex.api.ArticleUtils
import kr.co.allabex.allabex.utils.Event

// Shared helpers for result logging and server messages.
object ResultHelpers {
    /** Appends the result code to the log text in sb, e.g. "..., result code : -1". */
    @JvmStatic
    fun appendResultCode(result: ActivityResult, sb: StringBuilder): String =
        sb.append(result.resultCode).toString()

    /**
     * msg is the server's Base64 text; it is decoded and posted as a one-time event. A message that
     * does not decode posts an empty text.
     */
    @JvmStatic
    fun postDecodedMessage(msg: String, target: MutableLiveData<Event<String>>) {
        target.postValue(Event(ArticleUtils.decodeBase64(msg).orEmpty()))
    }
}
