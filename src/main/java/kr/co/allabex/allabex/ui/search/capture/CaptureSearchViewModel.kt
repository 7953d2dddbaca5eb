/*
 * Keeps the image path, display width and latest vision boxes for CaptureSearchActivity. It starts
 * the capture upload through the search repository and passes the outcome to result and error
 * consumers that receive this view model.
 */
package kr.co.allabex.allabex.ui.search.capture

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kr.co.allabex.allabex.api.model.UploadResult
import kr.co.allabex.allabex.api.model.VisionResult
import kr.co.allabex.allabex.data.model.ProgressDialogModel
import kr.co.allabex.allabex.data.repositories.FraudSearchRepository
import kr.co.allabex.allabex.data.repositories.HomeRepository
import kr.co.allabex.allabex.ui.base.BaseSearchViewModel
import kr.co.allabex.allabex.utils.Event
import timber.log.Timber

class CaptureSearchViewModel(
    homeRepository: HomeRepository,
    private val searchRepository: FraudSearchRepository,
) : BaseSearchViewModel(homeRepository, searchRepository) {

    /**
     * Public mutable source; searchResult exposes the same data read-only for observers.
     */
    val mutableSearchResult = MutableLiveData<Event<UploadResult>>()
    val searchResult: LiveData<Event<UploadResult>>
        get() = mutableSearchResult

    internal var searchImagePath: String? = null
    internal var optimizedWidth = 0

    private var captureResults = ArrayList<VisionResult>()
    /** The boxes DrawingView draws and marks as touched. */
    val visionResults: ArrayList<VisionResult>? get() = captureResults

    internal fun setCaptureResults(results: List<VisionResult>?) {
        // The list is copied, so later changes to the caller's list do not reach visionResults;
        // null becomes an empty list.
        this.captureResults = if (results==null) {
            ArrayList()
        } else {
            ArrayList(results)
        }
        Timber.d("list size : ${results?.size}")
    }

    internal fun startCaptureSearch() {
        showProgress(ProgressDialogModel(false, "처리중입니다."))
        // A null path is sent as an empty string; showProgress is called before the request is
        // subscribed.
        searchRepository.fetchCaptureSearch(searchImagePath ?: "")
            .subscribe(CaptureResultConsumer(this), CaptureErrorConsumer(this))
    }
}
