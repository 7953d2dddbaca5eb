/*
 * Runs the third fraud-report registration step, where the user writes content and attaches
 * images. On view creation it wires the binding, the image list adapter and the LiveData
 * observers, then loads the FraudRegModel and the modify flag from the arguments into
 * FraudReg3ViewModel. Image picking takes one of two routes. On devices with the system photo
 * picker, media come straight back through mediaPickLauncher. Otherwise storage permission is
 * requested with code 1, and a grant reaches onRequestPermissionsResult, which opens the legacy
 * picker through imagePickLauncher.
 */
package kr.co.allabex.allabex.ui.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.model.FraudRegModel
import kr.co.allabex.allabex.databinding.DialogBlueTwoBtnVerticalBinding
import kr.co.allabex.allabex.databinding.FragmentFraudReg3Binding
import kr.co.allabex.allabex.ui.attachImage.AttachImageAdapter
import kr.co.allabex.allabex.ui.base.BaseFragment
import kr.co.allabex.allabex.utils.PermissionHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class FraudReg3Fragment : BaseFragment() {

    val viewModel: FraudReg3ViewModel by viewModel()

    /**
     * Non-null only between onCreateView and onDestroyView, so the `!!` uses are only valid while
     * the view exists.
     */
    var binding: FragmentFraudReg3Binding? = null
    private lateinit var attachedAdapter: AttachImageAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFraudReg3Binding.inflate(inflater, container, false).apply {
            setFragment(this@FraudReg3Fragment)
        }
        // This must run before the image observers and argument loading below, so any base
        // observers are attached first.
        observeViewModel(viewModel)

        attachedAdapter = AttachImageAdapter(viewModel)
        binding!!.list.adapter = attachedAdapter

        // ✅ 이미지 리스트 변경 시 RecyclerView만 업데이트
        viewModel.items.observe(viewLifecycleOwner) {
            // The whole list is redrawn on every change, because the adapter gets no diff of the
            // images.
            attachedAdapter.notifyDataSetChanged()
        }

        viewModel.uploadAlert.observe(viewLifecycleOwner, FraudReg3NavigateObserver(this))



        viewModel.errorEvent.observe(viewLifecycleOwner, Observer {
            // The dialog opens only when the event content comes back as true. Any other value,
            // including null, is ignored.
            if (it.getContentIfNotHandled() == true) {
                val builder = AlertDialog.Builder(binding!!.root.context)
                val twoBtnBinding =
                    DialogBlueTwoBtnVerticalBinding.inflate(
                        LayoutInflater.from(
                            binding!!.root.context
                        )
                    )

                val topButton = twoBtnBinding.dialogBtnTop
                val bottomButton = twoBtnBinding.dialogBtnBottom
                twoBtnBinding.txtTitle.setText(R.string.dialog_title_notice)

                // A message from the repository takes priority. The string resource is the
                // fallback when it returns null.
                val message = viewModel.fraudRegRpository.loadRegNoFileAlert()
                val messageView = twoBtnBinding.txtMain
                if (message != null) {
                    messageView.text = message
                } else {
                    messageView.setText(R.string.fraud_reg3_upload_alert_main)
                }
                topButton.setText(R.string.fraud_reg3_upload_alert_btn_pick)
                bottomButton.setText(R.string.fraud_reg3_upload_alert_btn_continue)


                // Because the dialog is not cancelable, back presses and outside taps leave it
                // open, and only the bottom button dismisses it.
                val dialog = builder.setView(twoBtnBinding.root)
                    .setCancelable(false)
                    .create()

                topButton.setOnClickListener {
                    requestImagePick()
                }

                bottomButton.setOnClickListener {
                    dialog.dismiss()
                }


                dialog.show()
            }
        })

        val fraudRegData = arguments?.getParcelable<FraudRegModel>("fraudRegData")
        Timber.d("initFraudRegData : $fraudRegData")
        // This may be null when no "fraudRegData" argument was passed. The prefill steps below
        // then fall back to empty text and no attachments.
        viewModel.fraudRegModel = fraudRegData

        // If there are no arguments, the elvis operator makes this false.
        viewModel.modify = arguments?.getBoolean("isModify") ?: false

        binding!!.inputText.setText(viewModel.fraudRegModel?.content ?: "")

        viewModel.fraudRegModel?.attachedItemList?.let {
            // Attachments saved earlier are loaded into the view model list, so the items observer
            // redraws them.
            viewModel.addAttachedItems(it)
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared here so the fragment does not keep the destroyed view hierarchy.
        binding = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Code 1 matches the code passed to checkAndRequestPermission in requestImagePick. Other
        // codes go to the default handling.
        when (requestCode) {
            // The first callback opens the legacy picker, the second shows an alert, and the third
            // shows a permission dialog whose action opens system settings through
            // settingsLauncher.
            1 -> PermissionHelper.handlePermissionResult(
                activity,
                permissions,
                grantResults,
                { pickImage(false) { intent -> imagePickLauncher.launch(intent) } },
                { PermissionHelper.showAlertDialog(context, R.string.permission_alert_body_photo, 1) },
                {
                    PermissionHelper.showPermissionDialog(
                        context,
                        R.string.permission_alert_body_photo,
                        R.drawable.i_img_runtime_permission_info_storage_r,
                        true,
                        { settingsLauncher.launch(PermissionHelper.createSettingIntent(requireContext())) }
                    )
                }

            )
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * The launchers are registered as property initializers, during construction, because
     * registerForActivityResult must be called before the fragment reaches STARTED.
     */
    val imagePickLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        viewModel.onImagePicked(result)
    }

    /**
     * The picker allows at most 10 items. If the user cancels, it returns an empty list.
     */
    private val mediaPickLauncher =
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(10)) { uris ->
            viewModel.addImageUris(uris)
        }

    val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // After the user returns from system settings, the whole flow runs again, so the
        // permission is checked afresh.
        requestImagePick()
    }

    fun requestImagePick() {
        val binding = binding!!
        val context = binding.root.context
        // The photo picker route needs no storage permission.
        if (PermissionHelper.isPhotoPickerAvailable()) {
            mediaPickLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo))
        } else if (PermissionHelper.checkAndRequestPermission(1, context, true))
            // The legacy picker opens at once only when checkAndRequestPermission returns true.
            // Otherwise nothing happens here, and the result arrives through
            // onRequestPermissionsResult.
            pickImage(false) { intent -> imagePickLauncher.launch(intent) }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }

}
