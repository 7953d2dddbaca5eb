package kr.co.allabex.allabex.api.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kr.co.allabex.allabex.data.model.AttachedImgItem
import kr.co.allabex.allabex.data.model.FraudRegModel

class FraudReadContent(
    @Expose
    @SerializedName("uid")
    val uid: Int?, //글 고유번호
    @Expose
    @SerializedName("bbsid")
    val bbsId: String?, //게시판 아이디
    @Expose
    @SerializedName("bbsname")
    val bbsName: String?, //게시판 이름
    @Expose
    @SerializedName("subject")
    val subject: String?, //제목
    @Expose
    @SerializedName("content")
    val content: String?, //본문
    @Expose
    @SerializedName("comment")
    val comment: Int?, //댓글수
    @Expose
    @SerializedName("writer_info")
    val writerInfo: WriterInfo?, //글쓴이 정보
    @Expose
    @SerializedName("cheat_site")
    val cheatSite: String?, //사기사이트
    @Expose
    @SerializedName("cheat_item")
    val cheatItem: String?, //카테고리명칭
    @Expose
    @SerializedName("cheat_price")
    val cheatPrice: String?, //금액
    @Expose
    @SerializedName("cheat_date")
    val cheatDate: String?, //발생일
    @Expose
    @SerializedName("cheat_suspect")
    val cheatSuspect: String?, //용의자
    @Expose
    @SerializedName("cheat_sex")
    val cheatSex: Int?, //용의자 성별
    @Expose
    @SerializedName("cheat_character")
    val cheatCharacter: String?, //특징
    @Expose
    @SerializedName("cheat_id")
    val cheatId: String?, //사기사이트 아이디
    @Expose
    @SerializedName("cheat_phone")
    val cheatPhone: String?, //전화번호
    @Expose
    @SerializedName("cheat_phone_agency")
    val cheatPhoneAgency: String?, //통신사
    @Expose
    @SerializedName("cheat_phone_prepay")
    val cheatPhonePrepay: Int?, //선불여부
    @Expose
    @SerializedName("cheat_bank_code")
    val cheatBankCode: String?, //은행코드
    @Expose
    @SerializedName("cheat_bank")
    val cheatBank: String?, //은행명
    @Expose
    @SerializedName("cheat_account")
    val cheatAccount: String?, //계좌번호
    @Expose
    @SerializedName("branch_address")
    val branchAddress: String?, //지점주소
    @Expose
    @SerializedName("branch_notice")
    val branchNotice: String?, //지점공지
    @Expose
    @SerializedName("allow_fraud_call")
    val allowFraudCall: Boolean?, //통화허용
    @Expose
    @SerializedName("file_info_list")
    val fileInfoList: ArrayList<FileInfo>?, //첨부파일 목록
    @Expose
    @SerializedName("currency_code")
    val currencyCode: String?, //화폐코드
    @Expose
    @SerializedName("currency_uid")
    val currencyUid: Int?, //화폐명 고유번호
    @Expose
    @SerializedName("wallet_address")
    val walletAddress: String?,//지갑주소
    @Expose
    @SerializedName("currency_name")
    val currencyName: String?,//화폐명 영문
    @Expose
    @SerializedName("currency_name_ko")
    val currencyNameKo: String?,//화폐명 한글
    @Expose
    @SerializedName("currency_tag")
    val currencyTag: Int?,//테그
    @Expose
    @SerializedName("currency_tag_name")
    val currencyTagName: String?,//테그이름
    @Expose
    @SerializedName("wallet_address_msg")
    val walletAddressMsg: String?,//지갑공지
    @Expose
    @SerializedName("currency_amount")
    val currencyAmount: String?,//금액
    @Expose
    @SerializedName("dialog_main_cheat")
    val dialogMainCheat: String?,//매인다이어로그 타이틀
    @Expose
    @SerializedName("dialog_main_hidden")
    val dialogMainHidden: String?,//숨김다이어로그 타이틀
    @Expose
    @SerializedName("dialog_main_re_release")
    val dialogMainReRelease: String?,//재등록다이어로그 타이틀
    @Expose
    @SerializedName("skip_call_point_dialog")
    val skipCallPointDialog: Boolean?,//콜포인트 다이어로그 생략 여부
    @Expose
    @SerializedName("is_modify_enabled")
    val isModifyEnabled: Boolean?,//수정가능 여부
    @Expose
    @SerializedName("modify_disabled_msg")
    val modifyDisabledMsg: String?,//수정가능 안될시 메세지
    @Expose
    @SerializedName("re_release_enabled")
    val reReleaseEnabled: Boolean?,//재등록 가능 여부
    @Expose
    @SerializedName("notice_msg")
    val noticeMsg: String?,//공지 메세지
    @Expose
    @SerializedName("need_verification")
    val needVerification: Boolean?,//작성자 본인인증 여부
    @Expose
    @SerializedName("block_info")
    val blockInfo: BlockInfo? //차단 정보
) : Parcelable {
    /** FraudReadV2.php's result code for this record, sent inside it (1 = readable); not parceled. */
    @Expose
    @SerializedName("result_code")
    val resultCode: Int? = null

    // Detail-only keys, not parceled: the report's outcome (1 = a result is posted) and its text,
    // the account holder's name and the number the fraud SMS came from.
    @Expose @SerializedName("report_result") val reportResult: Int? = null
    @Expose @SerializedName("report_result_msg") val reportResultMsg: String? = null
    @Expose @SerializedName("account_holder") val accountHolder: String? = null
    @Expose @SerializedName("sms_number") val smsNumber: String? = null

    // Named CREATOR so Android finds the static CREATOR field it needs to rebuild this class from
    // a Parcel.
    companion object CREATOR : Parcelable.Creator<FraudReadContent> {
        /**
         * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
         * reordering a field on only one side shifts every later read and yields wrong values or a
         * read past the end.
         */
        override fun createFromParcel(parcel: Parcel): FraudReadContent {

            // Each nullable Int is a presence flag followed by the value: 0 means null with no
            // value after it, 1 means one more int follows. The flag is read first because the
            // left branch is evaluated before the else.
            val uid = if(parcel.readInt() == 0) null else parcel.readInt()
            val bbsId = parcel.readString()
            val bbsName = parcel.readString()
            val subject = parcel.readString()
            val content = parcel.readString()
            val comment = if(parcel.readInt() == 0) null else parcel.readInt()
            // WriterInfo is written inline without a class name, so it can only be rebuilt through
            // WriterInfo.CREATOR, and that must consume exactly what WriterInfo.writeToParcel
            // wrote.
            val writerInfo = if(parcel.readInt() == 0) null else WriterInfo.CREATOR.createFromParcel(parcel)
            val cheatSite = parcel.readString()
            val cheatItem = parcel.readString()
            val cheatPrice = parcel.readString()
            val cheatDate = parcel.readString()
            val cheatSuspect = parcel.readString()
            val cheatSex = if(parcel.readInt() == 0) null else parcel.readInt()
            val cheatCharacter = parcel.readString()
            val cheatId = parcel.readString()
            val cheatPhone = parcel.readString()
            val cheatPhoneAgency = parcel.readString()
            val cheatPhonePrepay = if(parcel.readInt() == 0) null else parcel.readInt()
            val cheatBankCode = parcel.readString()
            val cheatBank = parcel.readString()
            val cheatAccount = parcel.readString()
            val branchAddress = parcel.readString()
            val branchNotice = parcel.readString()
            // Nullable Booleans use two ints: presence flag, then 1 for true or 0 for false. So
            // null, false and true all survive the round trip.
            val allowFraudCall = if(parcel.readInt() == 0) null else parcel.readInt() != 0
            // List layout is presence flag, element count, then each FileInfo inline. A null list
            // and an empty list stay distinct: flag 0 versus flag 1 with count 0.
            val fileInfoList = if(parcel.readInt() == 0) null else ArrayList<FileInfo>().apply { repeat(parcel.readInt()) { add(FileInfo.CREATOR.createFromParcel(parcel)) } }
            val currencyCode = parcel.readString()
            val currencyUid = if(parcel.readInt() == 0) null else parcel.readInt()
            val walletAddress = parcel.readString()
            val currencyName = parcel.readString()
            val currencyNameKo = parcel.readString()
            val currencyTag = if(parcel.readInt() == 0) null else parcel.readInt()
            val currencyTagName = parcel.readString()
            val walletAddressMsg = parcel.readString()
            val currencyAmount = parcel.readString()
            val dialogMainCheat = parcel.readString()
            val dialogMainHidden = parcel.readString()
            val dialogMainReRelease = parcel.readString()
            val skipCallPointDialog = if(parcel.readInt() == 0) null else parcel.readInt() != 0
            val isModifyEnabled = if(parcel.readInt() == 0) null else parcel.readInt() != 0
            val modifyDisabledMsg = parcel.readString()
            val reReleaseEnabled = if(parcel.readInt() == 0) null else parcel.readInt() != 0
            val noticeMsg = parcel.readString()
            val needVerification = if(parcel.readInt() == 0) null else parcel.readInt() != 0
            val blockInfo = if(parcel.readInt() == 0) null else parcelableCreator<BlockInfo>().createFromParcel(parcel)

            return FraudReadContent(uid, bbsId, bbsName, subject, content, comment, writerInfo, cheatSite, cheatItem, cheatPrice, cheatDate,
                cheatSuspect, cheatSex, cheatCharacter, cheatId, cheatPhone, cheatPhoneAgency, cheatPhonePrepay, cheatBankCode, cheatBank,
                cheatAccount, branchAddress, branchNotice, allowFraudCall, fileInfoList, currencyCode, currencyUid, walletAddress,
                currencyName, currencyNameKo, currencyTag, currencyTagName, walletAddressMsg, currencyAmount, dialogMainCheat, dialogMainHidden,
                dialogMainReRelease, skipCallPointDialog, isModifyEnabled, modifyDisabledMsg, reReleaseEnabled, noticeMsg, needVerification, blockInfo)
        }

        override fun newArray(size: Int): Array<FraudReadContent?> {
            return arrayOfNulls(size)
        }
    }



    // Copies this post into a FraudRegModel, for example to prefill a report form. Post fields
    // without a counterpart there are not carried over, such as the dialog titles, branch fields,
    // writer and block info.
    fun toFraudRegModel():FraudRegModel{

        val items = ArrayList<AttachedImgItem>()
        // A null fileInfoList gives an empty items list, not null, so attachedImages below is
        // never null.
        fileInfoList?.forEach {
            items.add(AttachedImgItem(
                imgUrl = it.fileUrl,
                imgUid = it.fileUid))
        }


        // 첨부 이미지 목록을 쉼표로 이어 붙인 문자열, 없으면 null
        val attachedImageItemsString = if (items.size > 0) {
            // Every item is followed by a comma, including the last. Two items whose toString
            // gives "A" and "B" produce "A,B,". What each piece looks like depends on
            // AttachedImgItem.toString.
            val attachedImageItemsStringBuilder = StringBuilder("")
            items.forEach {
                attachedImageItemsStringBuilder.append("${it.toString()},")
            }
            attachedImageItemsStringBuilder.toString()
        } else null


        // cheatSuspect fills both suspect and name. The attachments are passed twice: as the
        // joined string in upload and as the list in attachedItemList.
        return FraudRegModel(
            cheatSite = this.cheatSite,
            cheatItem = this.cheatItem,
            subject = this.subject,
            cheatId = this.cheatId,
            cheatAccount = this.cheatAccount,
            cheatPrice = this.cheatPrice,
            bank = this.cheatBank,
            bankCode = this.cheatBankCode,
            cheatPhone = this.cheatPhone,
            suspect = this.cheatSuspect,
            sex = this.cheatSex,
            content = this.content,
            name = this.cheatSuspect,
            cheatDate = this.cheatDate,
            bbsid = this.bbsId,
            upload = attachedImageItemsString,
            uid = this.uid,
            cryptoCurrencyUid = this.currencyUid,
            currencyNameKo = this.currencyNameKo,
            currencyName = this.currencyName,
            cryptoTicker = this.currencyCode,
            cryptoTag = this.currencyTag,
            cryptoTagName = this.currencyTagName,
            cryptoWalletAddr = this.walletAddress,
            cryptoWalletMsg = this.walletAddressMsg,
            currencyAmount = this.currencyAmount,
            attachedItemList = items
        )
    }

    // 0 because nothing written here is a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Compares all 44 properties. Any property added to the constructor has to be added here and
    // in hashCode together, or equal objects could hash differently.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FraudReadContent) return false

        if (uid != other.uid) return false
        if (bbsId != other.bbsId) return false
        if (bbsName != other.bbsName) return false
        if (subject != other.subject) return false
        if (content != other.content) return false
        if (comment != other.comment) return false
        if (writerInfo != other.writerInfo) return false
        if (cheatSite != other.cheatSite) return false
        if (cheatItem != other.cheatItem) return false
        if (cheatPrice != other.cheatPrice) return false
        if (cheatDate != other.cheatDate) return false
        if (cheatSuspect != other.cheatSuspect) return false
        if (cheatSex != other.cheatSex) return false
        if (cheatCharacter != other.cheatCharacter) return false
        if (cheatId != other.cheatId) return false
        if (cheatPhone != other.cheatPhone) return false
        if (cheatPhoneAgency != other.cheatPhoneAgency) return false
        if (cheatPhonePrepay != other.cheatPhonePrepay) return false
        if (cheatBankCode != other.cheatBankCode) return false
        if (cheatBank != other.cheatBank) return false
        if (cheatAccount != other.cheatAccount) return false
        if (branchAddress != other.branchAddress) return false
        if (branchNotice != other.branchNotice) return false
        if (allowFraudCall != other.allowFraudCall) return false
        // ArrayList equality compares element by element, so the result depends on FileInfo's own
        // equals. writerInfo and blockInfo rely on their own equals in the same way.
        if (fileInfoList != other.fileInfoList) return false
        if (currencyCode != other.currencyCode) return false
        if (currencyUid != other.currencyUid) return false
        if (walletAddress != other.walletAddress) return false
        if (currencyName != other.currencyName) return false
        if (currencyNameKo != other.currencyNameKo) return false
        if (currencyTag != other.currencyTag) return false
        if (currencyTagName != other.currencyTagName) return false
        if (walletAddressMsg != other.walletAddressMsg) return false
        if (currencyAmount != other.currencyAmount) return false
        if (dialogMainCheat != other.dialogMainCheat) return false
        if (dialogMainHidden != other.dialogMainHidden) return false
        if (dialogMainReRelease != other.dialogMainReRelease) return false
        if (skipCallPointDialog != other.skipCallPointDialog) return false
        if (isModifyEnabled != other.isModifyEnabled) return false
        if (modifyDisabledMsg != other.modifyDisabledMsg) return false
        if (reReleaseEnabled != other.reReleaseEnabled) return false
        if (noticeMsg != other.noticeMsg) return false
        if (needVerification != other.needVerification) return false
        if (blockInfo != other.blockInfo) return false

        return true
    }

    // Same fields, same order as equals. Each step is result = 31 * result + field hash, with null
    // counting as 0. For example, uid = 5 and bbsId = null give 31 * 5 + 0 = 155 after two steps.
    // Int overflow wraps silently and is harmless for hashing.
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (uid?.hashCode() ?: 0)
        result = 31 * result + (bbsId?.hashCode() ?: 0)
        result = 31 * result + (bbsName?.hashCode() ?: 0)
        result = 31 * result + (subject?.hashCode() ?: 0)
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (comment?.hashCode() ?: 0)
        result = 31 * result + (writerInfo?.hashCode() ?: 0)
        result = 31 * result + (cheatSite?.hashCode() ?: 0)
        result = 31 * result + (cheatItem?.hashCode() ?: 0)
        result = 31 * result + (cheatPrice?.hashCode() ?: 0)
        result = 31 * result + (cheatDate?.hashCode() ?: 0)
        result = 31 * result + (cheatSuspect?.hashCode() ?: 0)
        result = 31 * result + (cheatSex?.hashCode() ?: 0)
        result = 31 * result + (cheatCharacter?.hashCode() ?: 0)
        result = 31 * result + (cheatId?.hashCode() ?: 0)
        result = 31 * result + (cheatPhone?.hashCode() ?: 0)
        result = 31 * result + (cheatPhoneAgency?.hashCode() ?: 0)
        result = 31 * result + (cheatPhonePrepay?.hashCode() ?: 0)
        result = 31 * result + (cheatBankCode?.hashCode() ?: 0)
        result = 31 * result + (cheatBank?.hashCode() ?: 0)
        result = 31 * result + (cheatAccount?.hashCode() ?: 0)
        result = 31 * result + (branchAddress?.hashCode() ?: 0)
        result = 31 * result + (branchNotice?.hashCode() ?: 0)
        result = 31 * result + (allowFraudCall?.hashCode() ?: 0)
        result = 31 * result + (fileInfoList?.hashCode() ?: 0)
        result = 31 * result + (currencyCode?.hashCode() ?: 0)
        result = 31 * result + (currencyUid?.hashCode() ?: 0)
        result = 31 * result + (walletAddress?.hashCode() ?: 0)
        result = 31 * result + (currencyName?.hashCode() ?: 0)
        result = 31 * result + (currencyNameKo?.hashCode() ?: 0)
        result = 31 * result + (currencyTag?.hashCode() ?: 0)
        result = 31 * result + (currencyTagName?.hashCode() ?: 0)
        result = 31 * result + (walletAddressMsg?.hashCode() ?: 0)
        result = 31 * result + (currencyAmount?.hashCode() ?: 0)
        result = 31 * result + (dialogMainCheat?.hashCode() ?: 0)
        result = 31 * result + (dialogMainHidden?.hashCode() ?: 0)
        result = 31 * result + (dialogMainReRelease?.hashCode() ?: 0)
        result = 31 * result + (skipCallPointDialog?.hashCode() ?: 0)
        result = 31 * result + (isModifyEnabled?.hashCode() ?: 0)
        result = 31 * result + (modifyDisabledMsg?.hashCode() ?: 0)
        result = 31 * result + (reReleaseEnabled?.hashCode() ?: 0)
        result = 31 * result + (noticeMsg?.hashCode() ?: 0)
        result = 31 * result + (needVerification?.hashCode() ?: 0)
        result = 31 * result + (blockInfo?.hashCode() ?: 0)
        return result
    }

    // Labels follow the JSON keys rather than the property names, and the text starts with
    // "Content(". The output includes the phone, account and wallet fields in full.
    override fun toString(): String {
        return "Content(uid=$uid, bbsid=$bbsId, bbsname=$bbsName, subject=$subject, content=$content, comment=$comment, " +
                "writer_info=$writerInfo, cheat_site=$cheatSite, cheat_item=$cheatItem, cheat_price=$cheatPrice, cheat_date=$cheatDate, " +
                "cheat_suspect=$cheatSuspect, cheat_sex=$cheatSex, cheat_character=$cheatCharacter, cheat_id=$cheatId, cheat_phone=$cheatPhone, " +
                "cheat_phone_agency=$cheatPhoneAgency, cheat_phone_prepay=$cheatPhonePrepay, cheat_bank_code=$cheatBankCode, cheat_bank=$cheatBank, " +
                "cheat_account=$cheatAccount, branch_address=$branchAddress, branch_notice=$branchNotice, allow_fraud_call=$allowFraudCall, " +
                "file_info_list=$fileInfoList, currency_code=$currencyCode, currency_uid=$currencyUid, wallet_address=$walletAddress, currency_name=$currencyName, " +
                "currency_name_ko=$currencyNameKo, currency_tag=$currencyTag, currency_tag_name=$currencyTagName, wallet_address_msg=$walletAddressMsg, " +
                "currency_amount=$currencyAmount, dialog_main_cheat=$dialogMainCheat, dialog_main_hidden=$dialogMainHidden, dialog_main_re_release=$dialogMainReRelease," +
                " skip_call_point_dialog=$skipCallPointDialog, is_modify_enabled=$isModifyEnabled, "+
                "modify_disabled_msg=$modifyDisabledMsg, re_release_enabled=$reReleaseEnabled, notice_msg=$noticeMsg, need_verification=$needVerification, block_info=$blockInfo)"
    }

    // Write order is the wire format read back by CREATOR.createFromParcel. Keep both lists
    // aligned field for field.
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // Presence flag 1 or 0 before the value, so null round-trips as null instead of being
            // collapsed to 0.
            if(uid == null) writeInt(0) else { writeInt(1); writeInt(uid!!) }
            writeString(bbsId)
            writeString(bbsName)
            writeString(subject)
            writeString(content)
            if(comment == null) writeInt(0) else { writeInt(1); writeInt(comment!!) }
            // Nested Parcelables are written directly through writeToParcel with no type
            // information. The reader therefore has to know the concrete class; here it is
            // WriterInfo.CREATOR.
            if(writerInfo == null) writeInt(0) else { writeInt(1); writerInfo!!.writeToParcel(this, flags) }
            writeString(cheatSite)
            writeString(cheatItem)
            writeString(cheatPrice)
            writeString(cheatDate)
            writeString(cheatSuspect)
            if(cheatSex == null) writeInt(0) else { writeInt(1); writeInt(cheatSex!!) }
            writeString(cheatCharacter)
            writeString(cheatId)
            writeString(cheatPhone)
            writeString(cheatPhoneAgency)
            if(cheatPhonePrepay == null) writeInt(0) else { writeInt(1); writeInt(cheatPhonePrepay!!) }
            writeString(cheatBankCode)
            writeString(cheatBank)
            writeString(cheatAccount)
            writeString(branchAddress)
            writeString(branchNotice)
            // Boolean stored as 1 or 0 after the presence flag.
            if(allowFraudCall == null) writeInt(0) else { writeInt(1); writeInt(if(allowFraudCall!!) 1 else 0) }
            // The size is written before the elements so the reader knows how many FileInfo
            // records to consume.
            if(fileInfoList == null) writeInt(0) else { writeInt(1); writeInt(fileInfoList!!.size); fileInfoList!!.forEach { it.writeToParcel(out, flags) } }
            writeString(currencyCode)
            if(currencyUid == null) writeInt(0) else { writeInt(1); writeInt(currencyUid!!) }
            writeString(walletAddress)
            writeString(currencyName)
            writeString(currencyNameKo)
            if(currencyTag == null) writeInt(0) else { writeInt(1); writeInt(currencyTag!!) }
            writeString(currencyTagName)
            writeString(walletAddressMsg)
            writeString(currencyAmount)
            writeString(dialogMainCheat)
            writeString(dialogMainHidden)
            writeString(dialogMainReRelease)
            if(skipCallPointDialog == null) writeInt(0) else { writeInt(1); writeInt(if(skipCallPointDialog!!) 1 else 0) }
            if(isModifyEnabled == null) writeInt(0) else { writeInt(1); writeInt(if(isModifyEnabled!!) 1 else 0) }
            writeString(modifyDisabledMsg)
            if(reReleaseEnabled == null) writeInt(0) else { writeInt(1); writeInt(if(reReleaseEnabled!!) 1 else 0) }
            writeString(noticeMsg)
            if(needVerification == null) writeInt(0) else { writeInt(1); writeInt(if(needVerification!!) 1 else 0) }
            // Last field in the layout. Any new field appended after it must also be read after
            // blockInfo in createFromParcel.
            if(blockInfo == null) writeInt(0) else { writeInt(1); blockInfo!!.writeToParcel(out, flags) }
        }
    }



}
