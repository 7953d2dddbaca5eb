/*
 * Holds a script text and a flag for whether voice recording is needed. It can travel as a
 * Parcelable: the text is written as a string and the flag as an Int.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Script(
    @Expose
    @SerializedName("script_text")
    val scriptText : String,
    @Expose
    @SerializedName("need_voice_rec")
    val needVoiceRec : Boolean
) : Parcelable {
    /**
     * The !! throws if the Parcel holds a null string at this position. writeToParcel only writes
     * the non-null scriptText, so a round trip through this class does not hit that case.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(scriptText)
        // A Boolean is stored as 1 or 0. The constructor reads any nonzero value as true.
        parcel.writeInt(if (needVoiceRec) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String =
        "Script(script_text=$scriptText, need_voice_rec=$needVoiceRec)"

    companion object CREATOR : Parcelable.Creator<Script> {
        override fun createFromParcel(parcel: Parcel): Script {
            return Script(parcel)
        }

        override fun newArray(size: Int): Array<Script?> {
            return arrayOfNulls(size)
        }
    }
}
