/*
 * Describes one currency (uid, names, tag and code) parsed from JSON and passed between Android
 * components as a Parcelable. Nullable Int fields are written as a 0/1 presence flag, followed by
 * the value only when present; strings are written directly. CurrencyContentCreator reads the same
 * sequence back, so the field order and flag handling in both methods must stay in step.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CurrencyContent (
    @Expose @SerializedName("uid") val uid: Int?,
    @Expose @SerializedName("currency_name") val currencyName: String?,
    @Expose @SerializedName("currency_name_ko") val currencyNameKo: String?,
    @Expose @SerializedName("currency_tag_name") val currencyTagName: String?,
    @Expose @SerializedName("currency_tag") val currencyTag: Int?,
    @Expose @SerializedName("currency_code") val currencyCode: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Content(uid=$uid, currency_name=$currencyName, currency_name_ko=$currencyNameKo, currency_tag_name=$currencyTagName, currency_tag=$currencyTag, currency_code=$currencyCode)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 flag with no following int stands for null; writing a value without its flag would
        // shift every later read.
        if (uid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(uid)
        }
        parcel.writeString(currencyName)
        parcel.writeString(currencyNameKo)
        parcel.writeString(currencyTagName)
        if (currencyTag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currencyTag)
        }
        parcel.writeString(currencyCode)
    }

    class CurrencyContentCreator : Parcelable.Creator<CurrencyContent> {
        override fun createFromParcel(parcel: Parcel): CurrencyContent? {
            // Arguments run left to right, so each flag is read before its value. For example,
            // flag 1 then 42 gives uid 42, while flag 0 gives null and reads nothing more for that
            // field.
            return CurrencyContent(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CurrencyContent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CurrencyContent> = CurrencyContentCreator()
    }
}
