/*
 * Holds only the token repository, which StatisticsActivity uses to check login before opening
 * pages.
 */
package kr.co.allabex.allabex.ui.help.statistics

import kr.co.allabex.allabex.data.repositories.TokenRepository
import kr.co.allabex.allabex.ui.base.BaseViewModel

class StatisticsViewModel(
        val tokenRepository: TokenRepository
) : BaseViewModel()
