/*
 * Gson model of a comment as the server sends it, with every field optional and mutable.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CommentInfo constructor(
    @Expose
    @SerializedName("uid")
    var uid: Int? = null,

    @Expose
    @SerializedName("content")
    var content: String? = null,

    @Expose
    @SerializedName("d_regis")
    var dRegis: String? = null,

    @Expose
    @SerializedName("hidden")
    var hidden: Int? = null,

    @Expose
    @SerializedName("writer_info")
    var writerInfo: WriterInfo? = null,

    @Expose
    @SerializedName("file_info_list")
    var fileInfoList : List<FileInfo>? = null
){
    /**
     * Copies the fields by position into an OnelineInfo tagged CommentType.COMMENT, so the
     * argument order must match OnelineInfo's constructor.
     */
    fun toComment() = OnelineInfo(
        uid, content, dRegis, hidden, writerInfo, CommentType.COMMENT, fileInfoList
    )
}
