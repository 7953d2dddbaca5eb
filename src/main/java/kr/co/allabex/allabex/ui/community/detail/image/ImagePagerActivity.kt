/*
 * Full-screen pager over image URLs passed in the intent, with a page counter and a toolbar
 * download action. onCreate copies the extras into ImagePagerViewModel, builds an
 * ImagePagerAdapter over a copy of the URL list and attaches a PageChangeListener. That listener
 * writes currentPosition and the counter text back into this activity. downloadImage uses
 * currentPosition to pick the URL and the file name; the permission callbacks repeat the same
 * download or show dialogs. isBigImage decides which page fragment is used and whether
 * BigImageViewer is set up and torn down.
 */
package kr.co.allabex.allabex.ui.community.detail.image

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.github.piasy.biv.BigImageViewer
import com.github.piasy.biv.loader.glide.GlideImageLoader
import kr.co.allabex.allabex.App
import kr.co.allabex.allabex.databinding.ActivityImagePagerDetailBinding
import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.utils.FileDownloader
import kr.co.allabex.allabex.utils.PermissionHelper
import kr.co.allabex.allabex.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class ImagePagerActivity : BaseActivity() {

    companion object {
        /**
         * onRequestPermissionsResult matches this code; results for any other code go to super.
         */
        private const val REQUEST_STORAGE_PERMISSION = 1
    }

    private val viewModel: ImagePagerViewModel by viewModel()

    lateinit var binding: ActivityImagePagerDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(0, 0)
        binding = ActivityImagePagerDetailBinding.inflate(layoutInflater)
        // A lifecycle owner is needed so that LiveData bound in the layout through vm updates the
        // views.
        binding.lifecycleOwner = this
        binding.vm = viewModel
        setContentView(binding.root)

        // If the extra is missing, the id is -1, and that value ends up in downloaded file names.
        viewModel.articleUid = intent.getIntExtra("articleUid", -1)
        viewModel.position = intent.getIntExtra("position", 0)
        // Clearing before adding stops a retained view model, kept across recreation, from
        // collecting duplicate URLs. If the extra is absent, the list is left as it is.
        intent.getStringArrayListExtra("urlList")?.let {
            viewModel.imageUrls.clear()
            viewModel.imageUrls.addAll(it)
        }

        isBigImage = intent.getBooleanExtra("isBigImage", false)
        if (isBigImage) {
            // The loader is set up only in big-image mode, because only BigImageFragment pages
            // need it; onDestroy checks the same flag.
            BigImageViewer.initialize(GlideImageLoader.with(App.getInstance().appContext))
        }

        setupToolbar(binding.toolbar, R.drawable.ic_arrow_back_white)
        observeViewModel(viewModel)

        viewPager = binding.imagePager

        // Any exception while building the pager is logged, not allowed to crash onCreate.
        try {
            val urls = viewModel.imageUrls
            // The adapter gets its own copy, so later changes to the view model's list do not
            // change the page count it reports.
            val imageUrlList = ArrayList(urls)
            pageCount = imageUrlList.size
            Timber.d("article file urls : $imageUrlList")

            viewPager.adapter = ImagePagerAdapter(supportFragmentManager, imageUrlList, isBigImage)

            // The listener is added only after this, so the first page never triggers it; the
            // position and counter are set by hand here. For example, position 2 with 5 URLs opens
            // the third page and shows "3/5".
            viewPager.currentItem = viewModel.position
            currentPosition = viewModel.position
            binding.pageCounter.text = "${viewModel.position + 1}/${imageUrlList.size}"

            viewPager.addOnPageChangeListener(PageChangeListener(this))
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    public override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    /**
     * Declared after onCreate but assigned there; reading it earlier throws.
     */
    lateinit var viewPager: MeasuredViewPager

    /**
     * Zero-based index into viewModel.imageUrls, used for downloads and kept current by
     * PageChangeListener.
     */
    var currentPosition = 0
    var pageCount = 0
    var isBigImage = false

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The item id given here is the value onOptionsItemSelected matches to start a download.
        menu.add(18, 758, Menu.NONE, "Download")
            .setIcon(R.drawable.ic_btn_download_24)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            758 -> {
                downloadImage()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * The download starts only when the permission check passes. For a result under
     * REQUEST_STORAGE_PERMISSION, onRequestPermissionsResult repeats the same steps when
     * everything is granted.
     */
    fun downloadImage() {
        if (PermissionHelper.checkAndRequestPermission(
                REQUEST_STORAGE_PERMISSION,
                this,
                true
            )
        ) {
            val fileUrl = viewModel.imageUrls[currentPosition]
            // The file name joins the article id and page index; for example, articleUid 42 on
            // page index 3 gives "image42_3.png". A missing extra gives "image-1_3.png".
            val filename = String.format(
                "image%1\$s_%2\$s.png",
                viewModel.articleUid,
                currentPosition
            )
            FileDownloader(this, fileUrl, filename).start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The cancel is guarded by the same flag as the setup in onCreate, so the loader is
        // touched only when it was set up.
        if (isBigImage) {
            BigImageViewer.imageLoader().cancelAll()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            REQUEST_STORAGE_PERMISSION -> {
                // Full grant downloads the current page exactly as downloadImage does. The retry
                // case shows an alert under the same request code. Denial shows a dialog whose
                // action launches the Intent it supplies through permissionLauncher.
                PermissionHelper.handlePermissionResult(
                    this, arrayOf(*permissions), grantResults,
                    callbackAllGranted = {
                        val fileUrl = viewModel.imageUrls[currentPosition]
                        val filename = String.format(
                            "image%1\$s_%2\$s.png",
                            viewModel.articleUid,
                            currentPosition
                        )
                        FileDownloader(this, fileUrl, filename).start()
                    },
                    callbackRetry = {
                        PermissionHelper.showAlertDialog(this, R.string.permission_alert_body_download, REQUEST_STORAGE_PERMISSION)
                    },
                    onDenied = {
                        PermissionHelper.showPermissionDialog(this,
                            R.string.permission_alert_body_download,
                            R.drawable.i_img_runtime_permission_info_storage_r,
                            true) { permissionLauncher.launch(it) }

                    }
                )
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }


    // Returning from the settings screen retries the download
    private val permissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The result code and data are ignored; downloadImage checks the permission again
            // itself.
            downloadImage()
        }
}
