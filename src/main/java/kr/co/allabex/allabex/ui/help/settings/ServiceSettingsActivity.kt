/*
 * Shows the service settings screen and keeps its eight switches in step with the view model. Six
 * switches follow the member profile fetched from the server, while the capture and notification
 * search switches follow modes stored on the device. switchOnClick handles a tapped switch by id:
 * capture checks its permission and then starts CaptureVisionService, with or without a stop
 * extra; notification search opens an agreement dialog; any other switch becomes a server update
 * whose reply refreshes the profile. A permission reply under request code 1, or a return from the
 * app details screen, can turn capture mode on later.
 */
package kr.co.allabex.allabex.ui.help.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import org.koin.androidx.viewmodel.ext.android.viewModel

import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.ActivityServiceSettingsBinding
import kr.co.allabex.allabex.databinding.ServiceSettingsBinding
import kr.co.allabex.allabex.databinding.DialogBlueTwoBtnCheckboxBinding
import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.ui.search.capture.CaptureVisionService
import kr.co.allabex.allabex.utils.PermissionHelper

class ServiceSettingsActivity : BaseActivity() {
    // The binding names the eight switches by other names; these are the same views.
    private val ServiceSettingsBinding.switchSmsAutoSearch get() = switchBackground
    private val ServiceSettingsBinding.switchSpamSearch get() = switchContacts
    private val ServiceSettingsBinding.switchPushReceive get() = switchPush
    private val ServiceSettingsBinding.switchAdAgree get() = switchMarketing
    private val ServiceSettingsBinding.switchCommentNoti get() = switchAlarm
    private val ServiceSettingsBinding.switchSafeCall get() = switchLocation
    private val ServiceSettingsBinding.switchCaptureSearch get() = switchVibrate
    private val ServiceSettingsBinding.switchNotiAutoSearch get() = switchSound

    companion object {
        const val NO_REQUEST = 0
    }

