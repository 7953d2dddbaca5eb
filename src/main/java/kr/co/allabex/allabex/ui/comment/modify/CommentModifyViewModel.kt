/*
 * Sends a new comment or a one-line reply for the Post held in comment, and isOneLine chooses
 * which write call is used. Callers set comment, content and isOneLine before calling
 * submitComment, and attached images come from the inherited items list. Both paths clear progress
 * when they complete and show any decoded server message. They post true to finished only when the
 * server's resultCode is 1, and failures are only logged.
 */
package kr.co.allabex.allabex.ui.comment.modify

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kr.co.allabex.allabex.api.model.Post
import kr.co.allabex.allabex.data.repositories.ArticleRepository
import kr.co.allabex.allabex.data.repositories.CommentRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.attachImage.AttachImageViewModel
import timber.log.Timber

class CommentModifyViewModel(
    val commentRepository: CommentRepository,
    val articleRepository: ArticleRepository,
    val userRepository: UserRepository
) : AttachImageViewModel() {
    /**
     * The Post whose board, article, parent and uid fields address the write request;
     * submitComment reads it through commentLive.
     */
    val comment = MutableLiveData<Post>()
    val finished = MutableLiveData<Boolean>()

    /**
     * Set by the caller before submitComment: true sends the one-line call without images, false
     * sends the full comment call with image uids and uris.
     */
    var isOneLine = false
    var content = ""


    val commentLive: LiveData<Post> = comment

    fun submitComment() {
        // Items without a uri are dropped here and items without an imgUid are dropped below, so
        // the two lists can differ in length. For example, items (uri a, imgUid "5") and (no uri,
        // imgUid "7") give images [a] and imageUids [5, 7]; a null items value gives two empty
        // lists.
        val images = items.value?.run {
            mapNotNull { it.uri }
        } ?: emptyList()
        val imageUids = items.value?.run {
            mapNotNull { it.imgUid?.toInt() }
        } ?: emptyList()

        // Several fraud-related boards share the cheat write target; every other bbsId passes
        // through unchanged.
        val targetId = when(commentLive.value?.bbsId) {
            "cheat",
            "cheat_game",
            "fraud_crypto",
            "nomanners" -> "cheat"
            else -> commentLive.value?.bbsId
        }

        if (isOneLine) {
            commentRepository.fetchOneLineWrite(
                targetId.orEmpty(),
                commentLive.value?.articleUid,
                commentLive.value?.commentUid,
                commentLive.value?.parentMember,
                content,
                commentLive.value?.uid
            ).subscribe(
                {
                    // Progress is reset before the body is inspected, so it clears on every
                    // success callback, even when the body is null.
                    resetProgress()
                    it?.also { data ->
                        data.decodedMsg?.run { showMessage(this) }
                        // Only a result code of 1 counts as completion; any other code leaves
                        // finished unchanged after the message is shown.
                        if (data.resultCode == 1) {
                            finished.postValue(true)
                        }
                    }
                },
                {
                    // Errors clear progress the same way but show no message and never post to
                    // finished.
                    resetProgress()
                    Timber.e(it)
                }
            )
        } else {
            // The full write sends the images twice, as their numeric imgUid values and as their
            // local uris, each copied into an ArrayList.
            commentRepository.fetchCommentWrite(
                targetId.orEmpty(),
                commentLive.value?.articleUid,
                commentLive.value?.parentMember,
                content,
                ArrayList(imageUids),
                commentLive.value?.uid,
                ArrayList(images)

            ).subscribe(
                {
                    resetProgress()
                    it?.also { data ->
                        data.decodedMsg?.run {
                            showMessage(this)
                        }

                        val code = data.resultCode
                        if (code != null && code == 1) {
                            finished.postValue(true)
                        }
                    }
                },
                {
                    resetProgress()
                    Timber.e(it)
                }
            )
        }

    }
}
