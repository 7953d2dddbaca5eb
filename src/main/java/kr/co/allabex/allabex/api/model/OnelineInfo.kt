/*
 * Gson model of a one-line entry whose computed getters turn raw fields into display text. They
 * turn d_regis into a short relative time, writer_info into a name, id and photo, and the file
 * list into a count. The getters recompute on every read. hidden, viewType and fileInfoList are
 * var, so they can change after parsing and the getters reflect the change.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kr.co.allabex.allabex.utils.DateFormatUtils

data class OnelineInfo(
    @Expose
    @SerializedName("uid")
    val uid: Int?,
    @Expose
    @SerializedName("content")
    val content: String?,
    @Expose
    @SerializedName("d_regis")
    val dateRegistered: String?,
    @Expose
    @SerializedName("hidden")
    var hidden: Int?,
    @Expose
    @SerializedName("writer_info")
    val writerInfo: WriterInfo?,
    @Expose
    @SerializedName("viewType")
    var viewType: CommentType?,
    @Expose
    @SerializedName("file_info_list")
    var fileInfoList: List<FileInfo>?
) {
    /**
     * Returns an empty string when d_regis is absent; otherwise DateFormatUtils formats it.
     */
    val displayDate: String
        get() = dateRegistered?.let { dateRegistered ->
            DateFormatUtils.formatRelativeTimeShort(dateRegistered)
        } ?: ""

    val date: String get() = displayDate

    /** The hidden mark (1 = hidden) that the profile and background adapters take. */
    val position: Int? get() = hidden

    val avatarUrl: String? get() = writerInfo?.memberPhoto

    /** How many files are attached; empty when none. */
    val countText: String get() = fileInfoList?.size?.takeIf { it > 0 }?.toString() ?: ""

    val writerName: String
        get() = writerInfo?.getMemberNameOrDefault() ?: ""

    /**
     * Null when writer_info or its member uid is missing.
     */
    val writerId: String?
        get() = writerInfo?.memberUid?.toString()

    override fun toString(): String =
        "OnelineInfo(uid=$uid, content=$content, d_regis=$dateRegistered, hidden=$hidden, writer_info=$writerInfo, viewType=$viewType, file_info_list=$fileInfoList)"
}
