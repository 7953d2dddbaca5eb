/*
 * Holds one category entry (bbsid, title, main) that Gson reads from JSON, and makes it Parcelable
 * so it can be passed in Android bundles. writeToParcel writes the three strings in declaration
 * order, and CategoryItemCreator reads them back in that same order, so both methods must change
 * together.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CategoryItem(
    @SerializedName("bbsid")
    @Expose
    val bbsid: String?,

    @SerializedName("title")
    @Expose
    val title: String?,

    @SerializedName("main")
    @Expose
    val main: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // The label printed here is "CategoryList", not the class name.
        return "CategoryList(bbsid=$bbsid, title=$title, main=$main)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bbsid)
        parcel.writeString(title)
        parcel.writeString(main)
    }

    class CategoryItemCreator : Parcelable.Creator<CategoryItem> {
        /**
         * Reads in the order writeToParcel wrote; a string written as null comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): CategoryItem? {
            return CategoryItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CategoryItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryItem> = CategoryItemCreator()
    }
}
