/*
 * Backs the account-monitoring screens. It loads the bank list on creation, validates and submits
 * a new bank and account registration, and fetches, decodes and sorts the registered items.
 * Responses arrive through asynchronous subscriptions and are posted to LiveData, so observers
 * receive them on the main thread. After a successful registration, handleRegisterResult raises
 * showDialog and reloads the list, which then refreshes ansimItems and listDone. A progress dialog
 * is shown before each request and reset on both the success and the error path.
 */
package kr.co.allabex.allabex.ui.my.ansim

import androidx.lifecycle.MutableLiveData

import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.ArticleUtils
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.api.model.Bank
import kr.co.allabex.allabex.api.model.Institution
import kr.co.allabex.allabex.api.model.MonitoringContent
import kr.co.allabex.allabex.api.model.MonitoringInfo
import kr.co.allabex.allabex.api.model.PremiumDialogInfo
import kr.co.allabex.allabex.data.model.ProgressDialogModel
import kr.co.allabex.allabex.data.repositories.FraudRegRepository
import kr.co.allabex.allabex.data.repositories.FraudSearchRepository
import kr.co.allabex.allabex.data.repositories.HomeRepository
import kr.co.allabex.allabex.ui.base.BaseSearchViewModel

import timber.log.Timber

class AnsimListViewModel(
    val fraudSearchRepository: FraudSearchRepository,
    private val fraudRegRepository: FraudRegRepository,
    homeRepository: HomeRepository,
    searchRepository: FraudSearchRepository,
) : BaseSearchViewModel(homeRepository, searchRepository) {
    val ansimListData = MutableLiveData<List<Bank>>() // 은행 정보 데이터

    /**
     * This is the same MutableLiveData instance as ansimListData, exposed under a second name.
     */
    val ansimListView = ansimListData    // 은행 정보 목록


    private val ansimItems = MutableLiveData<List<MonitoringInfo>>()
    val ansimItemsView = ansimItems // 등록된 안심 정보 아이템들
    var isFetching = false
    // 프리미엄 사용자 여부
    var isPremiumUser: Boolean = false

    /**
     * Set from each decoded list response that has content. It stays null until then and keeps its
     * last value when a later response has no content.
     */
    var pageInfo: PremiumDialogInfo? = null // 페이지 정보

    /** 안심 등록 성공 여부 **/
    val showDialog = MutableLiveData<Boolean>()

    val selectedBank = MutableLiveData<Institution?>()
    /**
     * The checks run in order: bank selected, account not empty, then length of at least 8. The
     * first failure shows a message and nothing is sent. For example, a 7-digit account with a
     * bank selected stops at the length check.
     */
    fun registerAnsim(fraudAccount: String) {
        val id = selectedBank.value?.bankCode
        if (id == null) {
            showMessage("은행을 선택해 주세요.")
            return
        }

        val fraudAccounts = fraudAccount
        if (fraudAccounts.isEmpty()) {
            showMessage("계좌번호를 입력해 주세요.")
            return
        }

        if (fraudAccounts.length < 8) {
            showMessage("계좌번호 길이가 짧습니다.")
            return
        }

        // This progress dialog cannot be cancelled. handleRegisterResult or the error branch below
        // resets it.
        postCancelProgress(ProgressDialogModel(isCancelable = false))

        val bankId = selectedBank.value?.bankCode
        fraudSearchRepository.fetchAnsimRegister(bankId, fraudAccounts, null)
            .subscribe({ handleRegisterResult(it) }, {
                resetProgress()
                Timber.e(it)
            })
    }

    fun handleRegisterResult(it: ApiResult?) {
        // Progress is reset before the null check, so a null result still clears it.
        resetProgress()

        it ?: return
        // Any decoded message is toasted whatever the result code is. Only resultCode 1 counts as
        // success.
        it.decodedMsg?.run { showToast(this) }
        if (it.resultCode == 1) {
            showDialog.postValue(true)
            loadAnsimList()
        }
    }

    fun loadAnsimList() {
        showProgress(ProgressDialogModel(isCancelable = false))

        fraudSearchRepository.fetchAnsimList()
            .subscribe({
                // These two run before the null check, so they happen even for a null or failed
                // response.
                listDone.postValue(true)
                resetProgress()

                it ?: return@subscribe
                it.decodedMsg?.run { showMessage(this) }
                // Only resultCode 1 updates the list. Other codes only show the decoded message.
                when (it.resultCode) {
                    1 -> {
                        try {
                            // Starts empty, so a success response without content posts an empty
                            // list and clears the rows.
                            val s = mutableListOf<MonitoringInfo>()
                            if (!it.content.isNullOrEmpty()) {
                                // If decoding or parsing fails, the catch below logs it and leaves
                                // ansimItems and pageInfo unchanged.
                                val data = gson.fromJson(ArticleUtils.decodeArticle(it.content, "onAnsimList"), MonitoringContent::class.java)
                                pageInfo = data.premiumDialogInfo
                                data.monitoringInfoList?.run {
                                    Timber.d("$this before")
                                    // The order comes from AnsimItemComparator; the before and
                                    // after logs show the list on each side of the sort.
                                    val sorted = this.sortedWith(AnsimItemComparator<Any>())
                                    Timber.d("$sorted after")
                                    s.addAll(sorted)
                                }
                            }
                            ansimItems.postValue(s)
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }
                }
            }, {
                resetProgress()
                Timber.e(it)
            })
    }






    /**
     * Properties initialize in textual order, so ansimListData already exists when this runs. On
     * error, the trace is only printed and ansimListData stays unset.
     */
    init {
        fraudRegRepository.fetchBankList()
            .subscribe(
                { data: List<Bank> ->
                    ansimListData.postValue(data)
                },
                { obj: Throwable -> obj.printStackTrace() })
    }


    /**
     * Posted true at the start of every non-error list response, whatever its content.
     */
    val listDone = MutableLiveData<Boolean>()

    /**
     * A position past the end of the list throws. A null list or an empty keyword shows a warning
     * instead of searching.
     */
    fun searchAtPosition(position: Int) {
        val d = ansimItemsView.value?.get(position)
        val k = d?.fraudKeyword ?: ""
        if (k.isEmpty()) {
            showMessageRes(R.string.toast_warn_wrong_keyword)
            return
        }

        search(k)
    }

    fun getKeywordAt(position: Int): String {
        return ansimItemsView.value?.get(position)?.fraudKeyword ?: ""
    }

    fun getLabelAt(position: Int): String {
        // ansimType 1 labels the row with the bank name, and any other type uses agency. A missing
        // item or value gives "".
        return if (ansimItemsView.value?.get(position)?.ansimType == 1) {
            ansimItemsView.value?.get(position)?.ansimBankname
        } else {
            ansimItemsView.value?.get(position)?.agency
        } ?: ""
    }
}
