package kr.co.allabex.allabex.ui.report

import androidx.lifecycle.MutableLiveData
import kr.co.allabex.allabex.data.model.ProgressDialogModel
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.base.BaseViewModel

class ReportViewModel(
    private val userRepository: UserRepository
) : BaseViewModel() {

    /**
     * Set by ReportActivity from intent extras; uids are -1 when an extra is missing.
     */
    var reportType: String? = null
    var memberUid: Int? = null
    var articleUid: Int? = null

    val reportFinished = MutableLiveData<Boolean>()

    /**
     * Sends the report about memberUid (and articleUid) with its type. ReportResultConsumer shows
     * the server's message and finishes the screen on code 1.
     */
    fun submitReport(content: String) {
        if (content.isBlank()) {
            showMessage("신고 내용을 입력해 주세요.")
            return
        }
        showProgress(ProgressDialogModel(isCancelable = false))
        userRepository.fetchSingoRequest(memberUid, articleUid, content, reportType)
            .subscribe(ReportResultConsumer(this), ReportErrorConsumer(this))
    }
}

