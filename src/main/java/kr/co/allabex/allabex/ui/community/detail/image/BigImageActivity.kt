/*
 * Shows one image, taken from the "url" intent extra, in a BigImageViewer view under a toolbar.
 * onCreate sets up the Glide-backed loader, onDestroy cancels its pending loads, and both opening
 * and closing skip the window animation.
 */
package kr.co.allabex.allabex.ui.community.detail.image

import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import com.github.piasy.biv.BigImageViewer
import com.github.piasy.biv.loader.glide.GlideImageLoader
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.ActivityBigImageBinding
import kr.co.allabex.allabex.ui.base.BaseActivity

class BigImageActivity : BaseActivity() {
    lateinit var binding: ActivityBigImageBinding
    public override fun finish() {
        super.finish()
        // Passing zero for both animations makes the screen close without an exit transition.
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before the layout is inflated, so the image view in it already has a loader
        // when showImage is called below.
        BigImageViewer.initialize(GlideImageLoader.with(applicationContext))
        binding = ActivityBigImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setTitle(R.string.title_big_image_page)
        setupToolbar(binding.toolbar, R.drawable.ic_arrow_back_white)
        val url: String? = this.intent.getStringExtra("url")
        binding.imageView.showImage(Uri.parse(url))
    }

    override fun onDestroy() {
        super.onDestroy()
        // This cancels every pending request of the loader set up in onCreate, so no load keeps
        // running after the screen is gone.
        BigImageViewer.imageLoader().cancelAll();
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow closes the screen.
            android.R.id.home -> {
                finish()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }
}
