/*
 * Forwards every error from the comment post stream to the view model's handleError and keeps no
 * state.
 */
package kr.co.allabex.allabex.ui.comment.list

import io.reactivex.rxjava3.functions.Consumer

internal class CommentPostErrorConsumerB(
  private val viewModel: BaseCommentViewModel
) : Consumer<Throwable> {

  override fun accept(throwable: Throwable) {
    viewModel.handleError(throwable)
  }
}
