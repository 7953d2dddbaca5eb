/*
 * Guide screen that opens help articles. The inflated binding receives this activity, so layout
 * expressions can call openArticleByType with a topic number. That method maps the topic to a
 * fixed article uid and starts ArticleDetailActivity. The screen uses custom slide animations on
 * entry and on finish, and the toolbar home button closes it.
 */
package kr.co.allabex.allabex.ui.help.guide

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.ActivityCheatGuideBinding
import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.ui.community.detail.article.ArticleDetailActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class CheatGuideActivity : BaseActivity() {
    private lateinit var binding: ActivityCheatGuideBinding

    private val viewModel: CheatGuideViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)

        binding = ActivityCheatGuideBinding.inflate(layoutInflater).apply {
            // The binding's activity variable exposes this instance to the layout's expressions.
            activity = this@CheatGuideActivity
        }

        setContentView(binding.root)

        setupToolbar(binding.toolbar, R.drawable.ic_arrow_back_black)

        observeViewModel(viewModel)
    }

    override fun finish() {
        super.finish()
        // Placed after super.finish so the closing animation replaces the default one for this
        // exit.
        overridePendingTransition(R.anim.activity_close_in, R.anim.activity_close_out)
    }

    fun openArticleByType(type: Int) {
        // Types 4 and 9 share a uid, and so do 8, 10 and 11. Any other value, such as 0 or 13,
        // sends uid 0.
        val articleUid = when (type) {
            1 -> 410583
            2 -> 410579
            3 -> 599303
            4 -> 579692
            5 -> 599300
            6 -> 588098
            7 -> 596714
            8 -> 421263
            9 -> 579692
            10 -> 421263
            11 -> 421263
            12 -> 713065
            else -> 0
        }
        Intent(this, ArticleDetailActivity::class.java).apply {
            // Stored as an Int extra, so the receiver must read "uid" as an Int.
            putExtra("uid", articleUid)
            startActivity(this)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true consumes the toolbar's back-arrow press after closing the screen.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
