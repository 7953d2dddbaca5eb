/*
 * Holds one grade entry deserialized from JSON by Gson and makes it Parcelable so it can be passed
 * between Android components. writeToParcel and CREATOR.createFromParcel must use the same field
 * order, because a Parcel is read back strictly in sequence. Nullable ints are written as a
 * presence flag followed by the value, and strings rely on Parcel's own null handling. The
 * registration date is kept raw and only formatted when getRegistrationAt is called.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kr.co.allabex.allabex.utils.DateFormatUtils

data class Grade(
    @SerializedName("uid") @Expose val uid: Int? = null,
    @SerializedName("hidden") @Expose val hidden: Int? = null,
    @SerializedName("score") @Expose val score: Int? = null,
    @SerializedName("comment") @Expose val comment: String? = null,
    @SerializedName("memberuid") @Expose val memberUid: Int? = null,
    @SerializedName("registration_at") @Expose private val registrationAt: String? = null,
    @SerializedName("nic") @Expose val nic: String? = null,
    @SerializedName("profile_url") @Expose val profileUrl: String? = null
) : Parcelable {

    // Registration date formatted for display, empty when missing
    fun getRegistrationAt() = registrationAt?.let { DateFormatUtils.formatRelativeTimeShort(it) } ?: ""

    /**
     * Gives display code an empty string instead of null when no comment was sent.
     */
    val nonNullComment: String
        get() = comment ?: ""

    /**
     * Field order here must match the constructor argument order read in CREATOR, or later fields
     * shift and read wrong values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Flag 0 marks null with no value after it; for example uid = 5 writes 1 and then 5.
        if (uid == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(uid)
        }

        if (hidden == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(hidden)
        }

        if (score == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(score)
        }

        // Parcel.writeString accepts null, so strings need no presence flag.
        out.writeString(comment)

        if (memberUid == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(memberUid)
        }

        // The raw server string is stored, not the formatted text, so formatting is redone after
        // unparceling.
        out.writeString(registrationAt)
        out.writeString(nic)
        out.writeString(profileUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "GradeList(uid=$uid, hidden=$hidden, score=$score, comment=$comment, memberuid=$memberUid, registration_at=$registrationAt, nic=$nic, profile_url=$profileUrl)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Grade> = object : Parcelable.Creator<Grade> {
            override fun createFromParcel(parcel: Parcel): Grade {

                // Each nullable int reads its flag first and reads a value only when the flag is
                // nonzero, mirroring writeToParcel step by step.
                return Grade(
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Grade?> {
                return arrayOfNulls(size)
            }
        }
    }
}
