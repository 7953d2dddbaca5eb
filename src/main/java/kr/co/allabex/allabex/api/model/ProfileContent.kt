/*
 * Profile display settings read from JSON and parcelled so they can be handed between components.
 * The nullable numbers and the nested GradeInfoArray are written behind a 0/1 presence flag, and
 * the two strings are written directly. The Parcel constructor reads the same sequence in the same
 * order, and CREATOR hands each parcel to that constructor.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProfileContent(

    @Expose
    @SerializedName("show_type")
    val showType: Int?,

    @Expose
    @SerializedName("grade_info_array")
    val gradeInfoArray: GradeInfoArray?,

    @Expose
    @SerializedName("limit_characters")
    val limitCharacters: Int?,

    @Expose
    @SerializedName("evaluated_bit")
    val evaluatedBit: Int?,

    @Expose
    @SerializedName("member_profile_photo")
    val memberProfilePhoto: String?,

    @Expose
    @SerializedName("msg_tooltip")
    val msgTooltip: String?

): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading 0 marks a null value, 1 a present one
        if(showType == null) out.writeInt(0) else out.writeInt(1).also { out.writeInt(showType) }
        // The nested object writes its own fields right after its flag, using the same flags
        // value, so its layout becomes part of this one. GradeInfoArray.CREATOR must read exactly
        // what it writes.
        if(gradeInfoArray == null) out.writeInt(0) else out.writeInt(1).also { gradeInfoArray.writeToParcel(out, flags) }
        if(limitCharacters == null) out.writeInt(0) else out.writeInt(1).also { out.writeInt(limitCharacters) }
        if(evaluatedBit == null) out.writeInt(0) else out.writeInt(1).also { out.writeInt(evaluatedBit) }
        with(out) {
            writeString(memberProfilePhoto)
            writeString(msgTooltip)
        }
    }

    override fun toString(): String {
        return "Content(show_type=$showType, grade_info_array=$gradeInfoArray, limit_characters=$limitCharacters, " +
                "evaluated_bit=$evaluatedBit, member_profile_photo=$memberProfilePhoto, msg_tooltip=$msgTooltip)"
    }

    /**
     * With showType = null, gradeInfoArray present and the other two numbers set, the parcel holds
     * 0, then 1 and the nested data, then 1 and a value twice. Each readInt flag decides whether
     * the next read belongs to this field.
     */
    internal constructor(`in`: Parcel): this (
        if (`in`.readInt() == 0) null else `in`.readInt(),
        if (`in`.readInt() == 0) null else GradeInfoArray.CREATOR.createFromParcel(`in`),
        if (`in`.readInt() == 0) null else `in`.readInt(),
        if (`in`.readInt() == 0) null else `in`.readInt(),
        `in`.readString(),
        `in`.readString()
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileContent> = ProfileContentCreator()
    }

    class ProfileContentCreator: Parcelable.Creator<ProfileContent> {
        override fun createFromParcel(parcel: Parcel): ProfileContent {
            return ProfileContent(parcel)
        }

        override fun newArray(size: Int): Array<ProfileContent?> {
            return arrayOfNulls(size)
        }

    }
}
