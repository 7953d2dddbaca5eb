/*
 * Handles the reply to a photo upload. It first posts Event(false) to resultEvent and shows any
 * decoded message. When the result code is 1 and the content is non-empty, it decodes and parses
 * the content into UploadedFileInfo entries. The thumbnail path of the first entry is then stored
 * as the profile photo, in a coroutine on the view model's scope.
 */
package kr.co.allabex.allabex.ui.my.profile

import androidx.lifecycle.viewModelScope
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.launch
import kr.co.allabex.allabex.api.ArticleUtils
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.api.model.UploadedFileInfo
import kr.co.allabex.allabex.utils.Event
import timber.log.Timber

class ProfileInfoPhotoUploadConsumer(private val viewModel: ProfileInfoViewModel) : Consumer<ApiResult?> {
    override fun accept(result: ApiResult?) {
        // This is posted before any check, so it happens even for a null reply or a failing code.
        viewModel.resultEvent.postValue(Event(false))

        if (result != null) {
            result.decodedMsg?.let {
                viewModel.showMessage(it)
            }
            val resultCode = result.resultCode
            if (resultCode != null) {
                if (resultCode == 1) {
                    val content = result.content
                    if (content != null && !content.isEmpty()) {
                        try {
                            val article: String? = ArticleUtils.decodeArticle(content, "onPhotoUpload")
                            val list =
                                viewModel.gson
                                    .fromJson<Array<UploadedFileInfo>>(
                                        article,
                                        Array<UploadedFileInfo>::class.java
                                    ).toList()
                            list?.let {
                                // An empty array throws here and is caught below, which leaves the
                                // stored photo unchanged.
                                val photo = it[0]
                                // The repository call runs in viewModelScope, so it is cancelled
                                // if the view model is cleared first.
                                viewModel.viewModelScope.launch() {
                                    val photoUrl = photo.filePathThumb
                                    viewModel.userRepository.setProfilePhoto(photoUrl)
                                }
                            }
                        } catch (dex: Exception) {
                            // Decoding, parsing and indexing failures are only logged.
                            Timber.e(dex)
                        }
                    }
                }
            }
        }
    }
}
