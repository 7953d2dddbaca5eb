/*
 * Lists the grade entries held in the view model, with one view type. Each row reads its item by
 * position through the view model, so a row shows whatever is at that index when it is bound.
 */
package kr.co.allabex.allabex.ui.my.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.ItemMyGradeListBinding

class MyGradeAdapter(private val viewModel: MyGradeViewModel) : RecyclerView.Adapter<MyGradeAdapter.GradeBaseViewHolder>() {

    /**
     * Returns 0 while the grades value is null, so the list stays empty until the first list is
     * posted.
     */
    override fun getItemCount(): Int = viewModel.grades.value?.size ?: 0

    override fun onBindViewHolder(holder: GradeBaseViewHolder, position: Int) {
        holder.bind(viewModel, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GradeBaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The view type is ignored, because every row uses the same layout and holder.
        return GradeViewHolder(DataBindingUtil.inflate<ItemMyGradeListBinding>(inflater, R.layout.item_my_grade_list, parent, false))
    }

    abstract class GradeBaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(viewModel: MyGradeViewModel, position: Int)
    }

    class GradeViewHolder(val binding: ItemMyGradeListBinding) : GradeBaseViewHolder(binding.root) {
        companion object {
            const val viewType = 0
        }

        /**
         * The title is shown only when the item's hidden field is exactly 0. A missing item or a
         * null hidden field compares unequal, so the title is hidden (GONE).
         * executePendingBindings applies the new item at once, so a recycled row does not show the
         * previous row's data.
         */
        override fun bind(viewModel: MyGradeViewModel, position: Int) {
            binding.position = position
            binding.setItem(viewModel.getGrade(position))
            binding.titleView.isVisible = viewModel.getGrade(position)?.hidden == 0
            // The click listener is built with this holder, the view model, the position and 8.
            binding.titleView.setOnClickListener(com.zenrovel.sdk.cashbutton.ui.common.offerwall.OfferWallActionClickListener(this, viewModel, position, 8))
            binding.executePendingBindings()
        }
    }
}
