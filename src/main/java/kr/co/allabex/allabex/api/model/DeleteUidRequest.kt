/*
 * Holds the nullable uid for a delete call, sent as JSON under delete_uid and parcelled as a
 * presence flag then the value, an order the Parcel constructor and writeToParcel must share.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 삭제 요청
 */
data class DeleteUidRequest (
    /**
     * 삭제할 uid
     */
    @SerializedName("delete_uid")
    @Expose
    val deleteUid: Int?
) : Parcelable {
    /**
     * Reads the flag first and reads a second int only if the flag is nonzero: 1,42 yields 42, and
     * a lone 0 yields null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (deleteUid == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(deleteUid)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Request(delete_uid=$deleteUid)"
    }

    companion object CREATOR : Parcelable.Creator<DeleteUidRequest> {
        override fun createFromParcel(parcel: Parcel): DeleteUidRequest {
            return DeleteUidRequest(parcel)
        }

        override fun newArray(size: Int): Array<DeleteUidRequest?> {
            return arrayOfNulls(size)
        }
    }

}
