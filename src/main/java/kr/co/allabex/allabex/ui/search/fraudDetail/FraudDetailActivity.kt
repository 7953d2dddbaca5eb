/*
 * Shows one fraud-report article with its attachments, comments and author-only actions. onCreate
 * stores the intent's id, board type and keyword in the shared view model and binds the layout. It
 * then attaches a CommentListFragment and subscribes to many LiveData streams, so the view model
 * drives every visible change: loading and error states, the article body, comment refreshes, and
 * one-shot events that open dialogs or other screens. initData runs last and either seeds an
 * article passed in the intent or asks the view model to fetch one. Toolbar actions and result
 * launchers report back through those same observers.
 */
package kr.co.allabex.allabex.ui.search.fraudDetail

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.DialogInfo
import kr.co.allabex.allabex.api.model.FraudReadContent
import kr.co.allabex.allabex.data.model.ProgressDialogModel
import kr.co.allabex.allabex.databinding.DialogBottomCertBinding
import kr.co.allabex.allabex.databinding.DialogBottomFraudModifyBinding
import kr.co.allabex.allabex.databinding.DialogTwoTextBtnBinding
import kr.co.allabex.allabex.databinding.FraudDetailBinding
import kr.co.allabex.allabex.ui.ads.DismissClickListener
import kr.co.allabex.allabex.ui.ads.RewardAdController
import kr.co.allabex.allabex.ui.attachImage.AttachImageAdapter
import kr.co.allabex.allabex.ui.base.ActionCaller
import kr.co.allabex.allabex.ui.base.ActionRunner
import kr.co.allabex.allabex.ui.certificate.CertImageActivity
import kr.co.allabex.allabex.ui.comment.list.CommentActionClickListener
import kr.co.allabex.allabex.ui.comment.list.CommentListFragment
import kr.co.allabex.allabex.ui.comment.list.DialogDismissClickListener
import kr.co.allabex.allabex.ui.community.detail.article.DialogDismissListener
import kr.co.allabex.allabex.ui.community.detail.article.ItemMenuClickListener
import kr.co.allabex.allabex.ui.community.lists.ClickDispatcher
import kr.co.allabex.allabex.ui.registration.FraudRegActivity
import kr.co.allabex.allabex.ui.search.fraudDetail.reRelease.ReleaseScriptActivity
import kr.co.allabex.allabex.utils.DialogClickListener
import kr.co.allabex.allabex.utils.DialogHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * The view model is handed to both image adapters and to the comment dialogs' listeners, so this
 * activity and those helpers all read and write one shared state.
 */
