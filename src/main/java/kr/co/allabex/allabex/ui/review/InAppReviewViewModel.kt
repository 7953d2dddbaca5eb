/*
 * Exposes the user repository to InAppReviewActivity for its review-asked flag.
 */
package kr.co.allabex.allabex.ui.review

import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.base.BaseViewModel

class InAppReviewViewModel(val userRepository: UserRepository): BaseViewModel() {


}
