/*
 * Hosts the fraud registration navigation graph and passes the launching intent's extras to its
 * start destination. Back and the toolbar home button both act on the current destination. The
 * isModify flag is copied into the view model in onCreate, before either handler reads it. Leaving
 * from step 5 or the completion screen finishes at once, first opening FraudVerifyActivity for a
 * logged-in user when isModify is false. Other destinations ask for confirmation in a two-button
 * dialog.
 */
package kr.co.allabex.allabex.ui.registration

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.model.FraudRegModel
import kr.co.allabex.allabex.databinding.ActivityFraudRegBinding
import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.ui.verification.FraudVerifyActivity
import kr.co.allabex.allabex.utils.DialogHelper.createTwoButtonDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class FraudRegActivity : BaseActivity() {

    val viewModel by viewModel<FraudRegViewModel>()

    private var binding: ActivityFraudRegBinding? = null

    /**
     * Plays the close animation right after finishing, so the exit uses it instead of the default
     * transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.activity_close_in, R.anim.activity_close_out)
    }

    override fun onBackPressed() {
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        when (navController.currentDestination?.id) {
            // Steps 2 to 4 go back one step; only hardware back does this, while the home button
            // below shows the quit dialog for them.
            R.id.FraudRegFragment2, R.id.FraudRegFragment3, R.id.FraudRegFragment4 -> navController?.popBackStack()
            R.id.FraudRegFragment5, R.id.FraudRegFragmentComplete -> {
                if (viewModel.tokenRepository.isLoggedIn() && !viewModel.isModify)
                    startActivity(Intent(binding!!.root.context, FraudVerifyActivity::class.java))
                finish()
            }
            else -> createTwoButtonDialog(this,
                    titleRes = R.string.reg_stop_alert_title,
                    mainTextRes = if (viewModel.isModify) R.string.reg_stop_alert_modify_main else R.string.reg_stop_alert_main,
                    rightTextRes = R.string.reg_stop_alert_keepgoing,
                    leftTextRes = R.string.reg_stop_alert_quit,
                    callbackPositive = NoOpCallback,
                    callbackNegative = FinishFraudRegCallback(this)
                )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the opening animation right after super.onCreate, so it applies to this activity's
        // entry.
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        val binding = ActivityFraudRegBinding.inflate(layoutInflater)
            .also { this@FraudRegActivity.binding = it }
        setContentView(binding.root)
        setupToolbar(binding.toolbar, R.drawable.ic_arrow_back_black)
        observeViewModel(viewModel)
        Navigation.findNavController(this, R.id.nav_host_fragment).run {

            // fraudRegData stays null when the extra is absent, and bbsid may also be null.
            val fraudRegData = if (intent.hasExtra("fraudRegData"))
                intent.getParcelableExtra("fraudRegData") as FraudRegModel?
            else null
            viewModel.isModify = intent.getBooleanExtra("isModify", false)
            val bbsid = intent.getStringExtra("bbsid")

            // This bundle becomes the start destination's arguments, so the first step reads
            // bbsid, fraudRegData and isModify from it.
            setGraph(R.navigation.fraud_reg_nav_graph, bundleOf(
                "bbsid" to bbsid,
                "fraudRegData" to fraudRegData,
                "isModify" to viewModel.isModify
            ))

        }
    }

    /**
     * Handles only the toolbar home item and returns true to consume it; other items fall through
     * to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
                when (navController.currentDestination?.id) {
                    R.id.FraudRegFragment5, R.id.FraudRegFragmentComplete -> {
                        if (viewModel.tokenRepository.isLoggedIn() && !viewModel.isModify)
                            startActivity(Intent(binding!!.root.context, FraudVerifyActivity::class.java))
                        finish()
                    }
                    else -> createTwoButtonDialog(this,
                            titleRes = R.string.reg_stop_alert_title,
                            mainTextRes = if (viewModel.isModify) R.string.reg_stop_alert_modify_main else R.string.reg_stop_alert_main,
                            rightTextRes = R.string.reg_stop_alert_keepgoing,
                            leftTextRes = R.string.reg_stop_alert_quit,
                            callbackPositive = NoOpAction,
                            callbackNegative = FinishFraudRegAction(this)
                    )
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
