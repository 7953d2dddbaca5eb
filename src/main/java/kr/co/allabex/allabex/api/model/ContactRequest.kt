/*
 * Carries contact details as an outgoing JSON body, each constructor argument becoming a field
 * serialized under the key in its annotation. Instances never change after construction because
 * all properties are private vals, and equals, hashCode and toString all read the same eight
 * fields.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, and Gson leaves null fields out of the JSON unless its builder enables
 * serializeNulls.
 */
class ContactRequest(@field:Expose @field:SerializedName("type") private val type: String?, @field:Expose @field:SerializedName("company") private val company: String?, @field:Expose @field:SerializedName("department") private val department: String?, @field:Expose @field:SerializedName("position") private val position: String?, @field:Expose @field:SerializedName("name") private val name: String?, @field:Expose @field:SerializedName("email") private val email: String?, @field:Expose @field:SerializedName("tel") private val tel: String?, @field:Expose @field:SerializedName("phone") private val phone: String?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactRequest) return false
        if (type != other.type) return false
        if (company != other.company) return false
        if (department != other.department) return false
        if (position != other.position) return false
        if (name != other.name) return false
        if (email != other.email) return false
        if (tel != other.tel) return false
        if (phone != other.phone) return false
        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable value returns 0 for null, so a request with every field
        // null hashes to 0. With only phone set to "a", the result stays 0 until the last step
        // gives 31*0+97 = 97.
        var result = type.hashCode()
        result = 31 * result + (company?.hashCode() ?: 0)
        result = 31 * result + (department?.hashCode() ?: 0)
        result = 31 * result + (position?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (tel?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Request(type=$type, company=$company, department=$department, position=$position, name=$name, email=$email, tel=$tel, phone=$phone)"
    }
}
