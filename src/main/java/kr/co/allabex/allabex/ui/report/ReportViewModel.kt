package kr.co.allabex.allabex.ui.report

import androidx.lifecycle.MutableLiveData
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
}
