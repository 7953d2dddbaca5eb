/*
 * Shows call log rows from a Cursor in a RecyclerView, with position 0 always a header holding a
 * switch for the call-log-hidden preference. The item count and view types come from that
 * preference and the cursor size, and each row holder reads its row from the shared cursor at bind
 * time. The row holder also compares its date label with the previous row to decide whether to
 * show a date header. It looks up a contact name in the view model's extraData map by phone
 * number. The owner must assign cursor and then call notifyDataSetChanged.
 */
package kr.co.allabex.allabex.ui.search.tabs

import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import android.provider.CallLog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.HeaderCallLogSwitchBinding
import kr.co.allabex.allabex.databinding.ItemSearchCallLogBinding
import kr.co.allabex.allabex.ui.help.deleteRequest.MultiCheckedChangeListener
import kr.co.allabex.allabex.utils.DateFormatUtils
import timber.log.Timber

class SearchCallLogAdapter(val context: Context, val viewModel: SearchTabsViewModel) : RecyclerView.Adapter<SearchCallLogAdapter.BaseViewHolder>() {

    /**
     * Assigned by the owning fragment. Null means there are no rows, so only the header is
     * counted.
     */
    var cursor: Cursor? = null

    override fun getItemCount(): Int {
        // Example: with a 3-row cursor and the flag off there are 4 items (the header plus 3
        // rows). With the flag on there is 1 item, whatever the cursor holds.
        return if (viewModel.preferences.getIsCallLogHidden()) 1 else 1 + (cursor?.count ?: 0)
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 is the header; every other position maps to cursor row position - 1.
        return if (position == 0) {
            HEADER_VIEW_TYPE
        } else {
            ITEM_VIEW_TYPE
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(viewModel, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        if (viewType == HEADER_VIEW_TYPE) {
            val binding = HeaderCallLogSwitchBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.header_call_log_switch, parent, false))
            return HeaderViewHolder(binding)
        } else {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_search_call_log, parent, false)
            val binding = ItemSearchCallLogBinding.bind(itemView)
            return CallLogViewHolder(binding)
        }
    }

    /**
     * Gives onBindViewHolder one call for both view types. Holders receive the adapter position,
     * not the cursor row index.
     */
    abstract class BaseViewHolder(view: ViewGroup) : RecyclerView.ViewHolder(view) {
        abstract fun bind(viewModel: SearchTabsViewModel, position: Int)
    }

    companion object {
        const val HEADER_VIEW_TYPE = 0
        const val ITEM_VIEW_TYPE = 1
    }

    inner class CallLogViewHolder(val binding: ItemSearchCallLogBinding) : BaseViewHolder(binding.root) {
        @SuppressLint("Range")
        override fun bind(viewModel: SearchTabsViewModel, position: Int) {
            // When no cursor is set, this row binds nothing.
            cursor?.run {
                // position 0 is the header, so cursor rows start at position 1
                moveToPosition(position - 1)
                val number = getString(getColumnIndex(CallLog.Calls.NUMBER))
                // Maps the call type to an icon drawable. Unknown types, and values that fail to
                // parse, give null.
                val type = try {
                    // A TYPE value that is not numeric throws NumberFormatException, which is
                    // caught below.
                    val demandCallTypeId = getString(getColumnIndex(CallLog.Calls.TYPE)).toInt()
                    when (demandCallTypeId) {
                        // Incoming calls and calls answered on another device share the incoming
                        // icon.
                        CallLog.Calls.INCOMING_TYPE,
                        CallLog.Calls.ANSWERED_EXTERNALLY_TYPE -> R.drawable.ic_call_incoming
                        // Missed, blocked and rejected calls all share the missed icon.
                        CallLog.Calls.MISSED_TYPE,
                        CallLog.Calls.BLOCKED_TYPE,
                        CallLog.Calls.REJECTED_TYPE -> R.drawable.ic_call_missed
                        CallLog.Calls.OUTGOING_TYPE -> R.drawable.ic_call_outgoing
                        else -> null
                    }
                } catch (ex: NumberFormatException) {
                    Timber.e(ex)
                    null
                }

                // DATE is the call time in epoch milliseconds. The header text is whatever label
                // DateFormatUtils produces for it.
                val callDate = getLong(getColumnIndex(CallLog.Calls.DATE))
                val dateString = DateFormatUtils.formatDateLabel(callDate)

                Timber.d("callDate : $callDate, dateString : $dateString")

                with(binding) {
                    txtNum.text = number

                    txtDateHeader.run {
                        // Position 1 is the first call row, so it always shows a header.
                        if (position == 1) {
                            // display first header
                            text = dateString
                            visibility = View.VISIBLE
                        } else {
                            // The previous row sits at cursor index position - 2. For example,
                            // position 5 is row 4, so its predecessor is row 3. Moving the shared
                            // cursor here is harmless for other holders, because each bind first
                            // moves to its own row. This row's values were already read above.
                            var prevDateString: String? = null
                            this@SearchCallLogAdapter.cursor?.run {
                                moveToPosition(position - 2)
                                val callDate = getLong(getColumnIndex(CallLog.Calls.DATE))
                                prevDateString = DateFormatUtils.formatDateLabel(callDate)
                            }

                            // With the cursor sorted newest first, a header appears only where the
                            // label changes. Example: if positions 3 and 4 share a label, position
                            // 4 hides its header.
                            if (prevDateString == dateString) {
                                // same date as the previous item: no header
                                visibility = View.GONE
                            } else {
                                text = dateString
                                visibility = View.VISIBLE
                            }
                        }
                    }

                    // Holds the number-to-name map that the fragment posts. Until one is posted,
                    // an empty map is used and no names show. A name appears only when the call
                    // log number matches the map key exactly.
                    val contactMutableMap = viewModel.extraData.value ?: hashMapOf()
                    if (contactMutableMap.contains(number)) {
                        val contactName = contactMutableMap[number]

                        Timber.d("contact map contains key number : $number name : ${contactName}")

                        txtAddInfo.run {
                            text = contactName
                            visibility = View.VISIBLE
                        }
                    } else {
                        // This is set explicitly because a recycled view may still have the field
                        // visible from an earlier row.
                        binding.txtAddInfo.visibility = View.GONE
                    }

                    // The listener is replaced on every bind, so it captures this row's number.
                    btnSearch.setOnClickListener { viewModel.searchNumber(number) }

                    Glide.with(context).load(type).into(imgCallType)
                }
            }
        }
    }

    inner class HeaderViewHolder(val binding: HeaderCallLogSwitchBinding) : BaseViewHolder(binding.root) {
        override fun bind(viewModel: SearchTabsViewModel, position: Int) {
            with(binding) {
                // The switch shows the stored hidden flag on every bind. Toggles are handed to
                // MultiCheckedChangeListener with the view model.
                hideSwitch.isChecked = viewModel.preferences.getIsCallLogHidden()
                hideSwitch.setOnCheckedChangeListener(MultiCheckedChangeListener(viewModel, 5))
            }
        }

    }
}
