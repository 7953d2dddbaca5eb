/*
 * Runs the recording step of a verification flow. The user reads a script aloud and records it,
 * then uploads the recording. The fragment shows the script and header from the activity-scoped
 * FraudVerifyViewModel, which owns the recorder, the timer and the output path. The fragment only
 * starts actions and reacts to that view model's LiveData: recording state, elapsed seconds, a
 * too-short flag, a file-ready flag, the upload error and close messages. A null error moves on to
 * the next screen. Starting a recording first passes a permission check under request code 3, and
 * a denial can lead to the app settings screen.
 */
package kr.co.allabex.allabex.ui.verification

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import java.util.Date
import kotlinx.coroutines.launch
import kr.co.allabex.allabex.App
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.FraudVerify3Binding
import kr.co.allabex.allabex.utils.DateFormatUtils
import kr.co.allabex.allabex.utils.DialogHelper
import kr.co.allabex.allabex.utils.PermissionHelper
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * initTts and stopSpeaking come from VerifyTtsFragment.
 */
class FraudVerify3Fragment : VerifyTtsFragment() {
    /**
     * Non-null only from onCreateView until onDestroyView. The binding!! uses inside observers
     * hold because each observer is tied to viewLifecycleOwner.
     */
    var binding: FraudVerify3Binding? = null
    /**
     * Scoped to the activity, so FraudVerify4Fragment reads the same scriptData.
     */
    val viewModel: FraudVerifyViewModel by activityViewModel()

    var isRecording = false

