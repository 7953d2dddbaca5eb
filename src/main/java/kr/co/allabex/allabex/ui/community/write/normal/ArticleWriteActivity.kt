/*
 * Runs the article compose screen: onCreate binds the layout to the view model, copies the
 * launching intent's extras into it, and observes its LiveData to refresh attachments, fill the
 * fields from an existing post and close after a successful write. Attachments arrive through
 * three activity-result launchers registered as fields, since registration has to happen before
 * the activity is started. Permission answers are routed back into picking or into the settings
 * screen.
 */
package kr.co.allabex.allabex.ui.community.write.normal

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.BoardContent
import kr.co.allabex.allabex.databinding.ArticleWriteBinding
import kr.co.allabex.allabex.ui.attachImage.AttachImageAdapter
import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.utils.CheatCategoryUtils
import kr.co.allabex.allabex.utils.PermissionHelper

import org.koin.androidx.viewmodel.ext.android.viewModel

class ArticleWriteActivity : BaseActivity() {
    private lateinit var binding: ArticleWriteBinding
    private lateinit var attachedAdapter: AttachImageAdapter
    val viewModel: ArticleWriteViewModel by viewModel()

    /**
     * Hands the raw ActivityResult to the view model to decode, including one from a cancelled
     * pick.
     */
    val imagePickLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            viewModel.onImagePicked(result)
        }

    // Returning from the settings screen re-checks the permission.
    val permissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            checkLoginThen(PickMediaAction(this), LaunchIntentAction(this))
        }

    val multiMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(10)) { uris ->
            viewModel.addImageUris(uris)
        }

    /**
     * The field used depends on board type: for cheat_link the text comes from contentInput, which
     * is where onCreate loads the subject for those boards, and otherwise it comes from
     * contentEdit.
     */
    fun btnCompleteOnClick(view: View) {
        val content =
            if (viewModel.boardType == "cheat_link") binding.contentInput.text.toString() else binding.contentEdit.text.toString()
        viewModel.submitArticle(content, binding.titleEdit.text.toString(), binding.titleInput.text.toString())
    }

    fun btnImgAttachOnClick(view: View) {
        // Passes two paths: one opens the multi-select picker for images and videos, and the other
        // launches whatever intent it is handed through imagePickLauncher.
        checkLoginThen(
            this,
            { multiMediaLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo)) }
        ) { imagePickLauncher.launch(it) }
    }

    /**
     * Every close path, including the home arrow and a successful write, goes through here, so the
     * closing animation always plays.
     */
    override fun finish() {
        super.finish(); overridePendingTransition(R.anim.activity_close_in, R.anim.activity_close_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState); overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        binding = ArticleWriteBinding.inflate(layoutInflater)
        binding.activity = this
        binding.viewModel = viewModel
        setContentView(binding.getRoot())
        setupToolbar(binding.toolbar, R.drawable.ic_arrow_back_black)
        observeViewModel(viewModel)
        val attachImageAdapter = AttachImageAdapter(viewModel)
        attachedAdapter = attachImageAdapter
        binding.recyclerView.adapter = attachImageAdapter
        viewModel.items.observe(this) { attachedAdapter.notifyDataSetChanged() }
        viewModel.writeSuccess.observe(this) { isWriteSuccess ->
            if (isWriteSuccess) {
                // Result code -1 is Activity.RESULT_OK, and the bbsid extra tells the caller which
                // board was written to.
                Intent().also {
                    it.putExtra("bbsid", viewModel.boardType)
                    setResult(-1, it)
                    // Only the suggestion_none board shows this notice, and the screen still
                    // closes right after it.
                    if (viewModel.boardType == "suggestion_none") {
                        runOnUiThread {
                            Toast.makeText(
                                this,
                                "죄송합니다. 비회원 문의는 마이페이지 > 불량신고 또는 광고제휴 > 1:1문의를 이용해 주시기 바랍니다.",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                    finish()
                }
            }
        }
        // Read only once here, so a later nickname change does not update the hint. The format
        // gets the nickname three times and shows it once.
        val nickName = viewModel.nickName.value
        // A null or empty nickname falls back to the default hint, so the format string is never
        // given a missing value.
        binding.titleEdit.hint = if (nickName.isNullOrEmpty()) getString(R.string.format_article_write_main_default) else
            String.format(
                getString(R.string.format_article_write_main),
                *arrayOf(nickName, nickName, nickName)
            )
        // The observer fires only once the activity is started, and postValue defers delivery
        // anyway, so the extras read below, isLinkPost included, are already set when it runs.
        viewModel.userInfoLive.observe(this) { boardContent: BoardContent? ->
            if (boardContent != null) {
                viewModel.boardIndex = boardContent.uid ?: -1
                viewModel.setFileUrls(boardContent.fileInfoList)
                if (viewModel.isLinkPost) binding.titleEdit.setText(
                    CheatCategoryUtils.stripHtml(boardContent.content)
                ) else binding.titleEdit.setText(
                    boardContent.content
                )
                // This branch keys on the post's own bbsId, not on the boardType extra.
                if (boardContent.bbsId == "cheat_link") {
                    binding.contentInput.setText(boardContent.subject)
                    binding.titleInput.setText(boardContent.addData ?: "")
                } else binding.contentEdit.setText(boardContent.subject)
            }
        }
        // The content extra is present only when an existing post is opened; without it the fields
        // start empty.
        intent.getParcelableExtra<BoardContent>("content")
            ?.let { viewModel.userInfoLive.postValue(it) }
        viewModel.boardType = intent.getStringExtra("bbsid")
        viewModel.linkTitle = intent.getStringExtra("smsNum")
        viewModel.imageCount = intent.getIntExtra("smsUid", 0)
        viewModel.linkDescription = intent.getStringExtra("smsPhone")
        viewModel.fallbackEmail = intent.getStringExtra("email")
        viewModel.isLinkPost = intent.getBooleanExtra("isHtmlContent", false)
        if (!viewModel.boardType.isNullOrEmpty()) {
            binding.toolbar.setTitle(CheatCategoryUtils.getCategoryTitle(viewModel.boardType))
            if (viewModel.boardType == "suggestion_none") binding.contentEdit.setText("비회원 문의")
            // The view model values set above are plain properties, so data binding is told to
            // re-evaluate every expression once they are filled.
            binding.invalidateAll()
        }
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.getItemId() == android.R.id.home) {
            finish(); return true
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only request code 1 is handled here, with three callbacks: pick an image, show the photo
        // permission alert, or show a dialog whose action opens the app settings through
        // permissionLauncher. Other codes go to super.
        if (requestCode == 1) PermissionHelper.handlePermissionResult(
            this, arrayOf(*permissions), grantResults,

            { pickImage(false, { imagePickLauncher.launch(it) }) },
            { PermissionHelper.showAlertDialog(this, R.string.permission_alert_body_photo, 1) },
            {
                PermissionHelper.showPermissionDialog(
                    this, R.string.permission_alert_body_photo,
                    R.drawable.i_img_runtime_permission_info_storage_r, true,
                    { permissionLauncher.launch(PermissionHelper.createSettingIntent(this)) },
                )
            }
        ) else super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
