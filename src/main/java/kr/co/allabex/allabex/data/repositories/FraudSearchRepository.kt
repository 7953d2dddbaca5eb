/*
 * Declares the search side of fraud checks: account, keyword, capture, automatic and contact
 * searches, safe-call lookups and feedback go out as RxJava Singles. Call state, safe-call
 * details, screen settings and flags are saved and loaded as plain values. Search history is read
 * as a paged Flow and changed by suspend functions, which must be called from a coroutine.
 */
package kr.co.allabex.allabex.data.repositories

import androidx.paging.PagingData
import io.reactivex.rxjava3.core.Single
import java.util.ArrayList
import kotlinx.coroutines.flow.Flow
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.api.model.FraudReReleaseReasonResult
import kr.co.allabex.allabex.api.model.FeedbackListResult
import kr.co.allabex.allabex.api.model.ResultMessage
import kr.co.allabex.allabex.api.model.CommonResult
import kr.co.allabex.allabex.api.model.Result
import kr.co.allabex.allabex.api.model.ShareResult
import kr.co.allabex.allabex.data.model.ContactSearchModel
import kr.co.allabex.allabex.data.model.SearchHistory

interface FraudSearchRepository {

    fun fetchAccountValidity(
        name: String?, accountNum: String?, dataAdAdmnNm: String?
    ): Single<ApiResult>

    /**
     * search_channel and search_flag default to null; every other argument must be supplied.
     */
    fun fetchFraudSearch(
        keyword: String?, search_charge: Int?, search_premium: Int?, enc: Int?,
        check_ad_view: Int?, netdurumi_on: Int?, netdurumi_keyword: String?, secu_keyword: String?,
        search_channel: String? = null, search_flag: String? = null
    ): Single<Result>

    fun fetchFraudRead(uid: Int?, type: String?): Single<ApiResult>

    /**
     * type, phoneNumber and the oUF list are required; the other five values may be null.
     */
    fun fetchFraudAutoSearch(
        type: Int, callState: String?, oUF: ArrayList<String>, primaryValue: String?, secondaryValue: String?,
        phoneNumber: String, popType: String?, numberOption: String?
    ): Single<ApiResult>

    fun fetchCaptureSearch(searchValue: String): Single<ResultMessage>

    fun fetchAnsimRegister(amdEtNum: String?, amdEtRName: String?, firstIn: Int?): Single<ApiResult>

    fun fetchAnsimList(): Single<ApiResult>

    /**
     * setCallLogStarted takes no argument, unlike setCallLogHidden, which takes the Boolean to
     * store.
     */
    fun getIsCallLogStarted(): Boolean

    fun setCallLogStarted()

    fun getIsCallLogHidden(): Boolean

    fun setCallLogHidden(hidden: Boolean)

    fun saveForFirstIdleState(isFirst: Boolean)

    fun loadForFirstIdleState(): Boolean

    /**
     * The savers from here through saveNotiSearchPackageNames accept null Strings, while each load
     * method returns a non-null String; off-hook and ring states are Strings, not Booleans.
     */
    fun saveIncomeNum(incomeNum: String?)

    fun loadIncomeNum(): String

    fun saveCallOutNum(callOutNum: String?)

    fun loadCallOutNum(): String

    fun saveCallName(callName: String?)

    fun loadCallName(): String

    fun saveOffHookState(isOffHook: String?)

    fun loadOffHookState(): String

    fun saveRingState(isRinged: String?)

    fun loadRingState(): String

    fun saveNotiSearchPackageNames(name: String?)

    fun loadNotiSearchPackageNames(): String

    fun getIsFirstResult(): Boolean

    fun setFirstResultShown()

    fun fetchFeedback(tb3: String?): Single<ApiResult>

    fun fetchFeedbackList(): Single<FeedbackListResult>

    fun fetchFeedbackDelete(uid: Int?): Single<ApiResult>

    fun fetchFraudList(type: String?, uid: Int?, category: Int?, amdCome: Int?): Single<ApiResult>

    /**
     * cateKey may be null; getContactSearchResult returns a non-null String, and
     * setContactSearchTempResult accepts a null TempModel.
     */
    fun fetchContactSearch(cateKey: ArrayList<String>?): Single<ApiResult>

    fun getContactSearchResult(): String

    fun setContactSearchTempResult(con: ContactSearchModel.TempModel?)

    fun fetchContactEnd(id: Int?): Single<ApiResult>

    fun fetchFraudFeedback(tb3: String?, option: String?, amdDt: String?): Single<ApiResult>

    /**
     * Returns CommonResult rather than ApiResult, and all three arguments are nullable.
     */
    fun fetchSafeCall(
        tbNum: Int?, incomingNumber: String?, btCheck: Int?
    ): Single<CommonResult>

    /**
     * The safe-call and screen savers below take nullable values, while each of their loaders
     * returns a non-null String or Int.
     */
    fun saveSafeCallIncomingInfo(callName: String?)

    fun loadSafeCallIncomingInfo(): String

    fun saveSafeCallNumber(callName: String?)

    fun loadSafeCallNumber(): String

    fun saveSafeCallUID(callName: Int?)

    fun loadSafeCallUID(): Int

    fun saveScreenType(callName: Int?)

    fun loadScreenType(): Int

    fun saveScreenMsg(callName: String?)

    fun loadScreenMsg(): String

    /**
     * Accepts a null contact and answers with a plain Boolean rather than a Single.
     */
    fun isOfficialNum(contact: String?): Boolean

    /**
     * All four arguments are non-null Strings, and the answer arrives as a Single of String.
     */
    fun getDurResult(durInfo: String, bankCode: String, allBankCode: String, caseNum: String): Single<String>

    fun fetchFraudAutoSearchPush(cateKey: List<String>?, cIndex: List<String>?, cateDate: String): Single<ShareResult>

    fun fetchFraudReReleaseReason(uid: Int?): Single<FraudReReleaseReasonResult>

    fun fetchFraudReReleaseComplete(
        uid: Int?,
        list: List<Int>?,
        refReason: String?,
        refContents: String?
    ): Single<ApiResult>

    /**
     * History comes as a Flow of PagingData for a paging adapter to collect, while insert and the
     * deletes below are suspend functions.
     */
    fun getSearchHistoryPaged(): Flow<PagingData<SearchHistory>>
    /**
     * Takes the string, whether it is a number, and the onHistoryInserted callback; as a suspend
     * function it must run in a coroutine or another suspend function.
     */
    suspend fun insert(str: String, isNumber: Boolean, onHistoryInserted: () -> Unit)

    suspend fun delete(date: String)

    suspend fun deleteSearchHistoryOlderThan(days: Int)

    suspend fun clearAll()

    fun saveAllaBexOfficialPhoneList(officialPhoneList: String?)

    /**
     * Takes a non-null Int here, while SettingsRepository.saveShowCallSurvey takes Int?;
     * loadAllaBexOfficialPhoneList below returns a non-null String.
     */
    fun saveShowCallSurvey(value: Int)

    fun loadShowCallSurvey(): Int

    fun loadAllaBexOfficialPhoneList(): String

}
