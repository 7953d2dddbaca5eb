/*
 * Bundles the parameters of a search call, which Gson serializes under keys such as keyword,
 * premium and search_channel, and which can also be passed as a Parcelable. Every property is
 * private, so values leave the object only through Gson, toString and the parcel. writeToParcel
 * and createFromParcel share one fixed layout: keyword, five flagged nullable ints, then four
 * strings.
 */
package kr.co.allabex.allabex.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SearchRequest(
    @Expose
    @SerializedName("keyword")
    private val keyword: String?,
    @Expose
    @SerializedName("premium")
    private val premium: Int?,
    @Expose
    @SerializedName("encrypt_search")
    private val encryptSearch: Int?,
    @Expose
    @SerializedName("enc")
    private val enc: Int?,
    @Expose
    @SerializedName("ad_view_bit")
    private val adViewBit: Int?,
    @Expose
    @SerializedName("netdurumi_bit")
    private val netdurumiBit: Int?,
    @Expose
    @SerializedName("netdurumi_msg")
    private val netdurumiMsg: String?,
    @Expose
    @SerializedName("premium_request_type")
    private val premiumRequestType: String?,
    @Expose
    @SerializedName("fraud_result_enc")
    private val fraudResultEnc: String?,
    @Expose
    @SerializedName("search_channel")
    private val searchChannel: String?
) : Parcelable
{
    // Returning 0 declares that the parcel holds no file descriptors.
    override fun describeContents(): Int = 0

    override fun toString(): String {
        return "Request(" +
                "keyword=$keyword, " +
                "premium=$premium, " +
                "encrypt_search=$encryptSearch, " +
                "enc=$enc, " +
                "ad_view_bit=$adViewBit, " +
                "netdurumi_bit=$netdurumiBit, " +
                "netdurumi_msg=$netdurumiMsg, " +
                "premium_request_type=$premiumRequestType, " +
                "fraud_result_enc=$fraudResultEnc, " +
                "search_channel=$searchChannel" +
                ")"
    }

    // run makes the Parcel the receiver, and the last writeString yields Unit, so this expression
    // body still matches the Unit return type.
    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(keyword)
        // Each nullable Int gets a leading int flag: null writes only 0, while a value writes 1
        // and then the value; for premium null and encryptSearch 2 the parcel gets 0, 1, 2.
        if (premium == null) writeInt(0) else {
            writeInt(1)
            writeInt(premium)
        }
        if (encryptSearch == null) writeInt(0) else {
            writeInt(1)
            writeInt(encryptSearch)
        }
        if (enc == null) writeInt(0) else {
            writeInt(1)
            writeInt(enc)
        }
        if (adViewBit == null) writeInt(0) else {
            writeInt(1)
            writeInt(adViewBit)
        }
        if (netdurumiBit == null) writeInt(0) else {
            writeInt(1)
            writeInt(netdurumiBit)
        }
        // The strings need no flag because writeString records null by itself.
        writeString(netdurumiMsg)
        writeString(premiumRequestType)
        writeString(fraudResultEnc)
        writeString(searchChannel)
    }

    companion object CREATOR : Parcelable.Creator<SearchRequest> {
        override fun createFromParcel(parcel: Parcel): SearchRequest {
            // Kotlin evaluates constructor arguments left to right, so each flag read comes just
            // before its value read and matches writeToParcel; adding or reordering a field on
            // only one side would shift every later read.
            return SearchRequest(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SearchRequest?> {
            return arrayOfNulls(size)
        }
    }
}
