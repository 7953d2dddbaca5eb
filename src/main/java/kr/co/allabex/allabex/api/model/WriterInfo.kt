/*
 * Describes the author of a piece of content; Gson reads it from JSON and it is passed between
 * Android components as a Parcelable. Besides the raw fields, it offers display helpers that
 * substitute fixed Korean fallback text for missing values and derive a label from memberType.
 * writeToParcel and WriterInfoCreator must keep the same field order. Nullable Ints and the
 * Boolean are stored as a presence flag followed by the value, and strings are written directly.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WriterInfo(
    @Expose @SerializedName("mbruid") val memberUid: Int?,
    @Expose @SerializedName("member_name") val memberName: String?,
    @Expose @SerializedName("member_type") val memberType: String?,
    @Expose @SerializedName("member_photo") val memberPhoto: String?,
    @Expose @SerializedName("is_blocked_user") val isBlockedUser: Boolean?,
    @Expose @SerializedName("member_msg") val memberMsg: String?,    //string
    @Expose @SerializedName("profile_show_bit") val profileShowBit: Int?,
) : Parcelable {
    /**
     * Null and empty messages give the same fallback. The inner return leaves the function
     * directly from the inlined let, so the run branch is reached only when memberMsg is null.
     */
    fun getMemberMsgOrDefault(): String {
        return memberMsg?.let { msg ->
            return if (msg.isNotEmpty()) msg else "입력된 인사말이 없습니다."
        } ?: run {
            "입력된 인사말이 없습니다."
        }
    }

    /**
     * Only null triggers the fallback; an empty name is returned unchanged.
     */
    fun getMemberNameOrDefault(): String {
        return memberName ?: run {
            "알 수 없는 사용자"
        }
    }

    /**
     * Returns memberType with all parentheses removed when it contains either keyword, and an
     * empty string otherwise, including when memberType is null. The == true check smart-casts
     * memberType to non-null for the replace calls.
     */
    val memberTypeLabel: String get() {
        return if (memberType?.contains("경찰") == true || memberType?.contains("운영") == true) {
            memberType.replace("(", "").replace(")", "")
        } else ""
    }

    override fun toString(): String {
        return "WriterInfo(mbruid=$memberUid, member_name=$memberName, member_type=$memberType, " +
            "member_photo=$memberPhoto, is_blocked_user=$isBlockedUser, member_msg=$memberMsg, " +
            "profile_show_bit=$profileShowBit)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Boolean is written as flag 1 followed by 1 or 0, so true becomes 1, 1 and false becomes
     * 1, 0. Both differ from the single 0 written for null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        when {
            memberUid == null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(memberUid)
            }
        }

        out.writeString(memberName)
        out.writeString(memberType)
        out.writeString(memberPhoto)

        when {
            isBlockedUser == null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(if (isBlockedUser) 1 else 0)
            }
        }

        out.writeString(memberMsg)

        when {
            profileShowBit == null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(profileShowBit)
            }
        }
    }

    class WriterInfoCreator : Parcelable.Creator<WriterInfo> {
        override fun createFromParcel(parcel: Parcel): WriterInfo {
            // A flag of 0 means null; any other flag means the uid follows.
            val memberUid: Int? = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt()
            }

            val memberName: String? = parcel.readString()
            val memberType: String? = parcel.readString()
            val memberPhoto: String? = parcel.readString()

            // After a nonzero flag, any nonzero stored value reads back as true.
            val isBlockedUser: Boolean? = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt() != 0
            }
            val memberMsg: String? = parcel.readString()
            val profileShowBit: Int? = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt()
            }

            // Arguments are passed in constructor order, which matches the read order for this
            // class.
            return WriterInfo(
                memberUid, memberName, memberType, memberPhoto, isBlockedUser, memberMsg, profileShowBit
            )
        }

        override fun newArray(size: Int): Array<WriterInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WriterInfo> = WriterInfoCreator()
    }
}
