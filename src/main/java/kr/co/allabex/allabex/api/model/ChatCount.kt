/*
 * Wraps one nullable chat_count value so Gson can read it and it can travel as a Parcelable. The
 * value is written and read with a 0/1 presence flag before the int.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

// 채팅 카운트 정보
data class ChatCount(
    @SerializedName("chat_count") @Expose val chatCount: Int?
) : Parcelable {
    // nullable 값은 존재 여부(0/1)를 먼저 읽는다
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    /**
     * Null writes just 0, while a count of 5 writes 1 then 5; this is the shape the parcel
     * constructor reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (chatCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(chatCount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Content(chat_count=$chatCount)"
    }

    companion object CREATOR : Parcelable.Creator<ChatCount> {
        override fun createFromParcel(parcel: Parcel): ChatCount {
            return ChatCount(parcel)
        }

        override fun newArray(size: Int): Array<ChatCount?> {
            return arrayOfNulls(size)
        }
    }
}
