/*
 * Lets the user write a delete request through the article-writing view model and attach images
 * through a picker that waits for permission. onCreate binds the layout, ties the image list to
 * the adapter, and copies intent extras into the view model. A successful write sets RESULT_OK,
 * routes to main in a fresh task and closes. An error event shows a two-button notice whose second
 * button starts the same attach flow as onAttachClick. Permission request code 1 is used both when
 * asking and when handling results, so a grant made earlier, in the system prompt or in settings
 * each reaches pickImageLauncher.
 */
package kr.co.allabex.allabex.ui.help.deleteRequest

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.DeleteReqWriteBinding
import kr.co.allabex.allabex.databinding.DialogBlueTwoBtnVerticalBinding
import kr.co.allabex.allabex.ui.attachImage.AttachImageAdapter
import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.ui.community.write.normal.ArticleWriteViewModel
import kr.co.allabex.allabex.utils.LinkRouter
import kr.co.allabex.allabex.utils.PermissionHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeleteReqWriteActivity: BaseActivity() {
    companion object {
        /**
         * Default for the integer extra read in onCreate when the intent does not carry it.
         */
        const val NO_FLAG = 0
    }

    lateinit var binding: DeleteReqWriteBinding

    val viewModel: ArticleWriteViewModel by viewModel()

    /**
     * Built from the view model, so it reads the attached items there; the items observer only
     * tells it to redraw.
     */
    private lateinit var attachedAdapter: AttachImageAdapter

    /**
     * Registered at construction, because AndroidX requires launchers to be registered before the
     * activity starts; the raw picker result goes to the view model.
     */
    val pickImageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.onImagePicked(it)
    }

    /**
     * Back from the permission screen, the picker opens if the permission is now granted.
     */
    val permissionResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Same request code 1 as onAttachClick; if permission is still missing, nothing opens and
        // the form stays as it was.
        if (PermissionHelper.checkPermission(1, this, false)) {
            pickImage(false) { pickImageLauncher.launch(it) }
        }
    }

    /**
     * The close animation is set after super.finish so it applies to this exit, including the exit
     * after a successful write.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.activity_close_in, R.anim.activity_close_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Enter animation, paired with the close animation in finish.
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)

        binding = DeleteReqWriteBinding.inflate(layoutInflater)
        // The layout gets both the activity and the view model, so its bindings can reach members
        // of each.
        binding.setActivity(this)
        binding.setViewModel(viewModel)
        setContentView(binding.root)

        setupToolbar(binding.toolbar, R.drawable.ic_arrow_back_black)
        observeViewModel(viewModel)

        attachedAdapter = AttachImageAdapter(viewModel)
        binding.recyclerView.adapter = attachedAdapter

        // Each change to items redraws the whole list.
        viewModel.items.observe(this) {
            attachedAdapter.notifyDataSetChanged()
        }
        viewModel.writeSuccess.observe(this) {
            // A false value is ignored and the user stays on the form.
            if(it) {
                setResult(Activity.RESULT_OK)
                // CLEAR_TASK with NEW_TASK empties the back stack, so pressing back from main
                // cannot return to this form.
                LinkRouter.navigate(this, bbsId = "main", flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                finish()
            }
        }
        viewModel.errorEvent.observe(this) {
            // Only a content of exactly true opens the dialog; null (already handled) or false
            // shows nothing.
            if (it.getContentIfNotHandled() == true) {
                val builder = AlertDialog.Builder(binding.root.context)
                // From here on, binding names the dialog's layout, not the activity's.
                val binding = DialogBlueTwoBtnVerticalBinding.inflate(LayoutInflater.from(binding.root.context))
                val btnOk = binding.dialogBtnBottom
                val btnAddPic = binding.dialogBtnTop
                val title = binding.txtTitle
                val msg = binding.txtMain

                title.setText(R.string.dialog_title_notice)
                btnOk.setText(R.string.del_req_attach_popup_btn_ok)
                btnAddPic.setText(R.string.del_req_attach_popup_btn_add_pic)
                msg.setText(R.string.del_req_attach_popup_main)

                // Not cancelable, so only its two buttons close it.
                val dialog = builder.setView(binding.root)
                    .setCancelable(false)
                    .create()

                btnOk.setOnClickListener {
                    dialog.dismiss()
                }
                btnAddPic.setOnClickListener {
                    dialog.dismiss()
                    // The dialog closes first so the permission prompt or picker does not open
                    // beneath it.
                    onAttachClick()
                }
                dialog.show()
            }
        }

        with(viewModel) {
            // Fixed board type; the remaining fields come from extras, where an absent string
            // gives null, except that title and linkAddress become empty strings and imageCount
            // becomes 0.
            boardType = "cheat_demand"
            title = intent.getStringExtra("subject").orEmpty()
            linkAddress = intent.getStringExtra("subject").orEmpty()
            linkTitle = intent.getStringExtra("smsNum")
            imageCount = intent.getIntExtra("smsUid", NO_FLAG)
            linkDescription = intent.getStringExtra("smsPhone")
            boardName = intent.getStringExtra("accountName")
            boardCode = intent.getStringExtra("id")
            // If accountName is missing or empty, the "name" extra is used instead; if both are
            // absent, boardName stays null.
            if(boardName.isNullOrEmpty()) {
                boardName = intent.getStringExtra("name")
            }
            fallbackEmail = intent.getStringExtra("email")
        }

    }

    /**
     * Opens the picker at once when the check passes; otherwise the picker waits for
     * onRequestPermissionsResult with request code 1.
     */
    fun onAttachClick() {
        if(PermissionHelper.checkAndRequestPermission(
                1,
                this,
                showRequest = true
            )
        ) {
            pickImage(false) { pickImageLauncher.launch(it) }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home arrow closes the screen like back, with the close animation from
        // finish.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only code 1 is handled here: a full grant opens the picker, a retry shows an alert that
        // asks again with code 1, and a denial shows a dialog that opens settings through
        // permissionResultLauncher, which checks again on return.
        if(requestCode == 1) {
            PermissionHelper.handlePermissionResult(
                this,
                permissions,
                grantResults,
                callbackAllGranted = {
                    pickImage(false) { pickImageLauncher.launch(it) }
                },
                callbackRetry = {
                    PermissionHelper.showAlertDialog(
                        this,
                        R.string.permission_alert_body_photo,
                        1
                    )
                },
                onDenied = {
                    PermissionHelper.showPermissionDialog(
                        this,
                        R.string.permission_alert_body_photo,
                        R.drawable.i_img_runtime_permission_info_storage_r,
                        true
                    ) { permissionResultLauncher.launch(PermissionHelper.createSettingIntent(this)) }
                }
            )
        } else super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