class FraudDetailActivity : RewardAdController() {
    /**
     * Koin resolves this lazily on first access; the first access is in onCreate, after
     * super.onCreate, when the intent extras are copied into it.
     */
    val viewModel: FraudDetailViewModel by viewModel()
    /**
     * Stays null until onCreate inflates the layout. Any read of binding before then, including
     * calcToolbarOffset, throws NullPointerException.
     */
    var _binding: FraudDetailBinding? = null
    val binding: FraudDetailBinding
        get() = _binding!!
    /**
     * Assigned in onCreate before any observer that calls commentFragment.viewModel.reload is
     * registered, so those callbacks never see it uninitialised.
     */
    lateinit var commentFragment: CommentListFragment
    /**
     * Nullable, but it is set in onCreate before the fraudDetail observer reaches its non-null
     * assertion.
     */
    var commentAdapter: FraudImageAdapter? = null
    lateinit var commentAttachedAdapter: AttachImageAdapter
    val scrollChangeListener: NestedScrollView.OnScrollChangeListener =
        NestedScrollView.OnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->

        }

    /**
     * The default back handling finishes the activity first; the close animation then replaces the
     * default exit transition.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.activity_close_in, R.anim.activity_close_out)
    }

    @SuppressLint("UnsafeExperimentalUsageError")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replaces the default enter transition for this screen.
        overridePendingTransition(R.anim.enter, R.anim.leave)

        // Defaults apply when extras are missing: uid becomes -1, bbsid becomes "cheat", and the
        // keyword stays null. All three are set before initData runs at the end of onCreate.
        viewModel.parentCommentId = intent.getIntExtra("uid", -1)
        viewModel.targetType = intent.getStringExtra("bbsid") ?: "cheat"
        viewModel.searchKey = intent.getStringExtra("keyword")

        _binding = FraudDetailBinding.inflate(layoutInflater)
        // Exposes this activity and the view model to data-binding expressions in the layout. Both
        // are set before setContentView, so the first frame already has them.
        binding.activity = this
        binding.viewModel = viewModel
        setContentView(binding.root)

        // After recreation the framework restores the fragment into its container, so it is looked
        // up by id first. A new instance is only added when savedInstanceState is null, which
        // keeps a second copy from being stacked on top.
        commentFragment = supportFragmentManager.findFragmentById(R.id.fragment_comment) as? CommentListFragment
            ?: CommentListFragment()

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_comment, commentFragment)
                .commitAllowingStateLoss()
        }


        setupToolbar(binding.toolbar, R.drawable.ic_arrow_back_black)

        val overflowIcon = ContextCompat.getDrawable(this, R.drawable.ic_menu_overflow_black)
        binding.toolbar.overflowIcon = overflowIcon

        observeViewModel(viewModel)

        //list
        commentAdapter = FraudImageAdapter(viewModel)
        // The adapter takes the view model as its data source and is refreshed by
        // notifyDataSetChanged whenever fraudDetail changes.
        binding.listView.adapter = commentAdapter
        binding.scrollView.setOnScrollChangeListener(scrollChangeListener)

        commentAttachedAdapter = AttachImageAdapter(viewModel)
        binding.historyList.adapter = commentAttachedAdapter
        // The attachment strip is hidden whenever the list is empty. After a successful submission
        // the list is replaced with an empty ArrayList, which collapses the strip again.
        viewModel.attachedItems.observe(this) {
            commentAttachedAdapter.notifyDataSetChanged()
            if (it.size == 0) {
                binding.historyList.visibility = View.GONE
            } else {
                binding.historyList.visibility = View.VISIBLE
            }
        }

        // Each event's content is taken through getContentIfNotHandled, and a null result is
        // skipped. Values that are not strings, or empty strings, leave the header text unchanged.
        viewModel.decodedContent.observe(this) { eventContent ->
            eventContent.getContentIfNotHandled()?.let { title ->
                if (title is String && title.isNotEmpty()) {
                    runOnUiThread {
                        binding.headerTextView.text = title
                    }
                }
            }
        }

        viewModel.progressVisibleLiveData.observe(this) {
            if (it) {
                binding.loadingLayout.progressBar.visibility = View.VISIBLE
            } else {
                binding.loadingLayout.progressBar.visibility = View.GONE
            }
        }

        // On error the empty layout is shown and its button gets a ClickDispatcher built with 9.
        // Clearing the error only hides the layout; the listener stays attached.
        viewModel.errorLiveData.observe(this) {
            if (it) {
                binding.emptyLayout.emptyLayout.visibility = View.VISIBLE
                binding.emptyLayout.btnEmpty.setOnClickListener(ClickDispatcher(this, 9))
            } else {
                binding.emptyLayout.emptyLayout.visibility = View.GONE
            }
        }

        // A null detail closes the screen with no animation. Otherwise targetType is replaced with
        // the server's bbsId, so the delete observer and the edit extras use the loaded board, not
        // the intent's. invalidateOptionsMenu rebuilds the menu because it depends on bbsId and on
        // whether the viewer is the writer.
        viewModel.fraudDetail.observe(this) {
            if (it == null) {
                finish()
                overridePendingTransition(0, 0)
            } else {
                binding.invalidateAll()
                viewModel.targetType = it.bbsId
                invalidateOptionsMenu()

                //dynamic resource icon
                val closeButtonRes = when (it.bbsId) {
                    "cheat" -> R.drawable.ic_fraud_type_cheat_red
                    "cheat_game" -> R.drawable.ic_fraud_type_game_red
                    "nomanners" -> R.drawable.ic_fraud_type_nomanner_red
                    "fraud_crypto" -> R.drawable.ic_fraud_type_crypto_red
                    else -> 0
                }
                // Board ids outside the four listed map to 0, which leaves the button with no
                // drawable.
                binding.closeButton.setImageResource(closeButtonRes)
                // Both the placeholder and the error drawable are the default profile image, so a
                // missing or failed writer photo falls back to it; the result is circle-cropped.
                val requestOptions = RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.drawable.ic_default_profile)
                        .error(R.drawable.ic_default_profile)
                        .circleCrop()

                val requestManager = Glide.with(this)
                requestManager.load(viewModel.fraudDetail.value?.writerInfo?.memberPhoto)
                        .apply(requestOptions)
                        .into(binding.searchButton)
                // A null content leaves whatever text dateText already had.
                it.content?.let { content ->
                    binding.dateText.text = content
                }

                // allowFraudCall must be exactly true for the blue background; both false and null
                // give the gray one.
                if (it.allowFraudCall == true) {
                    binding.rootLayout.setBackgroundResource(R.drawable.rounded_full_blue_alice)
                } else {
                    binding.rootLayout.setBackgroundResource(R.drawable.rounded_full_gray_2)
                }
                // This assertion holds because the adapter is created earlier in onCreate, before
                // this observer can fire.
                commentAdapter!!.notifyDataSetChanged()
            }
        }

        // Enables the send icon only while the input has text. For example, typing "a" makes it
        // clickable and deleting that character disables it again. The state before the first edit
        // is not set here.
        binding.searchInput.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                val isEmpty = charSequence.length == 0
                if(isEmpty) {
                    binding.statusIcon.setImageResource(R.drawable.ic_btn_send_msg_disabled)
                    binding.statusIcon.setClickable(false)
                } else {
                    binding.statusIcon.setImageResource(R.drawable.ic_btn_send_msg)
                    binding.statusIcon.setClickable(true)
                }
            }
            override fun afterTextChanged(editable: Editable) {}
        })
        binding.searchInput.setOnTouchListener(com.zenrovel.sdk.cashbutton.core.common.SwitchingTouchListener(this, 2))


        // After a successful submission the screen clears the input, empties the attachment list,
        // hides the keyboard, reloads the comments and scrolls to the computed offset. The
        // attachment list is cleared with postValue, so the strip collapses on a later main-thread
        // pass.
        viewModel.resultEvent.observe(this) {
            val value = it.getContentIfNotHandled()
            if (value == true) {
                binding.searchInput.setText("")
                viewModel.attachedItems.postValue(arrayListOf())
                hideKeyboard()
                commentFragment.viewModel.reload()
                // Computes the offset from the current on-screen positions, so it depends on the
                // layout already being measured.
                val toolbarOffset = calcToolbarOffset(this)
                binding.scrollView.scrollTo(0, toolbarOffset)
            }
        }

        // The fragment's adapter may not exist yet. The non-null assertion then throws
        // NullPointerException, which is caught and logged so the loaded flag is still reset.
        viewModel.comments.observe(this) {
            try {
                commentFragment.adapter!!.notifyDataSetChanged()
            } catch (e: NullPointerException) {
                Timber.e(e)
            }
            commentFragment.loaded = false
        }

        // RESULT_OK is set so the caller can refresh. For the "nomanners" board the screen closes.
        // Other boards stay open and refetch the article and its comments.
        viewModel.articleDeletedEvent.observe(this) { eventContent ->
            eventContent.getContentIfNotHandled()?.let { isDeleted ->
                if (isDeleted) {
                    setResult(RESULT_OK)
                    if (viewModel.targetType == "nomanners") {
                        finish()
                    } else {
                        viewModel.fetchFraudRead()
                        commentFragment.viewModel.reload()
                    }
                }
            }
        }

        // Only an event with content true continues. A ReleaseScriptActivity is then launched with
        // fraudInfo, and only when that info carries agreementHtml. Its RESULT_OK is forwarded
        // through releaseScriptLauncher.
        viewModel.articleResult.observe(this) {
            val isCompleted: Boolean = it.getContentIfNotHandled() ?: return@observe
            if (!isCompleted) return@observe

            if (viewModel.fraudInfo?.agreementHtml != null) {
                val intent = Intent(this, ReleaseScriptActivity::class.java)
                intent.putExtra("content", viewModel.fraudInfo)
                releaseScriptLauncher.launch(intent)
            }
        }

        viewModel.completeFlagLiveData.observe(this) {
            if (it) {
                commentFragment.viewModel.reload()
                val toolbarOffset = calcToolbarOffset(this)
                binding.scrollView.scrollTo(0, toolbarOffset)
            }
        }

        // Shows the info dialog only for a true event, using whatever safeCallData the view model
        // holds at that moment.
        viewModel.safeCallEvent.observe(this) {
            val bool = it.getContentIfNotHandled() ?: return@observe
            if(bool) {
                showFraudInfoDialog(this, viewModel.safeCallData, AdListenerRegistrar(this))
            }
        }

        // Any dialog already held in the dialog field is dismissed before being replaced, so only
        // one of these is shown at a time. The confirm action is a LaunchVerifyAction wrapped in
        // an ActionRunner, and the event's url is passed into the dialog.
        viewModel.urlEvent.observe(this) {
            val url: String = it.getContentIfNotHandled() ?: return@observe
            val actionRunner = LaunchVerifyAction(this)
            dialog?.dismiss()
            dialog = DialogHelper.createTwoButtonDialog(
                this,
                "피해사례 검증을 완료해 주세요.", null, url,
                null, "검증하기", null,
                R.string.cancel, false,
                ActionRunner(actionRunner), ActionCaller(null)
            )
        }


        // The toast is skipped once the activity is finishing, because its window is going away.
        viewModel.titleEvent.observe(this) {
            val title: String = it.getContentIfNotHandled() ?: return@observe
            if (!isFinishing)
                showToastSafely(title)
        }

        // The event carries an image link, which is opened in CertImageActivity under the
        // "img_url" extra. A null link does nothing.
        viewModel.messageEvent.observe(this) {
            val link: String? = it.getContentIfNotHandled()
            if (link != null) {
                val intent = Intent(this, CertImageActivity::class.java)
                intent.putExtra("img_url", link)
                startActivity(intent)
            }
        }

        // This observer and the next show the same certificate sheet. They differ only in the type
        // string, "deny" here and "alarm" below, which becomes the type of the sheet's
        // CertAlarmLambda.
        viewModel.targetUserResult.observe(this) {
            val value = it.getContentIfNotHandled() ?: return@observe
            if (!isFinishing)
                showCertificateDialog(this, "deny", value)
        }

        viewModel.userResult.observe(this) {
            val value = it.getContentIfNotHandled() ?: return@observe
            if (!isFinishing)
                showCertificateDialog(this, "alarm", value)
        }

        // Runs after every observer is registered, so a seeded or fetched article reaches all of
        // them.
        initData()

    }

    /**
     * Writers get one of two inflated menus. Any bbsId other than "nomanners", including null
     * before the detail loads, selects the cheat menu. Everyone else gets a single Share item, id
     * 756 in group 18, always shown in the action bar.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (viewModel.isWriterMe()) {
            if (viewModel.fraudDetail.value?.bbsId != "nomanners") {
                menuInflater.inflate(R.menu.menu_fraud_detail_cheat, menu)
            } else {
                menuInflater.inflate(R.menu.menu_fraud_detail_nomanners, menu)
            }
        } else {
            menu.add(18, 756, 0, "Share").apply {
                setIcon(R.drawable.ic_share_black)
                setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> { //-----------------백버튼
                // Closes with the same animation that onBackPressed uses.
                finish()
                overridePendingTransition(R.anim.activity_close_in, R.anim.activity_close_out)
                return true
            }
            R.id.menu_edit -> {
                // When initialFlag is true, editing is replaced by a verification sheet: the left
                // button dismisses and the right button sends option 0 to
                // BottomSheetOptionClickListener.
                if(viewModel.initialFlag == true) {
                    val dialog = BottomSheetDialog(binding.root.context, R.style.CheatBottomSheetDialogTheme)
                    val dialogBinding = DialogBottomFraudModifyBinding.inflate(layoutInflater).apply {
                        txtTitle.setText(R.string.dialog_title_need_verify)
                        txtHeader.setText(R.string.dialog_header_need_verify)
                        btnLeft.apply {
                            setText(R.string.cancel)
                            setOnClickListener(DialogDismissListener(dialog, 2))
                        }
                        btnRight.apply {
                            setText(R.string.btn_fraud_verify)
                            setOnClickListener(BottomSheetOptionClickListener(this@FraudDetailActivity, dialog, 0))
                        }
                    }

                    dialog.apply {
                        setContentView(dialogBinding.rootLayout)
                        setCanceledOnTouchOutside(true)
                        show()
                    }
                } else {

                    // Editing is blocked only when isModifyEnabled is explicitly false; a null
                    // detail or null flag counts as enabled. The notice shows modifyDisabledMsg,
                    // or an empty message if that is null.
                    if (!(viewModel.fraudDetail.value?.isModifyEnabled ?: true)) {
                        showOkDialog(R.string.dialog_title_notice, viewModel.fraudDetail.value?.modifyDisabledMsg ?: "", true) {}
                    } else {
                        // The edit screen receives the board id, the detail converted to a
                        // registration model and isModify true. editResultLauncher refetches the
                        // article when the edit returns RESULT_OK.
                        val intent = Intent(this, FraudRegActivity::class.java).apply {
                            Timber.d("convert to fraudRegData : ${viewModel.fraudDetail.value?.toFraudRegModel()}")
                            putExtra("bbsid", viewModel.targetType)
                            putExtra("fraudRegData", viewModel.fraudDetail.value?.toFraudRegModel())
                            putExtra("isModify", true)
                        }
                        editResultLauncher.launch(intent)
                    }
                }
            }
            R.id.menu_delete -> {
                // Boards other than "nomanners" get a sheet whose left button sends option 1 and
                // whose right button only dismisses. "nomanners" shows the server's
                // dialogMainHidden text (empty if null), with cancel on the left and option 2 on
                // the right.
                if (viewModel.fraudDetail.value?.bbsId != "nomanners") {
                    val dialog = BottomSheetDialog(binding.root.context, R.style.CheatBottomSheetDialogTheme)
                    val dialogBinding = DialogBottomFraudModifyBinding.inflate(layoutInflater).apply {
                        txtTitle.setText(R.string.dialog_article_delete_before_hide_title)
                        txtHeader.setText(R.string.dialog_article_delete_before_hide_main)
                        btnLeft.apply {
                            setText(R.string.dialog_article_delete_before_hide_btn)
                            setOnClickListener(BottomSheetOptionClickListener(this@FraudDetailActivity, dialog, 1))
                        }
                        btnRight.apply {
                            setText(R.string.dialog_btn_ok)
                            setOnClickListener(DismissClickListener(dialog))
                        }
                    }

                    dialog.apply {
                        setContentView(dialogBinding.rootLayout)
                        setCanceledOnTouchOutside(true)
                        show()
                    }
                } else {
                    val dialog = BottomSheetDialog(binding.root.context, R.style.CheatBottomSheetDialogTheme)
                    val dialogBinding = DialogBottomFraudModifyBinding.inflate(layoutInflater).apply {
                        txtTitle.setText(R.string.dialog_article_delete_title)
                        txtHeader.text = viewModel.fraudDetail.value?.dialogMainHidden ?: ""
                        btnLeft.apply {
                            setText(R.string.cancel)
                            setOnClickListener(DialogDismissListener(dialog, 4))
                        }
                        btnRight.apply {
                            setText(R.string.dialog_article_delete_btn)
                            setOnClickListener(BottomSheetOptionClickListener(this@FraudDetailActivity, dialog, 2))
                        }
                    }

                    dialog.apply {
                        setContentView(dialogBinding.rootLayout)
                        setCanceledOnTouchOutside(true)
                        show()
                    }
                }
            }
            R.id.menu_hide -> {
                showHideDialog(R.string.dialog_article_hide_title, R.string.dialog_article_hide_main)
            }
            R.id.menu_unhide -> {
                // Shows a non-cancelable progress dialog, then asks the repository for the
                // re-release reason for the current uid. The success and error consumers both
                // receive the view model.
                val model = viewModel
                model.showProgressDialog(ProgressDialogModel(msg = "처리중입니다.", isCancelable = false))
                model.fraudSearchRepository.fetchFraudReReleaseReason(model.fraudDetail.value?.uid)
                    .subscribe(FraudReReleaseConsumer(model), FraudErrorConsumer(model))
            }
            // The programmatic Share item (756) and the menu resource's share item take the same
            // path. The link is built from the current uid.
            756, R.id.menu_share -> {
                shareLink("https://site.example/rb/?m=bbs&uid=" + viewModel.fraudDetail.value?.uid, "cheat_detail")
            }
        }
        // Every branch falls through to the superclass, including the ones that already acted.
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * The confirm button passes option 0 to BottomSheetClickListener, and the cancel button just
     * dismisses.
     */
    fun showHideDialog(titleRes: Int, mainRes: Int) {
        val dialog = BottomSheetDialog(binding.root.context, R.style.CheatBottomSheetDialogTheme)
        val dialogBinding = DialogBottomFraudModifyBinding.inflate(layoutInflater).apply {
            txtTitle.setText(titleRes)
            txtHeader.setText(mainRes)
            btnLeft.apply {
                setText(R.string.dialog_btn_cancel)
                // The cancel button gets a DialogDismissClickListener built with 1.
                setOnClickListener(DialogDismissClickListener(dialog, 1))
            }
            btnRight.apply {
                setText(R.string.dialog_btn_ok)
                setOnClickListener(BottomSheetClickListener(this@FraudDetailActivity, dialog, 0))
            }
        }

        // The sheet can also be closed by tapping outside it, which runs neither button's
        // listener.
        dialog.apply {
            setContentView(dialogBinding.rootLayout)
            setCanceledOnTouchOutside(true)
            show()
        }
    }

    /**
     * Builds a cancelable two-button dialog for one comment. The top button goes to
     * CommentActionClickListener and the bottom one to ItemMenuClickListener built with 1. Both
     * receive the comment uid, the reply flag and the dialog.
     */
    fun showCommentMenuDialog(commentUid: Int, isReply: Boolean) {
        val builder = AlertDialog.Builder(this)
        val dialogBinding = DialogTwoTextBtnBinding.inflate(layoutInflater)
        val modifyButton = dialogBinding.btnTop
        modifyButton.setText(R.string.btn_comment_menu_modify)
        val deleteButton = dialogBinding.btnBottom
        deleteButton.setText(R.string.btn_comment_menu_delete)
        val dialog = builder.setView(dialogBinding.root).setCancelable(true).create()
        modifyButton.setOnClickListener(CommentActionClickListener(this, commentUid, isReply, dialog))
        deleteButton.setOnClickListener(ItemMenuClickListener(this, commentUid, isReply, dialog, 1))
        dialog.show()
    }

    /**
     * Every launcher here is created in a property initializer, so it is registered during
     * construction, before the activity is started, as registerForActivityResult requires.
     */
    val editResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            viewModel.fetchFraudRead()
        }
    }

    /**
     * Passes a successful child result on to this activity's own caller; other result codes are
     * ignored.
     */
    val fraudResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                setResult(RESULT_OK)
            }
        }

    val attachImageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * At most 10 items can be picked. A cancelled picker delivers an empty list to addImageUris.
     */
    val pickImagesLauncher =
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(10)) { uris ->
            viewModel.addImageUris(uris)
        }

    private val permissionResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * Receives the ReleaseScriptActivity started by the articleResult observer and forwards only
     * RESULT_OK.
     */
    val releaseScriptLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                setResult(RESULT_OK)
            }
        }


    /** The login-required dialog, also called from the binding. */
    fun showLoginDialog() = showLoginRequiredDialog()

    /**
     * Logged-out users only see the login dialog. Logged-in users go through checkLoginThen with a
     * PickMediaLauncher and an IntentLauncher.
     */
    fun btnImgAttachOnClick(v: View) {
        if (!viewModel.tokenRepository.isLoggedIn()) {
            showLoginDialog()
        } else {
            checkLoginThen(
                PickMediaLauncher(this),
                IntentLauncher(this)
            )
        }
    }

    /**
     * A parcelled article under "content" is posted to fraudDetailSource with loadingState true,
     * and no fetch is made. If the extra exists but reads as null, neither branch loads anything.
     * Without the extra, the article is fetched by the view model.
     */
    fun initData() {
        if(intent.hasExtra("content")) {
            val model = viewModel
            val content = intent.getParcelableExtra<FraudReadContent>("content")
            if (content != null) {
                model.fraudDetailSource.postValue(content)
                model.loadingState.postValue(true)
            }
        } else {
            viewModel.fetchFraudRead()
        }
    }

    companion object {

        /**
         * Returns resultLayout's screen y minus bottomLayout's screen y. The names are crossed:
         * yPosition holds bottomLayout and toolbarPosition holds resultLayout. For example,
         * resultLayout at 900 and bottomLayout at 300 gives 600, which callers pass to scrollTo as
         * an absolute y. Both views must be laid out, or the positions are stale.
         */
        fun calcToolbarOffset(activity: FraudDetailActivity) : Int {
            val toolbarPosition = IntArray(2)
            val yPosition = IntArray(2)

            activity.binding.bottomLayout.getLocationOnScreen(yPosition)
            activity.binding.resultLayout.getLocationOnScreen(toolbarPosition)
            Timber.d("toolbar y position : ${yPosition[1]}, y position : ${toolbarPosition[1]}")
            return (toolbarPosition[1] - yPosition[1])
        }

        /**
         * Each null field of info leaves the layout's default text for that view. The image view
         * is only made visible when an image URL is present. The full-width button runs
         * CertAlarmLambda with the given type through a DialogClickListener built with 2.
         */
        fun showCertificateDialog(activity: FraudDetailActivity, type: String, info: DialogInfo) {
            val title = info.title
            val mainText = info.mainText
            val imageUrl = info.imageUrl
            val buttonText = info.buttonText
            val confirmAction = CertAlarmLambda(type, activity)
            val dialog = BottomSheetDialog(activity, R.style.CheatBottomSheetDialogTheme)
            val dialogBinding = DialogBottomCertBinding.inflate(LayoutInflater.from(activity))
            dialog.setContentView(dialogBinding.root)
            dialog.setCanceledOnTouchOutside(true)
            if (title != null) {
                dialogBinding.txtTitle.text = title
            }
            if (mainText != null) {
                dialogBinding.txtMain.text = mainText
            }
            if (buttonText != null) {
                dialogBinding.btnFull.text = buttonText
            }
            if (imageUrl != null) {
                val requestOptions = RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                Glide.with(activity).load(imageUrl).apply(requestOptions).into(dialogBinding.imgMain)
                dialogBinding.imgMain.visibility = View.VISIBLE
            }
            dialogBinding.btnFull.setOnClickListener(DialogClickListener(dialog, confirmAction, 2))
            dialog.show()
        }
    }

}
