/*
 * Runs a multi-step release script flow whose steps are destinations of the nav host fragment.
 * onCreate passes the "content" parcelable intent extra to ReleaseScriptViewModel, which the step
 * fragments share, and then asks it to refresh reason groups. The system back button and the
 * toolbar home button both go through handleBack. That method finishes with RESULT_OK only on the
 * script_3 step. Everywhere else it asks for confirmation first, and quitting finishes with
 * RESULT_CANCELED. navController is set in onCreate, so handleBack depends on onCreate having run.
 */
package kr.co.allabex.allabex.ui.search.fraudDetail.reRelease

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.Navigation
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.FraudContent
import kr.co.allabex.allabex.databinding.ReleaseScriptActivityBinding
import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.utils.DialogHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReleaseScriptActivity: BaseActivity() {

    /**
     * The fragments obtain this same instance through activityViewModel, so data set here is
     * visible to every step.
     */
    val viewModel by viewModel<ReleaseScriptViewModel>()

    lateinit var binding : ReleaseScriptActivityBinding
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController

    override fun onBackPressed() {
        handleBack()
    }

    // Only the last step finishes directly; earlier steps ask before leaving.
    fun handleBack(){
        // A null current destination falls to the else branch, so it shows the dialog.
        when(navController.currentDestination?.id){
            R.id.script_3->{
                setResult(RESULT_OK)
                finish()
            }
            else->{
                // The empty negative callback keeps the user on the current step with no result
                // set.
                DialogHelper.createTwoButtonDialog(
                    context = this,
                    titleRes = R.string.reg_stop_alert_title,
                    mainTextRes = R.string.reg_stop_alert_main,
                    leftTextRes = R.string.reg_stop_alert_keepgoing,
                    rightTextRes = R.string.reg_stop_alert_quit,
                    callbackNegative = {},
                    callbackPositive = {
                        setResult(RESULT_CANCELED)
                        finish()
                    }
                )
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.activity_in,R.anim.activity_out)
        binding = ReleaseScriptActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar,R.drawable.ic_arrow_back_black)
        observeViewModel(viewModel)
        navController = Navigation.findNavController(this,R.id.nav_host_fragment)
        // API 33 and above use the typed overload; a missing extra passes null to setReleaseInfo
        // on either path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            viewModel.setReleaseInfo(intent.getParcelableExtra("content", FraudContent::class.java))
        } else {
            viewModel.setReleaseInfo(intent.getParcelableExtra("content"))
        }

        // Runs after setReleaseInfo so the refresh happens once the release info is stored.
        viewModel.refreshReasonGroups()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            // Sends the toolbar up arrow through the same confirmation logic as the system back
            // button.
            android.R.id.home->{
                handleBack()
                return true
            }
            else -> {}
        }
        return super.onOptionsItemSelected(item)

    }


}
