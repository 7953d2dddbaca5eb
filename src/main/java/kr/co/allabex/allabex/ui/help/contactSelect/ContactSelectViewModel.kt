package kr.co.allabex.allabex.ui.help.contactSelect

import kr.co.allabex.allabex.data.repositories.TokenRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.base.BaseViewModel

/**
 * Holds the repositories the binding reads: the login state, and the two contact-type buttons'
 * labels and link that the search screen stored.
 */
class ContactSelectViewModel(
    @JvmField val loginRepository: TokenRepository,
    @JvmField val userRepository: UserRepository
) : BaseViewModel()
