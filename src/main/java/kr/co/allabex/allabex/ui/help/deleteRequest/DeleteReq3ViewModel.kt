/*
 * Holds a delete request's title and content with loading and success flags, on top of an
 * auth-timer base that receives the user repository.
 */
package kr.co.allabex.allabex.ui.help.deleteRequest

import androidx.lifecycle.MutableLiveData
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.base.BaseAuthTimerViewModel

class DeleteReq3ViewModel(
    userRepository: UserRepository,
) : BaseAuthTimerViewModel(userRepository) {

    var title: String? = null
    var content: String? = null

    val loadingState = MutableLiveData<Boolean>()
    val successState = MutableLiveData<Boolean>()

}
