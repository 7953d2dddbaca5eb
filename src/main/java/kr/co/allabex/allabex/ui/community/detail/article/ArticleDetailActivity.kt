/*
 * Shows one community article: it reads uid, bbsid and position from the launching Intent, asks
 * the Koin-injected ArticleDetailViewModel to load the article, and renders each emitted article
 * into the data-bound layout. The rendered parts are an HTML WebView or a plain text view, a video
 * WebView, a related-attachment list, a comment bar and an optional adaptive banner. A hosted
 * ArticleCommentListFragment holds the comments, and posting or completion events reload it and
 * scroll to an offset measured between two views. The toolbar overflow carries either an edit or a
 * report menu provider depending on the viewer's rights. finish always returns RESULT_OK with
 * refresh, comment and position extras.
 */
package kr.co.allabex.allabex.ui.community.detail.article

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.ArticleDetailActivityBinding as ArticleDetailBinding
import kr.co.allabex.allabex.databinding.DialogTwoTextBtnBinding
import kr.co.allabex.allabex.ui.attachImage.AttachImageAdapter
import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.ui.comment.list.ArticleCommentListFragment
import kr.co.allabex.allabex.ui.community.write.normal.ArticleWriteActivity
import kr.co.allabex.allabex.ui.report.ReportActivity
import kr.co.allabex.allabex.utils.CheatCategoryUtils
import kr.co.allabex.allabex.utils.DialogHelper
import kr.co.allabex.allabex.utils.LinkRouter
import kr.co.allabex.allabex.utils.PermissionHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class ArticleDetailActivity : BaseActivity() {
    /**
     * Resolved lazily from Koin on first use, and shared with the binding and with both list
     * adapters.
     */
    val viewModel by viewModel<ArticleDetailViewModel>()

    /**
     * Every access uses safe calls, so while this is null the view updates silently do nothing.
     */
    var binding: ArticleDetailBinding? = null
    private var relatedAdapter: ArticleDetailAdapter? = null
    /**
     * Assigned near the end of onCreate; the observers that use it only receive values once the
     * activity is started, which is after that assignment.
     */
    lateinit var commentFragment: ArticleCommentListFragment
    private lateinit var commentAttachedAdapter: AttachImageAdapter

    /**
     * True while one of the two providers is added. Once either is attached, a later call asking
     * for the other provider does nothing until the no-rights branch resets this flag.
     */
    private var overflowMenuAttached = false

    private val editMenuProvider = EditMenuProvider()

    private val reportMenuProvider = ReportMenuProvider()

    /**
     * Adds the provider at most once per attach cycle, shows the overflow menu and swaps in the
     * black overflow icon; the context comes from the root view, so a null binding throws here.
     */
    private fun attachMenuProvider(menuProvider: MenuProvider) {
        if (!overflowMenuAttached) {
            binding?.toolbar?.showOverflowMenu()
            addMenuProvider(menuProvider)
            overflowMenuAttached = true
            binding?.toolbar?.overflowIcon = ContextCompat.getDrawable(
                binding?.root?.context!!,
                R.drawable.ic_menu_overflow_black
            )
        }
    }

    /**
     * Returns how far sendLayout sits below tagLayout on screen, used as the scrollY target after
     * comments reload. For example, tag at y=300 and send at y=1200 give 900; if binding is null
     * both arrays stay {0,0} and the result is 0.
     */
    private fun getScrollOffset(): Int {
        val tagLocation = IntArray(2)
        val sendLocation = IntArray(2)

        binding?.tagLayout?.getLocationOnScreen(tagLocation)
        binding?.sendLayout?.getLocationOnScreen(sendLocation)

        Timber.d("toolbar y position : ${tagLocation[1]}, y position : ${sendLocation[1]}")
        return sendLocation[1] - tagLocation[1]
    }

    /**
     * Both overloads send every navigation to LinkRouter and return true, so the WebView never
     * loads a link itself; the String overload serves older API levels that do not call the
     * request-based one.
     */
    private val webViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            LinkRouter.moveUrlInsideApp(this@ArticleDetailActivity, request?.url.toString())
            return true
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            LinkRouter.moveUrlInsideApp(this@ArticleDetailActivity, url ?: "")
            return true
        }

        // Runs a javascript: URL that sets the body text colour, which only works because
        // JavaScript is enabled in onCreate, then hides the loading overlay that the pinned branch
        // leaves showing until the page ends.
        override fun onPageFinished(view: WebView, url: String?) {
            view.loadUrl(
                "javascript:document.body.style.setProperty(\"color\", \"#464B50\");"
            )

            viewModel.progressVisibleLiveData.postValue(false)
        }
    }

    private val scrollListener = ArticleScrollResultListener(this)

    /**
     * registerForActivityResult must be called before the activity reaches STARTED; registering in
     * property initializers meets that rule. The numeric argument picks which handler the callback
     * object runs.
     */
    private val editLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ArticleResultCallback(this, 0)::onActivityResult)
    val writeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ArticleDetailResultCallback(this, 0))
    val attachImageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ArticleScrollResultListener(this)::onActivityResult)
    /**
     * PickMultipleVisualMedia(10) caps the selection at ten items.
     */
    val pickImagesLauncher =
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(10), ArticleResultCallback(this, 1)::onActivityResult)
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ArticleDetailResultCallback(this, 1))

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)

        binding = ArticleDetailBinding.inflate(layoutInflater)
        binding?.activity = this
        binding?.viewModel = viewModel
        setContentView(binding?.root)
        setupToolbar(binding?.toolbar!!,R.drawable.ic_arrow_back_black)
        binding?.toolbar?.setOnClickListener(ArticleDetailClickListener(this, 0))
        observeViewModel(viewModel)
        binding?.scrollView?.setOnScrollChangeListener(scrollListener)

        commentAttachedAdapter = AttachImageAdapter(viewModel)
        binding?.commentList?.adapter = commentAttachedAdapter

        // JavaScript is needed for the colour script injected in onPageFinished.
        binding?.contentWebView?.settings?.javaScriptEnabled = true
        binding?.contentWebView?.setOnTouchListener(com.zenrovel.sdk.cashbutton.core.common.floating.FloatingTouchListener(this, 2))
        binding?.contentWebView?.webViewClient = webViewClient
        binding?.contentWebView?.settings?.defaultFontSize = 16

        // The adapter reads its items from the view model, so only a full refresh is signalled;
        // the list is hidden when nothing is attached.
        viewModel.attachedItems.observe(this) {
            commentAttachedAdapter.notifyDataSetChanged()
            if (it.isEmpty()) {
                binding?.commentList?.visibility = View.GONE
            } else {
                binding?.commentList?.visibility = View.VISIBLE
            }
        }

        viewModel.progressVisibleLiveData.observe(this) {
            if (it) {
                binding?.loadingLayout?.root?.visibility = View.VISIBLE
            } else {
                binding?.loadingLayout?.root?.visibility = View.GONE
            }
        }

        // A new reconnect listener is set each time the error state turns true.
        viewModel.errorLiveData.observe(this) {
            if (it) {
                binding?.errorLayout?.root?.visibility = View.VISIBLE
                binding?.errorLayout?.btnReconnect?.setOnClickListener(ArticleDetailClickListener(this, 1))
            } else {
                binding?.errorLayout?.root?.visibility = View.GONE
            }
        }

        // The swipe-refresh spinner stops on every emission; a null article closes the screen
        // before anything is rendered.
        viewModel.articleDetailLive.observe(this) {
            binding?.refreshLayout?.isRefreshing = false
            if (it == null) {
                finish()
                return@observe
            }

            binding?.article = it
            // Forces every binding expression to be re-evaluated against the new article right
            // away.
            binding?.invalidateAll()
            it?.bbsId?.let { cat ->
                binding?.toolbar?.title = CheatCategoryUtils.getCategoryTitle(cat)
            }
            if (it.displaySubject != null) {
                val subject = it.displaySubject
                // The flag-taking Html.fromHtml overload exists only from API 24, so older devices
                // use the single-argument form.
                binding?.contentText?.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    Html.fromHtml(subject, Html.FROM_HTML_MODE_LEGACY)
                else Html.fromHtml(subject)
            }
            it.content?.let {
                // Pinned articles carry HTML and go to the WebView with a viewport meta tag
                // prepended (scale starts at 1.0, user zoom allowed); other articles put the raw
                // content into dateText.
                if (viewModel.isPinned()) {
                    binding?.dateText?.visibility = View.GONE
                    binding?.contentWebView?.visibility = View.VISIBLE
                    // Below API 28 every '%' becomes the entity "&#37;". For example, "50%" is
                    // loaded as "50&#37;", which still renders as "50%".
                    val replaced = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) it
                    else it.replace("%", "&#37;")
                    Timber.d("replaced content : \n$replaced")
                    binding?.contentWebView?.loadDataWithBaseURL(
                        null,
                        " <meta name='viewport' content='initial-scale=1.0; minimum-scale=1.0; user-scalable=yes;'/>$replaced",
                        "text/html",
                        "utf-8",
                        null
                    )
                } else {
                    binding?.contentWebView?.visibility = View.GONE
                    binding?.dateText?.visibility = View.VISIBLE
                    binding?.dateText?.text = it
                }

                try {
                    var youtubeContent = ""
                    // Builds one autoplaying iframe per video id, each followed by two line
                    // breaks, and records each id in attachmentNames. For example, two ids give
                    // two iframes; an empty list loads an empty string and the view is hidden.
                    val youtubeIds = viewModel.articleDetailLive.value?.youtubeIds ?: arrayListOf()
                    for (id in youtubeIds) {
                        viewModel.attachmentNames.add(id)
                        youtubeContent += "<iframe width=\"100%\" height=\"360\" src=\"https://www.youtube.com/embed/${id}?autoplay=1&enablejsapi=1&fs=0&origin=https://community.example\" title=\"YouTube video player\" frameborder=\"0\"\" allowfullscreen></iframe></br></br>"
                    }

                    binding?.secondWebView?.settings?.javaScriptEnabled = true
                    binding?.secondWebView?.webChromeClient = WebChromeClient()
                    binding?.secondWebView?.visibility = if (viewModel.articleDetailLive.value?.youtubeIds?.isNotEmpty() == true) {
                        Timber.d("youtube visible")

                        View.VISIBLE
                    }
                    else {
                        Timber.d("youtube gone")

                        View.GONE
                    }
                    Timber.d("youtubeContent : $youtubeContent")

                    binding?.secondWebView?.loadData(youtubeContent, "text/html", "utf-8")
                }catch (ex: Exception) {
                    Timber.e(ex)
                }

                // Non-pinned content loads no page, so onPageFinished never hides the progress
                // overlay; it is hidden here instead.
                if (!viewModel.isPinned()) {
                    viewModel.progressVisibleLiveData.postValue(false)
                }
            }

            // A new adapter is created on every emission that has attachments; a null attachment
            // list counts as empty.
            if ((viewModel.attachments?.size ?: 0) > 0) {
                binding?.relatedList?.visibility = View.VISIBLE
                relatedAdapter = ArticleDetailAdapter(viewModel)
                binding?.relatedList?.adapter = relatedAdapter
            } else {
                binding?.relatedList?.visibility = View.GONE
            }

            // Edit rights win. Otherwise reporting needs all of these: the viewer is not the
            // owner, the writer's memberTypeLabel differs from the hard-coded label, the viewer is
            // logged in, and comment rights are absent.
            val canModify = viewModel.canWriteComment()
            if (canModify) {
                attachMenuProvider(editMenuProvider)
            } else {
                val canReport = !viewModel.isOwner()
                        && viewModel.articleDetailLive.value?.writerInfo?.memberTypeLabel != "운영진"
                        && viewModel.tokenRepository.isLoggedIn()
                        && !viewModel.canWriteComment()

                if (canReport) {
                    attachMenuProvider(reportMenuProvider)
                } else {
                    // With neither right, both providers are removed and the flag is cleared, so a
                    // later emission can attach a provider again.
                    binding?.toolbar?.hideOverflowMenu()
                    removeMenuProvider(editMenuProvider)
                    removeMenuProvider(reportMenuProvider)
                    binding?.toolbar?.overflowIcon = null
                    overflowMenuAttached = false
                }
            }

            // The comment bar is shown only when hitText is not empty.
            binding?.commentBar?.root?.visibility = if (it.hitText.isEmpty()) View.GONE else View.VISIBLE

            val banner = it.bannerInfo
            // The banner width is taken from footerLayout, falling back to the screen width when
            // the footer is not laid out yet (width 0), then converted to dp. For example, 1080 px
            // at density 2.625 gives 411 dp; the anchored adaptive size for that width is the one
            // applied.
            if (banner?.type == "admob") {
                Timber.d("admob 배너 노출")
                val adView = AdView(this)
                adView.adUnitId = "ca-app-pub-3940256099942544/9214589741"

                // banner size
                val display = windowManager.defaultDisplay
                val outMetrics = DisplayMetrics()
                display.getMetrics(outMetrics)

                val density  = outMetrics.density
                var adWidthPixels = binding?.footerLayout?.width?.toFloat() ?: 0.0f
                if (adWidthPixels == 0f) {
                    adWidthPixels = outMetrics.widthPixels.toFloat()
                }

                val adWidth = (adWidthPixels / density).toInt()

                var adSize = AdSize.getInlineAdaptiveBannerAdSize(adWidth, 500)
                adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
                adView.setAdSize(adSize)
                val adRequest = AdRequest.Builder().build()
                adView.loadAd(adRequest)

                adView.adListener = ArticleAdListener(this)


                // The container is cleared first, so repeated article emissions replace the banner
                // instead of stacking ad views.
                binding?.commentContainer?.removeAllViewsInLayout()
                binding?.commentContainer?.addView(adView)
                binding?.dividerView?.visibility = View.VISIBLE
                binding?.commentContainer?.visibility = View.VISIBLE
            }
        }

        // getContentIfNotHandled hands each event over at most once. A true value marks the
        // article as edited, so finish reports refresh=true to the caller.
        viewModel.successEvent.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                if (it) {
                    viewModel.edited = true
                    finish()
                }
            }
        }

        // An empty message closes the screen without a dialog; any other message shows a
        // non-cancelable notice whose finish action is FinishActivityAction.
        viewModel.errorEvent.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                if (it.isEmpty()) {
                    finish()
                    return@observe
                }

                DialogHelper.showSingleButtonDialog(
                    this,
                    titleRes = R.string.dialog_title_notice,
                    mainText = it,
                    confirmTextRes = R.string.dialog_btn_ok,
                    isCancelable = false,
                    finishAction = FinishActivityAction(this),
                    callback = {}

                )
            }
        }

        binding?.commentInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // The send button is clickable only while the input holds at least one character;
            // empty input shows the disabled icon.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isEmpty()) {
                    binding?.shareButton?.setImageResource(R.drawable.ic_btn_send_msg_disabled)
                    binding?.shareButton?.setClickable(false)
                } else {
                    binding?.shareButton?.setImageResource(R.drawable.ic_btn_send_msg)
                    binding?.shareButton?.setClickable(true)
                }
            }

            override fun afterTextChanged(s: Editable) {
            }

        })

        binding?.commentInput?.setOnTouchListener(androidx.core.view.CommentInputTouchListener(this, 4))

        // A pull to refresh is routed to the callback object with index 2.
        binding?.refreshLayout?.setOnRefreshListener(ArticleDetailResultCallback(this, 2))

        /**
         * Reset the comment input after a comment is posted
         */
        viewModel.resultEvent.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                // On success the posted text and attachments are cleared and the keyboard is
                // hidden; then the fragment reloads its comments and the scroll view jumps to the
                // measured offset.
                if (it) {
                    binding?.commentInput?.setText("")
                    viewModel.attachedItems.postValue(arrayListOf())
                    hideKeyboard()
                    commentFragment.viewModel.reload()

                    binding?.scrollView?.scrollTo(
                        0,
                        getScrollOffset()
                    )
                }
            }
        }

        /**
         * Observe comment list
         */
        viewModel.comments.observe(this) {
            try {
                // The fragment's adapter may not exist yet; the NullPointerException from !! is
                // caught and only logged.
                commentFragment.adapter!!.notifyDataSetChanged()
            } catch (ex: NullPointerException) {
                Timber.e(ex)
            }
        }

        /**
         * Observe comment load more
         */
        viewModel.hasMoreLiveData.observe(this) {
            if (it) {
                binding?.footerLayout?.visibility = View.VISIBLE
            } else {
                binding?.footerLayout?.visibility = View.GONE
            }
        }

        /**
         * Reload the article when it has changed
         */
        viewModel.actionFlagLiveData.observe(this) {
            // Reloads the article with the same uid and bbsid taken from the Intent, then reloads
            // the view model's other data.
            if (it) {
                viewModel.loadArticle(viewModel.parentCommentId, viewModel.targetType)

                viewModel.reload()
            }
        }

        /**
         * Reload the comments when they have changed
         */
        viewModel.completeFlagLiveData.observe(this) {
            // Reloads the fragment's comments, then scrolls so sendLayout's offset from tagLayout
            // becomes the scroll position.
            if (it) {
                commentFragment.viewModel.reload()

                binding?.scrollView?.scrollTo(
                    0,
                    getScrollOffset()
                )
            }
        }

        /**
         * Observe alias modification
         */
        viewModel.messageAlias.observe(this) {
            // Null aliases are ignored, so the bar keeps its previous title.
            if (it != null) {
                binding?.commentBar?.setTitle(it)
            }
        }

        // A missing uid or position defaults to -1; bbsid may be null and is passed on as is.
        viewModel.parentCommentId = intent.getIntExtra("uid", -1)
        viewModel.targetType = intent.getStringExtra("bbsid")
        viewModel.selectedId = intent.getIntExtra("position", -1)

        // After recreation the FragmentManager restores the fragment and it is reused; a new one
        // is only placed on first creation, which avoids adding a duplicate.
        commentFragment = supportFragmentManager.findFragmentById(R.id.fragment_comment) as? ArticleCommentListFragment
            ?: ArticleCommentListFragment()
        if (savedInstanceState == null) {
            supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.fragment_comment, commentFragment)
                    .commitAllowingStateLoss()
        }

        binding?.toolbar?.title = CheatCategoryUtils.getCategoryTitle(viewModel.targetType)
        // Starts the first load; the rendering happens in the articleDetailLive observer above.
        viewModel.loadArticle(viewModel.parentCommentId, viewModel.targetType)
    }

    /**
     * Inflate action bar menu for share button
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The share item uses a fixed group and item id, and the same id is matched in
        // onOptionsItemSelected; it is always shown as an action.
        menu.add(18, 0x000002f4, 0, "Share")
                .setIcon(R.drawable.ic_share_black)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    /**
     * Handle back button click & share button click
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The shared link is built from the current bbsid and uid.
            0x000002f4 -> shareLink(
                "https://community.example/rb/?m=bbs&bid=" + viewModel.targetType + "&uid=" + viewModel.parentCommentId,
                "news_letter"
            )
            // Deletion happens only after confirmation, through DeleteArticleAction; cancelling
            // does nothing.
            R.id.menu_delete -> {
                DialogHelper.createTwoButtonDialog(
                    this,
                    titleRes = R.string.dialog_title_delete,
                    mainTextRes = R.string.dialog_content_delete,
                    rightTextRes = R.string.dialog_btn_ok,
                    leftTextRes = R.string.dialog_btn_cancel,
                    isCancelable = true,
                    callbackPositive = DeleteArticleAction(this),
                    callbackNegative = {}
                )
            }
            R.id.menu_article_report -> {
                openReport(viewModel.writerUid)
            }
            // Passes the current article and whether it is pinned (as isHtmlContent) to the
            // editor; the result returns through editLauncher.
            R.id.menu_edit -> {
                val editIntent = Intent(this, ArticleWriteActivity::class.java)
                editIntent.putExtra("bbsid", viewModel.targetType)
                editIntent.putExtra("content", viewModel.articleDetailLive.value)
                editIntent.putExtra("isHtmlContent", viewModel.isPinned())
                editLauncher.launch(editIntent)
            }
            // When this is the only activity in its task, restartApp is called before finishing;
            // returning true consumes the event.
            android.R.id.home -> {
                if (isTaskRoot) restartApp()
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Guests get the login dialog and nothing else; logged-in users go through checkLoginThen with
     * the pick and launcher actions.
     */
    fun btnImgAttachOnClick(v: View) {
        if (!viewModel.tokenRepository.isLoggedIn()) {
            showLoginRequiredDialog()
            return
        }

        checkLoginThen(this, PickMediaAction(this), ModifyLauncherAction(this))
    }

    /**
     * Shows a block confirmation sheet using the article's blockInfo texts, which become empty
     * strings when absent. Confirming calls requestBlock, with a flag that is true when the target
     * is the article writer.
     */
    fun showCommentDialog(writerUid: Int?) {
        val content = viewModel.articleDetailLive.value
        val msg = content?.blockInfo?.blockMain ?: ""
        val okTxt = content?.blockInfo?.blockTitle ?: ""

        showTwoButtonSheet(msg, okTxt, {
            // do nothing
        }, {
            viewModel.requestBlock(viewModel.writerUid == writerUid, writerUid)
        })
    }

    /**
     * Both buttons receive the created dialog, so their listeners can dismiss it; the top one
     * modifies the comment and the bottom one asks to confirm deletion.
     */
    fun showCommentMenu(commentId: Int, locked: Boolean) {
        val dialog = AlertDialog.Builder(this)
        val dialogLayout = DialogTwoTextBtnBinding.inflate(layoutInflater)

        dialogLayout.btnTop.setText(R.string.btn_comment_menu_modify)
        dialogLayout.btnBottom.setText(R.string.btn_comment_menu_delete)

        dialog.setView(dialogLayout.root).setCancelable(true)

        val modify = dialog.create()
        dialogLayout.btnTop.setOnClickListener(ItemMenuClickListener(this, commentId, locked, modify, 0))

        dialogLayout.btnBottom.setOnClickListener(
            DeleteConfirmClickListener(this, commentId, locked, modify)
        )

        modify.show()
    }

    /**
     * Always reports the article itself: isArticleWriter is true and the type is fixed to article,
     * whatever member uid is passed in.
     */
    fun openReport(memberUid: Int?) {
        val intent = Intent(this, ReportActivity::class.java)
        intent.putExtra("memberUid", memberUid)
        intent.putExtra("articleUid", viewModel.parentCommentId)
        intent.putExtra("isArticleWriter", true)
        intent.putExtra("type", "article")
        startActivity(intent)
    }

    /**
     * Runs on the root view to reach its context, so nothing is shown while binding is null;
     * confirming calls requestFreeBlock with the same writer flag as showCommentDialog.
     */
    fun showBlockDialog(memberUid: Int?) {
        binding?.root?.run {
            val content = viewModel.articleDetailLive.value
            val title = content?.blockInfo?.blockFreeTitle ?: ""
            val msg = content?.blockInfo?.blockFreeMain ?: ""
            val okTxt = content?.blockInfo?.blockFreeBtnOk ?: ""

            DialogHelper.showBottomImageDialog(
                context,
                title = title,
                mainText = msg,
                leftTextRes = R.string.dialog_btn_cancel,
                rightText = okTxt,
                imageRes = R.drawable.ic_unblock,
                leftCallback = {},
                rightCallback = {

                    viewModel.requestFreeBlock(viewModel.writerUid == memberUid, memberUid)
                }
            )
        }
    }

    /**
     * Every exit path goes through here, so the caller always gets RESULT_OK with these extras.
     */
    override fun finish() {
        val intent = Intent()
        intent.putExtra("refresh", viewModel.edited)
        // The alias is parsed as an Int: "12" gives 12, while null or "abc" gives -1.
        intent.putExtra("comment", viewModel.messageAlias.value?.toIntOrNull() ?: -1)
        intent.putExtra("position", viewModel.selectedId)
        setResult(Activity.RESULT_OK, intent)

        super.finish()
    }

    override fun onBackPressed() {
        // super finishes the activity first; restartApp then runs only when this was the task
        // root.
        super.onBackPressed()
        if (isTaskRoot) restartApp()
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        // For request code 1, PermissionHelper gets three callbacks: one opens the picker through
        // pickImage, and the other two show its alert or permission dialog for photo access. Any
        // other code goes to the default handling.
        when (requestCode) {
            1 -> PermissionHelper.handlePermissionResult(
                this,
                arrayOf(*permissions),
                grantResults,
                {
                    pickImage(false, WriteLauncherAction(this))
                },
                {
                    PermissionHelper.showAlertDialog(
                        this,
                        R.string.permission_alert_body_photo,
                        1
                    )
                },
                {
                    PermissionHelper.showPermissionDialog(
                        this,
                        R.string.permission_alert_body_photo,
                        R.drawable.i_img_runtime_permission_info_storage_r,
                        true,
                        ReportLauncherAction(this)
                    )
                }
            )
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }
}