    /**
     * Registered as a field initializer so it exists before the fragment starts, as the Activity
     * Result API requires. Results go to onActivityResult of a FraudVerify3ResultCallback that
     * holds this fragment.
     */
    val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        FraudVerify3ResultCallback(this)::onActivityResult
    )

    override fun onDestroyView() {
        // Drops queued what-0 messages so that no timer tick is handled after the view is gone.
        // The task and handler are then cleared in the shared view model.
        viewModel.mTimerHandler?.removeMessages(0)
        viewModel.mTimerTask = null
        viewModel.mTimerHandler = null
        binding = null
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FraudVerify3Binding.inflate(layoutInflater)

        binding!!.setFragment(this)
        binding!!.setViewModel(viewModel)

        // tts
        this.initTts(binding!!.root.context, binding!!.txtHeader, binding!!.imgSpeaker, 3)

        // 인용구
        binding!!.descriptionText.text = HtmlCompat.fromHtml(viewModel.scriptData.value?.script ?:"", HtmlCompat.FROM_HTML_MODE_LEGACY)

        // Falls back to the default header when there is no script data or it has no notice.
        binding!!.txtHeader.text = viewModel.scriptData.value?.scriptRecNotice ?: App.instance.getString(
            R.string.verify_header_default)

        // Only the values 12 and 11 change the UI; any other value is ignored.
        viewModel.recordStartState.observe(viewLifecycleOwner) {
            updateRecordingStatus(it)
        }

        viewModel.timerLive.observe(viewLifecycleOwner) {
            // Elapsed seconds become mm:ss. For example, 125 gives 2 and 5, shown as "02:05".
            val minutes = it / 60
            val seconds = it % 60
            binding!!.footerText.text = String.format("%02d:%02d", minutes, seconds)
        }

        viewModel.mRecordedTooShort.observe(viewLifecycleOwner) {
            // A false value shows nothing. Pressing OK stops recording and re-enables the speaker
            // so the user can record again.
            if(it) {
                DialogHelper.showSingleButtonDialog(
                    binding!!.root.context,
                    null,
                    R.string.verify_rec_title,
                    null,
                    R.string.verify_rec_retry_main,
                    R.string.ok
                ) {
                    stopRecording()
                }
            }
        }

        viewModel.mFileReady.observe(viewLifecycleOwner) {
            if(it) {
                // Confirm uploads the file. The retry button stops recording instead.
                DialogHelper.createTwoButtonDialog(
                    binding!!.root.context,
                    null,
                    R.string.cheat_verification_title,
                    null,
                    R.string.verify_rec_main,
                    null,
                    R.string.ok,
                    R.string.verify_rec_retry,
                    false,
                    {
                        // positiveAction
                        lifecycleScope.launch {
                            // Runs in the fragment's lifecycleScope rather than the view's, so the
                            // upload is cancelled only when the fragment itself is destroyed.
                            UploadAction(this@FraudVerify3Fragment)()
                        }
                    },
                    {
                        // negativeAction
                        stopRecording()
                    }
                )
            }
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) {
            // A null error counts as success and navigates to the next step. A message shows a
            // dialog whose OK resets progress and stops recording.
            if(it == null) {
                findNavController().navigate(R.id.action_verify3_to_verify4)
            } else {
                DialogHelper.showSingleButtonDialog(
                    binding!!.root.context,
                    null,
                    R.string.verify_rec_title,
                    it,
                    null,
                    R.string.ok
                ) {
                    viewModel.resetProgress()
                    stopRecording()
                }
            }
        }

        viewModel.mCloseMessage.observe(viewLifecycleOwner) {
            // The dialog opens only when getContentIfNotHandled returns a message.
            it.getContentIfNotHandled()?.let { message ->
                DialogHelper.showSingleButtonDialog(
                    binding!!.root.context,
                    null,
                    R.string.dialog_title_notice,
                    message,
                    null,
                    R.string.dialog_btn_ok
                ) { }
            }
        }

        // Sets the start state before any LiveData delivery. Observers only receive values once
        // the view is started, so a stored state replaces this one afterwards.
        updateRecordingStatus(12)

        // applyPattern changes the shared DateFormatUtils formatter for every later user. Day 05
        // at 14:03:09 gives AllaBexVerify_05140309.m4a in filesDir.
        viewModel.mOutputFilePath = "${binding!!.root.context.filesDir}/AllaBexVerify_${Date().let {
            DateFormatUtils.dateFormat.applyPattern("ddHHmmss")
            DateFormatUtils.dateFormat.format(it)
        }}.m4a"

        return binding!!.root
    }

    /**
     * Leaving the screen releases the recorder. The field is nulled so that a released recorder is
     * not used again.
     */
    override fun onPause() {
        super.onPause()
        viewModel.mRecorder?.let {
            it.release()
            viewModel.mRecorder = null
        }
    }

    fun startRecording() {
        // Stops speech and disables the speaker so playback cannot overlap the recording.
        // stopRecording turns the speaker back on.
        stopSpeaking(); // 재생 중단
        binding!!.imgSpeaker.isEnabled = false
        context?.let{ context: Context ->
            if (PermissionHelper.checkAndRequestPermission(
                    3,
                    context,
                    true)) {
                viewModel.toggleRecording()
            }
        }
    }

    private fun stopRecording() {
        binding!!.imgSpeaker.isEnabled = true
        viewModel.stopRecording()
    }

    /**
     * 12 is the start state and 11 is the finished state. Only the start state resets the timer
     * text to 00:00.
     */
    private fun updateRecordingStatus(status: Int) {
        when (status) {
            // 녹음 시작
            12 -> {
                binding!!.titleText.text = "녹음 시작"
                binding!!.iconFirst.setImageResource(R.drawable.ic_rec_off)
                binding!!.footerText.text = "00:00"
                binding!!.footerText.setTextColor(ContextCompat.getColor(binding!!.root.context, R.color.gray_msg))
            }
            // 녹음 종료
            11 -> {
                binding!!.titleText.text = "녹음 완료"
                binding!!.iconFirst.setImageResource(R.drawable.ic_rec_on)
                binding!!.footerText.setTextColor(ContextCompat.getColor(binding!!.root.context, R.color.black_article))
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only request code 3 is handled here; any other code goes to super.
        if (requestCode == 3) {
            PermissionHelper.handlePermissionResult(
                activity, permissions, grantResults,
                {
                    // The first callback toggles recording. The second shows a text alert. The
                    // third shows an illustrated dialog whose button opens this app's settings
                    // page.
                    viewModel.toggleRecording()
                },
                {
                    PermissionHelper.showAlertDialog(
                        context, R.string.permission_alert_body_rec, 3)
                },
                {
                    // Picks the illustration by platform version: one image below Android 11 (R),
                    // another from Android 11 on.
                    val resource = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
                        R.drawable.i_img_runtime_permission_info_rec
                    else
                        R.drawable.i_img_runtime_permission_info_rec_r
                    PermissionHelper.showPermissionDialog(
                        context,
                        R.string.permission_alert_body_rec,
                        resource,
                        true
                    ) {
                        // 앱 설정 화면으로 이동 - 사용자가 직접 켜야 녹음 허용
                        val intent = Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            "package:${requireContext().packageName}".toUri())
                        // Launched through activityResultLauncher, so returning from settings
                        // reaches FraudVerify3ResultCallback.
                        activityResultLauncher.launch(intent)
                    }
                }
            )
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }
}
