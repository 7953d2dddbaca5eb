/*
 * Defines three Gson-mapped Parcelable records: a typed item with an icon lookup, a site entry,
 * and a text entry with a position. Each record's writeToParcel and Creator.createFromParcel must
 * visit the fields in the same order. Nullable Int values go into the parcel as a presence flag
 * followed by the value only when present. FraudRegItem.getIconRes turns type and uid into a
 * bundled drawable id. FraudRegSite carries iconRes as plain data next to iconUrl.
 */
package kr.co.allabex.allabex.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kr.co.allabex.allabex.R

object SpinnerModel {
    data class FraudRegItem(
        @Expose @SerializedName("title") val title: String?,
        @Expose @SerializedName("uid") val uid: Int?,
        @Expose @SerializedName("type") var type: String? = null,
        @Expose @SerializedName("iconUrl") var iconUrl: String? = null
    ) : Parcelable{
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Field order here is the contract with createFromParcel below: title, the uid flag and
         * optional value, type, then iconUrl. A new field must be added at the same place in both.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.run {
                writeString(title)
                // a null uid is written as a single 0, otherwise 1 followed by the value
                if (uid == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(uid)
                }
                writeString(type)
                writeString(iconUrl)
            }
        }
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FraudRegItem> = Creator()
        }

        class Creator : Parcelable.Creator<FraudRegItem> {
            override fun createFromParcel(parcel: Parcel): FraudRegItem {
                // Each read consumes the next value written, since arguments are evaluated left to
                // right. A flag of 0 gives a null uid and skips the value read, so uid 4
                // round-trips as 1, 4.
                return FraudRegItem(
                    parcel.readString(),
                    if(parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<FraudRegItem?> {
                return arrayOfNulls(size)
            }
        }
        /**
         * Picks a bundled drawable from type and uid. For type "gameGoods", uids 1 to 3 have their
         * own icons, and every other uid, including null, falls back to ic_36_goods_etc. Any other
         * type, including a null type, uses the 1 to 33 table and returns null for unlisted uids.
         * For example, gameGoods with uid 7 gives ic_36_goods_etc, while a null type with uid 7
         * gives ic_07_car.
         */
        fun getIconRes(): Int? {
            return if(type == "gameGoods") {
                when(uid) {
                    1 -> R.drawable.ic_33_point
                    2 -> R.drawable.ic_34_game_item
                    3 -> R.drawable.ic_35_id
                    else -> R.drawable.ic_36_goods_etc
                }
            } else {
                when(uid) {
                    1 -> R.drawable.ic_01_cellphone
                    2 -> R.drawable.ic_02_ticket
                    3 -> R.drawable.ic_03_fashion
                    4 -> R.drawable.ic_04_camera
                    5 -> R.drawable.ic_05_mp3
                    6 -> R.drawable.ic_06_computer
                    7 -> R.drawable.ic_07_car
                    8 -> R.drawable.ic_08_tablet
                    9 -> R.drawable.ic_09_shoes
                    10 -> R.drawable.ic_10_sports
                    11 -> R.drawable.ic_11_game
                    12 -> R.drawable.ic_12_baby
                    13 -> R.drawable.ic_13_electronics
                    14 -> R.drawable.ic_14_bag
                    15 -> R.drawable.ic_15_music
                    16 -> R.drawable.ic_16_book
                    17 -> R.drawable.ic_17_watch
                    18 -> R.drawable.ic_18_beauty
                    19 -> R.drawable.ic_19_hobby
                    20 -> R.drawable.ic_20_food
                    21 -> R.drawable.ic_21_tool
                    22 -> R.drawable.ic_22_phishing
                    23 -> R.drawable.ic_23_accessory
                    24 -> R.drawable.ic_24_adult
                    25 -> R.drawable.ic_25_software
                    26 -> R.drawable.ic_26_animal
                    27 -> R.drawable.ic_27_furniture
                    28 -> R.drawable.ic_28_glasses
                    29 -> R.drawable.ic_29_bath
                    30 -> R.drawable.ic_30_office
                    31 -> R.drawable.ic_31_shipping
                    32 -> R.drawable.ic_32_money
                    // Here uid 33 reuses the gameGoods fallback icon. Uids outside 1 to 33, and a
                    // null uid, give null, so callers must handle a missing icon.
                    33 -> R.drawable.ic_36_goods_etc
                    else -> null
                }
            }
        }
    }

    /**
     * Unlike the other records here, the nullable uid comes first in the parcel. iconRes, a second
     * nullable Int, is flagged the same way at the end.
     */
    data class FraudRegSite(
        @Expose @SerializedName("uid") val uid: Int?,
        @Expose @SerializedName("name") val name: String?,
        @Expose @SerializedName("name_save") val name_save: String?,
        @Expose @SerializedName("iconUrl") var iconUrl: String? = null,
        @Expose @SerializedName("iconRes") var iconRes: Int? = null,
    ): Parcelable{
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.run {
                // nullable ints are written as a single 0, otherwise 1 followed by the value
                if (uid == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(uid)
                }
                writeString(name)
                writeString(name_save)
                writeString(iconUrl)
                // iconRes is a var, so it is copied to a local before the null check to let it
                // smart-cast to Int.
                val iconRes = this@FraudRegSite.iconRes
                if (iconRes == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(iconRes)
                }
            }
        }
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FraudRegSite> = Creator()
        }

        class Creator : Parcelable.Creator<FraudRegSite> {
            override fun createFromParcel(parcel: Parcel): FraudRegSite {
                // Reads mirror writeToParcel: a flag then the optional uid, three strings, then a
                // flag then the optional iconRes. Reading a flag and value out of step would shift
                // every later field.
                return FraudRegSite(
                    if(parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if(parcel.readInt() == 0) null else parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<FraudRegSite?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class NormalItem(
        @Expose @SerializedName("data") val data: String?,
        @Expose @SerializedName("pos") val pos: Int?
    ) : Parcelable{
        override fun describeContents(): Int {
            return 0
        }

        /**
         * data is written first, then a pos flag with the value when present. A pos of 0 is stored
         * as 1, 0 and so stays distinct from a null pos, which is stored as 0.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.run {
                writeString(data)
                // a null pos is written as a single 0, otherwise 1 followed by the value
                if (pos == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(pos)
                }
            }
        }
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NormalItem> = Creator()
        }

        class Creator : Parcelable.Creator<NormalItem> {
            override fun createFromParcel(parcel: Parcel): NormalItem {
                return NormalItem(
                    parcel.readString(),
                    if(parcel.readInt() == 0) null else parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<NormalItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
