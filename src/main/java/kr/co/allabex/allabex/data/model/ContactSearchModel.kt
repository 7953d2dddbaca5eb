/*
 * Gson-mapped search results that can also travel in Android Parcels. TempModel holds a share
 * link, a header message and a list of SearchList entries. Its writeToParcel writes the entries
 * inline by calling each entry's own writeToParcel, and its CREATOR reads them back with
 * SearchList.CREATOR. Both types mark nullable non-string fields with a 0/1 flag. Each
 * createFromParcel must read fields in exactly the order writeToParcel wrote them, or every later
 * field shifts.
 */
package kr.co.allabex.allabex.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

object ContactSearchModel {

    data class TempModel(
        @SerializedName("share_link")
        @Expose
        var share_link: String? = null,
        @SerializedName("search_list")
        @Expose
        var search_list: ArrayList<SearchList>? = null,
        @SerializedName("header_msg")
        @Expose
        var header_msg: String? = null

    ) : Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(share_link)
            // A null list is written as a single 0; otherwise 1, the size, then each entry, so an
            // empty list round-trips as empty rather than null. Two entries give 1, 2, entry,
            // entry.
            if (search_list == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)

                out.writeInt(search_list!!.size)
                search_list!!.forEach { it.writeToParcel(out, flags) }
            }
            // Written after the list, so the reader reaches it only after consuming every entry.
            out.writeString(header_msg)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TempModel> {
            override fun createFromParcel(parcel: Parcel): TempModel {
                return TempModel(
                    share_link = parcel.readString(),
                    search_list = if (parcel.readInt() == 0) null else ArrayList<SearchList>().apply {
                        // The count is read once when the range is built, before any entry is
                        // read.
                        for (i in 0 until parcel.readInt()) {
                            add(SearchList.CREATOR.createFromParcel(parcel))
                        }
                    },
                    header_msg = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<TempModel?> {
                return arrayOfNulls(size)
            }
        }

    }

    data class SearchList(
        @SerializedName("original_num")
        @Expose
        var original_num: String? = null,
        @SerializedName("search_num")
        @Expose
        var search_num: String? = null,
        @SerializedName("name")
        @Expose
        var name: String? = null,
        @SerializedName("fraud_count")
        @Expose
        var fraud_count: Int? = null,
        @SerializedName("share_keyword")
        @Expose
        var share_keyword: String? = null,
        @SerializedName("id")
        @Expose
        var id: String? = null

    ) : Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(original_num)
            out.writeString(search_num)
            out.writeString(name)
            // Null is written as 0, a value as 1 then the value; a count of 3 becomes 1, 3.
            if (fraud_count == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(fraud_count!!)
            }
            out.writeString(share_keyword)
            out.writeString(id)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SearchList> {
            override fun createFromParcel(parcel: Parcel): SearchList {
                return SearchList(
                    original_num = parcel.readString(),
                    search_num = parcel.readString(),
                    name = parcel.readString(),
                    fraud_count = if (parcel.readInt() == 0) null else parcel.readInt(),
                    share_keyword = parcel.readString(),
                    id = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SearchList?> {
                return arrayOfNulls(size)
            }
        }
    }
}
