/*
 * Holds the reason groups of one release record and drives the reason picker around it.
 * setReleaseInfo stores the record and creates the model that submit later sends. The adapters
 * read groups and selections through getReasonItems, getGroupCount, getReasonCount and
 * getSelectedReason. validateAndStore writes the chosen reason uids and the detail text into the
 * model before submit posts it through the repository. Selection state lives in each
 * ReasonSelection's isSelected flag, which this class only reads. Results come back as LiveData:
 * completeResultLive on success and alreadyReleasedFlag when the server answers -5.
 */
package kr.co.allabex.allabex.ui.search.fraudDetail.reRelease

import android.os.Build
import android.text.Html
import android.text.Spanned
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.ArticleUtils
import kr.co.allabex.allabex.api.model.FraudContent
import kr.co.allabex.allabex.api.model.ReReleaseCompleteMessage
import kr.co.allabex.allabex.api.model.ReasonGroup
import kr.co.allabex.allabex.api.model.ReasonSelection
import kr.co.allabex.allabex.data.model.ProgressDialogModel
import kr.co.allabex.allabex.data.model.ReReleaseCompleteModel
import kr.co.allabex.allabex.data.repositories.FraudSearchRepository
import kr.co.allabex.allabex.ui.base.BaseViewModel
import timber.log.Timber

class ReleaseScriptViewModel(private val fraudRepository: FraudSearchRepository) : BaseViewModel() {

    companion object {
        /**
         * Upper bound on the untrimmed detail length checked in validateAndStore; the user message
         * there repeats the same 500 as literal text.
         */
        private const val MAX_REASON_STORE_LENGTH: Int = 500
    }

    private val gson: Gson = Gson()

    // 해제 정보와 관련된 LiveData
    private val completeResult: MutableLiveData<ReReleaseCompleteMessage> = MutableLiveData()
    val completeResultLive: LiveData<ReReleaseCompleteMessage> get() = completeResult
    val titleText = MutableLiveData<String>()

    // 재해제 정보 관련된 LiveData
    private val reasonGroupList: MutableLiveData<ArrayList<ReasonGroup>> = MutableLiveData()
    val reasonGroupListLive: LiveData<ArrayList<ReasonGroup>> get() = reasonGroupList
    /**
     * Created only in setReleaseInfo, and only when fraudUid is non-null. submit and
     * validateAndStore both touch it and throw UninitializedPropertyAccessException if it was
     * never set.
     */
    lateinit var reReleaseCompleteModel: ReReleaseCompleteModel

    // 제보상태 관련 LiveData
    val errorCode = MutableLiveData<Int>()
    val reasonCount = MutableLiveData<Int>()

    // 결과 코드가 -5일 때 알리기 위한 LiveData
    val alreadyReleasedFlag = MutableLiveData<Boolean>()

    var releaseInfo: FraudContent? = null
        /**
         * The JvmName keeps the private setter from clashing on the JVM with
         * setReleaseInfo(FraudContent?), which is the public way to assign this property.
         */
        @JvmName("assignReleaseInfo") private set


    /** 모든 그룹에서 사유가 선택되었는지 검사하는 함수 */
    fun validateSelection(showMessage: Boolean, checkEligibility: Boolean): Boolean {

        // Checks the full group list held in LiveData, not the truncated list from getReasonItems,
        // so every group must have a selection. A null list fails at once.
        val groupList: ArrayList<ReasonGroup>? = reasonGroupListLive.value
        if (groupList == null) {
            return false
        }

        for (groupItem: ReasonGroup in groupList) {
            val reasonList: List<ReasonSelection>? = groupItem.reasonSelectionList
            var selectedAtleastOne: Boolean = false
            if (reasonList != null) {
                for (reason: ReasonSelection in reasonList) {
                    if (!reason.isSelected) continue
                    if (checkEligibility) {
                        // With checkEligibility on, a selected reason whose allowBit is anything
                        // but 1 fails the whole check immediately, without a message.
                        val isAllowed: Boolean = reason.allowBit.let { bit -> bit == 1 }
                        if (!isAllowed) {
                            return false
                        }
                    }
                    selectedAtleastOne = true
                }
            }
            // A group with a null or empty reason list, or with nothing selected, fails here and
            // can show that group's question as the message.
            if (!selectedAtleastOne) {
                if (showMessage) {
                    showMessage(groupItem.groupQuestion)
                }
                return false
            }
        }
        return true
    }

