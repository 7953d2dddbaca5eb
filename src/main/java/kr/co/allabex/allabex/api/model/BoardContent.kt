/*
 * Holds one board post parsed by Gson from the annotated JSON keys and passes it between Android
 * components as a Parcelable. Computed properties turn the raw date, hit count and subject into
 * display text, and parenthesizedText feeds displaySubject. The Parcel constructor and
 * writeToParcel must handle the fields in the same order with the same null flags, and Android
 * rebuilds the object through CREATOR.
 */
package kr.co.allabex.allabex.api.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.text.DecimalFormat
import kr.co.allabex.allabex.utils.DateFormatUtils

data class BoardContent (
    @SerializedName("uid") @Expose
    val uid: Int?,

    @SerializedName("bbsid") @Expose
    val bbsId: String?,

    @SerializedName("subject") @Expose
    val subject: String?,

    @SerializedName("content") @Expose
    val content: String?,

    @SerializedName("hidden") @Expose
    private val hidden: Int?,

    @SerializedName("d_regis") @Expose
    val registeredDate: String?,

    @SerializedName("hit") @Expose
    val hit: Int?,

    @SerializedName("adddata") @Expose
    val addData: String?,

    @SerializedName("is_notice") @Expose
    val isNotice: Boolean?,

    @SerializedName("is_modify_enabled") @Expose
    private val isModifyEnabled: Boolean?,

    @SerializedName("comment_visible_bit") @Expose
    val commentVisibleBit : Int?,

    @SerializedName("writer_info") @Expose
    val writerInfo: WriterInfo?,

    @SerializedName("youtube_id") @Expose
    val youtubeIds: List<String>?,

    @SerializedName("block_info") @Expose
    val blockInfo: BlockInfo?,

    @SerializedName("file_info_list") @Expose
    val fileInfoList: List<FileInfo>?,

    @SerializedName("fraud_url_info") @Expose
    val fraudUrlInfo: FraudUrlInfo?,

    @SerializedName("banner_info") @Expose
    val bannerInfo: BannerInfo?

) : Parcelable {
    /**
     * Read-only aliases that return the named backing fields unchanged, so callers can use either
     * name.
     */
    val parentMember: Int? get() = commentVisibleBit
    val gamblingUrlInfo: FraudUrlInfo? get() = fraudUrlInfo
    val regDate: String? get() = registeredDate
    val viewCount: Int? get() = hit

    val writtenLabel: String
        get() {
            // A null date gives an empty string; otherwise a fixed label is appended, after a
            // space, to the relative-time text from DateFormatUtils.
            return if (registeredDate != null)
                DateFormatUtils.formatRelativeTime(registeredDate, true) + " 작성"
            else
                ""
        }

    val formattedDate: String
        get() = if (registeredDate != null)
            /**
             * Expects the server date as a 14-digit yyyyMMddHHmmss string and keeps only year,
             * month and day joined by dots; DateFormatUtils decides what a malformed string
             * yields.
             */
            DateFormatUtils.convertDateFormat(registeredDate, "yyyyMMddHHmmss", "yyyy.MM.dd")
        else
            ""

    /**
     * Groups thousands with the default locale's separator, so 1234567 becomes "1,234,567" where
     * that separator is a comma; a null hit gives an empty string.
     */
    val hitText: String
        get() = if (hit != null) (DecimalFormat("#,###").format(hit)) else ""

    // Text between the subject's parentheses on the thank-you and catch boards
    val parenthesizedText: String
        get() {
            // The thank-you board takes the first "(" and the first ")", so "a (b) c (d)" yields
            // "b"; in "x) (y)" the first ")" comes before the first "(", so start > end and the
            // result is empty.
            if(bbsId == "cheat_thankyou") {
                subject?.let { text ->
                    val start = text.indexOf("(")
                    val end = text.indexOf(")")
                    if (start != -1 && end != -1 && start < end) {
                        return text.substring(start + 1, end).takeIf { it.isNotEmpty() } ?: ""
                    }
                }
            } else if (bbsId == "cheat_catch") {
                // The catch board takes the last pair instead, so "a (b) c (d)" yields "d"; any
                // other bbsId or a null subject falls through to the empty string.
                subject?.let {text ->
                    val start = text.lastIndexOf("(")
                    val end = text.lastIndexOf(")")
                    if (start != -1 && end != -1 && start < end) {
                        return text.substring(start + 1, end).takeIf { it.isNotEmpty() } ?: ""
                    }
                }
           }
            return ""
        }

    val displaySubject: String
        get() = if(parenthesizedText.isEmpty()) {
            subject ?: "제목 없음"
        } else {
            // Removes every occurrence of the text with its brackets but keeps the surrounding
            // spaces, so "Title (abc)" becomes "Title ". A null subject falls back to a fixed
            // placeholder title in both branches.
            subject?.replace("(" + parenthesizedText + ")", "") ?: "제목 없음"
        }

    /**
     * Each nullable scalar or object is preceded by a 0/1 presence flag. The flag is read first
     * and the value only when the flag is 1, which relies on Kotlin evaluating arguments left to
     * right. youtubeIds has no flag because createStringArrayList decodes the null marker that
     * writeStringList writes itself.
     */
    constructor(parcel: Parcel): this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else WriterInfo.CREATOR.createFromParcel(parcel),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else parcelableCreator<BlockInfo>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ArrayList<FileInfo>().apply {
            // The list arrives as a count followed by that many FileInfo records, matching
            // writeToParcel.
            val total = parcel.readInt()
            var index = 0
            while (total != index) {
                add(FileInfo.CREATOR.createFromParcel(parcel))
                index++
            }
        },
        if (parcel.readInt() == 0) null else FraudUrlInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else BannerInfo.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int = 0

    /**
     * Writes fields in constructor-parameter order, so a field added or moved here without the
     * same change in the Parcel constructor shifts every later read. Each Boolean is written as a
     * presence flag followed by 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (uid == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(uid)
        }
        dest.writeString(bbsId)
        dest.writeString(subject)
        dest.writeString(content)
        if (hidden == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(hidden)
        }
        dest.writeString(registeredDate)
        if (hit == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(hit)
        }
        dest.writeString(addData)
        if (isNotice == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if(isNotice) 1 else 0)
        }
        if (isModifyEnabled == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if(isModifyEnabled) 1 else 0)
        }
        if (commentVisibleBit == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(commentVisibleBit)
        }
        if (writerInfo == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            writerInfo.writeToParcel(dest, flags)
        }
        dest.writeStringList(youtubeIds)
        if (blockInfo == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            blockInfo.writeToParcel(dest, flags)
        }
        if (fileInfoList == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(fileInfoList.size)
            fileInfoList.forEach { it.writeToParcel(dest, flags) }
        }
        if (fraudUrlInfo == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            fraudUrlInfo.writeToParcel(dest, flags)
        }
        if (bannerInfo == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            bannerInfo.writeToParcel(dest, flags)
        }
    }

    /**
     * Replaces the generated data-class text, labels values with their JSON key names and includes
     * the private fields.
     */
    override fun toString(): String {
        return "Content(uid=$uid, bbsid=$bbsId, subject=$subject, content=$content, hidden=$hidden" +
            ", d_regis=$registeredDate, hit=$hit, adddata=$addData, is_notice=$isNotice, is_modify_enabled=" +
            "$isModifyEnabled, comment_visible_bit=$commentVisibleBit, writer_info=$writerInfo, youtube_id=$youtubeIds, block_info=" +
            "$blockInfo, file_info_list=$fileInfoList, fraud_url_info=$fraudUrlInfo, bannerInfo=$bannerInfo)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BoardContent> {
            override fun createFromParcel(parcel: Parcel): BoardContent = BoardContent(parcel)
            override fun newArray(size: Int): Array<BoardContent?> = arrayOfNulls(size)
        }
    }
}
