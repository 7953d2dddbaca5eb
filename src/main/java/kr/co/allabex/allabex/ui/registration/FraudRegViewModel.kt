/*
 * Holds isModify, set from the activity intent and read when leaving the flow.
 */
package kr.co.allabex.allabex.ui.registration

import kr.co.allabex.allabex.data.repositories.TokenRepository
import kr.co.allabex.allabex.ui.base.BaseViewModel

class FraudRegViewModel(
    val tokenRepository: TokenRepository
): BaseViewModel() {
    var isModify = false
}
