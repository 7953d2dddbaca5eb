/*
 * Implements FraudSearchRepository by bridging the server API, the local search-history table and
 * key-value preferences. Most server calls follow one path: arguments go into a request model,
 * Gson turns it into JSON, Base64 encodes that JSON, and the text is passed as the single argument
 * of an AllaBexApi call, returned as a Single on the IO scheduler. Search history is stored
 * through SearchHistoryDao in suspend functions, scoped by the member uid from UserRepository.
 * Call, screen and contact-search state are saved and loaded as preference strings, ints and
 * booleans. The static RetrofitClient.retrofit is set while the first instance is built, and
 * getDurResult needs it to exist.
 */
package kr.co.allabex.allabex.data.repositories

import android.util.Base64

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.google.gson.Gson

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.util.HashMap
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.flow.Flow

import kr.co.allabex.allabex.api.OtherApi
import kr.co.allabex.allabex.api.RetrofitClient
import kr.co.allabex.allabex.api.AllaBexApi
import kr.co.allabex.allabex.api.interceptor.RefererInterceptor
import kr.co.allabex.allabex.api.interceptor.StatusCodeInterceptor
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.api.model.FraudReReleaseReasonResult
import kr.co.allabex.allabex.api.model.FeedbackListResult
import kr.co.allabex.allabex.api.model.CommonResult
import kr.co.allabex.allabex.api.model.DeleteAccountRequest
import kr.co.allabex.allabex.api.model.EvaluationRequest
import kr.co.allabex.allabex.api.model.FeedbackRequest
import kr.co.allabex.allabex.api.model.FraudReportRequest
import kr.co.allabex.allabex.api.model.FraudSearchRequest
import kr.co.allabex.allabex.api.model.FraudRequest
import kr.co.allabex.allabex.api.model.KeywordRequest
import kr.co.allabex.allabex.api.model.FeedbackWriteRequest
import kr.co.allabex.allabex.api.model.AddressBookSearchRequest
import kr.co.allabex.allabex.api.model.KeywordUrlRequest
import kr.co.allabex.allabex.api.model.SafeCallRequest
import kr.co.allabex.allabex.api.model.Result
import kr.co.allabex.allabex.api.model.ResultMessage
import kr.co.allabex.allabex.api.model.SearchRequest
import kr.co.allabex.allabex.api.model.FraudListRequest
import kr.co.allabex.allabex.api.model.ShareResult
import kr.co.allabex.allabex.api.model.ContactEndRequest
import kr.co.allabex.allabex.api.model.ValidityRequest
import kr.co.allabex.allabex.data.local.db.dao.SearchHistoryDao
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.data.model.ContactSearchModel
import kr.co.allabex.allabex.data.model.SearchHistory
import kr.co.allabex.allabex.utils.DeviceUtils
import kr.co.allabex.allabex.utils.TextHelper

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

import org.json.JSONArray

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

import timber.log.Timber

/**
 * FraudSearchRepository 인터페이스의 실제 구현체를 있음
 *
 */
