/*
 * Carries a board id and a title read from JSON keys bbsid and title, and lets Android pass the
 * pair between components as a Parcelable by writing both strings to a Parcel and reading them
 * back in the same order.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ArticleWriteList(
        @Expose
        @SerializedName("bbsid")
        val bbsid: String?,
        @Expose
        @SerializedName("title")
        val title: String?
) : Parcelable {

    /**
     * Reads bbsid first and title second, the order writeToParcel writes them; swapping either
     * side swaps the two fields after a round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bbsid)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ArticleWriteList> {
        override fun createFromParcel(parcel: Parcel): ArticleWriteList {
            return ArticleWriteList(parcel)
        }

        /**
         * Returns an array of nulls that the Parcelable framework fills in.
         */
        override fun newArray(size: Int): Array<ArticleWriteList?> {
            return arrayOfNulls(size)
        }
    }
}
