/*
 * Supplies the help screen's nickname and header greeting from the user repository, and keeps the
 * token repository as a public property.
 */
package kr.co.allabex.allabex.ui.help.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import kr.co.allabex.allabex.data.repositories.TokenRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.base.BaseViewModel
import kotlinx.coroutines.flow.distinctUntilChanged

class HelpViewModel(
    tokenRepository: TokenRepository,
    userRepository: UserRepository
): BaseViewModel() {

    val tokenRepository: TokenRepository
    init {
        this.tokenRepository = tokenRepository
    }

    /**
     * distinctUntilChanged keeps a repeated nickname from rebuilding the header.
     */
    val nickName: LiveData<String?> = userRepository.getNickName().distinctUntilChanged().asLiveData()
    val headerText: MutableLiveData<String> = MutableLiveData()
    /**
     * Same object as headerText, so a value posted to headerText reaches headerData's observers.
     */
    val headerData : MutableLiveData<String> = headerText

}
