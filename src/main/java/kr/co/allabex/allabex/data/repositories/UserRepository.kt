package kr.co.allabex.allabex.data.repositories

import android.content.Context
import android.net.Uri
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.Flow
import kr.co.allabex.allabex.api.model.ApiResult5
import kr.co.allabex.allabex.api.model.ApiResult6
import kr.co.allabex.allabex.api.model.ContactRequest2
import kr.co.allabex.allabex.api.model.DeleteRequest
import kr.co.allabex.allabex.api.model.EmailRequest
import kr.co.allabex.allabex.api.model.IdentityRequest
import kr.co.allabex.allabex.api.model.InquiryRequest
import kr.co.allabex.allabex.api.model.MemberNoticeContent
import kr.co.allabex.allabex.api.model.MemberProfile
import kr.co.allabex.allabex.api.model.PasswordChangeRequest
import kr.co.allabex.allabex.api.model.PhoneChangeRequest
import kr.co.allabex.allabex.api.model.PositionRequest
import kr.co.allabex.allabex.api.model.ProfileSettingsRequest
import kr.co.allabex.allabex.api.model.PushTokenRequest
import kr.co.allabex.allabex.api.model.QueryRequest
import kr.co.allabex.allabex.api.model.SearchRequest3
import kr.co.allabex.allabex.api.model.SequenceResult
import kr.co.allabex.allabex.api.model.SmsCertRequest
import kr.co.allabex.allabex.api.model.TelRequest
import kr.co.allabex.allabex.api.model.UidRequest

/**
 * Combines network calls returning Single, Flow properties with suspend setters, and plain stored
 * values.
 */
interface UserRepository {

    fun fetchFCMToken(tLTu: PushTokenRequest): Single<ApiResult5>
    fun fetchPointList(rNd: QueryRequest): Single<ApiResult5>
    fun fetchPermissionAgree(): Single<ApiResult5>
    fun fetchSmsAuth(tel: TelRequest): Single<ApiResult5>
    fun fetchNameAuthTry(userInfo: IdentityRequest): Single<SequenceResult>
    fun fetchNameAuthComplete(smsNum: SmsCertRequest): Single<ApiResult5>
    fun fetchMemberAgree(amdTest: String?): Single<ApiResult5>
    fun fetchMemberFindPw(amdDropStep: InquiryRequest): Single<ApiResult5>
    /**
     * Both ids are nullable Ints.
     */
    fun fetchMemberOut(mUT: Int?, mmUF: Int?): Single<ApiResult5>
    fun fetchGradeSelfDelete(uid: UidRequest): Single<ApiResult5>
    fun fetchMySpamList(tbNum: PositionRequest): Single<ApiResult5>
    fun fetchSpamDelete(amId: DeleteRequest): Single<ApiResult5>
    fun fetchMyGradeList(amd: SearchRequest3): Single<ApiResult5>
    /**
     * amUid and uid are nullable, while reportInfo and mbrPnum must be non-null.
     */
    fun fetchSingoRequest(
        amUid: Int?,
        uid: Int?,
        reportInfo: String?,
        mbrPnum: String?
    ): Single<ApiResult5>

    fun fetchBlockFreeRequest(tbNum: Int?): Single<ApiResult5>

    fun fetchBlockRequest(blockUid: Int?): Single<ApiResult5>

    fun fetchBlockListRequest(): Single<ApiResult5>
    fun fetchChangePw(amiPwis: PasswordChangeRequest): Single<ApiResult5>
    fun fetchChangeEmail(mbrEmail: EmailRequest): Single<ApiResult5>
    fun fetchChangePhoneNum(amdAmt: PhoneChangeRequest): Single<ApiResult5>
    fun fetchLoginLog(uid: Int?): Single<ApiResult5>

    fun fetchMemberFindEmail(phone: ContactRequest2): Single<ApiResult5>

    /**
     * Takes a Uri, while setProfilePhoto takes a String.
     */
    fun fetchProfilePhoto(uri: Uri): Single<ApiResult5>

    fun fetchMemberCheckSocial(
        snsType: String?,
        email: String?,
        nickName: String?,
        name: String?,
        mobile: String?,
        photoUrl: String?,
        socialId: String?,
        loginType: Int?
    ): Single<ApiResult5>

    /**
     * Every parameter has a default (empty strings and a null sKey), so fetchMemberCheck() works
     * with no arguments. It returns ApiResult6, the type saveMemberCheckResult takes.
     */
    fun fetchMemberCheck(loginId: String = "", snsChk: String = "", sKey: String? = null): Single<ApiResult6>

    fun fetchMemberBenefit(): Single<ApiResult5>
    fun fetchMemberJoin(
        uid: String?,
        snsMemo: String?,
        resp: String?,
        amdTest: String?,
        result: Int?,
        gameGube: Int?,
        agree: String?,
        agree3: String?
    ): Single<ApiResult5>

