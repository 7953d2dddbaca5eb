/*
 * RecyclerView adapter for the point list that holds no data of its own. The item count comes from
 * the view model's current liveList value, and each row receives the view model and its position
 * through data binding, so the row layout looks up its own entry.
 */
package kr.co.allabex.allabex.ui.my.point

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.PointSummaryBinding

class PointListAdapter(private val viewModel: PointListViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    abstract class PointViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        abstract fun bind(viewModel: PointListViewModel, position: Int)
    }

    inner class ItemViewHolder(private val binding: PointSummaryBinding) :
        PointViewHolder(binding.root) {

        override fun bind(viewModel: PointListViewModel, position: Int) {
            binding.setViewModel(viewModel)
            binding.pointCount = position
            // Binds at once so a recycled row does not briefly show the values of its previous
            // position.
            binding.executePendingBindings()
        }

    }

    /**
     * Returns 0 until the first list is posted.
     */
    override fun getItemCount(): Int {
        return viewModel.getListSize()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder is created by onCreateViewHolder as an ItemViewHolder, so this cast
        // matches.
        with(holder as PointViewHolder) {
            bind(viewModel, position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding: PointSummaryBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_point_list,
                parent,
                false,
                DataBindingUtil.getDefaultComponent()
            )
        return ItemViewHolder(binding)
    }
}
