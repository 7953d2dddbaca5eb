/*
 * Turns an incoming link or search keyword into a DeepLinkViewModel request, then waits for one of
 * its LiveData results to open the matching screen. onCreate registers all observers first and
 * only then starts the request. The input is read in this order: a "uri" extra, then a non-empty
 * "searchKeyword" extra, then the data of an ACTION_VIEW intent. Any other intent finishes at
 * once. Most observers finish the activity after they navigate, so it stays open only while a
 * request is pending or while the verify dialog is showing.
 */
package kr.co.allabex.allabex.ui.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.ui.certificate.CertVerifyActivity
import kr.co.allabex.allabex.ui.login.LoginSocialActivity
import kr.co.allabex.allabex.ui.search.result.SearchResultFraudActivity
import kr.co.allabex.allabex.ui.search.result.SearchResultNoneActivity
import kr.co.allabex.allabex.utils.LinkRouter
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * DeepLinkActivity. Handle Deep link request to another activity.
 */

class DeepLinkActivity : BaseActivity() {

    private val viewModel: DeepLinkViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate 진입")

        observeViewModel(viewModel)

        // 종료
        viewModel.closeEvent.observe(this) {

            // Only a true value that has not been handled before closes the activity. A false or
            // already-handled value leaves it open.
            if (it.getContentIfNotHandled() == true) {
                finish()
            }
        }

        // 로그인
        viewModel.loginEvent.observe(this) {
            if (it.getContentIfNotHandled() == true) {
                startActivity(Intent(this, LoginSocialActivity::class.java))
                finish()
            }
        }

        // 게시판 상세 보기
        viewModel.schemeData.observe(this) {
            // A null value is ignored. Otherwise, uid and bbsid go to LinkRouter with
            // FLAG_ACTIVITY_CLEAR_TOP, and this activity finishes.
            if (it != null) {
                val boardType = it.bbsid
                LinkRouter.navigate(
                    context = this,
                    uid = it.uid,
                    bbsId = boardType,
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                )
                finish()
            }
        }

        // 검색 결과 보기
        viewModel.fraudSearchLiveData.observe(this) {
            val content = it.getContentIfNotHandled()
            if (content != null) {
                // needsFraudCheck picks the result screen: true opens SearchResultFraudActivity
                // and false opens SearchResultNoneActivity. Both screens receive the same extras.
                val isFraud = content.needsFraudCheck()
                var intent: Intent?
                if (isFraud) {
                    intent = Intent(this, SearchResultFraudActivity::class.java)
                } else {
                    intent = Intent(this, SearchResultNoneActivity::class.java)
                }

                intent.putExtra("fraudSearchData", content)

                // A null searchMode is sent as 0.
                intent.putExtra("enc", viewModel.searchMode ?: 0)

                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                startActivity(intent)
                finish()
            }
        }

        viewModel.businessResult.observe(this) {
            val token = it.getContentIfNotHandled()
            if (token != null) {
                // The activity is not finished here. This activity is handed to both dialog
                // actions.
                showFraudVerifyDialog(token, FinishActivityAction(this), ClearTaskFinishAction(this))
            }

        }

        // 인증 진행하기
        viewModel.certCodeEvent.observe(this) {

            val code = it.getContentIfNotHandled()
            if (code != null) {
                val intent = Intent(this, CertVerifyActivity::class.java)
                intent.putExtra("code", code)
                startActivity(intent)
            }

            // This runs even when the code is null or already handled, so any delivery of this
            // event closes the activity.
            finish()
        }
        if (intent.hasExtra("uri")) {
            try {
                Timber.d("uri : ${intent.getStringExtra("uri")}")
                // If the "uri" extra is not a String, getStringExtra returns null and Uri.parse
                // throws NullPointerException. The catch below logs it and finishes.
                val uri = Uri.parse(intent.getStringExtra("uri"))
                viewModel.handleDeepLink(this, uri)
            } catch (e: NullPointerException) {
                Timber.e(e)
                finish()
            }
        } else {
            if (intent.hasExtra("searchKeyword")) {
                // An empty or null keyword does not return here. It falls through to the
                // ACTION_VIEW check below.
                if (intent.getStringExtra("searchKeyword").isNullOrEmpty().not()) {
                    intent.getStringExtra("searchKeyword")?.let {
                        viewModel.search(it)
                    }
                    return
                }
            }

            if (Intent.ACTION_VIEW != intent.action) {
                finish()
                return
            }

            val intentData = intent.data
            // intent.data can be null and is passed to handleDeepLink as it is.
            viewModel.handleDeepLink(this, intentData)
        }
    }
}
