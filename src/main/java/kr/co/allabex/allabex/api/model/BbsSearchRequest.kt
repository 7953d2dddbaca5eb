/*
 * Holds the query Gson serializes for a board search: one board id or a list of them, the page
 * number under p, the keyword, and a target that is always subject.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BbsSearchRequest(
        @SerializedName("bbsid")  @Expose
        val bbsid :String?,
        @SerializedName("bbsid_list")  @Expose
        val bbsidList :String?,
        @SerializedName("p")  @Expose
        val page :Int,
        @SerializedName("keyword")  @Expose
        val keyword :String?
) {
        /**
         * This is declared in the body, so it is serialized with the rest but left out of the
         * generated equals, copy and componentN. Every instance carries the same value.
         */
        @SerializedName("target")  @Expose
        val target :String = "subject"

        // target is not a constructor property, so it is added to the hash here
        override fun hashCode(): Int {
                var result = bbsid?.hashCode() ?: 0
                result = result * 31 + (bbsidList?.hashCode() ?: 0)
                result = result * 31 + page
                result = result * 31 + (keyword?.hashCode() ?: 0)
                result = result * 31 + target.hashCode()
                return result
        }

        override fun toString() =
                "Request(bbsid=$bbsid, bbsid_list=$bbsidList, p=$page, keyword=$keyword, target=$target)"
}
