/*
 * Maps one result entry from a JSON reply with isTouched, boundingPoly, description and locale
 * keys. touched is the only property other code can change, while boundingPoly and description are
 * read-only and locale is used only inside equals, hashCode and toString.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VisionResult {
    @SerializedName("isTouched")
    @Expose
    var touched: Boolean? = null
        set(value) {
            // The custom setter only stores the value, so it behaves like a default setter.
            field = value
        }

    @SerializedName("boundingPoly")
    @Expose
    var boundingPoly: BoundingPoly? = null
        private set

    @SerializedName("description")
    @Expose
    var description: String? = null
        private set

    @SerializedName("locale")
    @Expose
    private var locale: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VisionResult) return false
        if (touched != other.touched) return false
        // Relies on BoundingPoly's own equals for this comparison.
        if (boundingPoly != other.boundingPoly) return false
        if (description != other.description) return false
        if (locale != other.locale) return false
        return true
    }

    override fun hashCode(): Int {
        var result = touched.hashCode()
        result = 31 * result + (boundingPoly?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (locale?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "VisionResult(isTouched=$touched, boundingPoly=$boundingPoly, description=$description, locale=$locale)"
    }


}
