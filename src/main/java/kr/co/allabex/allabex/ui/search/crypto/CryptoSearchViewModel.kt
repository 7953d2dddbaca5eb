package kr.co.allabex.allabex.ui.search.crypto

import kr.co.allabex.allabex.data.repositories.FraudSearchRepository
import kr.co.allabex.allabex.data.repositories.HomeRepository
import kr.co.allabex.allabex.ui.base.BaseSearchViewModel

/**
 * Crypto-wallet search: the base search with the "crypto" category, which sends the raw keyword.
 */
class CryptoSearchViewModel(
    homeRepository: HomeRepository,
    searchRepository: FraudSearchRepository
) : BaseSearchViewModel(homeRepository, searchRepository) {

    fun searchWallet(address: String) = search(address.trim(), category = "crypto")
}
