package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * data class UploadedFileInfo
 *
 * @parem file_uid
 * @parem file_path
 * @parem file_path_thum
 *
 */
data class UploadedFileInfo(
    @Expose
    @SerializedName("file_uid")
    var fileUid: String?,
    @Expose
    @SerializedName("file_path")
    var filePath: String?,
    @Expose
    @SerializedName("file_path_thum")
    var filePathThumb: String?,
) {
    /**
     * fileUid is a String here, unlike the Int uids in the request models. The label keeps the
     * JSON spelling file_path_thum.
     */
    override fun toString(): String {
        return "Content(file_uid=$fileUid, file_path=$filePath, file_path_thum=$filePathThumb)"
    }
}
