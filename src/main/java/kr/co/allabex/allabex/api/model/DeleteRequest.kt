/*
 * Gson request body listing the uids to delete under delete_uid; the list may be null.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeleteRequest(
    @Expose @SerializedName("delete_uid") val deleteUid:List<Int>?
)
{
    override fun toString(): String {
        return "Request(delete_uid=$deleteUid)"
    }
}
