/*
 * Runs a capture search on an image path from the launching intent and presents the outcome. The
 * view model performs the upload. Its searchResult event rebuilds a green stroke paint and redraws
 * the image in a DrawingView. If the number results are not empty after duplicate keywords are
 * dropped, it then opens VisionResultActivity with them. fraudSearchLiveData events open
 * SearchResultFraudActivity or SearchResultNoneActivity, chosen by needsFraudCheck. businessResult
 * events open the verification dialog. A second back press within two seconds leaves the screen,
 * and restarts the app when this is the task root.
 */
package kr.co.allabex.allabex.ui.search.capture

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.MenuItem
import android.view.View
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.KeywordFraudResult
import kr.co.allabex.allabex.databinding.CaptureSearchBinding
import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.ui.search.result.SearchResultFraudActivity
import kr.co.allabex.allabex.ui.search.result.SearchResultNoneActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class CaptureSearchActivity : BaseActivity() {
    lateinit var binding: CaptureSearchBinding

    val viewModel: CaptureSearchViewModel by viewModel()

    lateinit var drawingView: DrawingView

    /**
     * Replaced by a freshly configured Paint on each search result; DrawingView receives whichever
     * instance is current when initDrawingView runs.
     */
    private var paint = Paint()

    /**
     * Zero at start, so the first back press always falls into the toast branch.
     */
    private var lastBackPressTime: Long = 0

    fun initDrawingView(path: String?) {
        Timber.d("initDrawingView 진입, path : ${path}, optimizedWidth : ${viewModel.optimizedWidth}")
        // Clearing first means each call replaces the previous drawing; when the path is null or
        // optimizedWidth is still 0 the area is left empty.
        binding.contentLayout.removeAllViewsInLayout()
        if (path != null && viewModel.optimizedWidth !=0) {
            drawingView = DrawingView(this, path, paint, viewModel.optimizedWidth)
            binding.contentLayout.addView(drawingView)
        }
    }

    fun setResultViewsVisible(showViews: Boolean) {
        if (showViews) {
            binding.divider.visibility = View.VISIBLE
            binding.searchBar.visibility = View.VISIBLE
            binding.titleText.visibility = View.VISIBLE
        } else {
            binding.subtitleText.hint = "피해사례를 검색할 연락처 또는 전화번호 영역을 선택해 주세요."
            binding.searchBar.visibility = View.GONE
            binding.titleText.visibility = View.GONE
            binding.divider.visibility = View.GONE
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    /**
     * Example: a press at 10000 ms stores that time; a second press at 11500 ms is within 10000 +
     * 2000 and leaves, while one at 12500 ms only shows the toast again and restarts the window.
     */
    override fun onBackPressed() {
        // a second press within two seconds closes the screen
        if (System.currentTimeMillis() <= lastBackPressTime + 2000) {
            super.onBackPressed()
            // restartApp is called only when this activity is the root of its task; finish runs in
            // both cases.
            if (isTaskRoot) {
                restartApp()
            }
            finish()
        } else {
            lastBackPressTime = System.currentTimeMillis()
            showToastRes(R.string.close_app_vision)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding variables are set before setContentView so layout bindings can reach the
        // activity and view model from the start.
        binding = CaptureSearchBinding.inflate(layoutInflater).apply {
            activity = this@CaptureSearchActivity
            viewModel = this@CaptureSearchActivity.viewModel
        }
        observeViewModel(viewModel)
        setContentView(binding.root)
        setupToolbar(binding.toolbar, R.drawable.ic_arrow_back_white)
        val movementMethod = ScrollingMovementMethod()
        binding.subtitleText.movementMethod = movementMethod

        viewModel.fraudSearchLiveData.observe(this) {
            it.getContentIfNotHandled()?.let {
                val context = binding.root.context
                // Both result screens receive the same object under the fraudSearchData extra.
                val intent = if (it.needsFraudCheck()) {
                    Intent(context, SearchResultFraudActivity::class.java)
                } else {
                    Intent(context, SearchResultNoneActivity::class.java)
                }
                intent.putExtra("fraudSearchData", it)
                startActivity(intent)
            }
        }
        viewModel.businessResult.observe(this) {
            it.getContentIfNotHandled()?.let {
                showFraudVerifyDialog(it, null, null)
            }
        }

        viewModel.searchResult.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                // A new Paint is built before initDrawingView because DrawingView takes the paint
                // field when it is constructed.
                paint = Paint()
                paint.isAntiAlias = true
                paint.isDither = true
                paint.color = Color.GREEN
                paint.style = Paint.Style.STROKE
                paint.strokeJoin = Paint.Join.ROUND
                paint.strokeCap = Paint.Cap.ROUND
                paint.strokeWidth = 12f

                initDrawingView(viewModel.searchImagePath)

                binding.subtitleText.hint = "피해사례를 검색할 연락처 또는 계좌번호 영역을 선택해 주세요."
                setResultViewsVisible(false)
                // Example: keywords A, B, A yield A, B; results with a null keyword never count as
                // duplicates, so A, null, null are all kept. A null or empty array gives an empty
                // list.
                val list = if (it.getVisionOnlyNumberResultArray()?.size?:0>0) {
                    val arrayList = ArrayList<KeywordFraudResult>()
                    // skip results whose keyword was already added
                    it.getVisionOnlyNumberResultArray()?.forEach { result ->
                        var okToAdd = true
                        arrayList.forEach { added ->
                            if (result.keyword != null && added.keyword != null && result.keyword == added.keyword) {
                                okToAdd = false
                                // This leaves only the current inner lambda call; the inner loop
                                // goes on, but okToAdd stays false, so the result is still
                                // skipped.
                                return@forEach
                            }
                        }
                        if (okToAdd) {
                            arrayList.add(result)
                        }
                    }
                    arrayList
                } else {
                    ArrayList()
                }

                // VisionResultActivity opens only for a non-empty list, with getVisionTopMsg as
                // its header.
                if (list.isNotEmpty()) {
                    startActivity(Intent(this, VisionResultActivity::class.java).apply {
                        this.putExtra("header", it.getVisionTopMsg())
                        this.putParcelableArrayListExtra("resultArray", list)
                    })
                }
            }
        }

        // A launch needs both imgPath and imgName, though only imgPath is read.
        if (intent.hasExtra("imgPath") && intent.hasExtra("imgName")) {
            viewModel.searchImagePath = intent.getStringExtra("imgPath")
            viewModel.startCaptureSearch()
        }

    }

    override fun onNewIntent(intent: Intent) {
        Timber.d("onNewIntent 진입")
        super.onNewIntent(intent)
        // setIntent makes getIntent return the new intent; here only imgPath is required before
        // searching again.
        setIntent(intent)
        if (getIntent().hasExtra("imgPath")) {
            viewModel.searchImagePath = intent?.getStringExtra("imgPath")
            viewModel.startCaptureSearch()
        }
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            android.R.id.home -> {
                finish()
                overridePendingTransition(R.anim.activity_close_in, R.anim.activity_close_out)
            }
        }
        // The superclass result is returned for every item, including home after finishing.
        return super.onOptionsItemSelected(menuItem)
    }

}
