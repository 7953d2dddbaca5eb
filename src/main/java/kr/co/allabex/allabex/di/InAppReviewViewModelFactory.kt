/*
 * Builds an InAppReviewViewModel with the user repository resolved from the Koin scope handed to
 * invoke.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.ui.review.InAppReviewViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * InAppReviewViewModel over koin di
 * */
object InAppReviewViewModelFactory : Function2<Scope, ParametersHolder, InAppReviewViewModel> {

  override fun invoke(scope: Scope, params: ParametersHolder): InAppReviewViewModel {
    // Ignores params, and a lookup failure surfaces when the view model is requested.
    return InAppReviewViewModel(
      userRepository = scope.get()
    )
  }
}
