/*
 * Holds one answer record parsed by Gson, with a timestamp, an answer string and an optional
 * boolean. It is Parcelable so it can travel inside a Bundle or Intent.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CallAnswer(
    @Expose @SerializedName("timestamp") val timestamp: String?,
    @Expose @SerializedName("answer_string") val answerString: String?,
    @Expose @SerializedName("bool") val boolValue: Boolean?
) : Parcelable {
    override fun toString(): String {
        return "CallAnswerList(timestamp=$timestamp, answer_string=$answerString, bool=$boolValue)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CallAnswer> = CallAnswerCreator()
    }

    class CallAnswerCreator : Parcelable.Creator<CallAnswer> {
        override fun createFromParcel(parcel: Parcel): CallAnswer {
            return CallAnswer(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
            )
        }

        override fun newArray(size: Int): Array<CallAnswer?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(timestamp)
        out.writeString(answerString)
        // The nullable Boolean is written as a presence flag, then 1 or 0: null gives [0], false
        // gives [1, 0] and true gives [1, 1].
        if (boolValue == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (boolValue!!) 1 else 0)
        }
    }
}
