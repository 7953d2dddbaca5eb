/*
 * Hosts the expert registration steps in a navigation host, sets the navigation graph at creation
 * and plays open and close animations. Back handling depends on the current destination:
 * expertReg1 and expertReg3 finish at once, while any other step shows a confirm dialog whose quit
 * choice finishes through FinishActivityAction. The toolbar home button finishes directly.
 */
package kr.co.allabex.allabex.ui.help.expert

import android.os.Bundle
import android.view.MenuItem
import androidx.navigation.Navigation
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.ActivityExpertRegBinding
import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.utils.DialogHelper

class ExpertRegActivity : BaseActivity() {
    private var binding: ActivityExpertRegBinding? = null

    /**
     * Every way out, including the home button and the dialog's quit action, goes through here, so
     * the close animation is applied each time.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.activity_close_in, R.anim.activity_close_out)
    }

    override fun onBackPressed() {
        // On the first and last step leave directly, otherwise ask before quitting
        if (Navigation.findNavController(this, R.id.nav_host_fragment).currentDestination?.id == R.id.expertReg1 ||
            Navigation.findNavController(this, R.id.nav_host_fragment).currentDestination?.id == R.id.expertReg3) {
            finish()
        } else {
            val title: String? = null
            val msg: String? = null
            // NoOpAction and FinishActivityAction are passed in the same order as the keep-going
            // and quit string ids.
            DialogHelper.createTwoButtonDialog(
                this@ExpertRegActivity,
                title,
                R.string.reg_stop_alert_title,
                msg,
                R.string.reg_stop_alert_main,
                null,
                R.string.reg_stop_alert_keepgoing,
                R.string.reg_stop_alert_quit,
                true,
                NoOpAction,
                FinishActivityAction(this@ExpertRegActivity)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.activity_in,R.anim.activity_out)
        binding = ActivityExpertRegBinding.inflate(layoutInflater, null, false)
        setContentView(binding!!.root)
        val toolbar = binding!!.toolbar
        setupToolbar(toolbar, R.drawable.ic_arrow_back_black)

        // This must run after setContentView, because the nav host view has to exist before its
        // controller can be found.
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        navController.setGraph(R.navigation.expert_reg_nav_graph)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
