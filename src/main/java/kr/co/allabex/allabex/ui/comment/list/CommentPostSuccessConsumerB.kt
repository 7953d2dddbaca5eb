/*
 * Handles a comment post response. Progress is reset even for a null result, any decoded message
 * is shown, and resultCode 1 posts true to actionFlagLiveData.
 */
package kr.co.allabex.allabex.ui.comment.list

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.model.ApiResult

internal class CommentPostSuccessConsumerB(
  private val viewModel: BaseCommentViewModel
) : Consumer<ApiResult> {

  override fun accept(objects: ApiResult?) {
    viewModel.resetProgress();

    if (objects != null) {
      objects.decodedMsg?.let { msg -> viewModel.showMessage(msg) }

      when (objects.resultCode) {
        1 -> {
          viewModel.actionFlagLiveData.postValue(true)
        }
        else -> {
        }
      }
    }
  }
}
