/*
 * Screen for picking which kind of fraud report to file. Each report button starts
 * FraudRegActivity with a board id extra, except spam. The spam button checks login and the two
 * search-mode settings, then shows either a notice or a dialog leading to ServiceSettingsActivity.
 * onCreate inflates and binds the layout, sets up the toolbar and observes the view model.
 * onCreate and finish each apply their own transition animation.
 */
package kr.co.allabex.allabex.ui.registration

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.SelectFraudRegBinding
import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.ui.help.settings.ServiceSettingsActivity
import kr.co.allabex.allabex.utils.DialogHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectFraudRegActivity : BaseActivity() {
    private val viewModel by viewModel<SelectFraudRegViewModel>()
    private lateinit var binding: SelectFraudRegBinding

    /**
     * The id goes in the "bbsid" extra, the same key FraudReg1NavigationHandler later uses to pass
     * it to the second screen.
     */
    fun startFraudRegActivity(bbsId: String) {
        val intent = Intent(this, FraudRegActivity::class.java).apply {
            putExtra("bbsid", bbsId)
        }
        startActivity(intent)
    }

    /**
     * The View parameter lets the layout bind these as click handlers; it is not read.
     */
    fun btnCryptoRegClick(@Suppress("UNUSED_PARAMETER") v: View) {
        startFraudRegActivity("fraud_crypto")
    }

    fun btnGameRegClick(@Suppress("UNUSED_PARAMETER") v: View) {
        startFraudRegActivity("cheat_game")
    }

    fun btnCheatRegClick(@Suppress("UNUSED_PARAMETER") v: View) {
        startFraudRegActivity("cheat")
    }

    fun btnNoMannerRegClick(@Suppress("UNUSED_PARAMETER") v: View) {
        startFraudRegActivity("nomanners")
    }

    fun btnSpamRegClick(@Suppress("UNUSED_PARAMETER") v: View) {
        // Logged-out users only get the login dialog, and no settings are checked.
        if (viewModel.tokenRepository.isLoggedIn()) {
            // Fraud and spam search are both on already: only show a notice
            if (viewModel.settingsRepository.loadFraudSearchMode() && viewModel.settingsRepository.loadSpamSearchMode()) {
                // The OK callback is empty, so the sheet simply closes.
                DialogHelper.showBottomSheetSingleButton(this,
                        R.string.dialog_title_notice,
                        R.string.popup_add_spam_settings,
                        R.string.ok) { }
            } else {
                // Offer to open the service settings
                DialogHelper.showBottomImageDialog(this,
                        titleRes = R.string.popup_title_spam_settings,
                        mainTextRes = R.string.popup_main_spam_settings,
                        leftTextRes = R.string.cancel,
                        rightTextRes = R.string.popup_ok_spam_settings,
                        leftCallback = { },
                        rightCallback = {
                            startActivity(Intent(this, ServiceSettingsActivity::class.java))
                        })
            }
        } else {
            (this as BaseActivity).showLoginRequiredDialog()
        }
    }

    /**
     * The close animation is set after super.finish so it replaces the default exit transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.activity_close_in, R.anim.activity_close_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set right after super.onCreate so the enter animation applies to this activity's
        // opening.
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        // Inflated with no parent and then set as the content view, so binding.root is the whole
        // screen.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_fraud_reg_select, null, false)
        binding.setActivity(this@SelectFraudRegActivity)
        binding.setVm(viewModel)
        setContentView(binding.root)
        setupToolbar(binding.toolbar, R.drawable.ic_arrow_back_black)
        observeViewModel(viewModel)
    }

    /**
     * The toolbar home button finishes the activity, which runs the close animation, and other
     * items go to the base class.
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