    /** 완료 결과 메시지를 HTML로 변환하는 함수 */
    fun getMessageHtml(): Spanned? {
        val rawResultHtml = completeResultLive.value?.msgBottom ?: ""
        // Uses FROM_HTML_MODE_LEGACY on API 24 and above, and the deprecated one-argument overload
        // below that. A missing result or msgBottom yields an empty Spanned.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(rawResultHtml, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION") Html.fromHtml(rawResultHtml)
        }
    }

    /** 제보함수 */
    fun submit() {
        // Progress is shown before the request and reset in both the success and the error
        // consumer.
        postCancelProgress(ProgressDialogModel(msg = "처리중입니다."))

        with(reReleaseCompleteModel) {
            fraudRepository.fetchFraudReReleaseComplete(
                fraudUid, reasonUidList, reasonDetail, userScript
            ).subscribe(Consumer {
                resetProgress()
                it?.let { result ->
                    val intResultCode = result.resultCode
                    // Any decoded message is toasted, whatever the result code.
                    result.decodedMsg?.let { msg -> showToast(msg) }
                    if (intResultCode == 1) {
                        try {
                            // Content is decoded by ArticleUtils.helper with the key
                            // "FraudReReleaseComplete" and parsed as a JSON array, and only the
                            // first element is posted. An empty array throws on index 0 and, like
                            // any parse failure, is only logged.
                            if (!result.content.isNullOrEmpty()) {
                                val completeResultList: List<ReReleaseCompleteMessage> = with(ArticleUtils.helper) {
                                    gson.fromJson(
                                        decodeArticle(result.content, "FraudReReleaseComplete"),
                                        Array<ReReleaseCompleteMessage>::class.java
                                    ).toList()
                                }
                                val modelCompleteResult: ReReleaseCompleteMessage = completeResultList[0]
                                completeResult.postValue(modelCompleteResult)
                            }
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    } else if (intResultCode == -5) {
                        // -5 only raises alreadyReleasedFlag; codes other than 1 and -5 have no
                        // effect beyond the toast.
                        alreadyReleasedFlag.postValue(true)
                    }
                }
            }, Consumer {
                Timber.e(it)
                resetProgress()
            })

        }
    }

    /** 해제 정보 누적 저장함수 */
    fun validateAndStore(strDetail: String, showMessage: Boolean): Boolean {

        if (
            !validateSelection(showMessage, false)
        ) {
            return false
        }
        // Removing spaces after the trim rejects space-only input, but the length check below uses
        // the untrimmed text. For example, 498 characters plus three trailing spaces is 501 and
        // fails, even though only 498 would be stored.
        if (strDetail.trim().replace(" ", "").isEmpty()) {
            if (showMessage) {
                showMessage("상세한 사유를 입력해 주세요.")
            }
            return false
        } else if (strDetail.isNotEmpty() && strDetail.length > MAX_REASON_STORE_LENGTH) {
            if (showMessage) {
                showMessage("최대 500자까지 입력 가능합니다.")
            }
            return false
        }
        // The ids come from collectSelectedReasonIds over the visible groups, and both values
        // overwrite anything stored by an earlier call.
        reReleaseCompleteModel.apply {
            reasonUidList = collectSelectedReasonIds()
            reasonDetail = strDetail.trim()
        }

        return true
    }

    /** 그룹 전체를 돌면서 유저가 선택한 해제 사유의 uid 목록을 반환하는 함수 */
    fun collectSelectedReasonIds(): ArrayList<Int> {
        val selectedReasonIdList = arrayListOf<Int>()
        // Walks only the visible groups from getGroupCount and takes the first selected reason of
        // each. A selected reason with a null uid is skipped, so the list can be shorter than the
        // group count.
        for (groupPosition: Int in (0 until getGroupCount())) {
            val selectedReason = getSelectedReason(groupPosition)
            if (selectedReason != null) {
                selectedReason.uid?.let {
                    selectedReasonIdList.add(it)
                }
            }
        }
        return selectedReasonIdList
    }

    /** 유저 스크립트 입력값을 검사하는 함수 */
    fun validateUserScript(userScript: String, showMessage: Boolean = true): Boolean {
        // Whitespace-only input fails; any other text passes, with no comparison against the
        // displayed script.
        if (userScript.trim().isEmpty()) {
            if (showMessage) showMessage("상단의 내용을 그대로 입력해 주세요.")
            return false
        } else {
            return true
        }
    }

    /** 특정 그룹에 들어있는 해제사유의 개수를 반환하는 함수 */
    fun getReasonCount(groupIndex: Int): Int {
        // An out-of-range group and a null reason list both give 0.
        if (getGroupCount() <= groupIndex) {
            return 0
        }
        return getReasonItems()[groupIndex].reasonSelectionList?.size ?: 0
    }

    /** 특정 그룹에서 선택된 해제사유를 반환하는 함수. 없으면 null을 반환 */
    fun getSelectedReason(groupIndex: Int): ReasonSelection? {
        if (getGroupCount() <= groupIndex) {
            return null
        }
        // Returns the first selected reason, so if several are flagged only the earliest counts.
        val itemList = getReasonItems()[groupIndex].reasonSelectionList
        if (itemList != null) {
            for (item in itemList) {
                if (item.isSelected) {
                    return item
                }
            }
        }
        return null
    }

    /** 현재 선택된 사유까지만 표기하는 보조 함수 */
    fun getReasonItems(): ArrayList<ReasonGroup> {
        val resultItemList = arrayListOf<ReasonGroup>()
        // Rebuilt from releaseInfo on every call, and getGroupCount, getReasonCount and
        // getSelectedReason all call it. Each of those calls therefore walks every visible group.
        releaseInfo?.let { releaseInfo ->
            releaseInfo.reasonList?.let { reasonGroupList ->
                for (reasonGroup in reasonGroupList) {
                    resultItemList.add(reasonGroup)

                    // After the forEach, curSelection is the last reason if that reason is
                    // selected, and null otherwise. For example, reasons [A selected, B not] end
                    // with null, so this group is still added but the loop stops before the next
                    // one.
                    var curSelection: ReasonSelection? = null
                    reasonGroup.reasonSelectionList?.forEach { reason ->
                        curSelection = if (reason.isSelected) reason else null
                    } ?: { curSelection = null }
                    // 그룹의 마지막 사유가 선택되어 있을 때만 다음 그룹을 표기합니다.
                    if (curSelection?.isSelected != true) break
                }
            }
        }

        return resultItemList
    }

    /** 그룹의 개수를 반환하는 함수 */
    fun getGroupCount(): Int {
        // Counts only visible groups. With three groups, where the first group's last reason is
        // selected and the second's is not, this returns 2.
        return getReasonItems().size
    }

    /** 해제 사유 리스트 초기화함수 */
    fun refreshReasonGroups() {
        // 해제 사유를 초기화 합니다.
        this.reasonGroupListLive.value?.clear()
        // Changes the list inside the LiveData in place, which does not notify observers. If no
        // value has been set yet, both the clear and the adds do nothing.
        releaseInfo?.reasonList?.let { reasonList ->
            for (reasonItem in reasonList) {
                Timber.d("initItem, reason group title: ${reasonItem.groupName}")
                reasonGroupListLive.value?.add(reasonItem)
            }
        }
    }

    /** 해제, 재해제 화면에서 서버에게 받은 정보를 모델에 세팅해주는 함수 */
    fun setReleaseInfo(fraudContent: FraudContent?) {
        // A null fraudContent or a null fraudUid leaves reReleaseCompleteModel as it was from an
        // earlier call, or unset.
        this.releaseInfo = fraudContent
        this.releaseInfo?.let { fraudContent ->
            fraudContent.fraudUid?.let { fraudUid ->
                this.reReleaseCompleteModel = ReReleaseCompleteModel(
                    fraudUid = fraudUid
                )
            }
        }
        this.releaseInfo?.reasonList?.let {
            // Posts a copy of the reason list, so clearing the LiveData list in
            // refreshReasonGroups leaves releaseInfo.reasonList intact. The group objects
            // themselves, and their selection flags, are shared.
            reasonGroupList.postValue(ArrayList(it))
        }

        // postValue delivers later on the main thread, so titleText and the group list may not
        // hold the new values right after this returns.
        titleText.postValue(this.releaseInfo?.agreementHtml ?: "")

    }


}
