/*
 * Checks and sends a community post through ArticleRepository, first deleting any server files the
 * user removed from the attachment list. submitArticle checks the board type, title and content
 * and stores them in fields. On a cheat_demand board with no attachments, the first attempt only
 * posts an error event. If selectedPositions is not empty, fetchFileDelete runs, and
 * WriteResultConsumer or WriteErrorConsumer then calls sendArticleWrite; otherwise
 * sendArticleWrite runs directly. sendArticleWrite collects the attachments, sends the post and
 * reports back through showMessage, resetProgress and writeSuccess. Callers set boardType,
 * boardIndex and the link and board fields before calling submitArticle.
 */
package kr.co.allabex.allabex.ui.community.write.normal

import android.annotation.SuppressLint
import android.net.Uri
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.BoardContent
import kr.co.allabex.allabex.data.model.ProgressDialogModel
import kr.co.allabex.allabex.data.repositories.ArticleRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.attachImage.AttachImageViewModel
import kr.co.allabex.allabex.utils.Event
import timber.log.Timber
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Community ArticleWriteViewModel.
 */
class ArticleWriteViewModel(
    private val articleRepository: ArticleRepository,
    private val userRepository: UserRepository,
) : AttachImageViewModel() {

    private val _userInfoLive = MutableLiveData<BoardContent>()
    val userInfoLive get() = _userInfoLive

    /**
     * Layout visibility depends on boardType. For "cheat_link", the community top bar and the link
     * input show and the write top bar hides. For any other value, including null (equals on a
     * null receiver gives false), only the write top bar shows. Unknown ids always get GONE.
     */
    fun getViewVisibility(id: Int) = when (id) {
        R.id.layout_community_top -> if (boardType.equals("cheat_link")) View.VISIBLE else View.GONE
        R.id.layout_write_top -> if (boardType.equals("cheat_link")) View.GONE else View.VISIBLE
        R.id.linkInputLayout -> if (boardType.equals("cheat_link")) View.VISIBLE else View.GONE
        else -> View.GONE
    }

    var linkAddress: String? = null
    var tag: String? = null
    var boardName: String? = null
    var boardCode: String? = null
    var writerSignature: String? = null
    var isLinkPost: Boolean = false
    var boardType: String? = null
    /**
     * Starts at -1 until a caller sets it. It is passed unchanged to both fetchFileDelete and
     * fetchArticleWrite.
     */
    var boardIndex: Int = -1
    /**
     * distinctUntilChanged drops repeated nicknames, so observers are notified only when the value
     * actually changes.
     */
    val nickName: LiveData<String?> = userRepository.getNickName().distinctUntilChanged().asLiveData()

    /**
     * Set to true after the first missing-image warning and never set back to false here, so every
     * later submit from this view model skips the warning.
     */
    private var isSubmitting = false
    private val _writeSuccess = MutableLiveData<Boolean>()
    val writeSuccess: MutableLiveData<Boolean> get() = _writeSuccess

    @SuppressLint("CheckResult")
    fun submitArticle(strTitle: String, strContent: String, tag: String?) {
        if (boardType.isNullOrEmpty()) {
            showMessage("글 작성 실패. 게시판 이름이 확인되지 않습니다.")
            return
        }
        // A title made solely of whitespace (spaces, newlines or tabs) is rejected.
        if (strTitle.isBlank()) {
            showMessage("글 제목을 입력해 주세요.")
            return
        }
        // Only spaces are removed before counting, so newlines and tabs still count. For example,
        // "abc def" counts 6 and is rejected, while "a b c d e f g h i j" counts 10 and passes.
        if (strContent.replace(" ", "").length < 10) {
            showMessage("글 내용을 10자 이상 작성해 주세요.")
            return
        }

        // These are stored in fields because sendArticleWrite reads them later, possibly after the
        // asynchronous file deletion has finished.
        this.title = strTitle
        this.content = strContent
        this.tag = tag

        // Without attached images, the first attempt only warns the user
        if (boardType == "cheat_demand") {
            // A null attachment list counts as 0. With no images, the first call sets the flag,
            // posts the event and returns. A second call gets past this check and submits.
            if ((attachedItems.value?.size ?: 0) < 1 && isSubmitting.not()) {
                isSubmitting = true
                _errorEvent.postValue(Event(true))
                return
            }
        }
        // The progress dialog stays open until resetProgress runs in one of sendArticleWrite's
        // callbacks.
        showProgress(ProgressDialogModel(true, "등록 중입니다.", null, false))

        // With server files removed from the list, their deletion runs first. Its success and its
        // error consumers both then call sendArticleWrite.
        var imageIdRequest = if (selectedPositions.isNotEmpty()) {
            articleRepository.fetchFileDelete(selectedPositions, boardIndex)

        } else null

        when {
            imageIdRequest == null -> sendArticleWrite()

            else -> {

                imageIdRequest.subscribe(
                    WriteResultConsumer(this),
                    WriteErrorConsumer(this)
                )
            }
        }

    }

    fun sendArticleWrite() {
        // An item with a uri is sent as a new file, and an item with an imgUid is sent as an
        // existing image id. One item can contribute to both lists.
        val imageFiles = arrayListOf<Uri>()
        val imageIds = arrayListOf<Int>()
        attachedItems.value?.forEach {
            it.uri?.let { uri -> imageFiles.add(uri) }
            it.imgUid?.let { uid -> imageIds.add(uid.toInt()) }
        }

        // When the profile email is null or empty, fallbackEmail is used instead, and it may
        // itself be null.
        var email: String? = userRepository.getProfileEmail()
        if (email.isNullOrEmpty()) {
            email = fallbackEmail
        }

        var request = articleRepository.fetchArticleWrite(
            boardType, boardIndex, email, title, content, imageIds,
            imageCount, linkTitle, linkDescription, tag,
            linkAddress,
            writerSignature, boardName, boardCode, imageFiles, false
        )

        // On success, the progress dialog closes and any server message is shown. writeSuccess is
        // posted only when resultCode is 1, so any other code just shows the message.
        request.subscribe({
            val result = it
            resetProgress()
            result?.decodedMsg?.let { message ->
                showMessage(message)
            }
            if (result?.resultCode == 1) {
                _writeSuccess.postValue(true)
            }
        }, {
            // A failed request is logged and the user is told the post was not saved.
            resetProgress()
            Timber.e(it)
            showMessage("글 작성에 실패했습니다. 다시 시도해 주세요.")
        })
    }

    /**
     * Carries the missing-image warning. Wrapping it in Event lets an observer consume each
     * warning once.
     */
    private val _errorEvent = MutableLiveData<Event<Any>>()
    val errorEvent: MutableLiveData<Event<Any>> get() = _errorEvent

    var title: String = ""
    private var content: String = ""

    var imageCount: Int? = null

    var fallbackEmail: String? = null
    var linkTitle: String? = null
    var linkDescription: String? = null

}
