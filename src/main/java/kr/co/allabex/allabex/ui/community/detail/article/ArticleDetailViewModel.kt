/*
 * Holds one community article and decides, from its writer, board type and fields, which parts of
 * the detail screen are shown and what the current user may do. loadArticle starts the fetch and
 * passes its outcome to ArticleReadConsumer and ReadErrorConsumer. The accessors below read
 * articleDetailLive, so until an article arrives they fall back to hidden views, false, null, an
 * empty tag or -1. targetType, the progress and error flags and comment loading come from
 * BaseCommentViewModel.
 */
package kr.co.allabex.allabex.ui.community.detail.article

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.BoardContent
import kr.co.allabex.allabex.api.model.FileInfo
import kr.co.allabex.allabex.data.repositories.ArticleRepository
import kr.co.allabex.allabex.data.repositories.CommentRepository
import kr.co.allabex.allabex.data.repositories.TokenRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.comment.list.BaseCommentViewModel
import kr.co.allabex.allabex.utils.Event

class ArticleDetailViewModel(
    val tokenRepository: TokenRepository,
    val userRepository: UserRepository,
    val articleRepository: ArticleRepository,
    val commentRepository: CommentRepository
) : BaseCommentViewModel(commentRepository, userRepository) {

    // for result;
    var edited = false
    var selectedId: Int? = -1
    val attachmentNames = ArrayList<String>()

    val articleDetail = MutableLiveData<BoardContent>()
    val articleDetailLive: LiveData<BoardContent> = articleDetail

    val errorEvent = MutableLiveData<Event<String>>()

    val successEvent = MutableLiveData<Event<Boolean>>()

    /**
     * Maps a view id to View.VISIBLE or View.GONE, and any id not listed is hidden. The detail and
     * notice info blocks are exact opposites. The notice block appears only when the writer's
     * member-type label equals the literal compared below and the board is cheat_notice, cheat_faq
     * or cheat_guide; the detail block appears in every other case.
     */
    fun getMenuVisibility(id: Int): Int {
        return when(id) {
            R.id.article_info_detail -> {
                if (articleDetailLive.value?.writerInfo?.memberTypeLabel == "운영진"
                    && targetType.run {
                        this == "cheat_notice" || this == "cheat_faq"
                                || this == "cheat_guide"
                    }) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
            // The chat button is hidden on the user's own article.
            R.id.img_chat -> if (isOwner()) View.GONE else View.VISIBLE
            R.id.article_info_detail_notice -> {
                if (articleDetailLive.value?.writerInfo?.memberTypeLabel == "운영진"
                    && targetType.run {
                        this == "cheat_notice"
                                || this == "cheat_faq"
                                || this == "cheat_guide"
                    }) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            R.id.layout_catch_buttons -> if (targetType == "cheat_catch") View.VISIBLE else View.GONE
            // These flag fields count as on only when they are exactly 1; a missing article or any
            // other value hides the section.
            R.id.layout_comment -> if (articleDetailLive.value?.parentMember == 1)
                View.VISIBLE else View.GONE
            R.id.layout_profile -> if (articleDetailLive.value?.writerInfo?.profileShowBit == 1)
                View.VISIBLE else View.GONE
            // The link block needs a cheat_link board and non-empty addData; a missing article
            // makes addData null, which also hides it.
            R.id.layout_link -> {
                if (targetType == "cheat_link" &&
                    !articleDetailLive.value?.addData.isNullOrEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            R.id.txt_label -> if (tagName.isNotEmpty()) View.VISIBLE else View.GONE
            else -> View.GONE
        }
    }

    /**
     * Comments may be written only by the article's writer, and never on the cheat_demand,
     * cheat_catch or suggestion boards.
     */
    fun canWriteComment(): Boolean {
        return isOwner() && (targetType != "cheat_demand") &&
                (targetType != "cheat_catch") &&
                (targetType != "suggestion")
    }

    /**
     * False until an article is loaded, or when isNotice is null.
     */
    fun isPinned(): Boolean {
        return articleDetail.value?.isNotice?: false
    }

    /**
     * Both uids must be non-null, so a logged-out user and an article without a writer uid never
     * count as a match.
     */
    fun isOwner(): Boolean {
        return (
                userRepository.getMemberUid() != null) &&
                    (articleDetailLive.value?.writerInfo?.memberUid != null) &&
                    (articleDetailLive.value?.writerInfo?.memberUid ==
                            userRepository.getMemberUid())
    }

    /**
     * For cheat_catch boards, this is the text between the first '(' and the first ')' of the
     * subject, otherwise empty. "Scam (ID123) report" gives "ID123". "a)b(c)" gives empty because
     * its first ')' comes before its first '(', and "()" also gives empty.
     */
    val tagName: String
        get() {
            var res = ""
            if (targetType == "cheat_catch") {
                val subject = articleDetailLive.value?.subject
                if (subject != null) {
                    val start = subject.indexOf("(")
                    val end = subject.indexOf(")")
                    if (start != -1 && end > start) {
                        val substr = subject.substring(start + 1, end)
                        if (substr.isNotEmpty()) {
                            res = substr
                        }
                    }
                }
            }
            return res
        }

    /**
     * Shows progress and clears the error flag before the request, so a retry begins with the
     * error flag off.
     */
    fun loadArticle(id: Int, targetId: String?) {
        progressVisibleLiveData.postValue(true)
        errorLiveData.postValue(false)
        articleRepository.fetchArticleDetail(targetId, id)
            .subscribe(ArticleReadConsumer(this), ReadErrorConsumer(this))
    }

    val attachments: List<FileInfo>?
        get() = articleDetailLive.value?.fileInfoList

    /**
     * -1 when no article or no writer uid is known.
     */
    val writerUid: Int
        get() = articleDetailLive.value?.writerInfo?.memberUid?: -1
}