       /**
        * Assigned in onCreate; reading it before that throws UninitializedPropertyAccessException.
        */
       lateinit var binding: ServiceSettingsBinding
       /**
        * Resolved lazily through Koin on first use; CancelListener and NotiDisableAction also call
        * the view model through this property.
        */
       val viewModel: ServiceSettingsViewModel by viewModel()
        /**
         * The capture mode is turned on only when the permission is held after the screen opened
         * from the permission flow returns.
         */
        val captureLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { _ ->
        if (PermissionHelper.checkAndRequestPermission(1, this, false)) {
            viewModel.setCaptureSearchMode(true)
        }
    }
    /**
     * Starts CaptureVisionService only when the launched screen reports RESULT_OK; any other
     * result, a cancelled one included, starts nothing.
     */
    val captureServiceLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            startService(Intent(this, CaptureVisionService::class.java))
        }
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the closing animation replaces the default exit transition;
        // the toolbar home button also goes through here.
        overridePendingTransition(R.anim.activity_close_in, R.anim.activity_close_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        binding = ActivityServiceSettingsBinding.inflate(layoutInflater).apply {
            activity = this@ServiceSettingsActivity
            setViewModel()
        }
        setContentView(binding.root)

        setupToolbar(binding.toolbar, R.drawable.ic_arrow_back_black)

        observeViewModel(viewModel)

        // Each posted profile resets six switches. Profiles arrive after fetchMemberInfo and after
        // each updateResult reply that MemberInfoResponseHandler applies.
        viewModel.memberInfo.observe(this, Observer { profile ->
            binding.switchSmsAutoSearch.isChecked = profile.autoSearch == true
            // Skips the thumb animation, so the state set from code shows at once instead of
            // sliding.
            binding.switchSmsAutoSearch.jumpDrawablesToCurrentState()


            // Only an explicit false disables the spam switch. With autoSearch null, the
            // auto-search switch above is unchecked, but this branch is skipped, so the spam
            // switch stays enabled and follows spamSurvey.
            if(profile?.autoSearch==false){
                binding.switchSpamSearch.isEnabled = false
                // Forced unchecked while disabled, whatever spamSurvey holds, and titleText turns
                // grey to match.
                binding.switchSpamSearch.isChecked = false
                binding.titleText.setTextColor(ContextCompat.getColor(this,R.color.gray_msg))
            }else{
                binding.switchSpamSearch.isEnabled = true
                binding.switchSpamSearch.isChecked = profile.spamSurvey == true
                binding.titleText.setTextColor(ContextCompat.getColor(this,R.color.black_article))
            }
            binding.switchSpamSearch.jumpDrawablesToCurrentState()


            // Integer flags: only 1 checks the switch, so 0 or any other value shows off.
            binding.switchPushReceive.isChecked = profile.sms == 1
            binding.switchPushReceive.jumpDrawablesToCurrentState()

            binding.switchAdAgree.isChecked = profile.adAgree == 1
            binding.switchAdAgree.jumpDrawablesToCurrentState()

            binding.switchCommentNoti.isChecked = profile.commentNoti == 1
            binding.switchCommentNoti.jumpDrawablesToCurrentState()

            binding.switchSafeCall.isChecked = profile.allowFraudCall == true
            binding.switchSafeCall.jumpDrawablesToCurrentState()
        })



        // Seeded from device storage in the view model's init and changed only through
        // setCaptureSearchMode.
        viewModel.captureSearchMode.observe(this, Observer { on ->
            binding.switchCaptureSearch.isChecked = on
            binding.switchCaptureSearch.jumpDrawablesToCurrentState()
        })

        // Seeded from storage and changed through setNotiSearchMode, which both dialog buttons and
        // CancelListener call.
        viewModel.notiSearchMode.observe(this, Observer { on ->
            binding.switchNotiAutoSearch.isChecked = on
            binding.switchNotiAutoSearch.jumpDrawablesToCurrentState()
        })

        // Requested after the observers are attached. The reply reaches memberInfo through
        // handleMemberInfo.
        viewModel.fetchMemberInfo()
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

    /**
     * Code 1 is the capture permission request made in switchOnClick. Code 10 is consumed with no
     * action and never reaches super. Any other code goes to super.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        var request: Int = 1
        when (requestCode) {
            10 -> {
            }
            request -> {
                // Of the three callbacks, the first saves capture mode on and starts the service.
                // The second shows an alert with the capture message and request code 1. The third
                // shows a dialog whose action opens the app details settings screen.
                PermissionHelper.handlePermissionResult(this, permissions, grantResults,
                    {
                        viewModel.setCaptureSearchMode(true)
                        this.startService(Intent(this, CaptureVisionService::class.java))
                    }, {
                        PermissionHelper.showAlertDialog(this, R.string.permission_alert_body_capture, request)
                    }, {
                        PermissionHelper.showPermissionDialog(
                            this,
                            R.string.permission_alert_body_capture,
                            R.drawable.i_img_runtime_permission_info_storage_r,
                            true,
                            {
                                // Opens this app's system details page. Coming back with the
                                // permission granted turns capture mode on through captureLauncher.
                                captureLauncher.launch(
                                    Intent(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.fromParts("package", packageName, null)
                                    )
                                )
                            }
                        )
                    })
            }
            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    /**
     * Capture and notification search are kept on the device, while every other id is handed to
     * updateResult for a server update.
     */
    fun switchOnClick(view: View) {
        when (view.id) {
            R.id.switchCaptureSearch -> {
                val captureService = Intent(this, CaptureVisionService::class.java)
                var request: Int = 1
                when {
                    // Example: tapping the switch on without the permission saves the mode off, so
                    // the observer unchecks the switch, and the service still receives the intent
                    // with stop set. A later reply under code 1 can then turn the mode on.
                    PermissionHelper.checkAndRequestPermission(request, this, true) -> {
                        when {
                            (view as SwitchCompat).isChecked -> {
                                viewModel.setCaptureSearchMode(true)
                            }
                            else -> {
                                viewModel.setCaptureSearchMode(false)
                                captureService.putExtra("stop", true)
                            }
                        }
                    }
                    else -> {
                        viewModel.setCaptureSearchMode(false)
                        captureService.putExtra("stop", true)
                    }
                }
                this.startService(captureService)
            }

            // The switch's own checked state is not read here; tapping it in either direction
            // opens the dialog. The observer then sets the switch to whatever mode the dialog
            // saves.
            R.id.switchNotiAutoSearch -> {
                val builder = AlertDialog.Builder(this)

                val dialogBinding = DialogBlueTwoBtnCheckboxBinding.inflate(this.layoutInflater)

                val title = dialogBinding.dialogTitle
                val msg = dialogBinding.dialogMain
                val positiveButton = dialogBinding.dialogBtnRight
                val negativeButton = dialogBinding.dialogBtnLeft

                val checkbox = dialogBinding.checkbox
                val checkbox_msg = dialogBinding.noticeTxtCheckbox

                title.text = getString(R.string.dialog_title_notice)
                msg.text = this.viewModel.settingsRepository.loadNotiSearchAgreeMsg()

                positiveButton.text = getString(R.string.dialog_btn_use)
                negativeButton.text = getString(R.string.dialog_btn_cancel)

                checkbox_msg.text = getString(R.string.dialog_checkbox_agree)

                val dialog = builder
                    .setView(dialogBinding.root)
                    .setCancelable(true)
                    .create()
                positiveButton.setOnClickListener {
                    // the agreement checkbox has to be ticked before the feature is turned on
                    if (checkbox.isChecked) {
                        dialog.dismiss()
                        viewModel.setNotiSearchMode(true)
                    }
                }
                // Saves the mode off even when it was on before the tap.
                negativeButton.setOnClickListener {
                    viewModel.setNotiSearchMode(false)
                    dialog.dismiss()
                }
                // Covers cancels that bypass both buttons, such as the back key; these also save
                // the mode off.
                dialog.setOnCancelListener(CancelListener(this, dialog))
                dialog.show()
            }

            else -> {
                // Sends the new checked state and the id. An id that updateResult does not list
                // sends nothing and leaves the switch as tapped.
                viewModel.updateResult((view as SwitchCompat).isChecked, view.id)
            }
        }
    }
}
