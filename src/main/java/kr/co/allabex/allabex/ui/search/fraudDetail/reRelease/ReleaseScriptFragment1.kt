/*
 * Drives the first screen of the re-release flow. It binds the shared ReleaseScriptViewModel to
 * the layout and opens a bottom sheet of reasons for group 0. It then reacts whenever reasonCount
 * reports a chosen group. A choice whose allowBit is 1 either opens the detail text input or,
 * through errorCode, pops the sheet for the next unanswered group; any other choice collects the
 * selected ids and submits, after which completeResultLive moves to the third screen. Typing
 * updates a 500-character counter and the header's color, and tapping the header moves to the
 * second screen once the input validates.
 */
package kr.co.allabex.allabex.ui.search.fraudDetail.reRelease

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.DialogBottomFraudReRelease2Binding
import kr.co.allabex.allabex.databinding.ReleaseScriptContentBinding
import kr.co.allabex.allabex.ui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber

class ReleaseScriptFragment1 : BaseFragment() {

    /**
     * Koin's sharedViewModel scopes this to the host activity, so other fragments of the same
     * activity see the same instance.
     */
    val viewModel by sharedViewModel<ReleaseScriptViewModel>()

    lateinit var binding: ReleaseScriptContentBinding

    private lateinit var releaseReasonGroupAdapter: GroupAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fraud_re_release_1, container, false)
        binding.executePendingBindings()
        binding.viewModel = viewModel
        binding.includedBar.imageHeader.setImageResource(R.drawable.ic_3stage_header_1)

        // LiveData
        observeViewModel(viewModel)
        binding.inputEdit.addTextChangedListener(textWatcher)

        binding.headerText.setOnClickListener { nextScreen() }
        // LiveData delivers to these observers only after the view lifecycle starts. By then
        // showReasonBottomSheet, at the end of this method, has assigned the bottomSheetDialog
        // that refreshReasonSelection dismisses.
        viewModel.reasonCount.observe(viewLifecycleOwner) { groupPos ->
            val isOneMore = viewModel.getSelectedReason(groupPos)?.allowBit == 1
            if (isOneMore) {
                refreshReasonSelection()

                // 상세입력이 필요하면 상세입력을 보여주고,
                if (viewModel.validateSelection(false, false)) {
                    binding.inputEdit.setText("")
                    binding.includedBar.imageHeader.setImageResource(R.drawable.ic_3stage_header_2)
                    binding.inputEdit.requestFocus()
                }
                // 상세입력이 필요 없으면 체크된 항목의 대의명제를 보여주고
                else {
                    // Example: with groupPos 0 and three groups, nextPos is 1. If group 1 has
                    // reasons and none is selected, posting 1 to errorCode opens the sheet for
                    // group 1. After the last group, nothing is posted.
                    val nextPos = groupPos + 1
                    if (viewModel.getGroupCount() > nextPos) {
                        val reasons = viewModel.getReasonItems()[nextPos].reasonSelectionList
                        if ((reasons?.size ?: 0) > 0 && viewModel.getSelectedReason(nextPos) == null) {
                            viewModel.errorCode.postValue(nextPos)
                        }
                    }
                }
            } else {
                refreshReasonSelection()
                // The ids are stored on reReleaseCompleteModel before submit; completeResultLive
                // then navigates to the third screen on any emission.
                viewModel.reReleaseCompleteModel.reasonUidList = viewModel.collectSelectedReasonIds()
                viewModel.submit()
            }
        }

        viewModel.completeResultLive.observe(viewLifecycleOwner) {
            findNavController().navigate(R.id.action_fraud_re_release1_to_fraud_re_release3)
        }

        // Each posted group position hides the keyboard and opens that group's reason sheet,
        // unless a sheet is already showing.
        viewModel.errorCode.observe(viewLifecycleOwner) { position ->
            hideKeyboard2()
            showReasonBottomSheet(position)
        }

        releaseReasonGroupAdapter = GroupAdapter(viewModel)
        binding.recyclerView.adapter = releaseReasonGroupAdapter

        // Opens the sheet for the first group as soon as the view is created.
        showReasonBottomSheet(initialPosition)

        return binding.root
    }

    // 입력 상세설명
    private val textWatcher by lazy {
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the length of the whole field rather than the change, so 12 characters
                // display as 12/500자.
                binding.counterText.text = "${binding.inputEdit.length()}/500자"
                updateSubmitButton()
            }
            override fun afterTextChanged(s: Editable?) {}
        }
    }

    // Redraws the selection state and closes the reason sheet
    private fun refreshReasonSelection() {
        binding.invalidateAll()
        releaseReasonGroupAdapter.notifyDataSetChanged()
        updateSubmitButton()
        bottomSheetDialog.dismiss()
    }

    private fun updateSubmitButton() {
        // This is the same check nextScreen runs, but with false instead of true, and here the
        // result only switches the header between blue and gray.
        if (viewModel.validateAndStore(binding.inputEdit.text.toString(), false)) {
            binding.headerText.setBackgroundResource(R.color.blue)
        } else {
            binding.headerText.setBackgroundResource(R.color.gray_add)
        }
    }

    private fun nextScreen() {
        if (viewModel.validateAndStore(binding.inputEdit.text.toString(), true)) {
            findNavController().navigate(R.id.action_fraud_re_release1_to_fraud_re_release2)
        }
    }

    private lateinit var bottomSheetDialog: BottomSheetDialog

    /**
     * Group index of the sheet opened from onCreateView.
     */
    private val initialPosition = 0
    private fun showReasonBottomSheet(position: Int) {
        // A new dialog is built only when no sheet is showing, so refreshReasonSelection always
        // dismisses the sheet that is open.
        if (this::bottomSheetDialog.isInitialized && bottomSheetDialog.isShowing) {
            Timber.i("이미 bottomSheetDialog 열림, pass")
        } else {
            bottomSheetDialog = BottomSheetDialog(binding.root.context, R.style.CheatEditBottomSheetDialogTheme)
            val dialogBinding = DialogBottomFraudReRelease2Binding.inflate(layoutInflater)

            // A position outside the list leaves the title empty instead of throwing.
            dialogBinding.txtTitle.text = viewModel.getReasonItems().getOrNull(position)?.groupName ?: ""
            bottomSheetDialog.setContentView(dialogBinding.root)
            bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetDialog.show()

            // Each sheet gets its own ReasonAdapter, bound to the group position it was opened
            // for.
            dialogBinding.recyclerView.adapter = ReasonAdapter(position, viewModel)
        }
    }
}
