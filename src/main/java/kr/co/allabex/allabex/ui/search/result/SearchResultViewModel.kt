/*
 * Turns one fraud-search result into what the result screen shows: colours, strings, masked
 * keywords, visibility flags and premium request data. Every query reads the current value of
 * resultLiveData at call time, so each one returns a neutral default (gray colour, empty string,
 * 0, null or View.GONE) until a result has been set. Each result section carries a showType: 1
 * shows its real content, 2 shows a sample image, and the section's wrapper layout is visible for
 * either value. mergeSelectedSections combines a newly fetched result with the current one
 * according to selectedCategory, and isResultEmpty in the companion decides whether a result
 * counts as empty. requestFeedback is the only method here that calls a repository, and it reports
 * back through consumers that receive this view model.
 */
package kr.co.allabex.allabex.ui.search.result

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import java.util.regex.Pattern
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.PremiumRequestInfo
import kr.co.allabex.allabex.api.model.SearchContent
import kr.co.allabex.allabex.data.model.ProgressDialogModel
import kr.co.allabex.allabex.data.repositories.FraudSearchRepository
import kr.co.allabex.allabex.data.repositories.TokenRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.base.BaseViewModel
import kr.co.allabex.allabex.utils.CheatCategoryUtils
import kr.co.allabex.allabex.utils.Event

/**
 * tokenRepository is used here only for the login check; searchRepository is used only by
 * requestFeedback.
 */
