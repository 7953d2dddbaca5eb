/*
 * Hosts the report form: it binds itself and ReportViewModel into the layout, passes the member,
 * article and type extras from the launching intent to the view model, and closes once
 * reportFinished emits. Opening and closing both skip the transition animation, and the toolbar's
 * home button also closes it.
 */
package kr.co.allabex.allabex.ui.report

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.ReportBinding
import kr.co.allabex.allabex.ui.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReportActivity : BaseActivity() {

    private lateinit var binding: ReportBinding
    private val viewModel: ReportViewModel by viewModel()

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(0, 0)

        binding = ReportBinding.inflate(layoutInflater).apply {
            activity = this@ReportActivity
            viewModel = this@ReportActivity.viewModel
        }
        setContentView(binding.root)

        setupToolbar(
            binding.toolbar,
            R.drawable.ic_arrow_back_black
        )

        observeViewModel(viewModel)

        // Missing uid extras arrive as -1 rather than null, and the type may be null.
        viewModel.memberUid = intent.getIntExtra("memberUid", -1)
        viewModel.articleUid = intent.getIntExtra("articleUid", -1)
        viewModel.reportType = intent.getStringExtra("type")

        // Any emitted value closes the screen, whatever it holds.
        viewModel.reportFinished.observe(this, Observer {
            finish()
        })
    }

    /** The submit button (bound in the layout) sends what was typed. */
    fun btnReportOnClick(@Suppress("UNUSED_PARAMETER") v: View) {
        // Blank text is rejected by the view model before any request is sent.
        viewModel.submitReport(binding.contentEdit.text.toString())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
