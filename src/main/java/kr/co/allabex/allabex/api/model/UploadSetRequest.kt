/*
 * Request body pairing an item uid with an upload_set string that defaults to "upload".
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UploadSetRequest constructor(
    @Expose
    @SerializedName("uid")
    val uid: Int? = null,

    @Expose
    @SerializedName("upload_set")
    val uploadSet: String? = "upload"
)
