/*
 * Models a member's profile as read from JSON by Gson and passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor walk the fields in the same fixed order.
 * Nullable ints and booleans go as a presence int plus the value, and strings go through
 * writeString and readString. The OutReason list goes as a flag, a size and then the elements, and
 * recommCnt goes last through writeValue. Adding, removing or reordering a field means changing
 * both methods together, or every later read lands on the wrong values.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable. Gson leaves a property null when its key is absent, and the parcel
 * format keeps that null distinct from 0 or false.
 */
data class MemberProfile(
        /**
         * 회원 uid
         */
        @Expose
        @SerializedName("uid")
        val uid: Int?,

        /**
         * 회원 이름
         */
        @Expose
        @SerializedName("name")
        val name: String?,

        /**
         * 닉네임
         */
        @Expose
        @SerializedName("nic")
        val nic: String?,

        /**
         * 핸드폰번호
         */
        @Expose
        @SerializedName("phone")
        val phone: String?,

        /**
         * 회원 이메일
         */
        @Expose
        @SerializedName("email")
        val email: String?,

        /**
         * 회원 포인트
         */
        @Expose
        @SerializedName("point")
        val point: String?,

        /**
         * 회원타입
         */
        @Expose
        @SerializedName("member_type")
        val memberType: String?,

        /**
         * 회원 소개글
         */
        @Expose
        @SerializedName("member_msg")
        val memberMsg: String?,

        /**
         * 회원 프로필 이미지
         */
        @Expose
        @SerializedName("member_photo")
        val memberPhoto: String?,

        /**
         * SMS 서비스 설정
         */
        @Expose
        @SerializedName("sms")
        val sms: Int?,

        /**
         * 광고 동의 여부
         */
        @Expose
        @SerializedName("ad_agree")
        val adAgree: Int?,

        /**
         * 댓글 알림 여부
         */
        @Expose
        @SerializedName("comment_noti")
        val commentNoti: Int?,

        /**
         * 마지막비밀번호 변경 일시
         */
        @Expose
        @SerializedName("last_pw")
        val lastPw: String?,

        /**
         * 이름 인증 여부
         */
        @Expose
        @SerializedName("member_name_auth")
        val memberNameAuth: Int?,

        /**
         * SMS 인증 여부
         */
        @Expose
        @SerializedName("member_sms_auth")
        val memberSmsAuth: Int?,

        /**
         * 보이스피싱 신고 수신 여부
         */
        @Expose
        @SerializedName("allow_fraud_call")
        val allowFraudCall: Boolean?,

        /**
         * 회원탈퇴 고지사항
         */
        @Expose
        @SerializedName("member_out_notice")
        val memberOutNotice: String?,

        /**
         * 탈퇴사유 리스트
         */
        @Expose
        @SerializedName("out_reason")
        val outReason: List<OutReason>?,

        /**
         * 자동 검색 설정
         */
        @Expose
        @SerializedName("auto_search")
        val autoSearch: Boolean?,

        /**
         * 스팸 설문 설정
         */
        @Expose
        @SerializedName("spam_survey")
        val spamSurvey: Boolean?,

        /**
         * 연락처 요청 다이얼로그 표시 설정
         */
        @Expose
        @SerializedName("dialog_request_contact_ignore")
        val dialogRequestContactIgnore: String?
) : Parcelable {
    /** 추천 회원 수 (set by Gson; parcelled after the constructor's fields, so the profile screen gets it from my page) */
    @Expose
    @SerializedName("recomm_cnt")
    var recommCnt: Int? = null
        // The private setter confines writes to this class, including its Parcel constructor,
        // while Gson sets the field by reflection. The property sits outside the primary
        // constructor, so the data-class equals, hashCode and copy ignore it, and copy() resets it
        // to null.
        private set

    // Reads values in exactly the order writeToParcel writes them. Each if/else first reads the
    // presence int, and only a nonzero flag leads to one more read. For example, sms written as
    // 1,3 comes back as 3, and allowFraudCall written as 1,0 becomes false.
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
            parcel.readString(),
            if (parcel.readInt() == 0) null else {
                // The size was written ahead of the elements, so it tells how many OutReason
                // records follow; a size of 0 gives an empty list, not null.
                val size = parcel.readInt()
                val list = ArrayList<OutReason>(size)
                for (i in 0 until size) {
                    // OutReason's creator must read exactly what OutReason.writeToParcel wrote, or
                    // every field after the list shifts.
                    list.add(OutReason.CREATOR.createFromParcel(parcel))
                }
                list
            },
            if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
            if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
            parcel.readString()
    ) {
        // Runs after all the primary-constructor reads, which matches recommCnt being written
        // last; writeValue stores a type tag, so a written null reads back as null.
        recommCnt = parcel.readValue(Int::class.java.classLoader) as Int?
    }

    // Writes the layout that the Parcel constructor reads back. A null int or boolean writes a
    // single 0, and a present one writes 1 then the value, so uid 7 becomes 1,7.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (uid == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(uid)
        }
        parcel.writeString(name)
        parcel.writeString(nic)
        parcel.writeString(phone)
        parcel.writeString(email)
        parcel.writeString(point)
        parcel.writeString(memberType)
        parcel.writeString(memberMsg)
        parcel.writeString(memberPhoto)
        if (sms == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(sms)
        }
        if (adAgree == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(adAgree)
        }
        if (commentNoti == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(commentNoti)
        }
        parcel.writeString(lastPw)
        if (memberNameAuth == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(memberNameAuth)
        }
        if (memberSmsAuth == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(memberSmsAuth)
        }
        if (allowFraudCall == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // Booleans are written as ints, true as 1 and false as 0, and read back with != 0.
            parcel.writeInt(if (allowFraudCall) 1 else 0)
        }
        parcel.writeString(memberOutNotice)
        if (outReason == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The count goes ahead of the elements so the reader can size the list and loop; an
            // empty list writes 1,0.
            parcel.writeInt(outReason.size)
            outReason.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (autoSearch == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (autoSearch) 1 else 0)
        }
        if (spamSurvey == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (spamSurvey) 1 else 0)
        }
        parcel.writeString(dialogRequestContactIgnore)
        // Must stay last to match the read in the constructor body; writeValue keeps both null and
        // a number readable.
        parcel.writeValue(recommCnt)
    }

    // No file descriptors are written, so no content flags are reported.
    override fun describeContents(): Int {
        return 0
    }

    // Lists the constructor properties under their JSON key names, labelled Content.
    override fun toString(): String {
        return "Content(uid=$uid, name=$name, nic=$nic, phone=$phone, email=$email, point=$point, " +
                "member_type=$memberType, member_msg=$memberMsg, member_photo=$memberPhoto, sms=$sms, " +
                "ad_agree=$adAgree, comment_noti=$commentNoti, last_pw=$lastPw, member_name_auth=$memberNameAuth, " +
                "member_sms_auth=$memberSmsAuth, allow_fraud_call=$allowFraudCall, " +
                "member_out_notice=$memberOutNotice, out_reason=$outReason, auto_search=$autoSearch, " +
                "spam_survey=$spamSurvey, dialog_request_contact_ignore=$dialogRequestContactIgnore)"
    }

    // Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
    // requires; createFromParcel delegates to the Parcel constructor.
    companion object CREATOR : Parcelable.Creator<MemberProfile> {
        override fun createFromParcel(parcel: Parcel): MemberProfile {
            return MemberProfile(parcel)
        }

        /**
         * Returns an all-null array of the requested size for Parcel's typed-array reads.
         */
        override fun newArray(size: Int): Array<MemberProfile?> {
            return arrayOfNulls(size)
        }
    }
}
