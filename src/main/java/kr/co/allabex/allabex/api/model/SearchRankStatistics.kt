/*
 * Holds search rank statistics read by Gson: a show type, premium request info, the rank list and
 * tooltip text. It also moves them through an Android Parcel. writeToParcel writes a presence flag
 * before each nullable non-string field and hands nested objects to their own writeToParcel.
 * createFromParcel mirrors that order and rebuilds nested objects through their CREATOR. Each
 * nested writer and reader must therefore use the same number of values, or the fields after them
 * are misread.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SearchRankStatistics(
        @SerializedName("show_type")  @Expose
        val showType  :Int? ,

        @SerializedName("premium_request_info")  @Expose
        val premiumRequestInfo  :PremiumRequestInfo? ,

        @SerializedName("search_rank_statistics_array")  @Expose
        val searchRankStatisticsArray :SearchRankList? ,

        @SerializedName("msg_tooltip")  @Expose
        val msgTooltip :String?
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        if(showType == null)
            out.writeInt(0)
        else
            out.writeInt(1)?.also { out.writeInt(showType) }

        if(premiumRequestInfo == null)
            out.writeInt(0)
        else
            out.writeInt(1)?.apply {   premiumRequestInfo.writeToParcel(out, flags) }

        if(searchRankStatisticsArray == null)
            out.writeInt(0)
        else
            out.writeInt(1)?.also {  searchRankStatisticsArray.writeToParcel(out, flags) }

        // The tooltip comes last and needs no flag, because writeString already handles null.
        out.writeString(msgTooltip)
    }

    override fun describeContents() = 0

    override fun toString() =
            "SearchRankStatistics(show_type=$showType, premium_request_info=$premiumRequestInfo, search_rank_statistics_array=$searchRankStatisticsArray, msg_tooltip=$msgTooltip)"


    companion object {

        @JvmField val CREATOR = object : Parcelable.Creator<SearchRankStatistics> {

            override fun createFromParcel(parcel: Parcel): SearchRankStatistics {

                val showType : Int? = if (parcel.readInt() == 0) null else parcel.readInt()
                val premiumRequestInfo : PremiumRequestInfo? = if (parcel.readInt() == 0) null else PremiumRequestInfo.CREATOR.createFromParcel(parcel)
                val searchRankStatisticsArray : SearchRankList? = if (parcel.readInt() == 0) null else SearchRankList.CREATOR.createFromParcel(parcel)
                val msgTooltip = parcel.readString()

                return SearchRankStatistics(
                        showType, premiumRequestInfo, searchRankStatisticsArray, msgTooltip
                        )
            }

            override fun newArray(size: Int): Array<SearchRankStatistics?> {
                return arrayOfNulls(size)
            }
        }
    }
}
