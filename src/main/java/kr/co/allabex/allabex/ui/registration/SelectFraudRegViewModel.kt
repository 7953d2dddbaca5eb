/*
 * View model that only exposes the token and settings repositories, which SelectFraudRegActivity
 * reads directly to check login and search modes.
 */
package kr.co.allabex.allabex.ui.registration

import kr.co.allabex.allabex.data.repositories.SettingsRepository
import kr.co.allabex.allabex.data.repositories.TokenRepository
import kr.co.allabex.allabex.ui.base.BaseViewModel

class SelectFraudRegViewModel (
    val tokenRepository: TokenRepository,
    val settingsRepository: SettingsRepository
) : BaseViewModel() {
}
