/*
 * Shows the terms menu in a toolbar screen whose home arrow closes it; every close goes through
 * finish, which plays the closing slide.
 */
package kr.co.allabex.allabex.ui.help

import android.os.Bundle
import android.view.MenuItem
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.TermsBinding
import kr.co.allabex.allabex.ui.base.BaseActivity

/**
 * The terms menu of the help centre: its three rows open the service, privacy and premium terms
 * (ActivityTermsBindingImpl's click callbacks).
 */
class TermsActivity : BaseActivity() {

    lateinit var binding: TermsBinding

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.activity_close_in, R.anim.activity_close_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        binding = TermsBinding.inflate(layoutInflater)
        // The layout's click bindings reach this activity through this variable, so it must be set
        // before the rows can respond.
        binding.setActivity(this)
        setContentView(binding.root)
        setupToolbar(binding.toolbar, R.drawable.ic_arrow_back_black)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the back arrow that setupToolbar puts on the toolbar; any other
        // item goes to the superclass.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
