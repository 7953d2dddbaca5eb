/*
 * Carries a rate, a grade and three messages that Gson reads from snake_case JSON, and passes them
 * between Android components as a Parcelable. The serialized order differs from the constructor
 * order. writeToParcel and the creator both handle rate, then grade, then the three messages, so
 * the creator reorders its arguments when it rebuilds the object. hashCode and toString are
 * overridden to follow the same rate-then-grade order.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SmartRateArray(
    @Expose @SerializedName("smart_rate") val smartRate: Int?,
    @Expose @SerializedName("smartbay_msg_top") val smartbayMsgTop: String?,
    @Expose @SerializedName("smartbay_msg_bottom") val smartbayMsgBottom: String?,
    @Expose @SerializedName("smartbay_msg_mean") val smartbayMsgMean: String?,
    @Expose @SerializedName("smart_grade") val smartGrade: Int?
) : Parcelable {
    // Hash order: rate, grade, top, bottom, mean
    override fun hashCode(): Int {
        // Uses the usual multiply-by-31 mix with null counted as 0. It covers the same five
        // properties the generated equals compares, so equal objects still hash alike.
        var result = smartRate?.hashCode() ?: 0
        result = result * 31 + (smartGrade?.hashCode() ?: 0)
        result = result * 31 + (smartbayMsgTop?.hashCode() ?: 0)
        result = result * 31 + (smartbayMsgBottom?.hashCode() ?: 0)
        result = result * 31 + (smartbayMsgMean?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SmartRateArray(smart_rate=$smartRate, smart_grade=$smartGrade, " +
            "smartbay_msg_top=$smartbayMsgTop, smartbay_msg_bottom=$smartbayMsgBottom, " +
            "smartbay_msg_mean=$smartbayMsgMean)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A nullable Int is written as flag 0 for null, or as 1 plus the value. For example, smartRate
     * = null and smartGrade = 2 write 0, 1, 2 before the strings.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        when {
            smartRate == null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(smartRate)
            }
        }

        when {
            smartGrade == null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(smartGrade)
            }
        }
        out.writeString(smartbayMsgTop)
        out.writeString(smartbayMsgBottom)
        out.writeString(smartbayMsgMean)
    }

    class SmartRateArrayCreator : Parcelable.Creator<SmartRateArray> {
        override fun createFromParcel(parcel: Parcel): SmartRateArray {
            // A flag of 0 means null; any other value means the Int follows in the parcel.
            val smartRateIsNull: Int = parcel.readInt()
            val smartRate: Int? = when (smartRateIsNull) {
                0 -> null
                else -> parcel.readInt()
            }

            val smartGradeIsNull: Int = parcel.readInt()
            val smartGrade: Int? = when (smartGradeIsNull) {
                0 -> null
                else -> parcel.readInt()
            }
            // Strings are read after both Ints, mirroring the write order, and null comes back as
            // null.
            val smartbayMsgTop: String? = parcel.readString()
            val smartbayMsgBottom: String? = parcel.readString()
            val smartbayMsgMean: String? = parcel.readString()

            // The grade is read second but passed last, to match the constructor's parameter
            // order.
            return SmartRateArray(smartRate, smartbayMsgTop, smartbayMsgBottom, smartbayMsgMean, smartGrade)
        }

        override fun newArray(size: Int): Array<SmartRateArray?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SmartRateArray> = SmartRateArrayCreator()
    }
}
