/*
 * Describes an attached file as received through Gson, with its size text, id, name and url, and
 * can be sent through an Android Parcel. writeToParcel puts the three strings first and the
 * nullable id last, behind a flag. CREATOR reads them back in exactly that order, so a change to
 * one side must be made to the other.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FileInfo(
        @SerializedName("file_size_string")  @Expose
        val fileSizeString :String?,
        @SerializedName("file_uid")  @Expose
        val fileUid :Int?,
        @SerializedName("file_name")  @Expose
        val fileName :String?,
        @SerializedName("file_url")  @Expose
        val fileUrl :String?
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(fileSizeString)
        out.writeString(fileName)
        out.writeString(fileUrl)

        // A 0 flag alone marks a null id. Otherwise a 1 and the id follow, so a fileUid of 12 adds
        // the ints 1 and 12.
        if(fileUid == null)
            out.writeInt(0)
        else
            out.writeInt(1)?.also { out.writeInt(fileUid) }
    }

    override fun describeContents() = 0

    // Hash follows the field order file_size_string, file_name, file_url, file_uid
    override fun hashCode(): Int {
        var result = fileSizeString?.hashCode() ?: 0
        result = result * 31 + (fileName?.hashCode() ?: 0)
        result = result * 31 + (fileUrl?.hashCode() ?: 0)
        result = result * 31 + (fileUid?.hashCode() ?: 0)
        return result
    }

    override fun toString() =
            "FileInfo(file_size_string=$fileSizeString, file_name=$fileName, file_url=$fileUrl, file_uid=$fileUid)"


    companion object {

        @JvmField val CREATOR = object : Parcelable.Creator<FileInfo> {

            override fun createFromParcel(parcel: Parcel): FileInfo {
                 val fileSize =  parcel.readString()
                 val fileName =  parcel.readString()
                 val fileUrl =  parcel.readString()
                val fileUid : Int? = if (parcel.readInt() == 0) null else parcel.readInt()

                // The read order differs from the constructor order, so the values are placed by
                // position here: size, id, name, url.
                return FileInfo(
                        fileSize, fileUid, fileName, fileUrl
                )
            }

            override fun newArray(size: Int): Array<FileInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
