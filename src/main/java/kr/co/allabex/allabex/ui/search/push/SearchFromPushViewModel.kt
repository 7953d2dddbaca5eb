/*
 * Extends the base search view model with tokenRepository for the activity's login check. It adds
 * two Event LiveData that the activity observes to close or prompt login, and a mutable category
 * string the activity sets and sends to results.
 */
package kr.co.allabex.allabex.ui.search.push

import androidx.lifecycle.MutableLiveData
import kr.co.allabex.allabex.data.repositories.FraudSearchRepository
import kr.co.allabex.allabex.data.repositories.HomeRepository
import kr.co.allabex.allabex.data.repositories.TokenRepository
import kr.co.allabex.allabex.ui.base.BaseSearchViewModel
import kr.co.allabex.allabex.utils.Event

class SearchFromPushViewModel(
    val tokenRepository: TokenRepository,
    homeRepository: HomeRepository,
    searchRepository: FraudSearchRepository,
): BaseSearchViewModel(homeRepository, searchRepository) {

    val closeEvent = MutableLiveData<Event<*>>()
    val loginRequiredEvent = MutableLiveData<Event<*>>()
    var searchType: String? = null
}
