/*
 * Edits an existing comment or reply passed in through the "data" and "isReply" extras. The Post
 * is posted into the view model, and the comment observer fills the editor with its HTML-stripped
 * text and seeds the existing attachments. Image attachment goes through checkLoginThen to either
 * the photo picker or an intent-based picker. Request code 1 and the settings launcher cover the
 * permission path. Completing deletes any attachments marked for removal, then submits. When
 * finished emits true, the caller gets RESULT_OK and the screen closes.
 */
package kr.co.allabex.allabex.ui.comment.modify

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.Post
import kr.co.allabex.allabex.data.model.ProgressDialogModel
import kr.co.allabex.allabex.databinding.CommentModifyBinding
import kr.co.allabex.allabex.ui.attachImage.AttachImageAdapter
import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.utils.CheatCategoryUtils
import kr.co.allabex.allabex.utils.PermissionHelper.handlePermissionResult
import kr.co.allabex.allabex.utils.PermissionHelper.showAlertDialog
import kr.co.allabex.allabex.utils.PermissionHelper.showPermissionDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 댓글/대댓글 수정 액티비티
 */
class CommentModifyActivity: BaseActivity() {
    companion object {
        const val DEFAULT_ID = 0
    }
    private var binding: CommentModifyBinding? = null
    private lateinit var attachedAdapter: AttachImageAdapter

    val viewModel by viewModel<CommentModifyViewModel>()
    /**
     * The whole ActivityResult is forwarded unfiltered to the view model. This launcher receives
     * the intent from checkLoginThen or pickImage.
     */
    val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        viewModel.onImagePicked(result)
    }

    /**
     * The picker lets the user select at most 10 items. A cancelled pick delivers an empty list to
     * addImageUris.
     */
    val pickMediaLauncher = registerForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia(10)
    ) { uris ->
        viewModel.addImageUris(uris)
    }

    // 설정 화면에서 돌아오면 권한을 다시 확인
    val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        checkLoginThen(PickMediaAction(this), ImageIntentAction(this))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity and view model are bound before setContentView, so layout expressions can
        // reach both once the view is shown.
        binding = CommentModifyBinding.inflate(layoutInflater, null, false)
        binding!!.setActivity(this@CommentModifyActivity)
        binding!!.viewModel = this@CommentModifyActivity.viewModel
        setContentView(binding!!.root)
        viewModel.run {
            // This must be set first, because the toolbar title and frameContainer visibility
            // below both read it. A missing extra means comment mode.
            isOneLine = intent.getBooleanExtra("isReply", false)
            // With no "data" extra, nothing is posted and the editor stays empty. postValue is
            // asynchronous, but the observer added later still gets the latest value once it is
            // active.
            intent.getParcelableExtra<Post>("data")?.apply {
                comment.postValue(this)
            }

            binding!!.toolbar.run {
                setupToolbar(this, R.drawable.ic_arrow_back_black)
            }
            binding!!.toolbar.title = if(viewModel.isOneLine) getString(R.string.title_modify_reply) else getString(R.string.title_modify_comment)

            binding!!.frameContainer.visibility = if(isOneLine) View.GONE else View.VISIBLE
            observeViewModel(this)

            // Inside viewModel.run, this is the view model, so the adapter is built on the view
            // model, not the activity.
            attachedAdapter = AttachImageAdapter(this)

            binding!!.recyclerView.adapter = attachedAdapter
            // Any change to attachedItems redraws the whole list.
            attachedItems.observe(this@CommentModifyActivity) {
                attachedAdapter.notifyDataSetChanged()
            }

            // Only true closes the screen. A false value leaves it open for another try.
            finished.observe(this@CommentModifyActivity) { isWriteSuccess ->
                if(isWriteSuccess) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }

            // Inside apply, this is the Post, which is why the binding is reached through
            // this@CommentModifyActivity. Each new comment value resets the editor text and the
            // attachment URLs.
            comment.observe(this@CommentModifyActivity) {
                it?.apply {
                    viewModel.setFileUrls(this.fileInfoList)
                    this@CommentModifyActivity.binding!!.contentEdit.setText(CheatCategoryUtils.stripHtml(content))

                    this@CommentModifyActivity.binding!!.contentEdit.requestFocus()
                    focusInputDelayed(this@CommentModifyActivity.binding!!.contentEdit)
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            // Finishing here sets no result, so the caller sees the default RESULT_CANCELED.
            android.R.id.home -> {
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    fun btnImgAttachOnClick(@Suppress("UNUSED_PARAMETER") v: View) {
        // The first lambda opens the system picker limited to images. The second receives an
        // Intent to launch. checkLoginThen decides which one runs.
        checkLoginThen(
            {
                pickMediaLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            },
            {
                pickImageLauncher.launch(it)
            }
        )

    }

    fun btnCompleteOnClick(@Suppress("UNUSED_PARAMETER") v: View) {
        val strContent = binding!!.contentEdit.text.toString()
        viewModel.run {
            // Content made only of whitespace (spaces, newlines or tabs) counts as empty.
            if (strContent.isBlank()) {
                showToast("댓글을 입력해 주세요.")
            } else {
                // The content is stored before any deletion so it is ready whichever path submits.
                // The progress dialog cannot be cancelled while the request runs.
                content = strContent
                showProgress(ProgressDialogModel(true, "수정 중입니다.", isCancelable = false))
                // Attachments marked for removal are deleted first; FileDeleteConsumer and
                // ErrorConsumer then submit the comment whatever the deletion's outcome.

                if (selectedPositions.isEmpty()) {
                    // When no attachments are marked for removal, the comment is submitted
                    // directly.
                    submitComment()
                } else {
                    // 삭제할 첨부파일을 먼저 처리한 뒤 수정
                    articleRepository.fetchFileDelete(selectedPositions, commentUid = comment.value?.uid)
                        .subscribe(FileDeleteConsumer(this), ErrorConsumer(this))
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Code 1 matches the code passed to showAlertDialog below. The three callbacks launch the
        // intent picker, show the alert again, or show a dialog whose action opens this app's
        // settings page.
        if(requestCode == 1) {
            handlePermissionResult(
                this,
                arrayOf(*permissions),

                grantResults,
                {
                    pickImage(false) { intent -> pickImageLauncher.launch(intent) }
                },
                {
                    showAlertDialog(this, R.string.permission_alert_body_photo, 1)
                },
                {
                    showPermissionDialog(this, R.string.permission_alert_body_photo, R.drawable.i_img_runtime_permission_info_storage_r, true) {
                        settingsLauncher.launch(
                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
                        )
                    }
                }
            )
        } else {
            super.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults
            )
        }
    }
}
