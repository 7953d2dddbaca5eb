/*
 * Builds one text-input row for each entry in the shared ViewModel's itemList. A tap on the title
 * view sends the collected answers, along with certToken, to fetchCertVerifyComplete. At submit
 * time each row is found again through a view tag that carries its item's uid. The result of the
 * request reaches this screen only through completeInfo, and the observer set up below turns that
 * into navigation.
 */
package kr.co.allabex.allabex.ui.certificate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.InputData
import kr.co.allabex.allabex.data.model.ProgressDialogModel
import kr.co.allabex.allabex.databinding.FragmentCertVerifyInputBinding
import kr.co.allabex.allabex.databinding.LayoutCertVerifyInputBinding
import kr.co.allabex.allabex.ui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CertVerifyInputFragment : BaseFragment() {

    private lateinit var binding: FragmentCertVerifyInputBinding
    private val viewModel: CertVerifyViewModel by sharedViewModel()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCertVerifyInputBinding.inflate(inflater, container, false)
        observeViewModel(viewModel)

        // A new completeInfo value navigates to the complete screen. LiveData replays its current
        // value, so the value already present when the view is created is skipped.
        val handledInfo = viewModel.completeInfo.value
        viewModel.completeInfo.observe(viewLifecycleOwner) { completeInfo ->
            if (completeInfo === handledInfo) return@observe
            findNavController().navigate(R.id.action_CertVerifyInputFragment_to_CertVerifyCompleteFragment)
        }

        // The rows are built from itemList as it stands each time the view is created. An empty
        // list leaves the container with no rows, and the submit then sends an empty answer list.
        for (item in viewModel.itemList) {
            val itemBinding = LayoutCertVerifyInputBinding.inflate(layoutInflater, null, false)
            val layout: LinearLayout = itemBinding.root
            val textInputEditText: TextInputEditText = itemBinding.editInput
            val layoutInput: TextInputLayout = itemBinding.textField
            // findViewWithTag matches this uid tag at submit time. The input layout gets a
            // separate, suffixed tag so a search for the uid never returns the layout instead of
            // the edit text.
            textInputEditText.tag = item.uid
            layoutInput.tag = "${item.uid}_inputLayout"
            layoutInput.hint = item.title
            layoutInput.helperText = item.hint

            binding.container.addView(layout)
        }

        binding.titleView.setOnClickListener {
            // Each row's text goes back under its form uid; the reply fills completeInfo.
            val joinList = viewModel.itemList.map { InputData(it.uid, binding.container.findViewWithTag<TextInputEditText>(it.uid)?.text?.toString()) }
            viewModel.showProgress(ProgressDialogModel(true, "요청중입니다.", isCancelable = false))
            // A null certToken is sent as an empty string instead of being rejected here.
            viewModel.fraudCertRepository.fetchCertVerifyComplete(viewModel.certToken ?: "", joinList)
                .subscribe(CertVerifyCompleteConsumer(viewModel), VerifyRequestErrorConsumer(viewModel))
        }

        return binding.root
    }


}
