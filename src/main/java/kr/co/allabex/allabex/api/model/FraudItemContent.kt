/*
 * Gson model of a fraud list item with optional mutable fields and read-only aliases.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FraudItemContent  constructor(
    @Expose
    @SerializedName("uid")
    var uid: Int? = null,
    @Expose
    @SerializedName("bbsid")
    var bbsid: String? = null,
    @Expose
    @SerializedName("item_name")
    var itemName: String? = null,
    @Expose
    @SerializedName("item_group")
    var itemGroup: String? = null,
    @Expose
    @SerializedName("fraud_date")
    var fraudDate: String? = null,
    @Expose
    @SerializedName("d_regis")
    var dRegis: String? = null
) {
    /**
     * Each alias reads its field on every call, so later writes to dRegis or itemName show
     * through; having no backing field, it is not serialized by Gson.
     */
    val regDate: String? get() = dRegis
    val title: String? get() = itemName
    /** The item group's label, which picks the category icon. */
    val category: String? get() = itemGroup
}
