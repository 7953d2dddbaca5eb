/*
 * Holds the social-login state and runs the server member check for Kakao and Google users.
 * snsLoginType, displayName and email are filled before the check, either here for Kakao or by the
 * activity for Google. handleMemberCheckResult then stores the returned token as socialId and
 * either logs an existing member in or posts isNewMember. Server messages arrive Base64-encoded
 * and are decoded before they are shown.
 */
package kr.co.allabex.allabex.ui.login

import android.util.Base64
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.kakao.sdk.user.UserApiClient
import kr.co.allabex.allabex.api.ArticleUtils
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.api.model.AuthToken
import kr.co.allabex.allabex.data.model.ProgressDialogModel
import kr.co.allabex.allabex.data.repositories.BannerRepository
import kr.co.allabex.allabex.data.repositories.TokenRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.base.BaseViewModel
import kr.co.allabex.allabex.utils.Event
import timber.log.Timber

class LoginSocialViewModel(
    private val tokenRepository: TokenRepository,
    val userRepository: UserRepository,
    val bannerRepository: BannerRepository
) : BaseViewModel() {

    /**
     * Set before each member check; an empty string is saved if it is still null when the check
     * succeeds.
     */
    var snsLoginType: String? = null
    var socialId: String? = null
    var displayName: String? = null
    var email: String? = null
    var loginState: Int = 0

    val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    val isNewMember: MutableLiveData<Boolean> = MutableLiveData()
    val kakaoErrorEvent = MutableLiveData<Event<Boolean>>()

    val gson = Gson()

    /**
     * A non-empty message is Base64-decoded as UTF-8 and shown. The progress dialog is reset in
     * every case.
     */
    fun handleResultMessage(resultMsg: String?) {
        val errorMsg = if (!resultMsg.isNullOrEmpty()) { // error 메시지 송수신 되었을 경우
            Base64.decode(resultMsg, Base64.DEFAULT).toString(Charsets.UTF_8)
        } else {
            null
        }

        errorMsg?.let { msg ->
            showMessage(msg)

            msg.contains("비정상 접근.").let { }
        }
        resetProgress()
    }

    fun getKakaoUserInfo() {
        // 사용자 정보 요청 (기본)
        Timber.d("getKakaoUserInfo 진입")
        // A failed profile request is only logged, so the user gets no message and no progress
        // dialog.
        UserApiClient.instance.me { user, error ->
            if (error != null) {
                // 사용자 정보 요청 실패
                Timber.e("사용자 정보 요청 실패 $error")
            } else if (user != null) {
                snsLoginType = "kakao"
                displayName = user.kakaoAccount?.profile?.nickname
                email = user.kakaoAccount?.email

                showProgress(ProgressDialogModel(isCancelable = false))
                // Same argument layout as the Google check in the activity, with the Kakao user id
                // as the social id.
                userRepository.fetchMemberCheckSocial(
                    "kakao",
                    user.kakaoAccount?.email,
                    null,
                    user.kakaoAccount?.profile?.nickname,
                    null,
                    user.kakaoAccount?.profile?.profileImageUrl,
                    user.id?.toString(),
                    0
                ).subscribe(
                    { result -> handleMemberCheckResult(result) },
                    LoginSocialErrorConsumer(this)
                )
            }
        }
    }

    fun handleMemberCheckResult(resultMessage: ApiResult?) {
        // Reset first so the dialog closes even when the result is null and the method returns
        // early.
        resetProgress()

        val result = resultMessage ?: return
        when (result.resultCode) {
            1 -> {
                val encodedUid = result.content
                if (encodedUid.isNullOrEmpty()) {
                    Timber.w("MemberCheckSocial result content is empty")
                }
                try {
                    // The content is decoded with ArticleUtils and parsed as a JSON array of
                    // AuthToken, and only the first element is used. An empty array, empty content
                    // or bad JSON throws, and the catch below logs it.
                    gson.fromJson(ArticleUtils.decodeArticle(encodedUid, "onMemberCheckSocial"), Array<AuthToken>::class.java).first().run {
                        this@LoginSocialViewModel.socialId = this.oauthToken
                        userRepository.setSnsLoginType(this@LoginSocialViewModel.snsLoginType ?: "")

                        // A value of 1 marks an existing member, and any other value takes the
                        // sign-up branch.
                        when (isMemberBit) {
                            in 1..1 -> {
                                showProgress(ProgressDialogModel(msg = "로그인 중입니다.", isCancelable = false))
                                // 기존 회원인 경우 로그인 진행
                                userRepository.fetchMemberCheck("", "", this@LoginSocialViewModel.socialId)
                                    .subscribe(
                                        LoginSocialResponseConsumer(this@LoginSocialViewModel),
                                        LoginSocialMemberCheckErrorConsumer(this@LoginSocialViewModel)
                                    )
                            }
                            else -> {
                                // 회원이 아닌 경우, 회원가입 페이지로
                                when (oauthToken.isNullOrEmpty()) {
                                    // Without an oauthToken nothing happens, so no sign-up screen
                                    // opens.
                                    true -> {}
                                    false -> {
                                        isNewMember.postValue(true)
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
            -99 -> {
                // The activity turns this event into the force-update dialog.
                kakaoErrorEvent.postValue(Event(true))
            }
        }

        // This runs for every result code, including 1 and -99, whenever the server sent a
        // message.
        result.msg.takeIf { !it.isNullOrEmpty() }?.let { msg ->
            val errorMsg = Base64.decode(msg, Base64.DEFAULT).toString(Charsets.UTF_8)
            showMessage(errorMsg)
        }
    }
}
