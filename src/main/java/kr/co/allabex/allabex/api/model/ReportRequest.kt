/*
 * Report request of nullable fields that Gson writes under their @SerializedName keys and that
 * Android can pass between components as a Parcelable. writeToParcel writes the constructor fields
 * in a fixed order, and RequestCreator reads them back in exactly that order, so the two must
 * change together. upFile is declared in the class body, not the constructor, so a copy rebuilt
 * from a Parcel always has upFile null and must have it set again.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReportRequest(

    // 게시판 아이디
    @Expose
    @SerializedName("bbsid")
    val bbsId: String?,

    // 회원 유저 UID
    @Expose
    @SerializedName("uid")
    val uid: Int?,

    // email
    @Expose
    @SerializedName("phone_email")
    val phoneEmail: String?,

    // 제목
    @Expose
    @SerializedName("subject")
    val subject: String?,

    // 본문
    @Expose
    @SerializedName("content")
    val content: String?,

    // 파일 업로드 여부
    @Expose
    @SerializedName("upload")
    val upload: String?,

    // SMS 인증에서 발생한 UID
    @Expose
    @SerializedName("sms_auth_uid")
    val smsAuthUid: Int?,

    // 사용자가 SMS 인증으로 받은 번호
    @Expose
    @SerializedName("sms_auth_num")
    val smsAuthNum: String?,

    @Expose
    @SerializedName("tel2")
    val tel2: String?,

    // 추가 정보 수집 여부
    @Expose
    @SerializedName("adddata")
    val addData: String?,

    // 회원님 공개여부
    @Expose
    @SerializedName("member_phone_view")
    val memberPhoneView: String?,

    @Expose
    @SerializedName("cheat_character")
    val cheatCharacter: String?,

    @Expose
    @SerializedName("cheat_suspect")
    val cheatSuspect: String?,

    @Expose
    @SerializedName("cheat_id")
    val cheatId: String?,
) : Parcelable {


    // 업로드 파일 데이터 (equals, hashCode, toString, Parcel 에는 포함되지 않음)
    @Expose
    @SerializedName("upfile")
    var upFile: String? = null


    /* Parcelable  */

    constructor() : this(
        bbsId = null, uid = -1, phoneEmail = null, subject = null, content = null, upload = null,
        smsAuthUid = null, smsAuthNum = null, tel2 = null, addData = null, memberPhoneView = null,
        cheatCharacter = null, cheatSuspect = null, cheatId = null
    )

    /**
     * Returns 0 because no written field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Uses the JSON key names and omits upFile, matching the note on that field.
     */
    override fun toString() = "Request(bbsid=$bbsId, uid=$uid, phone_email=$phoneEmail, " +
            "subject=$subject, content=$content, upload=$upload, sms_auth_uid=$smsAuthUid, " +
            "sms_auth_num=$smsAuthNum, tel2=$tel2, adddata=$addData, member_phone_view=$memberPhoneView, " +
            "cheat_character=$cheatCharacter, cheat_suspect=$cheatSuspect, cheat_id=$cheatId)"


    /**
     * Strings go through writeString, which records null itself; the two nullable Ints need the
     * explicit presence flag below.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(bbsId)
        // A 0 flag means null and nothing follows; otherwise 1 is followed by the value. For
        // example, uid = 7 writes 1 then 7, and uid = null writes only 0.
        if (uid == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(uid) }
        out.writeString(phoneEmail)
        out.writeString(subject)
        out.writeString(content)
        out.writeString(upload)
        // Same flag scheme as uid, so the reader takes one int when the value is null and two when
        // it is present.
        if (smsAuthUid == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(smsAuthUid) }
        out.writeString(smsAuthNum)
        out.writeString(tel2)
        out.writeString(addData)
        out.writeString(memberPhoneView)
        out.writeString(cheatCharacter)
        out.writeString(cheatSuspect)
        out.writeString(cheatId)
    }


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ReportRequest> = RequestCreator()
    }


    class RequestCreator : Parcelable.Creator<ReportRequest> {

        /**
         * Named arguments are evaluated in source order, so each readInt and readString runs in
         * the order writeToParcel wrote. For uid, the flag is read first, and the value is read
         * only when the flag is not 0.
         */
        override fun createFromParcel(parcel: Parcel) = ReportRequest(
            bbsId = parcel.readString(),
            uid = if (parcel.readInt() == 0) null else parcel.readInt(),
            phoneEmail = parcel.readString(),
            subject = parcel.readString(),
            content = parcel.readString(),
            upload = parcel.readString(),
            smsAuthUid = if (parcel.readInt() == 0) null else parcel.readInt(),
            smsAuthNum = parcel.readString(),
            tel2 = parcel.readString(),
            addData = parcel.readString(),
            memberPhoneView = parcel.readString(),
            cheatCharacter = parcel.readString(),
            cheatSuspect = parcel.readString(),
            cheatId = parcel.readString()
        )

        /**
         * Array of nulls with the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int) = arrayOfNulls<ReportRequest>(size)
    }
}
