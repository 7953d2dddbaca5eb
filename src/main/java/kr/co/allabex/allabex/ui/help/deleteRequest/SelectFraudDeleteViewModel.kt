package kr.co.allabex.allabex.ui.help.deleteRequest

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kr.co.allabex.allabex.data.repositories.TokenRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.base.BaseViewModel

/**
 * tokenRepository is public because the activity checks login state through it.
 */
class SelectFraudDeleteViewModel(
    val tokenRepository: TokenRepository,
    val userRepository: UserRepository
) : BaseViewModel() {

    init {
        // The nickname LiveData is built but not kept.
        _COROUTINE.a.w(userRepository.getNickName()).asLiveData()
    }
    /**
     * Both headers are LiveData so the activity observes them within its lifecycle.
     */
    val headerTopMessage: LiveData<String?> = _COROUTINE.a.w(userRepository.getDeleteReqHeaderTop()).asLiveData()
    val headerBottomMessage: LiveData<String?> = _COROUTINE.a.w(userRepository.getDeleteReqHeaderBottom()).asLiveData()

}
