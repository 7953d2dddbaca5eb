/*
 * Declares member account work: authentication, sign-up, social login checks, password, email and
 * phone changes, grade, spam, block and report handling, chat counts and expert sign-up, together
 * with the stored profile values, counters and flags. Request objects such as PushTokenRequest and
 * TelRequest carry most network inputs, while the report, social, join and expert calls take loose
 * fields.
 */
package kr.co.allabex.allabex.data.repositories

import android.content.Context
import android.net.Uri
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.Flow
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.api.model.MemberCheckResult
import kr.co.allabex.allabex.api.model.FindEmailRequest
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
import kr.co.allabex.allabex.api.model.MyGradeListRequest
import kr.co.allabex.allabex.api.model.SequenceResult
import kr.co.allabex.allabex.api.model.SmsCertRequest
import kr.co.allabex.allabex.api.model.TelRequest
import kr.co.allabex.allabex.api.model.UidRequest

/**
 * Combines network calls returning Single, Flow properties with suspend setters, and plain stored
 * values.
 */
interface UserRepository {

    /**
     * Most calls from here to fetchMyGradeList take one request object; fetchPermissionAgree takes
     * none, fetchMemberAgree takes a String and fetchMemberOut two nullable Ints, and only
     * fetchNameAuthTry returns SequenceResult instead of ApiResult.
     */
    fun fetchFCMToken(tLTu: PushTokenRequest): Single<ApiResult>
    fun fetchPointList(rNd: QueryRequest): Single<ApiResult>
    fun fetchPermissionAgree(): Single<ApiResult>
    fun fetchSmsAuth(tel: TelRequest): Single<ApiResult>
    fun fetchNameAuthTry(userInfo: IdentityRequest): Single<SequenceResult>
    fun fetchNameAuthComplete(smsNum: SmsCertRequest): Single<ApiResult>
    fun fetchMemberAgree(amdTest: String?): Single<ApiResult>
    fun fetchMemberFindPw(amdDropStep: InquiryRequest): Single<ApiResult>
    fun fetchMemberOut(mUT: Int?, mmUF: Int?): Single<ApiResult>
    fun fetchGradeSelfDelete(uid: UidRequest): Single<ApiResult>
    fun fetchMySpamList(tbNum: PositionRequest): Single<ApiResult>
    fun fetchSpamDelete(amId: DeleteRequest): Single<ApiResult>
    fun fetchMyGradeList(amd: MyGradeListRequest): Single<ApiResult>
    fun fetchSingoRequest(
        amUid: Int?,
        uid: Int?,
        reportInfo: String?,
        mbrPnum: String?
    ): Single<ApiResult>

    fun fetchBlockFreeRequest(tbNum: Int?): Single<ApiResult>

    fun fetchBlockRequest(blockUid: Int?): Single<ApiResult>

    fun fetchBlockListRequest(): Single<ApiResult>
    fun fetchChangePw(amiPwis: PasswordChangeRequest): Single<ApiResult>
    fun fetchChangeEmail(mbrEmail: EmailRequest): Single<ApiResult>
    fun fetchChangePhoneNum(amdAmt: PhoneChangeRequest): Single<ApiResult>
    fun fetchLoginLog(uid: Int?): Single<ApiResult>

    fun fetchMemberFindEmail(phone: FindEmailRequest): Single<ApiResult>

    /**
     * Takes a non-null Uri for the photo, unlike the nullable values most calls accept.
     */
    fun fetchProfilePhoto(uri: Uri): Single<ApiResult>

    /**
     * All eight social fields are nullable; loginType is an Int while snsType is a String.
     */
    fun fetchMemberCheckSocial(
        snsType: String?,
        email: String?,
        nickName: String?,
        name: String?,
        mobile: String?,
        photoUrl: String?,
        socialId: String?,
        loginType: Int?
    ): Single<ApiResult>

    /**
     * Every parameter has a default (empty strings and a null sKey), so fetchMemberCheck() works
     * with no arguments. It returns MemberCheckResult, the type saveMemberCheckResult takes.
     */
    fun fetchMemberCheck(loginId: String = "", snsChk: String = "", sKey: String? = null): Single<MemberCheckResult>

    fun fetchMemberBenefit(): Single<ApiResult>
    /**
     * All eight join fields are nullable; result and gameGube are Ints, the rest Strings.
     */
    fun fetchMemberJoin(
        uid: String?,
        snsMemo: String?,
        resp: String?,
        amdTest: String?,
        result: Int?,
        gameGube: Int?,
        agree: String?,
        agree3: String?
    ): Single<ApiResult>

