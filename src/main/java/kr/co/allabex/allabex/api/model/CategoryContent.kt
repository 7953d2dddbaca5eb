/*
 * Wraps two optional lists, categories and article write entries, taken from a Gson-parsed
 * response, and makes them Parcelable. The writer delegates each item to that item's own
 * writeToParcel. createFromParcel reads in the same order and rebuilds each item with that item
 * type's CREATOR. The byte layout of this class therefore depends on how CategoryItem and
 * ArticleWriteList write themselves.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CategoryContent(@Expose @SerializedName("category_list") val categoryList: List<CategoryItem>?,
              @Expose @SerializedName("article_write_list") val articleWriteList: List<ArticleWriteList>?) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Content(category_list=$categoryList, article_write_list=$articleWriteList)"
    }

    // Each list is written as a presence flag, then its size, then its items
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            if (categoryList == null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(categoryList.size)
                // Items are written back to back with no separators. The count written just before
                // is the only way the reader knows where this list ends and the next flag begins.
                for (items in categoryList) items.writeToParcel(parcel, flags)
            }

            if (articleWriteList == null){
                writeInt(0)
            }else{
                // An empty list writes 1,0 and comes back as an empty list, not as null.
                writeInt(1)
                writeInt(articleWriteList.size)
                for (items in articleWriteList) items.writeToParcel(parcel, flags)
            }
        }
    }
    companion object CREATOR : Parcelable.Creator<CategoryContent> {
        override fun createFromParcel(parcel: Parcel): CategoryContent {
            return CategoryContent(
                parcel.readInt().run { if (this == 0){
                    null
                }else
                    parcel.readInt().run {
                    List(this){
                        CategoryItem.CREATOR.createFromParcel(parcel)
                    }
                }
                },
            parcel.readInt().run {
                if (this == 0){
                    null
                }else
                parcel.readInt().run{
                    List(this){
                        ArticleWriteList.CREATOR.createFromParcel(parcel)
                    }
                }
            }
            )
        }

        override fun newArray(size: Int): Array<CategoryContent?> {
            return arrayOfNulls(size)
        }
    }
}
