/*
 * Holds twelve nullable fields that Gson maps from snake_case JSON keys, and lets Android pass
 * them between components as a Parcelable. writeToParcel and CREATOR.createFromParcel must agree
 * exactly: both walk the fields in constructor order. Strings are written as they are. Each
 * nullable Boolean, Int or nested object is written as a 1/0 presence flag followed by its value.
 * NoticeInfo and PremiumRequestInfo are written into this same parcel by calling their own
 * writeToParcel and createFromParcel.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NormalInfo(
    @Expose
    @SerializedName(value = "search_keyword")
    val searchKeyword: String?,
    @Expose
    @SerializedName(value = "keyword_detail")
    val keywordDetail: String?,
    @Expose
    @SerializedName(value = "is_allabex_official_phone_bool")
    val officialPhone: Boolean?,
    @Expose
    @SerializedName(value = "keyword_type_check")
    val keywordTypeCheck: String?,
    @Expose
    @SerializedName(value = "period")
    val period: Int?,
    @Expose
    @SerializedName(value = "show_msg")
    val showMsg: String?,
    @Expose
    @SerializedName(value = "share_link")
    val shareLink: String?,
    @Expose
    @SerializedName(value = "notice_info")
    val noticeInfo: NoticeInfo?,
    @Expose
    @SerializedName(value = "cheat_count")
    val cheatCount: Int?,
    @Expose
    @SerializedName(value = "premium_request_info")
    val premiumRequestInfo: PremiumRequestInfo?,
    @Expose
    @SerializedName(value = "period_start")
    val periodStart: String?,
    @Expose
    @SerializedName(value = "period_end")
    val periodEnd: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "NormalInfo(search_keyword=$searchKeyword, keyword_detail=$keywordDetail, " +
            "is_allabex_official_phone_bool=$officialPhone, keyword_type_check=$keywordTypeCheck, " +
            "period=$period, show_msg=$showMsg, share_link=$shareLink, notice_info=$noticeInfo, " +
            "cheat_count=$cheatCount, premium_request_info=$premiumRequestInfo, " +
            "period_start=$periodStart, period_end=$periodEnd)"
    }

    /**
     * The order of writes here is the order of reads in createFromParcel. Adding or reordering a
     * field on one side only shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(searchKeyword)
        parcel.writeString(keywordDetail)
        // Three states in Int slots: null writes only 0, true writes 1 then 1, and false writes 1
        // then 0.
        officialPhone?.let { boolean ->
            parcel.writeInt(1)
            parcel.writeInt(if (boolean) 1 else 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        parcel.writeString(keywordTypeCheck)
        // The same flag-then-value scheme holds for nullable Ints. A period of 30 becomes 1, 30,
        // and null becomes a lone 0.
        period?.let { int ->
            parcel.writeInt(1)
            parcel.writeInt(int)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        parcel.writeString(showMsg)
        parcel.writeString(shareLink)
        // The nested object's data follows its flag directly, so its own write and read layout
        // becomes part of this one.
        noticeInfo?.let { noticeInfo ->
            parcel.writeInt(1)
            noticeInfo.writeToParcel(parcel, flags)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        cheatCount?.let { int ->
            parcel.writeInt(1)
            parcel.writeInt(int)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        premiumRequestInfo?.let { premiumRequestInfo ->
            parcel.writeInt(1)
            premiumRequestInfo.writeToParcel(parcel, flags)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        parcel.writeString(periodStart)
        parcel.writeString(periodEnd)
    }

    companion object CREATOR: Parcelable.Creator<NormalInfo> {
        /**
         * Named arguments are evaluated in the order written, so this list must keep the field
         * order for the reads to stay in sequence. takeIf turns a 0 flag into null without reading
         * a value.
         */
        override fun createFromParcel(parcel: Parcel): NormalInfo {
            return NormalInfo(
                searchKeyword = parcel.readString(),
                keywordDetail = parcel.readString(),
                officialPhone = parcel.readInt().takeIf { it != 0}?.let { parcel.readInt() != 0 },
                keywordTypeCheck = parcel.readString(),
                period = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                showMsg = parcel.readString(),
                shareLink = parcel.readString(),
                noticeInfo = parcel.readInt().takeIf { it != 0 }?.let { NoticeInfo.createFromParcel(parcel) },
                cheatCount = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                premiumRequestInfo = parcel.readInt().takeIf { it != 0 }?.let { PremiumRequestInfo.createFromParcel(parcel) },
                periodStart = parcel.readString(),
                periodEnd = parcel.readString(),
            )
        }

        /**
         * Required by Parcelable.Creator for typed arrays; every slot starts null.
         */
        override fun newArray(size: Int): Array<NormalInfo?> {
            return arrayOfNulls(size)
        }
    }
}
