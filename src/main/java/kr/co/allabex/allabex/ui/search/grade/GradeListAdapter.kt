/*
 * RecyclerView adapter that draws grades from the view model's current list, one view type per
 * row. Each row offers a delete control only on the current user's own grades. Confirming that
 * control's dialog starts the delete through GradeDeleteClickListener.
 */
package kr.co.allabex.allabex.ui.search.grade

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import kr.co.allabex.allabex.databinding.ItemGradeListBinding

class GradeListAdapter(val viewModel: GradeListViewModel) : RecyclerView.Adapter<GradeListAdapter.BaseGradeViewHolder>() {
    class GradeViewHolder(val binding: ItemGradeListBinding) : BaseGradeViewHolder(binding.root) {
        companion object {
            private const val VIEW_TYPE = 0
        }

        override fun bind(viewModel: GradeListViewModel, position: Int) {
            // The row binding receives its own position as its count value.
            binding.count = position
            binding.item = viewModel.getGrade(position)
            // The delete control appears only when the grade's memberUid matches the logged-in
            // member uid.
            binding.titleView.visibility = if (viewModel.getGrade(position)?.memberUid ==  viewModel.userRepository.getMemberUid()) View.VISIBLE else View.GONE
            // The position captured at bind time is the one deleted when OK is pressed.
            binding.titleView.setOnClickListener {
                AlertDialog.Builder(itemView.context)
                    .setPositiveButton(android.R.string.ok, GradeDeleteClickListener(viewModel, position))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
            }
            binding.executePendingBindings()
        }
    }

    abstract class BaseGradeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(viewModel: GradeListViewModel, position: Int)
    }

    override fun getItemCount(): Int {
        // The count is zero until a list has been posted.
        return viewModel.grades.value?.size ?: 0
    }

    override fun onBindViewHolder(holder: BaseGradeViewHolder, position: Int) {
        holder.bind(viewModel, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseGradeViewHolder {
        val binding = ItemGradeListBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return GradeViewHolder(binding)
    }
}
