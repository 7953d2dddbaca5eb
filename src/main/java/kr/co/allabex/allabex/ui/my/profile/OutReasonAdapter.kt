/*
 * Shows the surveyAnswers of MemberOutViewModel as a list of checkbox rows, one per entry, with no
 * rows while that value is null. Each row is bound from the view model by its position, and its
 * checkbox reports changes to OutReasonCheckListener, which rewrites surveyAnswers.
 */
package kr.co.allabex.allabex.ui.my.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.allabex.allabex.databinding.MemberOutBaseBinding
import timber.log.Timber

class OutReasonAdapter(private val viewModel: MemberOutViewModel) : RecyclerView.Adapter<OutReasonAdapter.BaseOutReasonViewHolder>() {

    override fun getItemCount() = viewModel.surveyAnswers.value?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseOutReasonViewHolder {
        val binding = MemberOutBaseBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OutReasonViewHolder(binding)

    }

    override fun onBindViewHolder(holder: BaseOutReasonViewHolder, position: Int) {
        holder.bind(viewModel, position)
    }

    abstract class BaseOutReasonViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(viewModel: MemberOutViewModel, position: Int)
    }

    inner class OutReasonViewHolder(val binding: MemberOutBaseBinding) : BaseOutReasonViewHolder(binding.root) {

        override fun bind(viewModel: MemberOutViewModel, position: Int) {

            Timber.d("outreasonviewholder")
            binding.apply {
                setCount(position)
                setViewModel(viewModel)
                // The listener is replaced before isChecked is set, so a change made while
                // rebinding reaches this position's listener. Because the value comes from the
                // item itself, a true hits the listener's already-checked early return, and a
                // false is ignored.
                checkBox.setOnCheckedChangeListener(OutReasonCheckListener(viewModel, position))
                checkBox.isChecked = viewModel.surveyAnswers.value?.get(position)?.checked ?: false
                executePendingBindings()
            }

        }

    }
}
