/*
 * Signs a user in through Kakao or Google and passes the resulting profile to a shared
 * LoginSocialViewModel, which runs the server member check. Both paths end in
 * fetchMemberCheckSocial, and the view model's LiveData then drives the finish, sign-up and
 * force-update handlers registered in onCreate. The Google result launcher is registered when the
 * activity is constructed. onCreate must run before any login starts, because the Kakao calls read
 * context and the Google callback reads firebaseAuth, and both are lateinit.
 */
package kr.co.allabex.allabex.ui.login

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause
import com.kakao.sdk.user.UserApiClient
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.model.ProgressDialogModel
import kr.co.allabex.allabex.databinding.LoginSocialActivityBinding
import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.utils.DeviceUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class LoginSocialActivity : BaseActivity() {
    val viewModel: LoginSocialViewModel by viewModel()

    // Google 로그인 결과 처리
    val googleSignInLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // getResult throws ApiException when Google sign-in failed; the catch below only
                // logs it. A result code other than RESULT_OK, such as a cancelled picker, is
                // ignored without any message.
                val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
                try {
                    val account = task.getResult(ApiException::class.java)
                    // Only the Google ID token is exchanged for a Firebase credential; the access
                    // token argument is null.
                    val credential = GoogleAuthProvider.getCredential(account.idToken, null)
                    // Passing the activity scopes the listener to it, so it is removed when the
                    // activity stops.
                    firebaseAuth.signInWithCredential(credential).addOnCompleteListener(this) { authTask ->
                        if (authTask.isSuccessful) {
                            // The Firebase user supplies the name, email and photo, while the
                            // Google account id becomes the social id sent to the server.
                            updateUi(firebaseAuth.currentUser, account.id)
                        } else {
                            // A Firebase failure goes through the null branch of updateUi, which
                            // only shows a failure toast.
                            updateUi(null, null)
                        }
                    }
                } catch (e: ApiException) {
                    Timber.e(e)
                }
            }
        }

    lateinit var binding: LoginSocialActivityBinding
    lateinit var googleSignInClient: GoogleSignInClient
    lateinit var firebaseAuth: FirebaseAuth
    /**
     * Set to this in onCreate; the Kakao SDK calls need it as their Context.
     */
    lateinit var context: LoginSocialActivity

    companion object {
        const val NONE = 0
    }

    /**
     * Without a network connection, only the network error is shown. Otherwise Kakao login is
     * tried through the KakaoTalk app when available and through the Kakao account otherwise, and
     * a token from either path leads to viewModel.getKakaoUserInfo.
     */
    fun loginWithKakao() {
        when (DeviceUtils.isNetworkConnected()) {
            true -> {
                val model = viewModel
                val kakaoCallback: (OAuthToken?, Throwable?) -> Unit = { token, error ->
                    if (error != null) {
                        Timber.e(error)
                    } else if (token != null) {
                        model.getKakaoUserInfo()
                    }
                }
                // 카카오톡이 설치되어 있으면 카카오톡으로 로그인, 아니면 카카오 계정으로 로그인
                if (UserApiClient.instance.isKakaoTalkLoginAvailable(context)) {
                    UserApiClient.instance.loginWithKakaoTalk(context) { token, error ->
                        if (error != null) {
                            // A user cancel in KakaoTalk ends here with no fallback; any other
                            // KakaoTalk error retries with Kakao account login.
                            if (error is ClientError && error.reason == ClientErrorCause.Cancelled) {
                                return@loginWithKakaoTalk
                            }
                            UserApiClient.instance.loginWithKakaoAccount(context, callback = kakaoCallback)
                        } else if (token != null) {
                            model.getKakaoUserInfo()
                        }
                    }
                } else {
                    UserApiClient.instance.loginWithKakaoAccount(context, callback = kakaoCallback)
                }
            }
            false -> {
                // 인터넷 연결 X
                this@LoginSocialActivity.showNetworkError()
            }
        }
    }

    /**
     * A null account means Google or Firebase sign-in failed. Otherwise the profile is copied into
     * the view model, and a member check is sent whose result is handled by
     * handleMemberCheckResult or LoginSocialErrorConsumer.
     */
    fun updateUi(account: FirebaseUser?, socialId: String?) {
        Timber.d("updateUI account : $account")

        when (account) {
            null -> {
                showToast("구글 로그인 실패, 구글 사용자 정보를 찾을 수 없습니다.")
            }
            else -> {
                val personName = account.displayName
                val personEmail = account.email
                val personPhoto = account.photoUrl

                viewModel.displayName = personName
                viewModel.email = personEmail

                // The non-cancelable dialog stays up until handleMemberCheckResult calls
                // resetProgress.
                viewModel.showProgress(ProgressDialogModel(isCancelable = false))
                // handleMemberCheckResult later saves this value through
                // userRepository.setSnsLoginType.
                viewModel.snsLoginType = "google"
                viewModel.userRepository.fetchMemberCheckSocial(
                    "google",
                    personEmail,
                    null,
                    personName,
                    null,
                    personPhoto?.toString(),
                    socialId,
                    0
                ).subscribe(
                    { result -> viewModel.handleMemberCheckResult(result) },
                    LoginSocialErrorConsumer(viewModel)
                )

                Timber.d("account personName : $personName,  personEmail : $personEmail, personId : $socialId, personPhoto : $personPhoto")
            }
        }
    }

    override fun finish() {
        super.finish()
        // Zero for both animations removes the exit transition.
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with no parent and then attached by setContentView below.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_login_main, null, false)
        context = this

        binding.activity = this
        binding.viewModel = viewModel

        setContentView(binding.root)

        viewModel.isLoading.observe(this, LoginSocialFinishHandler(this))
        viewModel.isNewMember.observe(this, LoginSocialSignUpHandler(this))
        // The dialog shows only when getContentIfNotHandled yields true for the posted event.
        viewModel.kakaoErrorEvent.observe(this) { event ->
            if (event.getContentIfNotHandled() == true) {
                showForceUpdateDialog()
            }
        }

        observeViewModel(viewModel)

        // Google 로그인
        val googleSignInOptions: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken(
                (try {
                    // The web client id is read from the manifest's application meta-data; a
                    // lookup failure is logged.
                    packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                        .metaData
                        ?.getString("google_login_web_client_id")
                } catch (e: Exception) {
                    Timber.e(e)
                    null
                }) ?: ""
            )
            .build()

        googleSignInClient = GoogleSignIn.getClient(this, googleSignInOptions)
        // Assigned here, so the Google launcher callback can only run after onCreate.
        firebaseAuth = Firebase.auth
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // This runs after the default back handling: if this activity was the root of its task,
        // restartApp is called.
        if (isTaskRoot) restartApp()
    }
}
