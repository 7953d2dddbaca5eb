/*
 * Hosts the registration form and shares the activity-scoped AnsimListViewModel, so state set here
 * outlives this fragment. onCreateView inflates the binding and wires it to the view model. It
 * observes showDialog to return to the list after a successful registration, and selectedBank to
 * show the chosen bank and clear the account field. It also builds a bottom sheet holding a terms
 * page in a WebView, opened by tapping the error text. The binding is cleared in onDestroyView, so
 * the !! accesses are valid only between those two callbacks.
 */
package kr.co.allabex.allabex.ui.my.ansim

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings

import com.google.android.material.bottomsheet.BottomSheetDialog

import kr.co.allabex.allabex.App
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.FragmentAnsimWriteBinding
import kr.co.allabex.allabex.ui.base.BaseFragment

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import timber.log.Timber

class AnsimWriteFragment : BaseFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: FragmentAnsimWriteBinding? = null

    // view-model
    val viewModel by sharedViewModel<AnsimListViewModel>()

    // region bottom-dialog
    lateinit var dialog: BottomSheetDialog
    // endregion bottom-dialog

    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAnsimWriteBinding.inflate(inflater, container, false)

        binding?.fragment = this

        binding?.viewModel = viewModel
        observeViewModel(viewModel)

        // The shared LiveData replays its last value to each new view. Resetting it to false first
        // keeps a re-created form from navigating again.
        viewModel.showDialog.observe(viewLifecycleOwner) { isWriteSuccess ->
            Timber.d("writeSuccess : $isWriteSuccess")
            if (isWriteSuccess) {
                viewModel.showDialog.postValue(false)
                findNavController().navigate(R.id.action_ansim_write_to_list)
            }
        }

        // Each bank change clears the account field, so a number typed for one bank is not kept
        // for another.
        viewModel.selectedBank.observe(viewLifecycleOwner, Observer { bank ->
            (binding!!).bankName.text = bank?.bankName ?: ""
            (binding!!).accountNumber.setText("")
        })

        // Clears a bank left in the shared view model from an earlier visit, so the form starts
        // with no bank selected.
        viewModel.selectedBank.postValue(null)

        (binding!!).errorText.setOnClickListener {
            // dialog is assigned further down in this method, before any click can reach this
            // listener.
            dialog.show()
        }

        (binding!!).titleText.setOnClickListener { findNavController().popBackStack() }

        (binding!!).root.context.run {
            // A new sheet is created on every onCreateView and replaces the one from the previous
            // view.
            dialog = BottomSheetDialog(this, R.style.CheatBottomSheetDialogTheme)
            val dialogRoot = LayoutInflater.from(this).inflate(R.layout.dialog_bottom_webview, null, false)
            // a missing child view fails the same way a generated binding does
            val btnFull = ViewBindings.findChildViewById<TextView>(dialogRoot, R.id.btn_full)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + dialogRoot.resources.getResourceName(R.id.btn_full)
                )
            val webview = ViewBindings.findChildViewById<WebView>(dialogRoot, R.id.webview)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + dialogRoot.resources.getResourceName(R.id.webview)
                )
            // The cast needs the dialog layout's root to be a RelativeLayout; any other root
            // throws ClassCastException.
            dialog.setContentView(dialogRoot as RelativeLayout)
            dialog.setCanceledOnTouchOutside(true)
            // The page starts loading now, while the sheet is still hidden.
            webview.loadUrl("https://app.example/terms_privacy_account.php")
            btnFull.setText(R.string.dialog_btn_ok)
            btnFull.setOnClickListener { dialog.dismiss() }
        }

        return (binding!!).root
    }

    /**
     * Called when a view created by this fragment is being destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // Closes the app-wide progress dialog when the view goes away, in case a request was still
        // running.
        App.instance.dismissProgress()

        // The terms dialog holds this view's context, so it is closed along with the view.
        dialog.dismiss()

        // Drops the view tree. The observers above were tied to viewLifecycleOwner, so they stop
        // before this runs.
        this.binding = null
    }
}
