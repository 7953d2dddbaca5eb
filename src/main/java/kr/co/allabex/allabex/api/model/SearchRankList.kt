package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SearchRankList(
        @Expose @SerializedName("rank_info") val rankInfo: List<RankInfo>?,
        @Expose @SerializedName("rank_msg") val rankMsg: String?
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 1 marks a present list, 0 a null one
        rankInfo?.let {
            parcel.writeInt(1)
            // The count tells the reader how many RankInfo records follow. An empty list writes 1
            // then 0.
            parcel.writeInt(it.size)
            it.forEach { rankInfo ->
                rankInfo.writeToParcel(parcel, flags)
            }
        }?: parcel.writeInt(0)
        parcel.writeString(rankMsg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchRankList> {
        override fun createFromParcel(parcel: Parcel): SearchRankList {
            val list: ArrayList<RankInfo>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    list.add(RankInfo.CREATOR.createFromParcel(parcel))
                }
            }
            // rankMsg was written after the list, so it can only be read once every RankInfo entry
            // has been consumed.
            val rankMsg = parcel.readString()
            return SearchRankList(list, rankMsg)
        }

        override fun newArray(size: Int): Array<SearchRankList?> {
            return arrayOfNulls(size)
        }
    }
}
