/*
 * Holds a search result that Gson parses from snake_case JSON, and carries it between Android
 * components as a Parcelable. writeToParcel and CheatSearchContentCreator.createFromParcel must
 * handle the same fields in the same order, or every later value is read from the wrong slot. Each
 * nullable Int is stored as a presence flag, 0 for null and 1 otherwise, followed by the value
 * only when one is present. Strings go straight through writeString, which records null itself.
 * The companion's CREATOR is the static field Android requires on a Parcelable, and @JvmField
 * makes it a real static field.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CheatSearchContent(
    @Expose @SerializedName("show_type") val showType: Int?,
    @Expose @SerializedName("search_keyword") val searchKeyword: String?,
    @Expose @SerializedName("search_account_keyword") val searchAccountKeyword: String?,
    @Expose @SerializedName("search_url_keyword") val searchUrlKeyword: String?,

    @Expose @SerializedName("cheat_count") val cheatCount: Int?,
    @Expose @SerializedName("cheat_account_count") val cheatAccountCount: Int?,
    @Expose @SerializedName("cheat_url_count") val cheatUrlCount: Int?,

    @Expose @SerializedName("show_msg") val showMsg: String?,
    @Expose @SerializedName("show_survey") val showSurvey: Int?,
    @Expose @SerializedName("sleep_time") val sleepTime: String?,
    @Expose @SerializedName("prepay_phone") val prepayPhone: Int?
) : Parcelable {
    /**
     * Replaces the data-class text so the output shows the JSON key names; the prefix is Content,
     * not the class name.
     */
    override fun toString(): String {
        return "Content(show_type=$showType, search_keyword=$searchKeyword, " +
            "search_account_keyword=$searchAccountKeyword, search_url_keyword=$searchUrlKeyword, " +
            "cheat_count=$cheatCount, cheat_account_count=$cheatAccountCount, cheat_url_count=$cheatUrlCount, " +
            "show_msg=$showMsg, show_survey=$showSurvey, sleep_time=$sleepTime, prepay_phone=$prepayPhone)"
    }

    /**
     * Returns 0 because no field holds a file descriptor or other special object.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes in declaration order. For example, showType = 3 writes 1 then 3, while showType =
     * null writes only 0, so a reader must check the flag before reading a value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        when {
            showType == null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(showType)
            }
        }

        // No flag is written here because writeString already encodes null.
        out.writeString(searchKeyword)
        out.writeString(searchAccountKeyword)
        out.writeString(searchUrlKeyword)

        when {
            cheatCount == null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(cheatCount)
            }
        }

        when {
            cheatAccountCount == null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(cheatAccountCount)
            }
        }

        when {
            cheatUrlCount == null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(cheatUrlCount)
            }
        }

        out.writeString(showMsg)

        when {
            showSurvey == null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(showSurvey)
            }
        }

        out.writeString(sleepTime)

        when {
            prepayPhone == null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(prepayPhone)
            }
        }
    }

    /**
     * Kept as a named class so the companion can expose one instance of it as CREATOR.
     */
    class CheatSearchContentCreator : Parcelable.Creator<CheatSearchContent> {
        override fun createFromParcel(parcel: Parcel): CheatSearchContent {
            // Any nonzero flag means a value follows, which matches the 1 written by
            // writeToParcel; a 0 means nothing was written for this field.
            val showType: Int? = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt()
            }

            val searchKeyword: String? = parcel.readString()
            val searchAccountKeyword: String? = parcel.readString()
            val searchUrlKeyword: String? = parcel.readString()

            val cheatCount: Int? = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt()
            }

            val cheatAccountCount: Int? = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt()
            }

            val cheatUrlCount: Int? = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt()
            }

            val showMsg: String? = parcel.readString()

            val showSurvey: Int? = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt()
            }

            val sleepTime: String? = parcel.readString()

            val prepayPhone: Int? = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt()
            }


            // Arguments follow the constructor's parameter order, which here is also the order the
            // values were read.
            return CheatSearchContent(showType, searchKeyword, searchAccountKeyword, searchUrlKeyword, cheatCount, cheatAccountCount,
                cheatUrlCount, showMsg, showSurvey, sleepTime, prepayPhone
            )
        }

        /**
         * Lets the framework allocate a typed array of empty slots when unparcelling arrays of
         * this type.
         */
        override fun newArray(size: Int): Array<CheatSearchContent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheatSearchContent> = CheatSearchContentCreator()
    }
}
