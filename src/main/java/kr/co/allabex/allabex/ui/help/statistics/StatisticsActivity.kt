/*
 * Statistics help screen with custom enter and exit animations and a back-arrow toolbar. Its two
 * click handlers open WebViewActivity on a statistics page when the token repository reports a
 * login, and otherwise show the login-required dialog.
 */
package kr.co.allabex.allabex.ui.help.statistics

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import org.koin.androidx.viewmodel.ext.android.viewModel

import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.ActivityStatisticsBinding
import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.ui.webview.WebViewActivity

class StatisticsActivity : BaseActivity() {

    private lateinit var binding: ActivityStatisticsBinding
    private val viewModel: StatisticsViewModel by viewModel()

    /**
     * The close animation is set after super.finish() so that it replaces the default exit
     * transition, including when the toolbar arrow below calls finish.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.activity_close_in, R.anim.activity_close_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        binding = ActivityStatisticsBinding.inflate(layoutInflater)
        binding.activity = this
        setContentView(binding.root)
        setupToolbar(binding.toolbar, R.drawable.ic_arrow_back_black)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow arrives as android.R.id.home and simply closes the screen.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Takes a View so it can act as a click handler, and passes WebViewActivity a title from
     * resources and the page address under the title and link keys.
     */
    fun statisticsOnClick(v: View) {
        if (viewModel.tokenRepository.isLoggedIn()) {
            startActivity(Intent(this, WebViewActivity::class.java).apply {
                putExtra("title", getString(R.string.title_statistics_web))
                putExtra("link", "https://service.example/svc/app/WebviewStatistics.php")
            })
        } else {
            showLoginRequiredDialog()
        }
    }

    /**
     * Uses the same login check as above, but opens the item search statistics page with its own
     * title.
     */
    fun statisticsSearchOnClick(v: View) {
        if (viewModel.tokenRepository.isLoggedIn()) {
            startActivity(Intent(this, WebViewActivity::class.java).apply {
                putExtra("title", getString(R.string.title_statistics_search_web))
                putExtra("link", "https://service.example/svc/app/WebviewSearchItem.php")
            })
        } else {
            showLoginRequiredDialog()
        }
    }
}
