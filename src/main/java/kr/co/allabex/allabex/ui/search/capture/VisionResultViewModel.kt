package kr.co.allabex.allabex.ui.search.capture

import androidx.lifecycle.MutableLiveData

import java.util.ArrayList

import kr.co.allabex.allabex.api.model.KeywordFraudResult
import kr.co.allabex.allabex.data.repositories.FraudSearchRepository
import kr.co.allabex.allabex.data.repositories.HomeRepository
import kr.co.allabex.allabex.ui.base.BaseSearchViewModel

/**
 *  @ Description
 *       해당 ViewModel 은 Vision Search 결과를 받을 목적으로 만들어진 ViewModel 입니다.
 *       결과에서 AdapterViewModel 로서 동작합니다.
 */
class VisionResultViewModel(
    homeRepository: HomeRepository,
    searchRepository: FraudSearchRepository
) : BaseSearchViewModel(homeRepository, searchRepository) {

    /**
     * List shown by the activity, filled once from the resultArray intent extra; its adapter
     * receives this view model too.
     */
    @JvmField val searchResults = MutableLiveData<ArrayList<KeywordFraudResult>>()
}
