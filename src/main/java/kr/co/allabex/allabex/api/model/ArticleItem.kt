package kr.co.allabex.allabex.api.model

import android.view.View
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.text.DecimalFormat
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
    @SerializedName("hit") @Expose val hit: Int? = null,
    @SerializedName("hidden") @Expose val hidden: Int? = null,
    @SerializedName("is_notice") @Expose val isNotice: Boolean? = null,
    @SerializedName("writer_info") @Expose val writerInfo: WriterInfo? = null,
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

    /** The first attached image, else the video still. */
    val imageUrl: String? get() = imageUrls?.firstOrNull() ?: thumbnailUrl
    val thumbnail: String? get() = imageUrl
    val scrapUrl: String? get() = imageUrl
    val imgThumb: String? get() = imageUrl

    /** Image views show only when the row has a picture. */
    val imageVisibility: Int get() = if (imageUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
    val imgVisibility: Int get() = imageVisibility
    val thumbnailVisibility: Int get() = imageVisibility
    val subtitleVisibility: Int get() = imageVisibility
    val iconVisibility: Int get() = imageVisibility

    /** Icon [hotValue] shows when the row's hot mark equals it (1 = hot, 0 = plain). */
    fun getIconVisibility(hotValue: Int): Int = if ((hot ?: 0) == hotValue) View.VISIBLE else View.GONE

    val titleVisibility: Int get() = if (title.isEmpty()) View.GONE else View.VISIBLE
    val contentVisibility: Int get() = if (content.isNullOrEmpty()) View.GONE else View.VISIBLE
    val noticeVisibility: Int get() = if (isNotice == true) View.VISIBLE else View.GONE

    /** The hidden mark (1 = hidden) that the profile and background adapters take. */
    val profileType: Int? get() = hidden
    val color: Int? get() = hidden
    val backgroundColor: Int? get() = hidden
    val position: Int? get() = hidden

    /** The writer. */
    val name: String get() = writerInfo?.getMemberNameOrDefault() ?: ""
    val firstInfo: String get() = name
    val infoTitle: String get() = name
    val profileImageUrl: String? get() = writerInfo?.memberPhoto
    val profileThumb: String? get() = profileImageUrl

    /** Time since registration (empty without a date). */
    val date: String get() = if (registeredDate.isNullOrEmpty()) "" else DateFormatUtils.formatRelativeTime(registeredDate, true)
    val infoText: String get() = date
    val infoSubtitle: String get() = date
    val header: String get() = date
    val secondInfo: String get() = subtitle
    val subTitle: String get() = subtitle

    val head: String get() = title
    val boardText: String get() = category ?: bbsId ?: ""
    val state: String get() = category ?: ""
    val body: String? get() = summary ?: content
    val footerText: String get() = summary ?: ""

    val viewCount: String get() = if (hit != null) DecimalFormat("#,###").format(hit) else ""
    val cmtCnt: String get() = (commentCount ?: 0).toString()
    val countText: String get() = cmtCnt
    val label: String get() = cmtCnt
}
