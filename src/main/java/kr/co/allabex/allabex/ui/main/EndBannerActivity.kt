/*
 * Shows the exit banner screen with no open or close animation. It fills the layout background
 * from the banner's color string and loads its image with Glide, and it closes at once if there is
 * no banner or if applying it throws. The binding receives the activity itself, and shareEndBanner
 * passes the banner's type, link, ids and title to LinkRouter before closing.
 */
package kr.co.allabex.allabex.ui.main

import android.graphics.Color
import android.os.Bundle
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kr.co.allabex.allabex.databinding.EndBannerBinding
import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.utils.LinkRouter
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class EndBannerActivity : BaseActivity() {
    private val viewModel: EndBannerViewModel by viewModel()
    lateinit var binding: EndBannerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(0, 0)
        binding = EndBannerBinding.inflate(layoutInflater)
        binding.activity = this
        setContentView(binding.root)

        // With no banner the screen closes before any view is filled; the else branch keeps the
        // styling code from running on null data.
        if (viewModel.getExitBanner() == null) finish()
        else {
            try {
                // Color.parseColor throws when the string is not a color format it knows, so a bad
                // bgColor falls into the catch below.
                binding.bannerLayout.setBackgroundColor(Color.parseColor(viewModel.getExitBanner()?.bgColor))
                Glide.with(this)
                    .load(viewModel.getExitBanner()?.img).apply(
                        RequestOptions().fitCenter()
                    ).into(binding.bannerImage)
            } catch (e: Exception) {
                Timber.e(e)
                // A failed color or image setup closes the banner instead of leaving a half-styled
                // screen.
                finish()
            }
        }
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the closing transition is also suppressed.
        overridePendingTransition(0, 0)
    }


    fun shareEndBanner() {
        LinkRouter.handleClick(
            this@EndBannerActivity,
            viewModel.getExitBanner()?.type,
            viewModel.getExitBanner()?.imgLink,
            viewModel.getExitBanner()?.bbsid,
            viewModel.getExitBanner()?.uid,
            viewModel.getExitBanner()?.title
        )
        finish()
    }
}
