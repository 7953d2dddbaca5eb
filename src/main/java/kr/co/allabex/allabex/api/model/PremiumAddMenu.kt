/*
 * Bundles two nested, nullable objects, LayoutInfo and PremiumDialogInfo, that are bound from JSON
 * and can be passed as a Parcelable. Each nested object is written straight into the same Parcel,
 * with an Int flag before it, and the constructor reads the flag to decide whether to call that
 * type's CREATOR.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PremiumAddMenu(
    @Expose
    @SerializedName("layout_info")
    val layoutInfo: LayoutInfo?,
    @Expose
    @SerializedName("premium_dialog_info")
    val premiumDialogInfo: PremiumDialogInfo?,
) : Parcelable {
    // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else LayoutInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) PremiumDialogInfo.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    /**
     * The write order, layoutInfo and then premiumDialogInfo, must match the constructor's read
     * order, because the Parcel holds no field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null value writes only the 0 flag and no payload, so the reader must skip the nested
        // read to stay aligned with the bytes that follow.
        if (layoutInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writing inline through writeToParcel, not writeParcelable, stores no class name.
            // That is why the reader calls LayoutInfo.CREATOR directly.
            layoutInfo.writeToParcel(parcel, flags)
        }
        if (premiumDialogInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Reading reverses this with PremiumDialogInfo.CREATOR; the constructor tests != 0
            // here and == 0 above, but both treat 0 as null.
            premiumDialogInfo.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String =
        "PremiumAddMenu(layout_info=$layoutInfo, premium_dialog_info=$premiumDialogInfo)"

    /**
     * The Android Parcelable machinery looks up this object by the name CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<PremiumAddMenu> {
        override fun createFromParcel(parcel: Parcel): PremiumAddMenu {
            return PremiumAddMenu(parcel)
        }

        override fun newArray(size: Int): Array<PremiumAddMenu?> {
            return arrayOfNulls(size)
        }
    }

}
