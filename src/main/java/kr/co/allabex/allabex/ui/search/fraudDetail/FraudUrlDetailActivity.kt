/*
 * Shows one URL fraud article, taking its id from the "uid" intent extra and leaving the loading
 * to FraudUrlDetailViewModel. The binding is redrawn whenever articleLive emits. The loading and
 * showError LiveData toggle the header and footer masks, and both pull-to-refresh and the retry
 * button call loadArticle again. Custom animations run on open and close, and the toolbar's home
 * arrow finishes the activity.
 */
package kr.co.allabex.allabex.ui.search.fraudDetail

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import com.bumptech.glide.Glide

import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.ActivityFraudUrlDetailBinding
import kr.co.allabex.allabex.ui.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class FraudUrlDetailActivity : BaseActivity() {
    companion object {
        const val INITIAL_FLAG = 0
    }

    val viewModel by viewModel<FraudUrlDetailViewModel>()

    lateinit var binding: ActivityFraudUrlDetailBinding

    /**
     * The close animation is set after super.finish so that it replaces the default exit
     * transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.activity_close_in, R.anim.activity_close_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        binding = ActivityFraudUrlDetailBinding.inflate(layoutInflater)
        binding.onBindViews()
        binding.viewModel = viewModel
        setContentView(binding.root)
        setupToolbar(binding.toolbar, R.drawable.ic_arrow_back_white)

        // Falls back to -1 when the extra is absent.
        viewModel.articleId = intent.getIntExtra("uid", -1)

        // invalidateAll makes the binding re-read every bound expression from the view model. The
        // thumbnail view is loaded and shown only when thumbnailUrl is non-null, and the refresh
        // spinner stops once data arrives.
        viewModel.articleLive.observe(this) {
            binding.invalidateAll()
            viewModel.thumbnailUrl?.let { url ->
                Glide.with(this).load(url).into(binding.itemFive.imageView)
                binding.itemFive.imageView.visibility = View.VISIBLE
            }
            binding.content.visibility = View.VISIBLE
            binding.refreshLayout.isRefreshing = false
        }
        viewModel.loading.observe(this) {
            if (it) {
                binding.includedHeader.loadingMask.visibility = View.VISIBLE
            } else {
                binding.includedHeader.loadingMask.visibility = View.GONE
            }
        }
        viewModel.showError.observe(this) {
            if (it) {
                binding.includedFooter.errorMask.visibility = View.VISIBLE
                // The retry listener is set again each time the error mask is shown.
                binding.includedFooter.retryButton.setOnClickListener {
                    viewModel.loadArticle()
                }
            } else {
                binding.includedFooter.errorMask.visibility = View.GONE
            }
        }
        binding.refreshLayout.setOnRefreshListener {
            viewModel.loadArticle()
        }
        observeViewModel(viewModel)
        viewModel.loadArticle()
    }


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
