/*
 * Runs the certificate verification flow. It copies the "code" extra from the launching intent
 * into the shared CertVerifyViewModel and asks the repository for start info. Only once that info
 * arrives does it set the navigation graph, so the fragments are created after the data exists.
 * Messages posted by the ViewModel appear in a one-button dialog whose confirm button closes the
 * screen.
 */
package kr.co.allabex.allabex.ui.certificate

import android.os.Bundle
import android.view.MenuItem
import androidx.navigation.Navigation
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.model.ProgressDialogModel
import kr.co.allabex.allabex.databinding.ActivityFraudCertVerifyBinding
import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.utils.DialogHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class CertVerifyActivity : BaseActivity() {

    private lateinit var binding: ActivityFraudCertVerifyBinding
    private val viewModel: CertVerifyViewModel by viewModel()

    /**
     * When this activity is the root of its task, restartApp runs first and then the normal finish
     * follows.
     */
    override fun finish() {
        if (isTaskRoot) {
            restartApp()
        }

        //HIGHLIGHT: 엑티비티종료
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFraudCertVerifyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar, R.drawable.ic_arrow_back_black)
        observeViewModel(viewModel)
        // The graph is set only when startInfo changes. The observed value itself is unused, so
        // the fragments read everything they need from the shared ViewModel.
        viewModel.startInfo.observe(this) { startInfo ->
            val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
            navController.setGraph(R.navigation.cert_verify_nav_graph)
        }

        // This is computed before certToken is overwritten. A ViewModel that survives recreation,
        // for example across a rotation, already holds a token, so the start request is not sent a
        // second time.
        val isFirstStart = viewModel.certToken == null
        viewModel.certToken = intent.getStringExtra("code")
        val verifyCode: String? = viewModel.certToken
        // A missing or empty code extra only shows a toast. No start request is made in that case.
        if (verifyCode == null || verifyCode.isEmpty()) {
            viewModel.showToast("확인 정보 요청을 실패했습니다. 확인증 코드가 전달되지 않았습니다.")
        } else if (isFirstStart) {
            viewModel.showProgress(ProgressDialogModel(true, "요청중입니다.", isCancelable = false))
            viewModel.fraudCertRepository.fetchCertVerifyStart(verifyCode)
                .subscribe(
                    CertVerifyStartConsumer(viewModel),
                    VerifyInfoErrorConsumer(viewModel)
                )
        }

        // The dialog's confirm button calls this activity's finish, so the task-root check in
        // finish applies here as well.
        viewModel.message.observe(this) { msg ->
            DialogHelper.showSingleButtonDialog(
                context = this,
                mainText = msg,
                confirmTextRes = R.string.dialog_btn_ok,
                callback = {
                    this.finish()
                }
            )
        }
    }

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
