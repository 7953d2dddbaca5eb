/*
 * Runs a fraud verification flow whose screens live in the nav host fragment. onCreate inflates
 * the layout, sets up the toolbar, attaches observers to the shared FraudVerifyViewModel, and then
 * requests the script for the "fraudUid" intent extra. Script data goes to
 * FraudVerifyResultHandler, and script messages appear as toasts except on verifyFragment4 and
 * verifyFragmentComplete. Both the back button and the toolbar home button go through confirmExit.
 * Every finish reports RESULT_OK.
 */
package kr.co.allabex.allabex.ui.verification

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.navigation.NavController
import androidx.navigation.Navigation
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.ActivityFraudVerifyBinding
import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.utils.DialogHelper.createTwoButtonDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class FraudVerifyActivity : BaseActivity() {

    var binding: ActivityFraudVerifyBinding? = null
    private val viewModel: FraudVerifyViewModel by viewModel()

    /**
     * Set in onCreate. The message observer reads it, so using it before that assignment throws.
     */
    lateinit var findNavController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFraudVerifyBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        setupToolbar(binding!!.toolbar, R.drawable.ic_arrow_back_black)

        observeViewModel(viewModel)

        // This must come after setContentView, because nav_host_fragment exists only in the
        // inflated layout.
        findNavController = Navigation.findNavController(this, R.id.nav_host_fragment)

        viewModel.scriptData.observe(this, FraudVerifyResultHandler(this))
        // On the two final destinations the message is still consumed but never shown.
        viewModel.mScriptMessage.observe(this) { event ->
            event.getContentIfNotHandled()?.let { msg ->
                when (findNavController.currentDestination?.id) {
                    R.id.verifyFragment4 -> return@observe
                    R.id.verifyFragmentComplete -> return@observe
                    else -> Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
                }
            }
        }
        // If the extra is missing, -1 is passed on unchanged.
        viewModel.loadFraudScript(fraudId = intent.getIntExtra("fraudUid", -1))
    }

    override fun finish() {
        // Set before super.finish so the result reaches the caller on every exit path, including
        // the dialog's quit button.
        setResult(Activity.RESULT_OK)
        super.finish()
    }

    override fun onBackPressed() {
        confirmExit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                confirmExit()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * On the two final destinations no warning is shown and the script is requested with a null
     * id. Every other destination asks before leaving.
     */
    fun confirmExit() {
        when (Navigation.findNavController(this,
            R.id.nav_host_fragment).currentDestination?.id) {
            R.id.verifyFragment4 -> viewModel.loadFraudScript(null)
            R.id.verifyFragmentComplete -> viewModel.loadFraudScript(null)
            else -> verifyingExitDialog()
        }
    }

    /**사용자가 이 화면을 종료하려 했을 때 경고창*/
    private fun verifyingExitDialog() {
        // The keep-going button does nothing, so the user stays. Only the quit button finishes.
        createTwoButtonDialog(this,
            rightTextRes = R.string.verify_stop_alert_keepgoing1,
            leftTextRes = R.string.verify_stop_alert_quit1,
            callbackPositive = { },
            callbackNegative = { finish() },
            mainTextRes = R.string.verify_stop_alert_main1,
            titleRes = R.string.verify_stop_alert_title1)
    }
}
