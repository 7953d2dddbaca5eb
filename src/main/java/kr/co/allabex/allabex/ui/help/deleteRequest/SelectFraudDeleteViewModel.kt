/*
 * Exposes the two header texts of the delete request screen as LiveData built from user repository
 * flows, plus the token repository for the activity's login check.
 */
package kr.co.allabex.allabex.ui.help.deleteRequest

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kr.co.allabex.allabex.data.repositories.TokenRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.base.BaseViewModel
import kotlinx.coroutines.flow.distinctUntilChanged

class SelectFraudDeleteViewModel(
    val tokenRepository: TokenRepository,
    val userRepository: UserRepository
) : BaseViewModel() {

    init {
        // The nickname LiveData is built but not kept.
        userRepository.getNickName().distinctUntilChanged().asLiveData()
    }
    /**
     * distinctUntilChanged drops repeated equal values, so the activity rebinds only when a header
     * text actually changes.
     */
    val headerTopMessage: LiveData<String?> = userRepository.getDeleteReqHeaderTop().distinctUntilChanged().asLiveData()
    val headerBottomMessage: LiveData<String?> = userRepository.getDeleteReqHeaderBottom().distinctUntilChanged().asLiveData()

}
