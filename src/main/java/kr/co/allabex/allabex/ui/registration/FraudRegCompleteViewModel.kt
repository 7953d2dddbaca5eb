/*
 * Keeps the isModify flag that the completion fragment copies from its navigation arguments.
 */
package kr.co.allabex.allabex.ui.registration

import kr.co.allabex.allabex.data.repositories.TokenRepository
import kr.co.allabex.allabex.ui.base.BaseViewModel

class FraudRegCompleteViewModel(
    val tokenRepository: TokenRepository
): BaseViewModel() {
    var isModify = false
}
