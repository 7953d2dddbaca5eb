package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson model for a fraud joint response. Every field is nullable and defaults to null, so a key
 * missing from the JSON leaves that field null.
 */
data class FraudJointResponseItem(
    @SerializedName("subject") @Expose val subject: String? = null,
    @SerializedName("content") @Expose val content: String? = null,
    @SerializedName("adddata") @Expose val addData: String? = null,
    @SerializedName("uid") @Expose val uid: Int? = null,
    @SerializedName("d_regis") @Expose val regisDate: String? = null,
    @SerializedName("registration_at") @Expose val registrationAt: String? = null
) : Parcelable {
    val registerDate: String? get() = regisDate

    /**
     * Parcel layout is the uid flag and value, then subject, content, addData, regisDate and
     * registrationAt. createFromParcel must read in exactly this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading 0 or 1 flag lets a null uid round-trip, because a lone readInt cannot tell
        // null from a value.
        if (uid == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(uid)
        }

        out.writeString(subject)
        out.writeString(content)
        out.writeString(addData)
        out.writeString(regisDate)
        out.writeString(registrationAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    // uid is hashed first, matching the parcel and string order
    override fun hashCode(): Int {
        // Covers the same six properties the generated equals compares, so equal instances hash
        // equally. Add any new field to both.
        var result = uid?.hashCode() ?: 0
        result = result * 31 + (subject?.hashCode() ?: 0)
        result = result * 31 + (content?.hashCode() ?: 0)
        result = result * 31 + (addData?.hashCode() ?: 0)
        result = result * 31 + (regisDate?.hashCode() ?: 0)
        result = result * 31 + (registrationAt?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FraudJointResponseInfoList(uid=$uid, subject=$subject, content=$content, adddata=$addData, d_regis=$regisDate, registration_at=$registrationAt)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FraudJointResponseItem> =
            object : Parcelable.Creator<FraudJointResponseItem> {
                override fun createFromParcel(parcel: Parcel): FraudJointResponseItem {
                    // uid is written first, but is the fourth constructor argument
                    val uid = parcel.readInt().let { if (it == 0) null else parcel.readInt() }

                    // The strings are read in write order, so subject, content, addData,
                    // regisDate, registrationAt.
                    return FraudJointResponseItem(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        uid,
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<FraudJointResponseItem?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
