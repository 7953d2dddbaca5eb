/*
 * Acts as the data layer for a member account: it turns each request object into JSON,
 * Base64-encodes it and passes the string to the API interface, and it reads and writes the
 * member's local state. Every network method returns an RxJava Single, and most of them move
 * subscription to the IO scheduler, so the HTTP call starts only when a caller subscribes. Local
 * state lives in two stores: a SharedPreferences wrapper that holds plain and encrypted values,
 * and a DataStore whose values are exposed as Flows and written by suspend setters that run action
 * objects inside edit transactions. Login and profile responses come back through
 * saveMemberCheckResult and saveMemberInfoContent, which spread the decoded fields over both
 * stores. clearData wipes both stores but carries a few device-level values across the wipe.
 */
package kr.co.allabex.allabex.data.repositories

import android.accounts.Account
import android.accounts.AccountManager
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Base64
import android.util.Patterns
import androidx.datastore.preferences.core.edit
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kr.co.allabex.allabex.App
import kr.co.allabex.allabex.api.ApiUtils
import kr.co.allabex.allabex.api.AllaBexApi
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.api.model.MemberCheckResult
import kr.co.allabex.allabex.api.model.BlockMemberRequest
import kr.co.allabex.allabex.api.model.BlockMemberUidRequest
import kr.co.allabex.allabex.api.model.ContactRequest
import kr.co.allabex.allabex.api.model.FindEmailRequest
import kr.co.allabex.allabex.api.model.DeleteRequest
import kr.co.allabex.allabex.api.model.DenyRequest
import kr.co.allabex.allabex.api.model.EmailRequest
import kr.co.allabex.allabex.api.model.IdentityRequest
import kr.co.allabex.allabex.api.model.InquiryRequest
import kr.co.allabex.allabex.api.model.LoginRequest
import kr.co.allabex.allabex.api.model.MemberNoticeContent
import kr.co.allabex.allabex.api.model.MemberPhoneRequest
import kr.co.allabex.allabex.api.model.MemberProfile
import kr.co.allabex.allabex.api.model.MemberCheckContent
import kr.co.allabex.allabex.api.model.SocialLoginRequest
import kr.co.allabex.allabex.api.model.PasswordChangeRequest
import kr.co.allabex.allabex.api.model.PhoneChangeRequest
import kr.co.allabex.allabex.api.model.PositionRequest
import kr.co.allabex.allabex.api.model.ProfileSettingsRequest
import kr.co.allabex.allabex.api.model.PushTokenRequest
import kr.co.allabex.allabex.api.model.QueryRequest
import kr.co.allabex.allabex.api.model.MyGradeListRequest
import kr.co.allabex.allabex.api.model.SequenceResult
import kr.co.allabex.allabex.api.model.SignUpRequest
import kr.co.allabex.allabex.api.model.SingoRequest
import kr.co.allabex.allabex.api.model.SmsCertRequest
import kr.co.allabex.allabex.api.model.TelRequest
import kr.co.allabex.allabex.api.model.UidRequest
import kr.co.allabex.allabex.api.model.UploadSetRequest
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.data.local.prefs.PreferenceStore
import kr.co.allabex.allabex.data.local.prefs.ClearAllPreferencesAction
import kr.co.allabex.allabex.data.local.prefs.IncrementCountAction
import kr.co.allabex.allabex.data.local.prefs.SetCountAction
import kr.co.allabex.allabex.data.local.prefs.SetDeleteReqHeaderBottomAction
import kr.co.allabex.allabex.data.local.prefs.SetDeleteReqHeaderTopAction
import kr.co.allabex.allabex.data.local.prefs.SetFraudPreventCountAction
import kr.co.allabex.allabex.data.local.prefs.SetFraudPreventTitleAction
import kr.co.allabex.allabex.data.local.prefs.SetMannerCommentCountAction
import kr.co.allabex.allabex.data.local.prefs.SetMannerCommentTitleAction
import kr.co.allabex.allabex.data.local.prefs.SetNicknameAction
import kr.co.allabex.allabex.data.local.prefs.SetProfilePhotoAction
import kr.co.allabex.allabex.utils.DateFormatUtils
import kr.co.allabex.allabex.utils.DeviceUtils
import kr.co.allabex.allabex.utils.RsaKeyStore
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber
import java.io.File
import java.util.Date
import java.util.Locale

/**
 * Keeps no member data in fields. Each call reads from or writes to one of the two injected
 * stores, so a getter returns whatever the last write left there.
 */
