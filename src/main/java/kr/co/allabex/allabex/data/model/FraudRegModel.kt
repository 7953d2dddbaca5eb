/*
 * Holds one fraud report, including the reported site, account, suspect, reporter contact,
 * crypto-currency details, attached images and attachment uids to delete, and lets it be filled
 * from and serialized to JSON through Gson field annotations. It is also passed between Android
 * components as a Parcelable. writeToParcel writes each field in a fixed sequence, and
 * Creator.createFromParcel reads them back in exactly that sequence into a default instance.
 * Adding, removing or reordering a field in one of the two methods without the same change in the
 * other shifts every later value and corrupts the restored object.
 */
package kr.co.allabex.allabex.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kr.co.allabex.allabex.api.model.CurrencyContent

/**
 * Every property is a nullable var defaulting to null, so FraudRegModel() builds an empty report
 * that the parcel reader, or a form, fills field by field; Gson uses the SerializedName keys,
 * which here equal the property names.
 */
data class FraudRegModel(

        @Expose
        @SerializedName("cheatSite")
        var cheatSite: String? = null, // 사기 사이트

        @Expose
        @SerializedName("cheatItem")
        var cheatItem: String? = null, // 사기 물품명

        @Expose
        @SerializedName("subject")
        var subject: String? = null, // 제목

        @Expose
        @SerializedName("cheatId")
        var cheatId: String? = null, // 사기 사이트 아이디

        @Expose
        @SerializedName("cheatAccount")
        var cheatAccount: String? = null, // 사기 사이트 계좌번호

        @Expose
        @SerializedName("cheatPrice")
        var cheatPrice: String? = null, // 피해 가격 (원)

        @Expose
        @SerializedName("bank")
        var bank: String? = null, // 은행 이름

        @Expose
        @SerializedName("bankCode")
        var bankCode: String? = null, // 은행 코드

        @Expose
        @SerializedName("cheatPhone")
        var cheatPhone: String? = null, // 사기자 연락처

        @Expose
        @SerializedName("suspect")
        var suspect: String? = null, // 사기자 이름

        @Expose
        @SerializedName("sex")
        var sex: Int? = null, // 피사기자 성별

        @Expose
        @SerializedName("imgUrl")
        var imgUrl: String? = null, // 이미지 uri

        @Expose
        @SerializedName("content")
        var content: String? = null, // 사기 내용

        @Expose
        @SerializedName("name")
        var name: String? = null, // 사용자 이름

        @Expose
        @SerializedName("selfNumber")
        var selfNumber: String? = null, // 사용자 연락처

        @Expose
        @SerializedName("selfEmail")
        var selfEmail: String? = null, // 사용자 이메일

        @Expose
        @SerializedName("cheatDate")
        var cheatDate: String? = null, // 사기 발생 일시

        @Expose
        @SerializedName("bbsid")
        var bbsid: String? = null, // 게시글 번호

        @Expose
        @SerializedName("upload")
        var upload: String? = null,

        @Expose
        @SerializedName("uid")
        var uid: Int? = null, // 게시글 고유번호

        @Expose
        @SerializedName("cryptoCurrencyUid")
        var cryptoCurrencyUid: Int? = null, // 암호화폐 UID

        @Expose
        @SerializedName("currencyNameKo")
        var currencyNameKo: String? = null, // 암호화폐 이름 (한글)

        @Expose
        @SerializedName("currencyName")
        var currencyName: String? = null, // 글로벌 암호화폐 이름

        @Expose
        @SerializedName("cryptoTicker")
        var cryptoTicker: String? = null, // 티커

        @Expose
        @SerializedName("cryptoTag")
        var cryptoTag: Int? = null, // 태그 ID

        @Expose
        @SerializedName("cryptoTagName")
        var cryptoTagName: String? = null, // 태그 명

        @Expose
        @SerializedName("cryptoWalletAddr")
        var cryptoWalletAddr: String? = null, // 암호화폐 지갑 주소

        @Expose
        @SerializedName("cryptoWalletMsg")
        var cryptoWalletMsg: String? = null, // 암호화폐 지갑 메세지

        @Expose
        @SerializedName("currencyAmount")
        var currencyAmount: String? = null, // 피해금액

        @Expose
        @SerializedName("attachedItemList")
        var attachedItemList: ArrayList<AttachedImgItem>? = null,

        @Expose
        @SerializedName("deleteUidList")
        var deleteUidList: ArrayList<Int>? = null

) : Parcelable {

    // Builds a CurrencyContent from the six crypto fields, passed positionally as uid, global
    // name, Korean name, tag name, tag id and ticker, so this order must follow the
    // CurrencyContent constructor's parameter order.
    fun getCryptoListContent(): CurrencyContent {
        return CurrencyContent(cryptoCurrencyUid, currencyName, currencyNameKo, cryptoTagName, cryptoTag, cryptoTicker)
    }

    // Returns 0, declaring that the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Strings go in with writeString, which can carry null itself; nullable Ints and lists need an
    // explicit presence flag because writeInt cannot represent null.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(this@FraudRegModel.cheatSite)
            writeString(this@FraudRegModel.cheatItem)
            writeString(this@FraudRegModel.subject)
            writeString(this@FraudRegModel.cheatId)
            writeString(this@FraudRegModel.cheatAccount)
            writeString(this@FraudRegModel.cheatPrice)
            writeString(this@FraudRegModel.bank)
            writeString(this@FraudRegModel.bankCode)
            writeString(this@FraudRegModel.cheatPhone)
            writeString(this@FraudRegModel.suspect)
            // Nullable Int encoding: null writes only 0, while a value writes 1 and then the
            // value, e.g. sex = 2 becomes 1, 2. The reader must consume the same one or two ints.
            if (this@FraudRegModel.sex == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(this@FraudRegModel.sex!!)
            }
            writeString(this@FraudRegModel.imgUrl)
            writeString(this@FraudRegModel.content)
            writeString(this@FraudRegModel.name)
            writeString(this@FraudRegModel.selfNumber)
            writeString(this@FraudRegModel.selfEmail)
            writeString(this@FraudRegModel.cheatDate)
            writeString(this@FraudRegModel.bbsid)
            writeString(this@FraudRegModel.upload)
            if (this@FraudRegModel.uid == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(this@FraudRegModel.uid!!)
            }
            if (this@FraudRegModel.cryptoCurrencyUid == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(this@FraudRegModel.cryptoCurrencyUid!!)
            }
            writeString(this@FraudRegModel.currencyNameKo)
            writeString(this@FraudRegModel.currencyName)
            writeString(this@FraudRegModel.cryptoTicker)
            if (this@FraudRegModel.cryptoTag == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(this@FraudRegModel.cryptoTag!!)
            }
            writeString(this@FraudRegModel.cryptoTagName)
            writeString(this@FraudRegModel.cryptoWalletAddr)
            writeString(this@FraudRegModel.cryptoWalletMsg)
            writeString(this@FraudRegModel.currencyAmount)
            // Lists are written as a presence flag, then the size, then each element, so null and
            // an empty list stay distinct: null gives 0, and an empty list gives 1, 0.
            if (this@FraudRegModel.attachedItemList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(this@FraudRegModel.attachedItemList!!.size)
                // Each attachment serializes itself into the same parcel with the same flags, and
                // its bytes sit inline between the size and the next field, so AttachedImgItem's
                // own write and read must stay symmetric.
                this@FraudRegModel.attachedItemList!!.forEach {
                    it.writeToParcel(out, flags)
                }
            }
            // For example, deleteUidList = [5, 9] is written as 1, 2, 5, 9.
            if (this@FraudRegModel.deleteUidList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(this@FraudRegModel.deleteUidList!!.size)
                this@FraudRegModel.deleteUidList!!.forEach {
                    writeInt(it)
                }
            }
        }
    }

    // Rebuilds a FraudRegModel from a parcel produced by writeToParcel, reading fields in the
    // identical order.
    class Creator : Parcelable.Creator<FraudRegModel> {

        override fun createFromParcel(parcel: Parcel): FraudRegModel {
            // Starts from the all-null default instance and assigns each property. with(parcel)
            // makes the bare read calls hit the parcel, and this@apply names the model being
            // filled.
            return FraudRegModel().apply {
                with(parcel) {
                    this@apply.cheatSite = readString()
                    this@apply.cheatItem = readString()
                    this@apply.subject = readString()
                    this@apply.cheatId = readString()
                    this@apply.cheatAccount = readString()
                    this@apply.cheatPrice = readString()
                    this@apply.bank = readString()
                    this@apply.bankCode = readString()
                    this@apply.cheatPhone = readString()
                    this@apply.suspect = readString()
                    // Kotlin evaluates the condition first, so the flag int is read before the
                    // value, and the value is read only when the flag is non-zero, mirroring the 0
                    // or 1 plus value layout.
                    this@apply.sex = if (readInt() == 0) null else readInt()
                    this@apply.imgUrl = readString()
                    this@apply.content = readString()
                    this@apply.name = readString()
                    this@apply.selfNumber = readString()
                    this@apply.selfEmail = readString()
                    this@apply.cheatDate = readString()
                    this@apply.bbsid = readString()
                    this@apply.upload = readString()
                    this@apply.uid = if (readInt() == 0) null else readInt()
                    this@apply.cryptoCurrencyUid = if (readInt() == 0) null else readInt()
                    this@apply.currencyNameKo = readString()
                    this@apply.currencyName = readString()
                    this@apply.cryptoTicker = readString()
                    this@apply.cryptoTag = if (readInt() == 0) null else readInt()
                    this@apply.cryptoTagName = readString()
                    this@apply.cryptoWalletAddr = readString()
                    this@apply.cryptoWalletMsg = readString()
                    this@apply.currencyAmount = readString()
                    // A zero flag restores null. Otherwise the next int is the element count, and
                    // an empty list (count 0) comes back as an empty ArrayList, not null.
                    this@apply.attachedItemList = if (readInt() == 0) null else {
                        val tempList = arrayListOf<AttachedImgItem>()
                        repeat(readInt()) {
                            // AttachedImgItem.CREATOR reads from the shared parcel, advancing its
                            // position past one item, so the next iteration or the next field
                            // starts at the right place.
                            tempList.add(AttachedImgItem.CREATOR.createFromParcel(parcel))
                        }
                        tempList
                    }
                    // Reads back the flag, count and raw ints written for deleteUidList, e.g. 1,
                    // 2, 5, 9 restores [5, 9].
                    this@apply.deleteUidList = if (readInt() == 0) null else {
                        val tempList = arrayListOf<Int>()
                        repeat(readInt()) {
                            tempList.add(readInt())
                        }
                        tempList
                    }
                }
            }
        }

        /**
         * Supplies a typed array of nulls of the requested size, as Parcelable.Creator requires
         * for array unparceling.
         */
        override fun newArray(size: Int): Array<FraudRegModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<FraudRegModel> = Creator()
    }
}
