/*
 * Carries one list entry of four nullable strings that Gson maps from JSON keys and Android passes
 * between components as a Parcelable. The key d_regis lands in registerDate and adddata lands in
 * addData, so only SerializedName ties each property to its response field. The parcel is a plain
 * run of four strings, so writeToParcel and the private constructor must list them in the same
 * order.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * ChaserList
 *
 * @parem subject
 * @parem d_regis
 * @parem adddata
 * @parem cheat_site
 */
data class ChaserList(
    @Expose
    @SerializedName("subject")
    val subject: String?,
    @Expose
    @SerializedName("d_regis")
    val registerDate: String?,
    @Expose
    @SerializedName("adddata")
    val addData: String?,
    @Expose
    @SerializedName("cheat_site")
    val cheatSite: String?
) : Parcelable {
    /**
     * Reads values back in the order writeToParcel wrote them, and a null string written there
     * comes back as null.
     */
    private constructor(`in`: Parcel) : this(
        `in`.readString(),
        `in`.readString(),
        `in`.readString(),
        `in`.readString()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "ChaserList(subject=$subject, d_regis=$registerDate, adddata=$addData, cheat_site=$cheatSite)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(subject)
            writeString(registerDate)
            writeString(addData)
            writeString(cheatSite)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChaserList> = object : Parcelable.Creator<ChaserList> {
            override fun createFromParcel(`in`: Parcel): ChaserList {
                return ChaserList(`in`)
            }

            override fun newArray(size: Int): Array<ChaserList?> {
                return arrayOfNulls<ChaserList>(size)
            }
        }
    }
}
