/*
 * Holds a response model that Gson fills from JSON keys such as show_type and chaser_list, and
 * that can also be passed between Android components as a Parcelable. writeToParcel writes every
 * field in a fixed order and puts a 0 or 1 presence flag before each nullable value that is not a
 * string. ChaserInfoCreator reads that same order back to rebuild an instance, so the two methods
 * must change together. equals and hashCode cover the same four fields, so equal instances hash
 * alike.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ChaserInfo(
    @SerializedName("show_type")
    @Expose
    val showType: Int?,

    chaserList: ArrayList<ChaserList>?,

    @SerializedName("premium_request_info")
    @Expose
    val premiumRequestInfo: PremiumRequestInfo?,

    @SerializedName("msg")
    @Expose
    val msg: String?

) : Parcelable {
    /**
     * The constructor takes an ArrayList, but the property is exposed as a read-only List. It
     * keeps the Gson key chaser_list because the annotations sit on this body property rather than
     * on the constructor parameter.
     */
    @SerializedName("chaser_list")
    @Expose
    val chaserList: List<ChaserList>? = chaserList

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChaserInfo) return false
        if (showType != other.showType) return false
        if (chaserList != other.chaserList) return false
        if (premiumRequestInfo != other.premiumRequestInfo) return false
        if (msg != other.msg) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the Int itself as the starting hash. For example, showType = 2 with every other
        // field null gives 2, then 62, 1922 and 59582.
        var result = showType ?: 0
        result = 31 * result + (chaserList?.hashCode() ?: 0)
        result = 31 * result + (premiumRequestInfo?.hashCode() ?: 0)
        result = 31 * result + (msg?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ChaserInfo(show_type=$showType, chaser_list=$chaserList, premium_request_info=$premiumRequestInfo, msg=$msg)"
    }

    class ChaserInfoCreator : Parcelable.Creator<ChaserInfo> {
        override fun createFromParcel(parcel: Parcel): ChaserInfo {
            return ChaserInfo(
                parcel.readInt().run { if (this == 0) null else parcel.readInt() },
                parcel.readInt().run {
                    // A nonzero flag means a list follows as a size and then that many ChaserList
                    // entries, read in the order writeToParcel wrote them. An empty list comes
                    // back as an empty list, not as null.
                    if (this == 0) null else {
                        val size = parcel.readInt()
                        ArrayList<ChaserList>(size).apply {
                            for (i in 0 until size)
                                add(ChaserList.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readInt().run { if (this == 0) null else PremiumRequestInfo.CREATOR.createFromParcel(parcel) },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ChaserInfo?> = arrayOfNulls(size)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            if (showType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(showType)
            }
            if (chaserList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(chaserList.size)
                for (chaser in chaserList)
                    chaser.writeToParcel(this, flags)
            }
            if (premiumRequestInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                premiumRequestInfo.writeToParcel(this, flags)
            }
            writeString(msg)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChaserInfo> = ChaserInfoCreator()
    }
}
