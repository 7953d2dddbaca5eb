/*
 * Models a response carrying a show type, an optional nested PremiumRequestInfo, two strings and
 * an optional list of FraudJointResponseItem. It is read by Gson and passed between components as
 * a Parcelable. Nested objects and list items are written with their own writeToParcel and read
 * back with their own CREATOR. Any change to those classes' layouts therefore shifts every read
 * that follows.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FraudJointResponseInfo(
    @SerializedName("show_type") @Expose val showType: Int?,
    @SerializedName("premium_request_info") @Expose val premiumRequestInfo: PremiumRequestInfo?,
    @SerializedName("msg") @Expose val msg: String?,
    @SerializedName("fraud_joint_response_notice") @Expose val fraudJointResponseNotice: String?,
    @SerializedName("fraud_joint_response_info_list") @Expose val fraudJointResponseInfoList: List<FraudJointResponseItem>?
) : Parcelable {
    // nullable 값은 존재 여부(0/1)를 먼저 읽는다
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else PremiumRequestInfo.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // The size written before the items tells the loop how many nested items to consume
            // from the parcel.
            val size = parcel.readInt()
            // Presizing to the known count avoids regrowing the list while items are read.
            val list = ArrayList<FraudJointResponseItem>(size)
            for (i in 0 until size) {
                list.add(FraudJointResponseItem.CREATOR.createFromParcel(parcel))
            }
            list
        }
    ) {
    }

    /**
     * Order is showType, premiumRequestInfo, msg, fraudJointResponseNotice, then the list,
     * matching the parcel constructor step for step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (showType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(showType)
        }
        // The nested object is written inline after its flag, with no length prefix, so its reader
        // must consume exactly what its writer produced.
        if (premiumRequestInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            premiumRequestInfo.writeToParcel(parcel, flags)
        }
        parcel.writeString(msg)
        parcel.writeString(fraudJointResponseNotice)
        // An empty list writes 1 then 0 and comes back empty, while null writes only 0 and comes
        // back null.
        if (fraudJointResponseInfoList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fraudJointResponseInfoList.size)
            for (item in fraudJointResponseInfoList) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "FraudJointResponseInfo(show_type=$showType, premium_request_info=$premiumRequestInfo, msg=$msg, " +
            "fraud_joint_response_notice=$fraudJointResponseNotice, " +
            "fraud_joint_response_info_list=$fraudJointResponseInfoList)"
    }

    /**
     * The constructor reads all fields in the order writeToParcel wrote them.
     */
    companion object CREATOR : Parcelable.Creator<FraudJointResponseInfo> {
        override fun createFromParcel(parcel: Parcel): FraudJointResponseInfo {
            return FraudJointResponseInfo(parcel)
        }

        override fun newArray(size: Int): Array<FraudJointResponseInfo?> {
            return arrayOfNulls(size)
        }
    }
}
