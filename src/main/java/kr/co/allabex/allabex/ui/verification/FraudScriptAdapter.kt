/*
 * Shows the checklist of the currently loaded script as RecyclerView rows, reading the items from
 * the view model on each call instead of holding its own copy. Each row takes its title from the
 * item's sign. Its radio group gets a FraudCheckListener bound to that row's position, which
 * writes the answers back into the view model.
 */
package kr.co.allabex.allabex.ui.verification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.allabex.allabex.databinding.ItemVerifyScriptBinding

class FraudScriptAdapter(
    private val mViewModel: FraudVerifyViewModel
) : RecyclerView.Adapter<FraudScriptAdapter.ScriptViewHolderBase>() {

    override fun getItemCount(): Int {
        // getFraudItems returns a fresh copy or null, and null (no script loaded) gives zero rows.
        val fraudItems = mViewModel.getFraudItems()
        return fraudItems?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScriptViewHolderBase {
        val binding = ItemVerifyScriptBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ScriptViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ScriptViewHolderBase, position: Int) {
        holder.bind(mViewModel, position)
    }

    abstract class ScriptViewHolderBase(root: View) : RecyclerView.ViewHolder(root) {
        abstract fun bind(viewModel: FraudVerifyViewModel, position: Int)
    }

    inner class ScriptViewHolder(
        private val mBinding: ItemVerifyScriptBinding
    ) : ScriptViewHolderBase(mBinding.getRoot()) {

        override fun bind(viewModel: FraudVerifyViewModel, position: Int) {
            mBinding.setSelection(position)
            val fraudItems = viewModel.getFraudItems()
            // A null list or item leaves the title as it was, which on a recycled view is the
            // previous row's text.
            val checkListItem = fraudItems?.get(position)
            checkListItem?.let {
                mBinding.titleView.text = it.sign
            }
            // A new listener replaces the old one on each bind, so a recycled holder writes to its
            // new position.
            mBinding.radioGroup.setOnCheckedChangeListener(
                FraudCheckListener(viewModel, position)
            )
            // Applies the pending selection binding now instead of on the next frame, so the row
            // is complete before layout.
            mBinding.executePendingBindings()
        }
    }
}