class FraudSearchRepositoryImpl(
    private val allaBexApi: AllaBexApi,
    private val userRepository: UserRepository,
    private val prefUtil: PreferenceManager2,
    private val searchHistoryDao: SearchHistoryDao,
) : FraudSearchRepository {
    /**
     * Reused only by setContactSearchTempResult; the network methods build a fresh Gson for each
     * request.
     */
    private val gson = Gson()

    /**
     * Only the first instance can install the shared Retrofit, so a referer saved later has no
     * effect on that shared client.
     */
    init {
        // The referer is read once, when this repository is built, and is fixed inside the shared
        // client's interceptor from then on; getDurResult sends its caller's referer instead.
        val durumiReferer = prefUtil.readString("durumiReferer")

        val durumiClient = refererClient(durumiReferer)

        // A later instance leaves the shared Retrofit unchanged, along with its client and base
        // URL.
        if (RetrofitClient.retrofit == null) {
            // The base URL comes from the allabex.server system property when it is set; otherwise
            // the built-in default is used. Scalars are registered before Gson, so plain String
            // bodies use the scalars converter.
            RetrofitClient.retrofit = Retrofit.Builder()
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .baseUrl(System.getProperty("allabex.server") ?: "https://fraudsearch.example/")
                .client(durumiClient)
                .build()
        }
    }

    /** The client for the referer-checked pages: status codes checked, the referer sent, 10 s timeouts. */
    private fun refererClient(durumiReferer: String) = OkHttpClient.Builder()
        .addInterceptor(StatusCodeInterceptor())
        .addInterceptor(RefererInterceptor(durumiReferer))
        .connectTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .build()

    /**
     * Packs every search option into one SearchRequest and sends it as a single Base64 string to
     * searchFraudV4.
     */
    override fun fetchFraudSearch(
        keyword: String?,
        search_charge: Int?,
        search_premium: Int?,
        enc: Int?,
        check_ad_view: Int?,
        netdurumi_on: Int?,
        netdurumi_keyword: String?,
        secu_keyword: String?,
        search_channel: String?,
        search_flag: String?
    ): Single<Result> {
        val search = SearchRequest(
            keyword,
            search_charge,
            search_premium,
            enc,
            check_ad_view,
            netdurumi_on,
            netdurumi_keyword,
            secu_keyword,
            search_channel,
            search_flag
        )
        // Gson leaves null fields out by default, so options the caller passes as null are absent
        // from the JSON, not sent as null.
        val jsonStringSearch = Gson().toJson(search)
        // Base64.DEFAULT wraps lines at 76 characters and ends with a newline, so long payloads
        // reach the API with embedded line breaks.
        val encEncodedSearch = Base64.encodeToString(
            jsonStringSearch.toByteArray(),
            Base64.DEFAULT
        )
        // subscribeOn moves only the network work onto the IO pool; the subscriber chooses where
        // results are observed.
        return allaBexApi.searchFraudV4(encEncodedSearch).subscribeOn(Schedulers.io())
    }

    override fun fetchFraudAutoSearch(
        addressbook_check: Int,
        premium: String?,
        urlArray: ArrayList<String>,
        designate: String?,
        searcbType: String?,
        contactsType: String,
        smsSearch: String?,
        search_channel: String?
    ): Single<ApiResult> {
        // 주소 검색일 때만 검색 타입을 보냄
        val search_type = if (searcbType == null || searcbType.lowercase().contains("address"))
            searcbType else null

        // Read on every call, so a changed id is picked up by the next search.
        val uniqPUid = userRepository.loadUniqPUid()

        val deviceId = DeviceUtils.getDeviceId()
        // The search type is kept when it is null or contains "address" in any letter case. For
        // example, "AddressBook" becomes "addressbook" and is sent unchanged, while "sms" is
        // replaced by null and left out of the JSON.
        val search = FraudSearchRequest(
            contactsType,
            smsSearch,
            designate,
            premium,
            addressbook_check,
            urlArray,
            uniqPUid,
            search_type,
            search_channel,
            deviceId
        )
        val jsonStringSearch = Gson().toJson(search)

        val encEncodedSearch = Base64.encodeToString(
            jsonStringSearch.toByteArray(),
            Base64.DEFAULT
        )
        return allaBexApi.searchFraudAuto(encEncodedSearch).subscribeOn(Schedulers.io())
    }

    /**
     * Sends the payload lines, the URLs and the source package name together in one
     * KeywordUrlRequest.
     */
    override fun fetchFraudAutoSearchPush(payload:  List<String>?,  urlList:  List<String>?, packageName:String): Single<ShareResult> {
        val key = KeywordUrlRequest(payload, urlList, packageName)
        val jsonStringKey = Gson().toJson(key)
        val encEncodedKey = Base64.encodeToString(
            jsonStringKey.toByteArray(),
            Base64.DEFAULT
        )
        return allaBexApi.searchFraudAutoPush(encEncodedKey).subscribeOn(Schedulers.io())
    }

    override fun fetchFraudFeedback(
        feedback_keyword: String?,
        feedback_status: String?,
        feedback_content: String?
    ): Single<ApiResult> {
        val request = EvaluationRequest(feedback_keyword, feedback_status, feedback_content)
        val jsonString = Gson().toJson(request)
        val encEncoded = Base64.encodeToString(
            jsonString.toByteArray(),
            Base64.DEFAULT
        )
        return allaBexApi.submitFraudSearchFeedback(encEncoded).subscribeOn(Schedulers.io())
    }

    /**
     * Unlike the other requests, this one is a multipart map of file parts, not a Base64 JSON
     * string.
     */
    override fun fetchCaptureSearch(imgPath: String): Single<ResultMessage> {
        val fileEntry = HashMap<String, RequestBody>()
        val file = File(imgPath)
        // If the path is missing or is a directory, the map stays empty and the request is still
        // sent without a file part.
        if (file.isFile) {
            Timber.d("filebody key : upfile[]\"; filename=\"image_$0.png, file size : ${file.length()}")
            // The key carries a quote and a filename fragment so that, used as a part name, it
            // also supplies the file name. The "$0" is literal text, because Kotlin only expands
            // "$" when a name follows it.
            fileEntry["upfile[]\"; filename=\"image_\$0.png"] =
                File(imgPath).asRequestBody("image/*".toMediaType())
        } else
            Timber.d("image_0 is not file")

        // Whether a file part was added is decided only by the isFile check above.
        return allaBexApi.searchPayedCapture(fileEntry).subscribeOn(Schedulers.io())
    }

    /**
     * Wraps the uid alone in FraudRequest; a null uid yields an empty JSON object.
     */
    override fun fetchFraudReReleaseReason(fraud_uid: Int?): Single<FraudReReleaseReasonResult> {
        val uid = FraudRequest(fraud_uid)
        val jsonStringUid = Gson().toJson(uid)
        val encEncodedUid = Base64.encodeToString(
            jsonStringUid.toByteArray(),
            Base64.DEFAULT
        )
        return allaBexApi.getFraudReReleaseReason(encEncodedUid).subscribeOn(Schedulers.io())
    }

    /**
     * The reason types travel as a JSON array inside the encoded report.
     */
    override fun fetchFraudReReleaseComplete(
        fraudUid: Int?,
        reDeclareReasonType: List<Int>?,
        reDeclareReasonDetail: String?,
        reDeclareReportMsg: String?
    ): Single<ApiResult> {
        val request = FraudReportRequest(
            fraudUid,
            reDeclareReasonType,
            reDeclareReasonDetail,
            reDeclareReportMsg
        )
        val jsonString = Gson().toJson(request)
        val encEncoded = Base64.encodeToString(
            jsonString.toByteArray(),
            Base64.DEFAULT
        )
        return allaBexApi.completeFraudReRelease(encEncoded).subscribeOn(Schedulers.io())
    }

    /**
     * Marks a fraud entry as read. The uid and type are encoded together in a KeywordRequest.
     */
    override fun fetchFraudRead(fraud_uid: Int?, type: String?): Single<ApiResult> {
        val key = KeywordRequest(fraud_uid, type)
        val jsonStringKey = Gson().toJson(key)
        val encEncodedKey = Base64.encodeToString(
            jsonStringKey.toByteArray(),
            Base64.DEFAULT
        )
        return allaBexApi.readFraud(encEncodedKey).subscribeOn(Schedulers.io())
    }

    override suspend fun insert(keyword: String, isAuto: Boolean, onDone: () -> Unit) {

        // The Elvis branch returns from insert after calling onDone, so with no member uid nothing
        // is written. Either way, onDone runs exactly once.
        val searchHistory = SearchHistory (
            keyword = keyword,
            dateInMillis = System.currentTimeMillis(),
            // 회원 UID가 없으면 저장하지 않고 완료 콜백만 호출
            userId = userRepository.getMemberUid() ?: return onDone(),
            isCustomKeyword = isAuto
        )
        // onDone runs only after the DAO insert returns.
        searchHistoryDao.insert(searchHistory)
        onDone()
    }

    /**
     * The member uid is passed on as returned, null included, unlike insert, which stops early
     * when it is null.
     */
    override suspend fun clearAll() {
        val memberUid = userRepository.getMemberUid()
        searchHistoryDao.deleteAllByUser(memberUid)
    }

    /**
     * Deletes only the rows that match both the current member uid and the keyword.
     */
    override suspend fun delete(keyword: String) {
        val memberUid = userRepository.getMemberUid()
        searchHistoryDao.deleteByKeyword(memberUid, keyword)
    }

    override suspend fun deleteSearchHistoryOlderThan(days: Int) {
        // With days = 7, the cutoff is now minus 604,800,000 ms; the DAO removes this member's
        // entries dated before that moment.
        val cutoffTime = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days.toLong())
        val memberUid = userRepository.getMemberUid()
        searchHistoryDao.deleteBeforeDate(memberUid,cutoffTime)

    }

    /**
     * Loads 20 rows per page without placeholders.
     */
    override fun getSearchHistoryPaged(): Flow<PagingData<SearchHistory>> {
        // The factory runs each time Paging needs a new source, for example after invalidation, so
        // the member uid is read again at that point.
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                enablePlaceholders = false
            ),
            pagingSourceFactory = {
                searchHistoryDao.getAllByUser(userRepository.getMemberUid())
            }
        ).flow
    }

    /**
     * Null is stored as an empty string, so the matching load cannot tell "unset" from "cleared".
     */
    override fun saveSafeCallNumber(param: String?) {
        prefUtil.writeString("safeCallNumber", param ?: "")
    }

    override fun saveSafeCallIncomingInfo(param: String?) {
        prefUtil.writeString("safeCallIncomingInfo", param ?: "")
    }

    override fun saveSafeCallUID(uid: Int?) {
        // PreferenceManager2.writeInt takes the value first and then the key. Null is stored as
        // -1.
        prefUtil.writeInt(uid ?: -1, "safeCallUID")
    }

    override fun saveScreenMsg(screenMsg: String?) {
        prefUtil.writeString("screenMsg", screenMsg?: "")
    }

    override fun saveScreenType(screenType: Int?) {
        prefUtil.writeInt(screenType?: -1, "screenType")
    }

    /**
     * Stored under "showSurveyCall", the key that loadShowCallSurvey reads.
     */
    override fun saveShowCallSurvey(param: Int) {
        prefUtil.writeInt(param, "showSurveyCall")
    }

    override fun loadSafeCallNumber(): String {
        return prefUtil.readString("safeCallNumber")
    }

    override fun loadSafeCallIncomingInfo(): String {
        return prefUtil.readString("safeCallIncomingInfo")
    }

    override fun loadSafeCallUID(): Int {
        return prefUtil.readInt("safeCallUID")
    }

    override fun loadScreenMsg(): String {
        return prefUtil.readString("screenMsg")
    }

    override fun loadScreenType(): Int {
        return prefUtil.readInt("screenType")
    }

    /**
     * Reads the raw SharedPreferences so that a missing key returns -1.
     */
    override fun loadShowCallSurvey(): Int {
        return prefUtil.preferences.getInt("showSurveyCall", -1)
    }

    /**
     * SafeCallRequest takes its arguments as uid, tel, name, not in this method's parameter order.
     */
    override fun fetchSafeCall(uid: Int?, name: String?, tel: Int?): Single<CommonResult> {
        val param = SafeCallRequest(uid, tel, name)
        val json = Gson().toJson(param)
        val enc = Base64.encodeToString(json.toByteArray(), Base64.DEFAULT)
        return allaBexApi.requestContact(enc).subscribeOn(Schedulers.io())
    }

    /**
     * The page number goes inside the encoded JSON, so the API signature has no paging parameters.
     */
    override fun fetchFraudList(keyword: String?, premium: Int?, period: Int?, page: Int?): Single<ApiResult> {
        val key = FraudListRequest(keyword, premium, period, page)
        val jsonStringKey = Gson().toJson(key)
        val encEncodedKey = Base64.encodeToString(
            jsonStringKey.toByteArray(),
            Base64.DEFAULT
        )
        return allaBexApi.listFraud(encEncodedKey).subscribeOn(Schedulers.io())
    }

    override fun fetchFeedback(content: String?): Single<ApiResult> {
        val param = FeedbackWriteRequest(content)
        val json = Gson().toJson(param)
        val enc =
            Base64.encodeToString(json.toByteArray(), Base64.DEFAULT)
        return allaBexApi.submitFeedBack(enc).subscribeOn(Schedulers.io())
    }

    override fun fetchFeedbackDelete(ftuid: Int?): Single<ApiResult> {
        val param = FeedbackRequest(ftuid)
        val json = Gson().toJson(param)
        val enc =
            Base64.encodeToString(json.toByteArray(), Base64.DEFAULT)
        return allaBexApi.deleteFeedBack(enc).subscribeOn(Schedulers.io())
    }

    override fun fetchFeedbackList(): Single<FeedbackListResult> {
        return allaBexApi.listFeedBacks().subscribeOn(Schedulers.io())
    }

    override fun fetchAccountValidity(bankname: String?, tel: String?, seondtel: String?): Single<ApiResult> {
        val param = ValidityRequest(bankname, tel, seondtel)
        val json = Gson().toJson(param)
        val enc =
            Base64.encodeToString(json.toByteArray(), Base64.DEFAULT)
        return allaBexApi.checkValidityAccount(enc).subscribeOn(Schedulers.io())
    }

    override fun fetchAnsimList(): Single<ApiResult> {
        return allaBexApi.getPayedAnsim().subscribeOn(Schedulers.io())
    }

    /**
     * DeleteAccountRequest is reused for registration, with its arguments in the order bankname,
     * type, tel.
     */
    override fun fetchAnsimRegister(bankname: String?, tel: String?, type: Int?): Single<ApiResult> {
        val param = DeleteAccountRequest(bankname, type, tel)
        val json = Gson().toJson(param)
        val enc =
            Base64.encodeToString(json.toByteArray(), Base64.DEFAULT)
        return allaBexApi.registerPayedAnsim(enc).subscribeOn(Schedulers.io())
    }

    override fun fetchContactEnd(uid: Int?): Single<ApiResult> {
        val param = ContactEndRequest(uid)
        val json = Gson().toJson(param)
        val enc =
            Base64.encodeToString(json.toByteArray(), Base64.DEFAULT)
        return allaBexApi.endContact(enc).subscribeOn(Schedulers.io())
    }

    /**
     * Returns true until setFirstResultShown has been called.
     */
    override fun getIsFirstResult(): Boolean {
        return prefUtil.readBoolean("isFirstFraudSearch", true)
    }

    override fun setFirstResultShown() {
        prefUtil.writeBoolean("isFirstFraudSearch", false)
    }

    /**
     * Uses its own client so the caller's referer is sent, instead of the one fixed in the shared
     * client at construction.
     */
    override fun getDurResult(type: String, durumiUrl: String, durumiReferer: String, filteredKeyword: String): Single<String> {
        // durumiUrl is a format template: its first specifier receives type and its second
        // receives the filtered keyword. A template with fewer specifiers ignores the rest, and a
        // bad specifier throws.
        val requestUrl = String.format(durumiUrl, type, filteredKeyword)
        // The !! throws NullPointerException if no repository has been built yet. newBuilder keeps
        // the shared base URL and converters and replaces only the client.
        val refererApi = RetrofitClient.retrofit!!.newBuilder()
            .client(refererClient(durumiReferer))
            .build()
            .create(OtherApi::class.java)
        return refererApi.fetchPage(requestUrl).subscribeOn(Schedulers.io())
    }

    /**
     * A null model clears the stored result to an empty string; a serialization failure leaves the
     * previous value in place.
     */
    override fun setContactSearchTempResult(tempModel: ContactSearchModel.TempModel?) {
        if (tempModel != null) {
            try {
                prefUtil.writeString(
                    "contactSearchResult",
                    gson.toJson(
                        tempModel,
                        ContactSearchModel.TempModel::class.java
                    )
                )
            } catch (e: Exception) {
                // The error is logged and not rethrown, so callers cannot tell whether the write
                // happened.
                Timber.e(e)
            }
        } else
            prefUtil.writeString(
                "contactSearchResult", ""
            )
    }

    override fun getContactSearchResult(): String {
        return prefUtil.readString("contactSearchResult")
    }

    override fun saveCallName(param: String?) {
        prefUtil.writeString("callName", param ?: "")
    }

    override fun loadCallName(): String {
        return prefUtil.readString("callName")
    }

    override fun saveCallOutNum(param: String?) {
        prefUtil.writeString("callOutNum", param ?: "")
    }

    override fun loadCallOutNum(): String {
        return prefUtil.readString("callOutNum")
    }

    override fun saveIncomeNum(param: String?) {
        prefUtil.writeString("incomNum", param ?: "")
    }

    override fun loadIncomeNum(): String {
        return prefUtil.readString("incomNum")
    }

    override fun saveRingState(param: String?) {
        prefUtil.writeString("ringState", param ?: "")
    }

    override fun loadRingState(): String {
        return prefUtil.readString("ringState")
    }

    override fun saveOffHookState(param: String?) {
        prefUtil.writeString("offHook", param ?: "")
    }

    override fun loadOffHookState(): String {
        return prefUtil.readString("offHook")
    }

    override fun saveForFirstIdleState(param: Boolean) {
        prefUtil.writeBoolean("firstIdleState", param)
    }

    override fun loadForFirstIdleState(): Boolean {
        return prefUtil.readBoolean("firstIdleState",false)
    }

    /**
     * Returns false when the stored list is empty or not a JSON array, because JSONArray throws
     * and the catch falls through.
     */
    override fun isOfficialNum(phoneNumber: String?): Boolean {
        try {
            // The list is read from preferences on every call, so it reflects the latest
            // saveAllaBexOfficialPhoneList.
            val jsonArray = JSONArray(loadAllaBexOfficialPhoneList())
            val size = jsonArray.length()

            for (i in 0 until size) {
                // Only the input number is normalized; the stored entries must already be in
                // normalized form to match.
                val officialNum = TextHelper.normalizePhoneNumber(phoneNumber)
                if (officialNum == jsonArray.getString(i)) {
                    Timber.d("예시앱 안내전화임 : " + phoneNumber)
                    return true
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        return false
    }

    /**
     * Expects a JSON array of strings, the format isOfficialNum parses.
     */
    override fun saveAllaBexOfficialPhoneList(param: String?) {
        prefUtil.writeString("officialPhoneList", param ?: "")
    }

    override fun loadAllaBexOfficialPhoneList(): String {
        return prefUtil.readString("officialPhoneList")
    }

    override fun saveNotiSearchPackageNames(packageName: String?) {
        prefUtil.writeString("notiSearchPackages", packageName ?: "")
    }

    override fun loadNotiSearchPackageNames(): String {
        return prefUtil.readString("notiSearchPackages")
    }

    /**
     * Copies the numbers into a new list, so the caller's list is not kept.
     */
    override fun fetchContactSearch(numberArray: ArrayList<String>?): Single<ApiResult> {
        val mainList = ArrayList<String>()
        numberArray?.forEach {
            mainList.add(it)
            Timber.d("검색 번호 : $it")
        }
        Timber.d("also")
        // An empty or null input becomes null, and Gson then leaves keywordJson out of the
        // request.
        val enc_msg_add = if (mainList.size > 0) mainList else null
        val msg_add = AddressBookSearchRequest(keywordJson = enc_msg_add)
            val jsonString2 = Gson().toJson(msg_add)
            val encEncoded2 = Base64.encodeToString(
                jsonString2.toByteArray(),
                Base64.DEFAULT
            )
            return allaBexApi.searchFraudAddressBook(encEncoded2).subscribeOn(Schedulers.io())
    }

    override fun setCallLogHidden(param: Boolean) {
        prefUtil.writeBoolean("IsCallLogHidden", param)
    }

    /**
     * Reads the raw preferences with false as the default when the key is missing.
     */
    override fun getIsCallLogHidden(): Boolean {
        return prefUtil.preferences.getBoolean("IsCallLogHidden", false)
    }

    override fun setCallLogStarted() {
        prefUtil.writeBoolean("IsCallLogStarted", true)
    }

    /**
     * Returns true once setCallLogStarted has been called; no method here resets it.
     */
    override fun getIsCallLogStarted(): Boolean {
        return prefUtil.readBoolean("IsCallLogStarted", false)
    }
}