class UserRepositoryImpl(
    private val allaBexApi: AllaBexApi,
    private val preferenceUtil: PreferenceManager2,
    private val preferenceDataStoreUtil: PreferenceStore,
) : UserRepository {
    /**
     * Shared parser used only to decode the login response; the request methods each build a new
     * Gson.
     */
    private val gson = Gson()

    /**
     * Clears local member data while keeping device-scoped values: the unique id, install time,
     * the RSA-encrypted number, the agreement flag and the last chat-count sync time.
     */
    override fun clearData() {
        // These reads must come before the clear below. Read afterwards, the keys would return
        // their defaults and the restore would write those defaults back.
        val uniqPUid = loadUniqPUid()
        val installTime = getAppInstallTimeMillis()
        val uNum = loadUNum(App.getInstance().getAppContext())
        val isUserAgreed = getIsUserAgreed()
        val chatCountLastSynced = preferenceUtil.preferences.getLong("CLLastSynced", -1)

        // apply() updates the in-memory preferences at once, so the restoring writes below, made
        // through new editors, land after the clear and survive it.
        preferenceUtil.preferences.edit().clear().apply()
        // The DataStore wipe is launched and not awaited, so clearData returns before it finishes.
        // A caller that reads the nickname, photo or counters straight away may still see the old
        // values.
        CoroutineScope(Dispatchers.Main).launch {
            val store = preferenceDataStoreUtil
            store.getDataStore(store.context).edit { ClearAllPreferencesAction()(it) }
        }

        // uNum is restored through saveUNum, which encrypts it again; when loadUNum returned null,
        // saveUNum writes nothing.
        saveUniqPUid(uniqPUid)
        setAppInstallTimeMillis(installTime)
        saveUNum(App.getInstance().getAppContext(), uNum)
        saveIsUserAgreed(isUserAgreed)
        preferenceUtil.writeLong(chatCountLastSynced, "CLLastSynced")
    }

    /**
     * Most calls below share this shape: Gson turns the request object into JSON, its UTF-8 bytes
     * are Base64-encoded with Base64.DEFAULT, which inserts line breaks, and that string is the
     * only argument sent. With the default Gson, a null buid is left out of the JSON.
     */
    override fun fetchBlockFreeRequest(buid: Int?): Single<ApiResult> =
        allaBexApi.freeMemberBlock(Base64.encodeToString(Gson().toJson(BlockMemberUidRequest(buid)).toByteArray(), Base64.DEFAULT))
            .subscribeOn(Schedulers.io())

    override fun fetchBlockListRequest(): Single<ApiResult> = allaBexApi.listMemberBlocks().subscribeOn(Schedulers.io())

    override fun fetchBlockRequest(buid: Int?): Single<ApiResult> =
        allaBexApi.blockMember(Base64.encodeToString(Gson().toJson(BlockMemberRequest(buid)).toByteArray(), Base64.DEFAULT))
            .subscribeOn(Schedulers.io())

    override fun fetchChangeEmail(request: EmailRequest): Single<ApiResult> =
        allaBexApi.updateMemberEmail(Base64.encodeToString(Gson().toJson(request).toByteArray(), Base64.DEFAULT))
            .subscribeOn(Schedulers.io())

    override fun fetchChangePhoneNum(request: PhoneChangeRequest): Single<ApiResult> =
        allaBexApi.updateMemberPhone(Base64.encodeToString(Gson().toJson(request).toByteArray(), Base64.DEFAULT))
            .subscribeOn(Schedulers.io())

    override fun fetchChangePw(request: PasswordChangeRequest): Single<ApiResult> =
        allaBexApi.updateMemberPassword(Base64.encodeToString(Gson().toJson(request).toByteArray(), Base64.DEFAULT))
            .subscribeOn(Schedulers.io())

    override fun fetchChatCount(): Single<ApiResult> = allaBexApi.getMemberChatCount().subscribeOn(Schedulers.io())

    override fun fetchFCMToken(request: PushTokenRequest): Single<ApiResult> =
        allaBexApi.getMemberToken(Base64.encodeToString(Gson().toJson(request).toByteArray(), Base64.DEFAULT))
            .subscribeOn(Schedulers.io())

    override fun fetchGradeSelfDelete(request: UidRequest): Single<ApiResult> =
        allaBexApi.deleteSelfGrade(Base64.encodeToString(Gson().toJson(request).toByteArray(), Base64.DEFAULT))
            .subscribeOn(Schedulers.io())

    override fun fetchLoginLog(uid: Int?): Single<ApiResult> =
        allaBexApi.getMemberLoginLog(Base64.encodeToString(Gson().toJson(UidRequest(uid)).toByteArray(), Base64.DEFAULT))
            .subscribeOn(Schedulers.io())

    /**
     * The phone value is the push-supplied query when present, otherwise the number decrypted by
     * loadUNum, which may be null or empty. The decrypted member key and the device id are sent
     * with it.
     */
    override fun fetchMemberAgree(smsQueryFromPush: String?): Single<ApiResult> =
        allaBexApi.agreeMember(Base64.encodeToString(
            Gson().toJson(
                MemberPhoneRequest(
                    smsQueryFromPush ?: loadUNum(App.getInstance().getAppContext()),
                    preferenceUtil.readDecryptedString("KeyEncrypted"),
                    DeviceUtils.getDeviceId()
                )
            ).toByteArray(), Base64.DEFAULT))
            .subscribeOn(Schedulers.io())

    override fun fetchMemberBenefit(): Single<ApiResult> = allaBexApi.getMemberBenefit().subscribeOn(Schedulers.io())

    /**
     * Builds the login request. When id and pw are both empty, this is an automatic login that
     * reuses the stored login id.
     */
    override fun fetchMemberCheck(id: String, pw: String, authKey: String?): Single<MemberCheckResult> {
        var validatedLoginId = id
        Timber.d("로그인 시도")
        // Only the case where both are empty falls back to the stored id; an empty id with a
        // non-empty pw takes the else branch and is validated as given.
        if (id.isEmpty() && pw.isEmpty()) {
            validatedLoginId = loadId()
            val isValid = Patterns.EMAIL_ADDRESS.matcher(validatedLoginId).matches()
            Timber.d("$validatedLoginId is valid : $isValid")
            if (!isValid) validatedLoginId = ""
        } else {
            val isValid = Patterns.EMAIL_ADDRESS.matcher(id).matches()
            Timber.d("$id is valid : $isValid")
            if (!isValid) validatedLoginId = ""
        }

        val osVersion = Build.VERSION.RELEASE
        // Android N added the locale list; older releases fall back to the single deprecated
        // locale field. Either way the value takes Locale.toString form, such as "ko_KR".
        val deviceLang = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            App.getInstance().getAppContext().resources.configuration.locales.get(0)
                .toString()
        } else {
            App.getInstance().getAppContext().resources.configuration.locale.toString()
        }
        // The "0" fallback applies only to null, so an empty country code, which TelephonyManager
        // can report when there is no network, is sent as is.
        val countryIso =
            (App.getInstance().getAppContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkCountryIso
                ?: "0"
        val uniqPUid = loadUniqPUid()
        val deviceModel = DeviceUtils.getDeviceModelName()
        val appVersion = DeviceUtils.getAppVersion()
        val deviceId = DeviceUtils.getDeviceId()

        // The eleven values go into LoginRequest by position, so their order must match that
        // constructor's parameters.
        val contents = Base64.encodeToString(
            Gson().toJson(
                LoginRequest(
                    id, pw, validatedLoginId, countryIso, osVersion, deviceLang,
                    uniqPUid,
                    deviceId,
                    deviceModel,
                    appVersion,
                    authKey
                )
            ).toByteArray(), Base64.DEFAULT
        )
        // Logs only the length of the encoded body; the credentials inside it are never logged.
        Timber.d("membercheck contents length : ${contents.length}")
        return allaBexApi.checkMember(contents)
            .subscribeOn(Schedulers.io())
    }

    override fun fetchMemberCheckSocial(
        snsType: String?,
        email: String?,
        nickName: String?,
        name: String?,
        mobile: String?,
        photoUrl: String?,
        socialId: String?,
        loginType: Int?,
    ): Single<ApiResult> {
        // The argument order differs from the parameter list: socialId comes second and name comes
        // before nickName, following SocialLoginRequest's constructor order.
        val contents = Base64.encodeToString(
            Gson().toJson(
                SocialLoginRequest(snsType, socialId, email, name, nickName, mobile, photoUrl, loginType)
            ).toByteArray(),
            Base64.DEFAULT
        )
        Timber.d("memberCheckSocial contents length : ${contents.length}")
        return allaBexApi.connectMemberOauth(contents).subscribeOn(Schedulers.io())
    }

    override fun fetchMemberExpert(): Single<ApiResult> =
        allaBexApi.getMemberExpert().subscribeOn(Schedulers.io())

    /**
     * The parameters are reordered into ContactRequest's constructor order: type, station, office,
     * rank, name, email, officePhone, phone.
     */
    override fun fetchMemberExpertSignUp(
        name: String,
        type: String,
        phone: String,
        email: String,
        station: String,
        office: String,
        rank: String,
        officePhone: String,
    ): Single<ApiResult> =
        allaBexApi.signUpMemberExpert(
            Base64.encodeToString(
                Gson().toJson(
                    ContactRequest(
                        type,
                        station,
                        office,
                        rank,
                        name,
                        email,
                        officePhone,
                        phone
                    )
                ).toByteArray(), Base64.DEFAULT
            )
        )

    override fun fetchMemberFindEmail(request: FindEmailRequest): Single<ApiResult> =
        allaBexApi.findMemberEmail(Base64.encodeToString(Gson().toJson(request).toByteArray(), Base64.DEFAULT))
            .subscribeOn(Schedulers.io())

    override fun fetchMemberFindPw(request: InquiryRequest): Single<ApiResult> =
        allaBexApi.findMember(Base64.encodeToString(Gson().toJson(request).toByteArray(), Base64.DEFAULT))
            .subscribeOn(Schedulers.io())

    override fun fetchMemberInfo(request: ProfileSettingsRequest): Single<ApiResult> =
        allaBexApi.getMemberInfo(Base64.encodeToString(Gson().toJson(request).toByteArray(), Base64.DEFAULT))
            .subscribeOn(Schedulers.io())

    /**
     * The eight sign-up fields keep the parameter order. Only the encoded length is logged, so the
     * password and SMS auth number stay out of the log.
     */
    override fun fetchMemberJoin(
        phone: String?,
        email: String?,
        name: String?,
        password: String?,
        marketingAgree: Int?,
        smsAuthUid: Int?,
        smsAuthNum: String?,
        oauthToken: String?,
    ): Single<ApiResult> {
        val base64Encoded = Base64.encodeToString(
            Gson().toJson(
                SignUpRequest(
                    phone,
                    email,
                    name,
                    password,
                    marketingAgree,
                    smsAuthUid,
                    smsAuthNum,
                    oauthToken
                )
            ).toByteArray(), Base64.DEFAULT
        )
        Timber.d("fetchMemberJoin request length : ${base64Encoded.length}")
        return allaBexApi.joinMember(base64Encoded)
            .subscribeOn(Schedulers.io())
    }

    override fun fetchMemberOut(email: Int?, deleteType: Int?): Single<ApiResult> =
        allaBexApi.withdrawMember(Base64.encodeToString(Gson().toJson(DenyRequest(email, deleteType)).toByteArray(), Base64.DEFAULT))
            .subscribeOn(Schedulers.io())

    override fun fetchMyGradeList(request: MyGradeListRequest): Single<ApiResult> =
        allaBexApi.listMyGrades(Base64.encodeToString(Gson().toJson(request).toByteArray(), Base64.DEFAULT))
            .subscribeOn(Schedulers.io())

    override fun fetchMySpamList(request: PositionRequest): Single<ApiResult> =
        allaBexApi.listSpam(Base64.encodeToString(Gson().toJson(request).toByteArray(), Base64.DEFAULT))
            .subscribeOn(Schedulers.io())

    override fun fetchNameAuthComplete(request: SmsCertRequest): Single<ApiResult> =
        allaBexApi.checkMemberIdentification(Base64.encodeToString(Gson().toJson(request).toByteArray(), Base64.DEFAULT))
            .subscribeOn(Schedulers.io())

    override fun fetchNameAuthTry(request: IdentityRequest): Single<SequenceResult> =
        allaBexApi.tryMemberIdentification(Base64.encodeToString(Gson().toJson(request).toByteArray(), Base64.DEFAULT))
            .subscribeOn(Schedulers.io())

    override fun fetchPermissionAgree(): Single<ApiResult> {
        TODO("Not yet implemented")
    }

    override fun fetchPointList(request: QueryRequest): Single<ApiResult> =
        allaBexApi.listPoints(Base64.encodeToString(Gson().toJson(request).toByteArray(), Base64.DEFAULT))
            .subscribeOn(Schedulers.io())

    /**
     * Uploads the chosen image as a multipart request. The image is copied to a cache file on the
     * calling thread as soon as this method runs, before anyone subscribes. Exceptions from
     * opening or copying are therefore thrown from this method, not through the Single.
     */
    override fun fetchProfilePhoto(uri: Uri): Single<ApiResult> {
        val base64Encoded =
            Base64.encodeToString(Gson().toJson(UploadSetRequest()).toByteArray(), Base64.DEFAULT)
        // Each map entry becomes one part; "contents" carries a default UploadSetRequest encoded
        // like the other request bodies, sent as plain text.
        val map = HashMap<String, RequestBody>()
        map["contents"] = base64Encoded.toRequestBody("text/plain".toMediaType())

        val context: Context = App.getInstance().getAppContext()
        val contentResolver: ContentResolver = context.contentResolver
        val tempFiles = ArrayList<File>()

        // If openInputStream returns null, the block is skipped and the upload carries only the
        // "contents" part. use closes the stream even when the copy throws.
        contentResolver.openInputStream(uri)?.use { inputStream ->
            val date = DateFormatUtils.toCompactString(Date(System.currentTimeMillis()))
            // With a null suffix, createTempFile appends ".tmp". Its random middle part keeps
            // names distinct even when two uploads share the same date prefix.
            val cacheFile =
                File.createTempFile(
                    date,
                    null,
                    context.cacheDir
                ) // 임시 파일 만들기 ( 캐시 안드로이드 시스템이 언제든 삭제 가능 디렉토리 사용
            // The file is recorded before copying, so the later cleanup deletes it even if the
            // copy fails partway.
            tempFiles.add(cacheFile)

            cacheFile.outputStream().use { outputStream ->
                inputStream.copyTo(outputStream)
            } // ** contentResolver 로 이미지 처리 후 캐시 디렉토리에 처리된 이미지 파일 만들어 버리기 **

            if (cacheFile.isFile) {
                val reqFile: RequestBody = cacheFile.asRequestBody("image/*".toMediaType())
                val key = "upfile[]\"; filename=\"image_${date}.png"
                Timber.d("filebody key : $key, file size : ${cacheFile.length()}")
                map[key] = reqFile
            } else {
                Timber.d("not file")
            }
        }

        // doFinally deletes the cache copies when the Single succeeds, fails or is disposed; if it
        // is never subscribed, the files stay in the cache directory.
        return allaBexApi.uploadMemberPhoto(map)
            .subscribeOn(Schedulers.io())
            .doFinally { tempFiles.forEach { it.delete() } }
    }

    override fun fetchSingoRequest(
        type: Int?,
        uid: Int?,
        product: String?,
        content: String?,
    ): Single<ApiResult> =
        allaBexApi.reportMember(Base64.encodeToString(Gson().toJson(SingoRequest(type, uid, product, content)).toByteArray(),
            Base64.DEFAULT))
            .subscribeOn(Schedulers.io())

    override fun fetchSmsAuth(request: TelRequest): Single<ApiResult> =
        allaBexApi.authSms(Base64.encodeToString(Gson().toJson(request).toByteArray(), Base64.DEFAULT))
            .subscribeOn(Schedulers.io())

    override fun fetchSpamDelete(request: DeleteRequest): Single<ApiResult> =
        allaBexApi.deleteSpam(Base64.encodeToString(Gson().toJson(request).toByteArray(), Base64.DEFAULT))
            .subscribeOn(Schedulers.io())

    /**
     * The log uses -1 as its default while the return uses 0, so a missing install time logs -1
     * but returns 0.
     */
    override fun getAppInstallTimeMillis(): Long {
        Timber.d("app Installed Time : ${preferenceUtil.preferences.getLong("installTime", -1)}")
        return preferenceUtil.preferences.getLong("installTime", 0)
    }

    override fun getContactTypeBtnBottom(): String? = preferenceUtil.readString("ContactTypeBtnBottom")

    override fun getContactTypeBtnTop(): String? = preferenceUtil.readString("ContactTypeBtnTop")

    override fun getContactTypeBtnTopBid(): String? = preferenceUtil.readString("ContactBtnTopBid")

    /**
     * -1 means not set, which is also the value setContactTypeBtnTopUid writes for null.
     */
    override fun getContactTypeBtnTopUid(): Int = preferenceUtil.preferences.getInt("ContactBtnTopUid", -1)

    /**
     * Prefers the decrypted profile email. When that is empty, it falls back to the Google
     * accounts on the device, and it returns null when both give nothing.
     */
    override fun getDefaultEmail(): String? =
        getProfileEmail().takeIf { it.isNotEmpty() } ?: App.getInstance().getAppContext().let { ctx ->
            var result = ""
            try {
                val accounts: Array<Account> = AccountManager.get(ctx).getAccountsByType("com.google")
                // The loop overwrites result on each pass, so with several Google accounts the
                // last one listed wins.
                if (accounts.isNotEmpty()) for (account in accounts) result = account.name
            } catch (e: Exception) {
                // Any exception from the account lookup is logged and leaves result empty, which
                // the final takeIf turns into null.
                Timber.e(e)
            }
            result
        }.takeIf { it.isNotEmpty() }

    override fun getDeleteReqHeaderBottom(): Flow<String?> = preferenceDataStoreUtil.fraudDelReqHeaderBottomFlow

    override fun getDeleteReqHeaderTop(): Flow<String?> = preferenceDataStoreUtil.fraudDelReqHeaderTopFlow

    override fun getDonationState(): String? = preferenceUtil.readString("donation")

    override fun getFraudPreventCount(): Flow<Int?> = preferenceDataStoreUtil.fraudPreventCountFlow

    override fun getFraudPreventTitle(): Flow<String?> = preferenceDataStoreUtil.fraudPreventTitleFlow

    override fun getIsUserAgreed(): Boolean = preferenceUtil.readBoolean("IsUserAgreed", false)

    override fun getIsUserAgreedMapSearch(): Boolean = preferenceUtil.readBoolean("IsUserAgreedMap", false)

    override fun getMannerCommentCount(): Flow<Int?> = preferenceDataStoreUtil.mannerCommentCountFlow

    override fun getMannerCommentTitle(): Flow<String?> = preferenceDataStoreUtil.mannerCommentTitleFlow

    /**
     * Returns the member key stored encrypted by saveMemberCheckResult or moved there by
     * replaceLegacyPref.
     */
    override fun getMemberKey(): String? = preferenceUtil.readDecryptedString("KeyEncrypted")

    override fun getMemberMsg(): String? = preferenceUtil.readString("greeting_msg")

    override fun getMemberPoint(): Int = preferenceUtil.readInt("member_point")

    override fun getMemberUid(): Int? = preferenceUtil.readInt("mbruid")

    override fun getNeedDonationUrl(): String = preferenceUtil.readString("needDonationUrl")

    override fun getNickName(): Flow<String?> = preferenceDataStoreUtil.nicknameFlow

    override fun getOAuthToken(): String? = preferenceUtil.readDecryptedString("SocialOauthEncrypted")

    override fun getProfileEmail(): String = preferenceUtil.readDecryptedString("greetingEmailEncrypt")

    override fun getProfileName(): String? = preferenceUtil.readDecryptedString("greetingNameEncrypt")

    override fun getProfilePhoto(): Flow<String?> = preferenceDataStoreUtil.profilePhotoFlow

    override fun getSnsLoginType(): String? = preferenceUtil.readString("snsLoggedIn")

    /**
     * Only a positive uid passes. Zero, or the -1 stored when a login response has no uid, gives
     * null.
     */
    override fun getTUid(): Int? = getMemberUid()?.takeIf { it > 0 }

    override fun getUnreadChatCount(): Flow<Int?> = preferenceDataStoreUtil.chatCountFlow

    /**
     * The call suspends until the DataStore edit has been written. The increment step of 1 is
     * handed to IncrementCountAction.
     */
    override suspend fun increaseUnreadChatCount() {
        val store = preferenceDataStoreUtil
        store.getDataStore(store.context).edit { IncrementCountAction(store, 1)(it) }
    }

    /**
     * Needs both the exact state "need_donation" and a non-empty URL; the state alone returns
     * false.
     */
    override fun isNeedDonation(): Boolean =
        getDonationState() == "need_donation" && getNeedDonationUrl().isNotEmpty()

    /**
     * True only for the exact state "unusual"; comparisons are case-sensitive.
     */
    override fun isNeedNameCheck(): Boolean = getDonationState() == "unusual"

    /**
     * Any of three exact states returns true: "need_donation", "spam" or "mute". The state is read
     * again for each comparison.
     */
    override fun isPremiumSubsDeniedUser(): Boolean =
        getDonationState() == "need_donation" || getDonationState() == "spam" || getDonationState() == "mute"

    /**
     * Reads the login id written encrypted by saveId, by saveMemberCheckResult or by the legacy
     * migration.
     */
    override fun loadId(): String = preferenceUtil.readDecryptedString("LoginIdEncrypt")

    override fun loadIsFromLoginPage(context: Context): Boolean =
        preferenceUtil.preferences.getBoolean("fromLoginPage", false)

    override fun loadNeedVerification(): Boolean = preferenceUtil.readBoolean("needVerification", false)

    /**
     * Reads the RSA-encrypted number from the default SharedPreferences, not through the wrapper,
     * and decrypts it with the key under the "saveUNum" alias.
     */
    override fun loadUNum(context: Context): String? {
        Timber.d("load UNUM 진입")
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
        val encrypted = sharedPref.getString("uNum", "")

        // A missing value and an empty stored value both give null.
        if (encrypted.isNullOrEmpty()) {
            Timber.d("저장된 unum 없음")
            return null
        }

        return try {
            val keyExists = RsaKeyStore.hasAlias("saveUNum")
            // Without the key alias, the cipher text cannot be decrypted, so null is returned and
            // the stored value stays in place.
            if (keyExists) {
                Timber.d("key exists")
                RsaKeyStore.decryptRsa(encrypted, "saveUNum")
            } else {
                Timber.d("key not exists, cannot load")
                null
            }
        } catch (e: Exception) {
            // A decryption failure returns an empty string, not null. fetchMemberAgree therefore
            // sends "" rather than null in that case.
            Timber.e(e)
            ""
        }
    }

    override fun loadUniqPUid(): String = preferenceUtil.readString("uniqPUid")

    /**
     * Moves four legacy plaintext entries to their encrypted keys and blanks the plaintext copies.
     * Blank entries are skipped, so running it again changes nothing, and an empty legacy value
     * never overwrites an encrypted one.
     */
    override fun replaceLegacyPref() {
        preferenceUtil.readString("AuthKey").takeIf { !it.isNullOrEmpty() }?.let {
            preferenceUtil.writeEncryptedString("KeyEncrypted", it)
            preferenceUtil.writeString("AuthKey", "")
        }
        preferenceUtil.readString("LoginId").takeIf { !it.isNullOrEmpty() }?.let {
            preferenceUtil.writeEncryptedString("LoginIdEncrypt", it)
            preferenceUtil.writeString("LoginId", "")
        }
        preferenceUtil.readString("greeting_name").takeIf { !it.isNullOrEmpty() }?.let {
            preferenceUtil.writeEncryptedString("greetingNameEncrypt", it)
            preferenceUtil.writeString("greeting_name", "")
        }
        preferenceUtil.readString("greeting_email").takeIf { !it.isNullOrEmpty() }?.let {
            preferenceUtil.writeEncryptedString("greetingEmailEncrypt", it)
            preferenceUtil.writeString("greeting_email", "")
        }
    }

    /**
     * Writes false to "reviewNotAsked", so reviewNotAsked, which defaults to true, returns false
     * from then on.
     */
    override fun reviewAsked() = preferenceUtil.writeBoolean("reviewNotAsked", false)

    override fun reviewNotAsked(): Boolean = preferenceUtil.readBoolean("reviewNotAsked",true)

    override fun saveId(id: String) {
        preferenceUtil.writeEncryptedString("LoginIdEncrypt", id)
    }

    override fun saveIsFromLoginPage(context: Context, input: Boolean) {
        preferenceUtil.writeBoolean("fromLoginPage", input)
    }

    override fun saveIsUserAgreed(agreed: Boolean) = preferenceUtil.writeBoolean("IsUserAgreed", agreed)

    /**
     * Stores a login response. Returns true only when the content decodes and its first entry is
     * written.
     */
    override suspend fun saveMemberCheckResult(
        response: MemberCheckResult,
        id: String?,
    ): Boolean {
        (response.pushToken ?: "").let { r ->
            preferenceUtil.writeString("serverRegId", r)
            // Logs the stored server token next to the local "fcmId" value so the two can be
            // compared.
            Timber.d("서버 push_token : ${preferenceUtil.readString("serverRegId")}\n로컬 token : ${preferenceUtil.readString("fcmId")}")
        }
        // Like the push token, this flag is written before the content is checked, so both persist
        // even when the method returns false. A null flag keeps the old setting.
        response.allowFraudCall?.let { preferenceUtil.writeBoolean("safeCallReceiveAllow", it) }
        // Null and empty content both end here with false.
        response.content.let { content ->
            if (content.isNullOrEmpty()) {
                Timber.e("MemberCheck result content is empty")
                return false
            }

            try {
                val decrypted = ApiUtils.decodeArticle(response.content, "MemberCheck")
                // The decoded text must be a JSON array, and only its first element is used. An
                // empty array throws at [0], and the catch turns that into false.
                gson.fromJson(decrypted, Array<MemberCheckContent>::class.java)[0].also {
                    // Null fields become empty strings, so earlier encrypted values are
                    // overwritten rather than kept.
                    preferenceUtil.writeEncryptedString("KeyEncrypted", it.memberKey.orEmpty())
                    preferenceUtil.writeEncryptedString("greetingNameEncrypt", it.name.orEmpty())
                    // A missing uid is stored as -1, which getTUid reports as null.
                    setMemberUid(it.mbrUid ?: -1)
                    // The login id is taken from the response email only when no id was passed in;
                    // when an id is given, the stored login id is left unchanged.
                    id?.let {_ -> } ?: saveId(it.email.orEmpty())

                    // setMemberPoint skips the write for a null point, so the previous point
                    // remains.
                    it.memberPoint.let { mbrPoint ->
                        setMemberPoint(mbrPoint)
                    }
                    preferenceUtil.writeString("greeting_msg", it.greetingMsg ?: "")
                    // setProfilePhoto suspends on a DataStore edit, which is one reason this
                    // method is suspend.
                    setProfilePhoto(it.greetingPhoto)
                    preferenceUtil.writeEncryptedString("greetingEmailEncrypt", it.email.orEmpty())
                    preferenceUtil.writeString("donation", it.donation ?: "")
                    preferenceUtil.writeString("needDonationUrl", it.needDonationUrl ?: "")
                    // The wrapper's writeInt takes the value first and the key second, the reverse
                    // of writeString.
                    preferenceUtil.writeInt(it.donationCnt ?: 0, "donationCnt")
                    preferenceUtil.writeString("nameCheckType", it.nameCheckType ?: "")

                    //⬇️ loginLog
                    preferenceUtil.writeString("loginTryEmail","")
                }
                // Any exception while decoding, parsing or writing is logged and falls through to
                // false. Writes made before the failure are kept.
                return true
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
        return false
    }

    /**
     * Stores a profile response in two guarded stages. A failure in the first stage returns false
     * before the second stage writes anything.
     */
    override suspend fun saveMemberInfoContent(
        content: MemberProfile,
    ): Boolean {
        Timber.d("프로필 정보 저장")
        try {
            content.point?.let {
                // The point arrives as text with thousands separators, so "1,234" becomes 1234.
                // Any other non-digit text throws NumberFormatException and ends the method with
                // false.
                setMemberPoint(it.replace(",", "").toInt())
            }
            // A null nickname and the literal text "null" are both stored as an empty string.
            setNickName(content.nic.let { name -> if (name == null || name == "null") "" else name })
            // Lowercasing with Locale.ROOT keeps the result independent of the device language. A
            // null photo stays null here, and setProfilePhoto stores it as "".
            setProfilePhoto(content.memberPhoto?.lowercase(Locale.ROOT))
        } catch (e: Exception) {
            Timber.e(e)
            return false
        }

        try {
            preferenceUtil.writeEncryptedString("greetingEmailEncrypt", content.email.orEmpty())
            preferenceUtil.writeEncryptedString("greetingNameEncrypt", content.name.orEmpty())
            preferenceUtil.writeString("greeting_msg", content.memberMsg.orEmpty())
            // These three flags are written only when present, so a missing field keeps the
            // previous setting.
            content.autoSearch?.let { preferenceUtil.writeBoolean("fraudSearchMode", it) }
            content.spamSurvey?.let { preferenceUtil.writeBoolean("spamSearchMode", it) }
            content.allowFraudCall?.let { preferenceUtil.writeBoolean("safeCallReceiveAllow", it) }
            return true
        } catch (e: Exception) {
            Timber.e(e)
        }
        return false
    }

    /**
     * The try is used as an expression whose value is Unit on both paths. Key-generation and
     * encryption errors are only logged, and nothing is stored.
     */
    override fun saveUNum(context: Context, num: String?) = try {
        Timber.d("saveUNum, num : $num")
        // A null number writes nothing and keeps any value stored earlier.
        num?.let {
            // The key pair is generated once under the "saveUNum" alias and reused; loadUNum needs
            // this same alias to decrypt.
            val keyExists = RsaKeyStore.hasAlias("saveUNum")
            if (keyExists) {
                Timber.d("key exists")
            } else {
                Timber.d("key not exists, generate key")
                RsaKeyStore.generateRsaKeyPair(context, "saveUNum")
            }
            val encrypted = RsaKeyStore.encryptRsa(it, "saveUNum")
            // Writes straight to the default SharedPreferences, the same file loadUNum reads.
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString("uNum", encrypted).apply()
        }
        Unit
    } catch (e: Exception) {
        Timber.e(e)
    }

    /**
     * 내 [uniqPUid] 저장
     */
    override fun saveUniqPUid(uniqPUid: String?) = preferenceUtil.writeString("uniqPUid", uniqPUid ?: "")

    /**
     * clearData reads this value before wiping and writes it back afterwards.
     */
    override fun setAppInstallTimeMillis(installTime: Long) =
        preferenceUtil.writeLong(installTime, "installTime")

    /**
     * 사기대응 가슴(같이 거래한 사람) 하단 버튼 타입 [ContactTypeBtnBottom] 저장
     */
    override fun setContactTypeBtnBottom(ContactTypeBtnBottom: String?) =
        preferenceUtil.writeString("ContactTypeBtnBottom", ContactTypeBtnBottom ?: "")

    /**
     * 사기대응 배너(같이 거래한 사람) 상단 버튼 타입 [ContactTypeBtnTop] 저장
     */
    override fun setContactTypeBtnTop(ContactTypeBtnTop: String?) =
        preferenceUtil.writeString("ContactTypeBtnTop", ContactTypeBtnTop ?: "")

    /**
     * 컨택타겟의 bid [ContactTypeBtnTopBid] 저장
     */
    override fun setContactTypeBtnTopBid(ContactTypeBtnTopBid: String?) =
        preferenceUtil.writeString("ContactBtnTopBid", ContactTypeBtnTopBid ?: "")

    /**
     * 컨택타겟의 uID [ContactTypeBtnTopUid] 저장 (tUid랑은 다름!! <- 이거 뭔소리인지 모르겠으니 일단 냅둬보자)
     */
    override fun setContactTypeBtnTopUid(ContactTypeBtnTopUid: Int?) =
        preferenceUtil.writeInt(ContactTypeBtnTopUid ?: -1, "ContactBtnTopUid")

    /**
     * Each DataStore setter opens one edit transaction and runs a single action object on the
     * mutable preferences. The call suspends until the edit is written.
     */
    override suspend fun setDeleteReqHeaderBottom(deleteReqHeaderBottom: String?) {
        val store = preferenceDataStoreUtil
        store.getDataStore(store.context).edit { SetDeleteReqHeaderBottomAction(store, deleteReqHeaderBottom)(it) }
    }

    override suspend fun setDeleteReqHeaderTop(deleteReqHeaderTop: String?) {
        val store = preferenceDataStoreUtil
        store.getDataStore(store.context).edit { SetDeleteReqHeaderTopAction(store, deleteReqHeaderTop)(it) }
    }

    /**
     * Null input writes nothing. The four values go through four separate edit transactions, so a
     * collector may briefly see a new title together with the old count.
     */
    override suspend fun setMemberBenefit(input: MemberNoticeContent?) {
        input?.let { info ->
            val store = preferenceDataStoreUtil
            store.getDataStore(store.context).edit { prefs -> SetFraudPreventTitleAction(store, info.fraudPreventionTitle)(prefs) }
            store.getDataStore(store.context).edit { prefs -> SetFraudPreventCountAction(store, info.fraudPreventionCnt)(prefs) }
            store.getDataStore(store.context).edit { prefs -> SetMannerCommentTitleAction(store, info.mannersCommentTitle)(prefs) }
            store.getDataStore(store.context).edit { prefs -> SetMannerCommentCountAction(store, info.mannersCommentCnt)(prefs) }
        }
    }

    /**
     * 내 포인트 [point] 저장
     */
    override fun setMemberPoint(point: Int?) = point?.let { preferenceUtil.writeInt(it, "member_point") } ?: Unit

    /**
     * 내 uid [uid] 저장
     */
    override fun setMemberUid(uid: Int) = preferenceUtil.writeInt(uid, "mbruid")

    /**
     * 내 닉네임 [name] 저장
     */
    override suspend fun setNickName(name: String) {
        // Unlike setProfilePhoto, this setter takes a non-null name; saveMemberInfoContent passes
        // "" when there is no nickname.
        val store = preferenceDataStoreUtil
        store.getDataStore(store.context).edit { SetNicknameAction(store, name)(it) }
    }

    /**
     * 프로필 사진 [profileFileString] 저장
     */
    override suspend fun setProfilePhoto(profileFileString: String?) {
        // A null photo is stored as an empty string.
        val store = preferenceDataStoreUtil
        store.getDataStore(store.context).edit { SetProfilePhotoAction(store, profileFileString ?: "")(it) }
    }

    /**
     * Stores the social login type exactly as given; getSnsLoginType reads it back.
     */
    override fun setSnsLoginType(type: String) {
        preferenceUtil.writeString("snsLoggedIn", type)
    }

    override suspend fun setUnreadChatCount(newCount: Int?) {
        val store = preferenceDataStoreUtil
        // A null count resets the unread chat count to 0.
        store.getDataStore(store.context).edit { SetCountAction(store, newCount ?: 0)(it) }
    }
}
