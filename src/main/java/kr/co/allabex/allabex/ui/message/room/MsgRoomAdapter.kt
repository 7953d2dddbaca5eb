/*
 * Binds message rooms to a RecyclerView using a single row type. The adapter keeps no copy of the
 * data: count and contents come from the view model's roomLiveData, so the fragment must notify it
 * whenever that LiveData changes. Each row receives its position and the view model through data
 * binding, plus a click listener built from the adapter, holder, view model and position.
 */
package kr.co.allabex.allabex.ui.message.room

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.allabex.allabex.databinding.ItemMsgRoomBinding

internal class MsgRoomAdapter(
    private val viewModel: MsgRoomViewModel,
    val fragment: MsgListFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class ItemViewHolder(val binding: ItemMsgRoomBinding) : BaseViewHolder(binding.root)

    /**
     * Before the first list is posted the value is null, which yields zero rows.
     */
    override fun getItemCount(): Int = viewModel.roomLiveData.value?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).binding.also {
            it.position = position
            it.viewModel = viewModel
            it.root.setOnClickListener(
                com.zenrovel.sdk.cashbutton.ui.common.banking.DispatchClickListener(this, holder, viewModel, position, 6)
            )
        }.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemMsgRoomBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }
}