    fun fetchMemberInfo(request: ProfileSettingsRequest): Single<ApiResult>

    /**
     * These two pairs need a Context on every call, unlike the other stored values; loadUNum may
     * return null.
     */
    fun saveUNum(context: Context, uNumber: String?)
    fun loadUNum(context: Context): String?

    fun saveIsFromLoginPage(context: Context, isFromLoginPage: Boolean)
    fun loadIsFromLoginPage(context: Context): Boolean

    fun clearData()

    /**
     * getTUid and getMemberUid return a nullable Int, while setMemberUid takes a non-null Int.
     */
    fun getTUid(): Int?

    fun isNeedDonation(): Boolean
    /**
     * Returns a nullable String, so callers must handle null.
     */
    fun getNeedDonationUrl(): String?

    fun saveId(id: String)
    /**
     * loadId returns a non-null String, while getSnsLoginType and the contact button getters may
     * return null.
     */
    fun loadId(): String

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
     * These counts and titles are Flows of nullable values, so collectors must handle null
     * emissions.
     */
    fun getFraudPreventCount(): Flow<Int?>
    fun getMannerCommentCount(): Flow<Int?>
    fun getFraudPreventTitle(): Flow<String?>
    fun getMannerCommentTitle(): Flow<String?>
    fun getMemberKey(): String?
    fun getMemberMsg(): String?

    fun getNickName(): Flow<String?>
    /**
     * Takes a non-null String, unlike setProfilePhoto and the delete-request header setters, which
     * accept null; all four are suspend.
     */
    suspend fun setNickName(nickName: String)
    fun getProfileName(): String?
    fun getProfilePhoto(): Flow<String?>
    suspend fun setProfilePhoto(arg: String?)
    fun getDeleteReqHeaderTop(): Flow<String?>
    suspend fun setDeleteReqHeaderTop(arg: String?)
    fun getDeleteReqHeaderBottom(): Flow<String?>
    suspend fun setDeleteReqHeaderBottom(arg: String?)
    /**
     * Non-null, while getDefaultEmail may return null.
     */
    fun getProfileEmail(): String
    /**
     * Returns a non-null Int although setContactTypeBtnTopUid accepts null.
     */
    fun getContactTypeBtnTopUid(): Int
    fun setContactTypeBtnTopUid(arg: Int?)
    /**
     * Read as Flow<Int?>; increaseUnreadChatCount and setUnreadChatCount are suspend and must run
     * in a coroutine.
     */
    fun getUnreadChatCount(): Flow<Int?>

    /**
     * Returns a non-null Int although setMemberPoint accepts null.
     */
    fun getMemberPoint(): Int
    fun getDonationState(): String?
    fun getOAuthToken(): String?
    fun getMemberUid(): Int?

    fun getDefaultEmail(): String?

    fun saveUniqPUid(uniqPUid: String?)
    fun loadUniqPUid(): String

    fun fetchChatCount(): Single<ApiResult>

    suspend fun increaseUnreadChatCount()
    fun saveIsUserAgreed(isUserAgreed: Boolean)
    fun getIsUserAgreed(): Boolean

    fun getIsUserAgreedMapSearch(): Boolean
    suspend fun setUnreadChatCount(arg: Int?)
    fun setMemberPoint(arg: Int?)
    fun setMemberUid(arg: Int)
    suspend fun setMemberBenefit(memberNoticeContent: MemberNoticeContent?)

    fun isPremiumSubsDeniedUser(): Boolean
    fun replaceLegacyPref()
    /**
     * Takes the MemberCheckResult from fetchMemberCheck plus the loginId, and reports the outcome as a
     * Boolean.
     */
    suspend fun saveMemberCheckResult(result: MemberCheckResult, loginId: String?): Boolean
    /**
     * Like saveMemberCheckResult, it is suspend and returns a Boolean, here taking a non-null
     * MemberProfile.
     */
    suspend fun saveMemberInfoContent(memberProfile: MemberProfile): Boolean

    fun loadNeedVerification(): Boolean

    fun isNeedNameCheck(): Boolean

    fun reviewAsked()

    fun reviewNotAsked(): Boolean

    fun fetchMemberExpert(): Single<ApiResult>
    /**
     * All eight expert sign-up fields are non-null Strings, unlike fetchMemberJoin, whose fields
     * are all nullable.
     */
    fun fetchMemberExpertSignUp(
        tBid: String, name: String, tRc: String, snsMemo: String, selfYmd: String,
        gold: String, silver: String, type: String,
    ): Single<ApiResult>

}