class SearchResultViewModel(
    private val tokenRepository: TokenRepository,
    val userRepository: UserRepository,
    val searchRepository: FraudSearchRepository
) : BaseViewModel() {

    @JvmField val resultLiveData: MutableLiveData<SearchContent> = MutableLiveData()
    val resultData: LiveData<SearchContent> get() = resultLiveData
    val loginStatus: MutableLiveData<Boolean> = MutableLiveData()
    val pendingResult: MutableLiveData<SearchContent> = MutableLiveData()
    val uiState: MutableLiveData<FraudSearchMessage> = MutableLiveData()
    val messageEvent: MutableLiveData<Event<Boolean>> = MutableLiveData()

    /**
     * The section key that mergeSelectedSections switches on. A null value, or a key outside its
     * supported list, makes the merge return the incoming result unchanged.
     */
    var selectedCategory: String? = null
    var keyword: String? = null
    /**
     * getMaskedName masks only when this is exactly 1. A null value or any other number leaves the
     * keyword unmasked.
     */
    var maskingMode: Int? = null

    val gson: Gson = Gson()

    fun isUserLoggedIn(): Boolean {
        return tokenRepository.isLoggedIn()
    }

    /**
     * Each badge id is coloured black_article when the matching flag in badgeInfo is exactly 1,
     * and gray_add in every other case. That includes a missing result, missing badge info and an
     * id not listed here.
     */
    fun getBadgeColor(id: Int): Int {
        val item = resultData.value?.holdingBadge?.badgeInfo ?: return R.color.gray_add
        return when (id) {
            R.id.txt_badge_writer -> {
                if (item.writer == 1)
                    R.color.black_article
                else
                    R.color.gray_add
            }
            R.id.txt_badge_reviewer -> {
                if (item.reviewer == 1)
                    R.color.black_article
                else
                    R.color.gray_add
            }
            R.id.txt_badge_profile -> {
                if (item.profile == 1)
                    R.color.black_article
                else
                    R.color.gray_add
            }
            R.id.txt_badge_identify -> {
                if (item.identify == 1)
                    R.color.black_article
                else
                    R.color.gray_add
            }
            R.id.txt_badge_sms_auth -> {
                if (item.smsAuth == 1)
                    R.color.black_article
                else
                    R.color.gray_add
            }
            R.id.txt_badge_gift -> {
                if (item.gift == 1)
                    R.color.black_article
                else
                    R.color.gray_add
            }
            else -> {
                R.color.gray_add
            }
        }
    }

    /**
     * The index is 1-based into the comma-separated cheatItem string, and parts are not trimmed.
     * For example, "a,b" gives "a" for 1 and "b" for 2, "" for 3, and "a, b" would give " b" for
     * 2.
     */
    fun getGoodsName(index: Int): String {
        val fraudAnalysis = resultData.value ?: return ""
        val cheatItem =
            fraudAnalysis.fraudAnalysis?.fraudAnalysisArray?.cheatItem ?: return ""
        val goodsList = cheatItem.split(",")
        return if (goodsList.size >= index) {
            goodsList[index - 1]
        } else {
            ""
        }
    }

    /**
     * Uses the same 1-based lookup as getGoodsName but returns CheatCategoryUtils.getCategoryIcon
     * for the selected part. It returns 0 when there is no result, no cheatItem, or the index is
     * past the last part.
     */
    fun getGoodsPrice(index: Int): Int {
        val fraudAnalysis = resultData.value ?: return 0
        val cheatItem =
            fraudAnalysis.fraudAnalysis?.fraudAnalysisArray?.cheatItem ?: return 0
        val goodsList = cheatItem.split(",")
        return if (goodsList.size >= index) {
            CheatCategoryUtils.getCategoryIcon(goodsList[index - 1])
        } else {
            0
        }
    }

    /**
     * Maps each empty-state layout to the msg of its own section. A missing result or section
     * gives "", so the empty layout then shows no text.
     */
    fun getEmptyMessage(id: Int): String {
        val result = resultData.value
        return when (id) {
            R.id.layout_fraud_call_empty -> result?.callAnswerInfo?.msg ?: ""
            R.id.layout_fraud_one_transfer_empty -> result?.account1WonInfo?.msg ?: ""
            R.id.layout_fraud_tracking_empty -> result?.chaserInfo?.msg ?: ""
            R.id.layout_fraud_link_empty -> result?.fraudJointResponseInfo?.msg ?: ""
            else -> ""
        }
    }

    /**
     * True only when the whole keyword is Latin letters alone or Hangul alone, because both
     * patterns are anchored. A mix such as letters with digits fails. An empty keyword matches,
     * since both patterns allow zero characters. The value is recomputed on every read.
     */
    val isNameValid: Boolean
        get() = Pattern.matches("^[a-zA-Z]*$", getTargetName())
                || Pattern.matches("^[ㄱ-ㅎ가-힣]*$", getTargetName())

    fun getTargetName(): String {
        return resultData.value?.normalInfo?.searchKeyword ?: ""
    }

    // Masks the last six characters (or the whole keyword if shorter) unless it is a plain name
    fun getMaskedName(): String {
        val fraudAnalysis = resultData.value ?: return ""
        val searchKeyword = fraudAnalysis.normalInfo?.searchKeyword ?: return ""
        return if (maskingMode == 1 && isNameValid.not()) {
            // For example, the 10-character keyword "abc1234567" becomes "abc1******", and a
            // 5-character keyword becomes "*****".
            if (searchKeyword.length >= 6) {
                searchKeyword.substring(0, searchKeyword.length - 6) + "*".repeat(6)
            } else {
                "*".repeat(searchKeyword.length)
            }
        } else {
            searchKeyword
        }
    }

    /**
     * Visibility depends on normalInfo alone. An id not listed, or a listed id whose condition
     * fails, falls through to View.GONE.
     */
    fun getViewVisibility(id: Int): Int {
        val data = resultData.value?.normalInfo ?: return View.GONE
        when (id) {
            R.id.txt_server_msg -> {
                if (!data.showMsg.isNullOrEmpty()) {
                    return View.VISIBLE
                }
            }
            R.id.txt_keyword_detail -> {
                // A null keywordTypeCheck counts as "not cellphone", so the detail text is shown
                // whenever keywordDetail is present and the type is anything other than
                // "cellphone".
                if (data.keywordDetail != null && (data.keywordTypeCheck == null || data.keywordTypeCheck != "cellphone")) {
                    return View.VISIBLE
                }
            }
        }
        return View.GONE
    }

    /**
     * Returns the premiumRequestInfo of the section named by type. The keys are the same strings
     * that mergeSelectedSections accepts, so a new section must be added to both places.
     */
    fun getDetailModel(type: String?): PremiumRequestInfo? {
        // The login check runs before the type and data checks, so a logged-out user always gets
        // the boolResult event, even for a null or unknown type. postValue delivers that event
        // asynchronously on the main thread.
        if (isUserLoggedIn().not()) {
            boolResult.postValue(Event(true))
            return null
        }
        if (type == null) {
            return null
        }
        val data = resultData.value ?: return null
        return when (type) {
            "infoAnalysis" -> {
                data.informationAnalysis?.premiumRequestInfo
            }
            "trackingInfo" -> {
                data.chaserInfo?.premiumRequestInfo
            }
            "prepayPhone" -> {
                data.prepaidPhoneInfo?.premiumRequestInfo
            }
            "period" -> {
                data.normalInfo?.premiumRequestInfo
            }
            "twoNumber" -> {
                data.twoNumberInfo?.premiumRequestInfo
            }
            "badge" -> {
                data.holdingBadge?.premiumRequestInfo
            }
            "marketRanking" -> {
                data.searchRankStatistics?.premiumRequestInfo
            }
            "fraudLink" -> {
                data.fraudJointResponseInfo?.premiumRequestInfo
            }
            "fraudAnalysis" -> {
                data.fraudAnalysis?.premiumRequestInfo
            }
            "oneTransfer" -> {
                data.account1WonInfo?.premiumRequestInfo
            }
            "callRecord" -> {
                data.callAnswerInfo?.premiumRequestInfo
            }
            "transactionAnalysis" -> {
                data.transactionAnalysis?.premiumRequestInfo
            }
            else -> null
        }
    }

    /**
     * Most sections follow one pattern: the wrapper is visible for showType 1 or 2, the main
     * layout only for 1, and the sample view only for 2. A null section or any other showType
     * hides all three. Unknown ids return View.GONE.
     */
    fun getLayoutVisibility(id: Int): Int {
        val data = resultData.value ?: return View.GONE
        return when (id) {
            R.id.layout_main_trade_analyze -> {
                if (data.transactionAnalysis?.showType == 1)
                    View.VISIBLE
                else
                    View.GONE
            }
            R.id.layout_trade_analyze_info -> {
                if (data.transactionAnalysis?.showType == 1
                    || data.transactionAnalysis?.showType == 2
                )
                    View.VISIBLE
                else
                    View.GONE
            }
            R.id.layout_two_number_info -> {
                if (data.twoNumberInfo?.showType == 1
                    || data.twoNumberInfo?.showType == 2
                )
                    View.VISIBLE
                else
                    View.GONE
            }
            R.id.layout_twonumber_main -> {
                if (data.twoNumberInfo?.showType == 1)
                    View.VISIBLE
                else
                    View.GONE
            }
            R.id.img_sample_two_num -> {
                if (data.twoNumberInfo?.showType == 2)
                    View.VISIBLE
                else
                    View.GONE
            }
            R.id.layout_market_rank_info -> {
                if (data.searchRankStatistics?.showType == 1
                    || data.searchRankStatistics?.showType == 2
                )
                    View.VISIBLE
                else
                    View.GONE
            }
            R.id.layout_market_rank_empty -> {
                // The elvis operator binds tighter than == and >, so this reads as (size ?: 0) ==
                // 0. A missing rank list therefore counts as empty, and it is only shown together
                // with showType 1.
                if (data.searchRankStatistics?.searchRankStatisticsArray?.rankInfo?.size ?: 0 == 0 && data.searchRankStatistics?.showType == 1)
                    View.VISIBLE
                else
                    View.GONE
            }
            R.id.layout_market_rank_main -> {
                if (data.searchRankStatistics?.searchRankStatisticsArray?.rankInfo?.size ?: 0 != 0 && data.searchRankStatistics?.showType == 1)
                    View.VISIBLE
                else
                    View.GONE
            }
            R.id.img_sample_market_rank -> {
                if (data.searchRankStatistics?.showType == 2)
                    View.VISIBLE
                else
                    View.GONE
            }
            R.id.layout_fraud_info -> {
                if (data.informationAnalysis?.showType == 1
                    || data.informationAnalysis?.showType == 2
                )
                    View.VISIBLE
                else
                    View.GONE
            }
            R.id.layout_fraud_info_main -> {
                if (data.informationAnalysis?.showType == 1)
                    View.VISIBLE
                else
                    View.GONE
            }
            R.id.layout_fraud_info_sample -> {
                if (data.informationAnalysis?.showType == 2)
                    View.VISIBLE
                else
                    View.GONE
            }
            R.id.layout_fraud_realtime_tracking -> {
                if (data.chaserInfo?.showType == 1
                    || data.chaserInfo?.showType == 2
                )
                    View.VISIBLE
                else
                    View.GONE
            }
            R.id.layout_fraud_tracking_main -> {
                if (data.chaserInfo?.showType == 1)
                    View.VISIBLE
                else
                    View.GONE
            }
            R.id.layout_fraud_tracking_empty -> {
                // The empty-state layouts check only their list, not showType, so they become
                // visible whenever the list is null or empty. That also happens when the section
                // itself is missing.
                if (data.chaserInfo?.chaserList.isNullOrEmpty())
                    View.VISIBLE
                else
                    View.GONE
            }
            R.id.layout_fraud_call_empty -> {
                if (data.callAnswerInfo?.callAnswerList.isNullOrEmpty())
                    View.VISIBLE
                else
                    View.GONE
            }
            R.id.layout_fraud_link_empty -> {
                if (data.fraudJointResponseInfo?.fraudJointResponseInfoList.isNullOrEmpty())
                    View.VISIBLE
                else
                    View.GONE
            }
            R.id.layout_fraud_one_transfer_empty -> {
                if (data.account1WonInfo?.account1wonList.isNullOrEmpty())
                    View.VISIBLE
                else
                    View.GONE
            }
            R.id.layout_fraud_tracking_case_num -> {
                // The case-count rows need both showType 1 and at least one list entry. A missing
                // list counts as size 0.
                if (data.chaserInfo?.showType == 1 && data.chaserInfo?.chaserList?.size ?: 0 > 0)
                    View.VISIBLE
                else
                    View.GONE
            }
            R.id.layout_fraud_tracking_sample -> {
                if (data.chaserInfo?.showType == 2)
                    View.VISIBLE
                else
                    View.GONE
            }
            R.id.layout_fraud_call_record -> {
                if (data.callAnswerInfo?.showType == 1 || data.callAnswerInfo?.showType == 2)
                    View.VISIBLE
                else
                    View.GONE
            }
            R.id.layout_fraud_call_main -> {
                if (data.callAnswerInfo?.showType == 1)
                    View.VISIBLE
                else
                    View.GONE
            }
            R.id.layout_fraud_call_sample -> {
                if (data.callAnswerInfo?.showType == 2)
                    View.VISIBLE
                else
                    View.GONE
            }
            R.id.layout_fraud_call_case_num -> {
                if (data.callAnswerInfo?.showType == 1 && data.callAnswerInfo?.callAnswerList?.size ?: 0 > 0)
                    View.VISIBLE
                else
                    View.GONE
            }
            R.id.layout_fraud_link -> {
                if (data.fraudJointResponseInfo?.showType == 1 || data.fraudJointResponseInfo?.showType == 2)
                    View.VISIBLE
                else
                    View.GONE
            }
            R.id.layout_fraud_link_main -> {
                if (data.fraudJointResponseInfo?.showType == 1)
                    View.VISIBLE
                else
                    View.GONE
            }
            R.id.layout_fraud_link_case_num -> {
                if (data.fraudJointResponseInfo?.showType == 1 && data.fraudJointResponseInfo?.fraudJointResponseInfoList?.size ?: 0 > 0)
                    View.VISIBLE
                else
                    View.GONE
            }
            R.id.layout_fraud_link_sample -> {
                if (data.fraudJointResponseInfo?.showType == 2)
                    View.VISIBLE
                else
                    View.GONE
            }
            R.id.layout_fraud_analysis -> {
                if (data.fraudAnalysis?.showType == 1 || data.fraudAnalysis?.showType == 2)
                    View.VISIBLE
                else
                    View.GONE
            }
            R.id.layout_fraud_analysis_main -> {
                if (data.fraudAnalysis?.showType == 1)
                    View.VISIBLE
                else
                    View.GONE
            }
            R.id.img_sample_fraud_analysis -> {
                if (data.fraudAnalysis?.showType == 2)
                    View.VISIBLE
                else
                    View.GONE
            }
            R.id.layout_fraud_one_transfer -> {
                if (data.account1WonInfo?.showType == 1 || data.account1WonInfo?.showType == 2)
                    View.VISIBLE
                else
                    View.GONE
            }
            R.id.layout_fraud_one_transfer_main -> {
                if (data.account1WonInfo?.showType == 1)
                    View.VISIBLE
                else
                    View.GONE
            }
            R.id.layout_fraud_one_transfer_sample -> {
                if (data.account1WonInfo?.showType == 2)
                    View.VISIBLE
                else
                    View.GONE
            }
            R.id.layout_fraud_one_transfer_case_num -> {
                if (data.account1WonInfo?.showType == 1 && data.account1WonInfo?.account1wonList?.size ?: 0 > 0)
                    View.VISIBLE
                else
                    View.GONE
            }
            R.id.layout_badge_info -> {
                if (data.holdingBadge?.showType == 1 || data.holdingBadge?.showType == 2)
                    View.VISIBLE
                else
                    View.GONE
            }
            R.id.layout_badge_main -> {
                if (data.holdingBadge?.showType == 1)
                    View.VISIBLE
                else
                    View.GONE
            }
            R.id.img_sample_badge_info -> {
                if (data.holdingBadge?.showType == 2)
                    View.VISIBLE
                else
                    View.GONE
            }
            R.id.layout_prepay_phone_info -> {
                if (data.prepaidPhoneInfo?.showType == 1 || data.prepaidPhoneInfo?.showType == 2)
                    View.VISIBLE
                else
                    View.GONE
            }
            R.id.img_sample_prepay_phone -> {
                if (data.prepaidPhoneInfo?.showType == 2)
                    View.VISIBLE
                else
                    View.GONE
            }
            R.id.layout_prepay_phone_main -> {
                if (data.prepaidPhoneInfo?.showType == 1)
                    View.VISIBLE
                else
                    View.GONE
            }
            R.id.img_sample_trade_analyze -> {
                if (data.transactionAnalysis?.showType == 2)
                    View.VISIBLE
                else
                    View.GONE
            }
            R.id.btn_write_comment -> {
                // The write-comment button is hidden only when evaluatedBit is exactly 1. A
                // missing gradeInfo leaves it visible.
                if (data.gradeInfo?.evaluatedBit == 1)
                    View.GONE
                else
                    View.VISIBLE
            }
            R.id.layout_comment_empty -> {
                // layout_comment_empty and btn_go_detail use the same gradeList test in opposite
                // directions, so at most one of the two is visible.
                if (data.gradeInfo?.gradeInfoArray?.gradeList.isNullOrEmpty())
                    View.VISIBLE
                else
                    View.GONE
            }
            R.id.layout_grade_comment_info -> {
                if (data.gradeInfo?.showType == 1)
                    View.VISIBLE
                else
                    View.GONE
            }
            // The three goods slots test how many comma parts cheatItem has. split always returns
            // at least one element, so slot 1 is visible whenever cheatItem is non-null, even when
            // it is "". For example, "a,b" shows slots 1 and 2 and hides slot 3.
            R.id.layout_goods_1 -> {
                val cheatItem = data.fraudAnalysis?.fraudAnalysisArray?.cheatItem
                if (cheatItem != null) {
                    if (cheatItem.split(",").size > 0)
                        View.VISIBLE
                    else
                        View.GONE
                } else
                    View.GONE
            }
            R.id.layout_goods_2 -> {
                val cheatItem = data.fraudAnalysis?.fraudAnalysisArray?.cheatItem
                if (cheatItem != null) {
                    if (cheatItem.split(",").size > 1)
                        View.VISIBLE
                    else
                        View.GONE
                } else
                    View.GONE
            }
            R.id.layout_goods_3 -> {
                val cheatItem = data.fraudAnalysis?.fraudAnalysisArray?.cheatItem
                if (cheatItem != null) {
                    if (cheatItem.split(",").size > 2)
                        View.VISIBLE
                    else
                        View.GONE
                } else
                    View.GONE
            }
            R.id.btn_go_detail -> {
                if (data.gradeInfo?.gradeInfoArray?.gradeList.isNullOrEmpty())
                    View.GONE
                else
                    View.VISIBLE
            }
            else -> {
                View.GONE
            }
        }
    }

    /**
     * Returns the prepaid-phone tooltip text, treating an empty string the same as null.
     */
    fun getPrepayPhoneNumber(): String? {
        val msg = resultData.value?.prepaidPhoneInfo?.msgTooltip
        msg?.let {
            return if (it.isNotEmpty()) msg else null
        }
        return null
    }

    fun getPeriodCode(): Int? {
        return resultData.value?.normalInfo?.period
    }

    /**
     * Blue marks a result that isResultEmpty treats as empty, and red marks any other result,
     * including one whose only content is a non-zero durumi count.
     */
    fun getStatusColor(): Int {
        return if (isCurrentResultEmpty())
            R.color.blue
        else
            R.color.red
    }

    /**
     * Returns the two-number tooltip text, treating an empty string the same as null.
     */
    fun getTwoNumber(): String? {
        val msg = resultData.value?.twoNumberInfo?.msgTooltip
        msg?.let {
            return if (it.isNotEmpty()) msg else null
        }
        return null
    }

    fun isCurrentResultEmpty(): Boolean {
        return isResultEmpty(resultData.value)
    }

    /**
     * True only when subscribeBit is exactly 1. A missing result or missing subscribeInfo gives
     * false.
     */
    fun hasActiveStatus(): Boolean {
        return resultData.value?.subscribeInfo?.subscribeBit == 1
    }

    /**
     * Shows the progress dialog before the request starts and sends the keyword of the current
     * result, which can be null if no result is set. The returned subscription is not stored.
     * Success and failure go to ResultMessageConsumer and SearchFailureConsumer, which receive
     * this view model.
     */
    @SuppressLint("CheckResult")
    fun requestFeedback(context: SearchResultNoneActivity) {
        showProgress(ProgressDialogModel(msg = "신청 중입니다."))
        val keyword = resultData.value?.normalInfo?.searchKeyword
        searchRepository.fetchFeedback(keyword)
            .subscribe(ResultMessageConsumer(this), SearchFailureConsumer(this))
    }

    // Copies the sections that are shown in full (showType 1) from the new result into the current one
    fun mergeSelectedSections(base: SearchContent?, incoming: SearchContent?): SearchContent? {
        val category = selectedCategory
        // With no current result, no new result or no selected category, there is nothing to
        // merge, so the new result is used as it is.
        if (base == null || incoming == null || category == null) {
            return incoming
        }

        val supportedCategories = listOf(
            "infoAnalysis",
            "trackingInfo",
            "prepayPhone",
            "period",
            "twoNumber",
            "badge",
            "marketRanking",
            "fraudLink",
            "fraudAnalysis",
            "oneTransfer",
            "callRecord",
            "transactionAnalysis"
        )

        // These keys match the type strings in getDetailModel. Any other category also falls back
        // to the new result unchanged.
        if (supportedCategories.contains(category).not()) {
            return incoming
        }

        when (category) {
            "period" -> {
                // For "period", a non-empty new result replaces the current one completely. When
                // the new result is empty, only its normalInfo is moved into the current result
                // and the rest of the current result is kept.
                return if (isResultEmpty(incoming).not()) {
                    incoming
                } else {
                    // base is changed in place and returned. If base is the object already held in
                    // resultLiveData, observers see the change only after the returned value is
                    // set again.
                    base.apply {
                        normalInfo = incoming.normalInfo
                    }
                }
            }
            else -> {
                // A section in the new result overwrites the current one only when its showType is
                // 1. A section that is missing, a sample (2) or any other value leaves the current
                // section as it was. normalInfo, gradeInfo and subscribeInfo are not copied in
                // this branch.
                incoming.prepaidPhoneInfo?.let {
                    if (it.showType == 1) {
                        base.prepaidPhoneInfo = it
                    }
                }
                incoming.twoNumberInfo?.let {
                    if (it.showType == 1) {
                        base.twoNumberInfo = it
                    }
                }
                incoming.transactionAnalysis?.let {
                    if (it.showType == 1) {
                        base.transactionAnalysis = it
                    }
                }
                incoming.holdingBadge?.let {
                    if (it.showType == 1) {
                        base.holdingBadge = it
                    }
                }
                incoming.searchRankStatistics?.let {
                    if (it.showType == 1) {
                        base.searchRankStatistics = it
                    }
                }
                incoming.fraudAnalysis?.let {
                    if (it.showType == 1) {
                        base.fraudAnalysis = it
                    }
                }
                incoming.informationAnalysis?.let {
                    if (it.showType == 1) {
                        base.informationAnalysis = it
                    }
                }
                incoming.chaserInfo?.let {
                    if (it.showType == 1) {
                        base.chaserInfo = it
                    }
                }
                incoming.fraudJointResponseInfo?.let {
                    if (it.showType == 1) {
                        base.fraudJointResponseInfo = it
                    }
                }
                incoming.callAnswerInfo?.let {
                    if (it.showType == 1) {
                        base.callAnswerInfo = it
                    }
                }
                incoming.account1WonInfo?.let {
                    if (it.showType == 1) {
                        base.account1WonInfo = it
                    }
                }
                incoming.transactionAnalysis?.let {
                    if (it.showType == 1) {
                        base.transactionAnalysis = it
                    }
                }
                // The returned object is base itself, changed in place, not a new SearchContent.
                return base
            }
        }
    }

    /**
     * A companion function, so callers can test any result, not only the current one.
     * isCurrentResultEmpty and mergeSelectedSections both use it.
     */
    companion object {

        // A result counts as empty when it has no fraud analysis and no non-zero durumi count
        fun isResultEmpty(result: SearchContent?): Boolean {
            // && binds tighter than ||, so this reads as: fraudAnalysis present, or (durumiInfo
            // present and its count not 0). A null result is empty, because both safe calls yield
            // null.
            if (result?.fraudAnalysis != null
                || result?.durumiInfo != null
                && result.durumiInfo?.durumiCount != 0
            ) {
                return false
            }
            return true
        }
    }

}
