/*
 * Shows paged search history through a PagingDataAdapter, with one header row on top. Paging
 * positions are therefore shifted by one: adapter position p shows paged item p - 1. The header's
 * delete-all button and each row's buttons hand off to SearchTabsViewModel methods, and the
 * adapter itself changes no data. DIFF_CALLBACK treats entries with the same keyword as the same
 * row and compares their contents by equality. Views are bound by hand, and creation stops with an
 * exception if the inflated layout lacks an expected ID.
 */
package kr.co.allabex.allabex.ui.search.tabs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.model.SearchHistory
import kr.co.allabex.allabex.databinding.ListItemBinding
import kr.co.allabex.allabex.databinding.RelativeLayoutTextBinding
import kr.co.allabex.allabex.databinding.SingleTextBinding
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SearchHistoryAdapter(val viewModel: SearchTabsViewModel) :
    PagingDataAdapter<SearchHistory, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
        /**
         * Two entries with the same keyword but different dates count as one row whose content
         * changed, so that row is redrawn in place rather than removed and added again.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SearchHistory>() {
            override fun areContentsTheSame(
                oldItem: SearchHistory,
                newItem: SearchHistory
            ) = oldItem == newItem

            override fun areItemsTheSame(oldItem: SearchHistory, newItem: SearchHistory) =
                oldItem.keyword == newItem.keyword
        }
    }

    override fun getItemCount(): Int {
        // The header is counted on top of the paged items, so an empty history still shows 1 row;
        // 3 items give 4.
        return super.getItemCount() + 1 // add 1 for header
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) TYPE_HEADER else TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val baseViewHolder = holder as BaseHistoryViewHolder
        // The header receives no item, and position 0 is passed for it.
        if (position == 0) {
            baseViewHolder.bind(null, 0)
        } else {
            // getItem takes the paged index, hence position - 1. The call also tells paging which
            // item is being accessed, so further pages can load. A null result, which is a
            // placeholder not yet loaded, is not bound.
            val item = getItem(position - 1)
            if (item != null) {
                baseViewHolder.bind(item, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        //Create a new ViewHolder... initializing our elements
        if (type == TYPE_HEADER) {
            val view = inflater.inflate(R.layout.header_search_history, parent, false)
            // A missing delete-all button stops creation with an exception that names the
            // resource.
            val btnDeleteAll = ViewBindings.findChildViewById<TextView>(view, R.id.btn_delete_all)
            if (btnDeleteAll == null) {
                val resourceName = view.resources.getResourceName(R.id.btn_delete_all)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            val binding = RelativeLayoutTextBinding(view as RelativeLayout, btnDeleteAll)
            return HistoryHeaderViewHolder(binding)
        } else {
            val view = inflater.inflate(R.layout.item_search_history, parent, false)
            // Item views are checked in this order, and missingId is advanced before each lookup
            // so that it names the first ID not found.
            var missingId = R.id.btn_delete
            val btnDelete = ViewBindings.findChildViewById<ImageView>(view, R.id.btn_delete)
            if (btnDelete != null) {
                missingId = R.id.btn_search
                val btnSearch = ViewBindings.findChildViewById<ImageView>(view, R.id.btn_search)
                if (btnSearch != null) {
                    missingId = R.id.layout_footer
                    val footerView = ViewBindings.findChildViewById<View>(view, R.id.layout_footer)
                    if (footerView != null) {
                        val footer = SingleTextBinding(footerView as TextView)
                        missingId = R.id.txt_date
                        val txtDate = ViewBindings.findChildViewById<TextView>(view, R.id.txt_date)
                        if (txtDate != null) {
                            missingId = R.id.txt_keyword
                            val txtKeyword = ViewBindings.findChildViewById<TextView>(view, R.id.txt_keyword)
                            if (txtKeyword != null) {
                                val binding = ListItemBinding(
                                    view as LinearLayout, btnDelete, btnSearch, footer, txtDate, txtKeyword
                                )
                                return HistoryItemViewHolder(binding)
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    /**
     * Common parent so onBindViewHolder can call bind without checking the view type; history is
     * null only for the header.
     */
    abstract class BaseHistoryViewHolder(view: ViewGroup) : RecyclerView.ViewHolder(view) {
        abstract fun bind(history: SearchHistory?, position: Int)
    }

    inner class HistoryHeaderViewHolder(val binding: RelativeLayoutTextBinding) :
        BaseHistoryViewHolder(binding.rootLayout) {
        override fun bind(history: SearchHistory?, position: Int) {
            // The header ignores both arguments and only wires its button to clearHistory.
            binding.messageView.setOnClickListener { viewModel.clearHistory() }
        }
    }

    inner class HistoryItemViewHolder(private val binding: ListItemBinding) :
        BaseHistoryViewHolder(binding.headerLayout) {
        override fun bind(hItem: SearchHistory?, position: Int) {

            // Guards the nullable parameter, although onBindViewHolder already skips null items.
            if (hItem == null) return
            val b = binding
            b.subtitleText.text = hItem.keyword
            // Tapping the keyword passes the whole entry to updateSearchRecord.
            b.subtitleText.setOnClickListener { viewModel.updateSearchRecord(hItem) }
            // Shows month and day only, in the device's default time zone; for example, 5 March
            // shows as 03.05. A new formatter is created on each bind.
            val sdf = SimpleDateFormat("MM.dd", Locale.getDefault())
            b.titleText.text = sdf.format(Date(hItem.dateInMillis))
            // Tapping the icon deletes only this entry, through deleteHistory.
            b.iconImage.setOnClickListener { v ->
                viewModel.deleteHistory(hItem)
            }
            Timber.d("pos : $position, itemCount : $itemCount, keyword : ${hItem.keyword}")
            // footer only under the last entry
            if (position == itemCount - 1) {
                b.includedLayout.textView.visibility = View.VISIBLE
            } else {
                b.includedLayout.textView.visibility = View.GONE
            }
            // The thumbnail passes both the entry and the tapped view to onHistoryDataBind.
            binding.thumbnailImage.setOnClickListener { v ->
                viewModel.onHistoryDataBind(hItem, v)
            }
        }
    }
}
