/*
 * Holds the state shared between the after-call survey screens and their feedback consumers, on
 * top of the search behaviour of the base view model.
 */
package kr.co.allabex.allabex.ui.survey

import androidx.lifecycle.MutableLiveData
import kr.co.allabex.allabex.data.repositories.FraudSearchRepository
import kr.co.allabex.allabex.data.repositories.HomeRepository
import kr.co.allabex.allabex.ui.base.BaseSearchViewModel

class AfterCallViewModel(
    homeRepository: HomeRepository,
    val searchRepository: FraudSearchRepository
) : BaseSearchViewModel(homeRepository, searchRepository) {

    // Posted once a feedback request has finished, successfully or not
    val surveyCompleted = MutableLiveData<Boolean>()
    /**
     * Set from the "mNum" extra by the rating screens and read when feedback is sent; null until
     * then.
     */
    var phoneNumber: String? = null
}
