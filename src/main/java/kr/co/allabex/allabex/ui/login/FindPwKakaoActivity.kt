/*
 * Shows the screen for requesting a temporary password, binding its layout to a FindPwViewModel
 * and watching that model's tempPassword stream. When a non-empty value arrives, it opens a
 * single-button dialog and hands that dialog a FindPwKakaoRetryAction built on this activity. Both
 * retry() and the toolbar's home button close the screen.
 */
package kr.co.allabex.allabex.ui.login

import android.os.Bundle
import android.view.MenuItem
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.ActivityFindPwKakaoBinding
import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.utils.DialogHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class FindPwKakaoActivity : BaseActivity() {
    companion object {}

    lateinit var binding: ActivityFindPwKakaoBinding

    val viewModel by viewModel<FindPwViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding's activity and viewModel variables are set before setContentView, so layout
        // expressions can call into this screen and its model as soon as it is shown.
        binding = ActivityFindPwKakaoBinding.inflate(layoutInflater).apply {
            this.activity = this@FindPwKakaoActivity
            this.viewModel = this@FindPwKakaoActivity.viewModel
        }
        setContentView(binding.root)

        setupToolbar(binding.toolbar, R.drawable.ic_arrow_back_black)

        observeViewModel(viewModel)

        // Null or empty values are ignored, so the dialog opens only for a password the model
        // actually posted.
        viewModel.tempPassword.observe(this, { tempPassword ->
            if (!tempPassword.isNullOrEmpty()) {
                DialogHelper.showSingleButtonDialog(
                    this@FindPwKakaoActivity,
                    "임시 비밀번호 발송",
                    mainText = tempPassword,
                    confirmText = "로그인 하러가기",
                    callback = FindPwKakaoRetryAction(this@FindPwKakaoActivity)
                )
            }
        })
    }

    /** Back to the login screen, to log in with the temporary password. */
    fun retry() = finish()

    /**
     * Only the home item is handled here; any other item goes to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
