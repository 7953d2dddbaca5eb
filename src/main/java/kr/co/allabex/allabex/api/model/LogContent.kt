/*
 * Wraps an optional list of LoginLog entries from the JSON key log_list so it can travel as a
 * Parcelable. The parcel holds a presence flag, then the list size, then each entry's own fields
 * in order, and createFromParcel undoes those steps in the same order.
 */
package kr.co.allabex.allabex.api.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LogContent(
    @Expose
    @SerializedName("log_list")
    val logList: List<LoginLog>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Content(log_list=$logList)"
    }

    override fun writeToParcel(out: android.os.Parcel, flags: Int) {
        out.run {
            if (logList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(logList.size)
                // Each element writes itself inline, with no class name ahead of it, so the reader
                // rebuilds elements through LoginLog's creator for exactly the stored count.
                logList.forEach { it.writeToParcel(this, flags) }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<LogContent> {
        override fun createFromParcel(parcel: android.os.Parcel): LogContent {
            val log = if (parcel.readInt() == 0) {
                null
            } else {
                // For a list of 3 the parcel holds 1, 3, then three LoginLog records, and the loop
                // stops once index reaches 3.
                val length = parcel.readInt()
                val list = ArrayList<LoginLog>(length)
                var index = 0
                while (index != length) list.add(parcelableCreator<LoginLog>().createFromParcel(parcel)).also { index++ }
                list
            }
            return LogContent(log)
        }

        override fun newArray(size: Int): Array<LogContent?> {
            return arrayOfNulls(size)
        }
    }
}