    fun fetchMemberInfo(request: ProfileSettingsRequest): Single<ApiResult5>

    /**
     * UNum and isFromLoginPage need a Context, unlike saveId and loadId.
     */
    fun saveUNum(context: Context, uNumber: String?)
    fun loadUNum(context: Context): String?

    fun saveIsFromLoginPage(context: Context, isFromLoginPage: Boolean)
    fun loadIsFromLoginPage(context: Context): Boolean

    fun clearData()

    /**
     * Returns Int?; memberUid is also nullable, but setMemberUid only accepts a non-null Int.
     */
    fun getTUid(): Int?

    fun isNeedDonation(): Boolean
    fun getNeedDonationUrl(): String?

    fun saveId(id: String)
    fun loadId(): String

    /**
     * These are read-write; the three button fields and snsLoginType are nullable Strings, while
     * appInstallTimeMillis is a non-null Long.
     */
    fun getSnsLoginType(): String?
    fun setSnsLoginType(arg: String)
    fun getContactTypeBtnTop(): String?
    fun setContactTypeBtnTop(arg: String?)
    fun getContactTypeBtnTopBid(): String?
    fun setContactTypeBtnTopBid(arg: String?)
    fun getContactTypeBtnBottom(): String?
    fun setContactTypeBtnBottom(arg: String?)
    fun getAppInstallTimeMillis(): Long
    fun setAppInstallTimeMillis(arg: Long)


    /**
     * Counts and titles are Flows, so they are observed rather than read once.
     */
    fun getFraudPreventCount(): Flow<Int?>
    fun getMannerCommentCount(): Flow<Int?>
    fun getFraudPreventTitle(): Flow<String?>
    fun getMannerCommentTitle(): Flow<String?>
    fun getMemberKey(): String?
    fun getMemberMsg(): String?

    fun getNickName(): Flow<String?>
    /**
     * nickName is a Flow with a suspend setter, while profileName is a plain String.
     */
    suspend fun setNickName(nickName: String)
    fun getProfileName(): String?
    fun getProfilePhoto(): Flow<String?>
    suspend fun setProfilePhoto(arg: String?)
    fun getDeleteReqHeaderTop(): Flow<String?>
    suspend fun setDeleteReqHeaderTop(arg: String?)
    fun getDeleteReqHeaderBottom(): Flow<String?>
    suspend fun setDeleteReqHeaderBottom(arg: String?)
    fun getProfileEmail(): String
    /**
     * Reads as a non-null Int, but the setter below accepts Int?.
     */
    fun getContactTypeBtnTopUid(): Int
    fun setContactTypeBtnTopUid(arg: Int?)
    fun getUnreadChatCount(): Flow<Int?>

    /**
     * Returns a non-null Int, while setMemberPoint accepts Int?.
     */
    fun getMemberPoint(): Int
    fun getDonationState(): String?
    /**
     * This also appears on TokenRepository as oAuthToken.
     */
    fun getOAuthToken(): String?
    fun getMemberUid(): Int?

    fun getDefaultEmail(): String?

    fun saveUniqPUid(uniqPUid: String?)
    fun loadUniqPUid(): String

    fun fetchChatCount(): Single<ApiResult5>

    /**
     * Both chat-count writers are suspend functions; setUnreadChatCount accepts null.
     */
    suspend fun increaseUnreadChatCount()
    fun saveIsUserAgreed(isUserAgreed: Boolean)
    fun getIsUserAgreed(): Boolean

    /**
     * No setter for this flag is declared here, unlike getIsUserAgreed.
     */
    fun getIsUserAgreedMapSearch(): Boolean
    suspend fun setUnreadChatCount(arg: Int?)
    fun setMemberPoint(arg: Int?)
    fun setMemberUid(arg: Int)
    suspend fun setMemberBenefit(memberNoticeContent: MemberNoticeContent?)

    fun isPremiumSubsDeniedUser(): Boolean
    fun replaceLegacyPref()
    /**
     * Takes the ApiResult6 from fetchMemberCheck plus the loginId, and reports the outcome as a
     * Boolean.
     */
    suspend fun saveMemberCheckResult(result: ApiResult6, loginId: String?): Boolean
    /**
     * Suspend save of a MemberProfile, returning a Boolean.
     */
    suspend fun saveMemberInfoContent(memberProfile: MemberProfile): Boolean

    fun loadNeedVerification(): Boolean

    fun isNeedNameCheck(): Boolean

    /**
     * Takes no argument, so it can only record that a review was asked; reviewNotAsked reads that
     * state.
     */
    fun reviewAsked()

    fun reviewNotAsked(): Boolean

    fun fetchMemberExpert(): Single<ApiResult5>
    /**
     * All parameters are non-null Strings.
     */
    fun fetchMemberExpertSignUp(
        tBid: String, name: String, tRc: String, snsMemo: String, selfYmd: String,
        gold: String, silver: String, type: String,
    ): Single<ApiResult5>

}
