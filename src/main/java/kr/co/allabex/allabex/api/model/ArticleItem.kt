package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kr.co.allabex.allabex.utils.DateFormatUtils

/**
 * One row of a board list: the list-side keys of a BoardContent (a fraud board's rows also carry
 * their category), plus the row marks hot (1 = a hot post, drawn as its own row type), flag (0 = the
 * row before it shows its top divider) and summary.
 */
data class ArticleItem(
    @SerializedName("uid") @Expose val uid: Int?,
    @SerializedName("bbsid") @Expose val bbsId: String?,
    @SerializedName("subject") @Expose val title: String,
    @SerializedName("content") @Expose val content: String?,
    @SerializedName("summary") @Expose val summary: String?,
    @SerializedName("youtube_id") @Expose val tags: List<String>?,
    @SerializedName("file_info_list") @Expose private val fileInfoList: List<FileInfo>?,
    @SerializedName("flag") @Expose val flag: Int?,
    @SerializedName("hot") @Expose val hot: Int?,
    @SerializedName("comment_cnt") @Expose var commentCount: Int?,
    @SerializedName("category") @Expose val category: String?,
    @SerializedName("d_regis") @Expose private val registeredDate: String?,
) {
    /** A fraud record's uid, as FraudRead.php takes it. */
    val id: Int? get() = uid

    /** The registration date as yyyy.MM.dd. */
    val subtitle: String get() = DateFormatUtils.formatDotDate(registeredDate)

    /** The attached files' URLs, in upload order. */
    val imageUrls: ArrayList<String>?
        get() = fileInfoList?.mapNotNullTo(ArrayList()) { it.fileUrl }

    val images: ArrayList<String>? get() = imageUrls

    /** The still of the first YouTube video (tags are its video ids). */
    val thumbnailUrl: String?
        get() = tags?.firstOrNull()?.takeIf { it.isNotEmpty() }?.let { "https://img.youtube.com/vi/$it/0.jpg" }
}
