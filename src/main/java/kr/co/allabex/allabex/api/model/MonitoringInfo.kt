/*
 * Receives monitoring data from a JSON response: a fraud keyword with its agency and count, ansim
 * type and bank details, a validity bit and a uid. Gson writes every field by reflection, while
 * other code can read six of them through public getters. ansimBankcode and validityBit stay
 * private and are seen only through equals, hashCode and toString, which all cover the same eight
 * fields.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MonitoringInfo {

    @SerializedName("fraud_keyword")
    @Expose
    var fraudKeyword: String? = null
        private set

    @SerializedName("agency")
    @Expose
    var agency: String? = null
        private set

    /**
     * Null when the response omits fraud_count or sends null, so callers must handle the nullable
     * Int.
     */
    @SerializedName("fraud_count")
    @Expose
    var fraudCount: Int? = null
        private set

    @SerializedName("ansim_type")
    @Expose
    var ansimType: Int? = null
        private set

    @SerializedName("ansim_bankname")
    @Expose
    var ansimBankname: String? = null
        private set

    @SerializedName("ansim_bankcode")
    @Expose
    private var ansimBankcode: String? = null

    @SerializedName("validity_bit")
    @Expose
    private var validityBit: Int? = null

    @SerializedName("uid")
    @Expose
    var uid: Int? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MonitoringInfo) return false
        if (fraudKeyword != other.fraudKeyword) return false
        if (agency != other.agency) return false
        if (fraudCount != other.fraudCount) return false
        if (ansimType != other.ansimType) return false
        if (ansimBankname != other.ansimBankname) return false
        if (ansimBankcode != other.ansimBankcode) return false
        if (validityBit != other.validityBit) return false
        if (uid != other.uid) return false
        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash, with null giving 0. With
        // every field null except uid = 2, the result is 2.
        var result = fraudKeyword.hashCode()
        result = 31 * result + (agency?.hashCode() ?: 0)
        result = 31 * result + (fraudCount.hashCode() ?: 0)
        result = 31 * result + (ansimType.hashCode() ?: 0)
        result = 31 * result + (ansimBankname.hashCode() ?: 0)
        result = 31 * result + (ansimBankcode.hashCode() ?: 0)
        result = 31 * result + (validityBit.hashCode() ?: 0)
        result = 31 * result + (uid.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MonitoringInfo(fraud_keyword=$fraudKeyword, agency=$agency, fraud_count=$fraudCount, ansim_type=$ansimType, ansim_bankname=$ansimBankname, ansim_bankcode=$ansimBankcode, validity_bit=$validityBit, uid=$uid)"
    }
}
