/*
 * RecyclerView adapter that keeps no list of its own. The item count comes from the view model's
 * current log list, 0 before the first page arrives. Each row binding receives the view model and
 * its position, so the item layout looks up its own entry. There is a single view type.
 */
package kr.co.allabex.allabex.ui.my.webLogin

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kr.co.allabex.allabex.databinding.ItemLoginLogBinding

class LoginLogAdapter(private val viewModel: LoginLogViewModel)
    : RecyclerView.Adapter<LoginLogAdapter.BaseLoginLogViewHolder>() {

    override fun getItemCount(): Int {
        return viewModel.logsData.value?.size ?: 0
    }

    override fun onBindViewHolder(holder: BaseLoginLogViewHolder, position: Int) {
        holder.bind(viewModel, position)
    }

    // 바인딩 뷰홀더 클래스
    inner class LoginLogItemViewHolder
    internal constructor(private val binding: ItemLoginLogBinding) : BaseLoginLogViewHolder(binding.root) {

        override fun bind(viewModel: LoginLogViewModel, position: Int) {

            binding.apply {
                // The layout gets an index rather than the entry, so it must read the entry from
                // viewModel itself; executePendingBindings applies the values at once, so a
                // recycled row does not briefly show its previous entry.
                this.position = position
                this.viewModel = viewModel
                executePendingBindings()
            }
        }
    }

    // 뷰홀더 베이스 클래스
    abstract class BaseLoginLogViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(viewModel: LoginLogViewModel, position: Int)
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseLoginLogViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding = ItemLoginLogBinding.inflate(inflater, parent, false)
        return LoginLogItemViewHolder(binding)

    }
}
