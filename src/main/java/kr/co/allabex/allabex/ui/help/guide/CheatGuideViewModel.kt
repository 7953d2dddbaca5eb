/*
 * View model for the guide screen; it holds a TokenRepository and adds nothing else.
 */
package kr.co.allabex.allabex.ui.help.guide

import kr.co.allabex.allabex.data.repositories.TokenRepository
import kr.co.allabex.allabex.ui.base.BaseViewModel

class CheatGuideViewModel(private val tokenRepository: TokenRepository) : BaseViewModel()
