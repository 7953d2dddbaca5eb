/*
 * Holds the state shared by the feedback list and write screens, on top of BaseSearchViewModel.
 * The feedback list, title, count and write-success values are LiveData. Premium status, the
 * summary and the formatted count are plain properties, so changes to them do not notify
 * observers.
 */
package kr.co.allabex.allabex.ui.my.feedback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kr.co.allabex.allabex.api.model.KeywordHistory
import kr.co.allabex.allabex.api.model.PremiumDialogInfo
import kr.co.allabex.allabex.data.repositories.FraudSearchRepository
import kr.co.allabex.allabex.data.repositories.HomeRepository
import kr.co.allabex.allabex.ui.base.BaseSearchViewModel

class FeedbackListViewModel(homeRepository: HomeRepository, searchRepository: FraudSearchRepository) : BaseSearchViewModel(homeRepository, searchRepository) {

    /**
     * Exposed so the list fragment can start fetchFeedbackList directly.
     */
    val fraudSearchRepository = searchRepository

    val feedbackListLiveData = MutableLiveData<List<KeywordHistory>>()
    /**
     * A read-only view of feedbackListLiveData for observers.
     */
    val feedbackList: LiveData<List<KeywordHistory>> = feedbackListLiveData

    private val _titleText = MutableLiveData<String>()
    val titleText: MutableLiveData<String> get() = _titleText

    private val _countText = MutableLiveData<String>()
    val countText: MutableLiveData<String> get() = _countText

    val countTextWithFormat: String
        get() = " / ${_countText.value ?: "0"} 건"

    private val _writeSuccess = MutableLiveData<Boolean>()
    val writeSuccess: MutableLiveData<Boolean> get() = _writeSuccess
    
    // 프리미엄 사용자 여부
    var isPremiumUser: Boolean = false
    
    /**
     * Null until something assigns it.
     */
    var fraudSearchSummary: PremiumDialogInfo? = null
}
