/*
 * Offers two routes for removing fraud content: a delete request flow starting at
 * DeleteReq1Activity, and the user's own fraud articles in MyArticleActivity, which needs login.
 * The layout is bound to both this activity and SelectFraudDeleteViewModel. Its two header
 * messages rebind the views whenever they change.
 */
package kr.co.allabex.allabex.ui.help.deleteRequest

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.SelectFraudDeleteBinding
import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.ui.my.article.single.MyArticleActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class SelectFraudDeleteActivity : BaseActivity() {

    private lateinit var binding: SelectFraudDeleteBinding

    /**
     * Koin supplies this with its token and user repositories.
     */
    private val selectFraudViewModel by viewModel<SelectFraudDeleteViewModel>()

    /**
     * Same enter and close animation pair as on the other delete request screens.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.activity_close_in, R.anim.activity_close_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)

        binding = SelectFraudDeleteBinding.inflate(layoutInflater)
        binding.setActivity(this)
        binding.setViewModel(selectFraudViewModel)
        setContentView(binding.root)
        setupToolbar(binding.toolbar, R.drawable.ic_arrow_back_black)
        observeViewModel(selectFraudViewModel)

        // Each stored header arrives after the first bind, so each change binds the headers again.
        selectFraudViewModel.headerTopMessage.observe(this) {
            Timber.d("header Top Msg : $it")
            binding.invalidateAll()
        }
        selectFraudViewModel.headerBottomMessage.observe(this) {
            Timber.d("header Bottom Msg : $it")
            binding.invalidateAll()
        }

    }

    /**
     * Takes a View so the layout can call it on click; unlike the other button, it needs no login.
     */
    fun deleteReqOnClick(v: View) {
        startActivity(Intent(this, DeleteReq1Activity::class.java))
    }

    fun myArticleDeleteOnClick(v: View) {
        // A logged-out user gets the login dialog and no screen opens.
        if (!selectFraudViewModel.tokenRepository.isLoggedIn()) {
            showLoginRequiredDialog()
            return
        }
        val intent = Intent(
            this,
            MyArticleActivity::class.java
        ).apply {
            // "type" set to "fraud" is the only extra passed to MyArticleActivity.
            putExtra("type", "fraud")
        }
        startActivity(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
