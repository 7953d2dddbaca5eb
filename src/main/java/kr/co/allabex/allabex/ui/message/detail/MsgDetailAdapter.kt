/*
 * RecyclerView adapter for one message thread. It reads every item from the view model's
 * messageList and never holds its own copy. Position 0 is always drawn as a notice footer, and the
 * view model keeps a placeholder entry there for that purpose. Every other position is drawn as a
 * sent or a received bubble, depending on whether its sender matches the logged-in member. Each
 * holder rebinds fully on every bind. For a received message, this includes rebuilding its answer
 * buttons.
 */
package kr.co.allabex.allabex.ui.message.detail

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.MsgDetailBinding
import kr.co.allabex.allabex.databinding.ItemDetailReceiveMessageBinding
import kr.co.allabex.allabex.databinding.ItemDetailSendMessageBinding
import kr.co.allabex.allabex.utils.UrlLinkifier

class MsgDetailAdapter(private val viewModel: MsgDetailViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Index that is always given to the footer view type.
         */
        const val defaultIndex = 0
    }

    override fun getItemCount(): Int {
        // The count includes the placeholder at index 0, so any loaded thread has at least one
        // row.
        return viewModel.messageList.value?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // View types: 3 is the footer, 1 is a message sent by the current member, and 2 is any
        // other message. For example, [placeholder, mine, partner's] yields 3, 1, 2.
        return if (position == defaultIndex) {
            3
        } else {
            val paper = viewModel.getMessage(position)
            // If the item is null, its sender reads as null and is compared with the member uid as
            // is.
            if (paper?.memberuidSender == viewModel.userRepository.getMemberUid()) {
                1
            } else {
                2
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).bind(viewModel, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            3 -> {
                FooterViewHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.footer_paper_warn, parent, false
                    )
                )
            }
            1 -> {
                SendViewHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.item_detail_send_message, parent, false
                    )
                )
            }
            2 -> {
                ReceiveViewHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.item_detail_receive_message, parent, false
                    )
                )
            }
            else -> {
                // Any unknown view type falls back to the received-message layout.
                ReceiveViewHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.item_detail_receive_message, parent, false
                    )
                )
            }
        }
    }

    /**
     * Common base type, so onBindViewHolder can cast any holder and call bind with the view model
     * and position.
     */
    abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(viewModel: MsgDetailViewModel, position: Int)
    }

    inner class SendViewHolder(val binding: ItemDetailSendMessageBinding) : BaseViewHolder(binding.root) {

        override fun bind(viewModel: MsgDetailViewModel, position: Int) {
            // The layout's unreadCount variable receives the adapter position.
            binding.unreadCount = position
            binding.viewModel = viewModel

            val paper = viewModel.getMessage(position)
            // A missing message or null content shows as empty text, not as "null".
            val content = paper?.content ?: ""

            binding.detailTextViewMessageBodyRight.text = content
            // Long-pressing the body copies its text to the clipboard.
            binding.detailTextViewMessageBodyRight.setOnLongClickListener(SendCopyListener(this))
            // Linkify runs after the text is set, because it works on the text already in the
            // view.
            UrlLinkifier.linkifyTextView(binding.detailTextViewMessageBodyRight, binding.root.context)

            // Bindings are applied right away, so a recycled view shows the new values before it
            // is drawn.
            binding.executePendingBindings()
        }
    }

    inner class FooterViewHolder(val binding: MsgDetailBinding) : BaseViewHolder(binding.root) {

        override fun bind(viewModel: MsgDetailViewModel, position: Int) {
            binding.viewModel = viewModel

            // A notice that has not been posted yet renders as empty text.
            val content: String = viewModel.noticeText.value ?: ""

            @Suppress("DEPRECATION")
            binding.contentText.text =
                (if (Build.VERSION.SDK_INT < 24) {
                    Html.fromHtml(content)
                } else {
                    Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY)
                })
            binding.executePendingBindings()
        }
    }

    inner class ReceiveViewHolder(val binding: ItemDetailReceiveMessageBinding) : BaseViewHolder(binding.root) {

        override fun bind(viewModel: MsgDetailViewModel, position: Int) {
            // The layout's position variable lets bound expressions query the view model for this
            // row.
            binding.position = position
            binding.viewModel = viewModel

            val paper = viewModel.getMessage(position)
            val content = paper?.content ?: ""

            binding.detailTextViewMessageBodyLeft.text = content
            binding.detailTextViewMessageBodyLeft.setOnLongClickListener(ReceiveCopyListener(this))
            UrlLinkifier.linkifyTextView(binding.detailTextViewMessageBodyLeft, binding.root.context)

            val context = binding.root.context
            // The button list comes from the adapter's own view model, which is the same one
            // onBindViewHolder passes in.
            val btnList = this@MsgDetailAdapter.viewModel.messageList.value?.get(position)?.contentBtnInfo
            binding.layoutContent.run {
                // Clears buttons left by an earlier bind of this recycled holder; without this,
                // buttons would pile up on every rebind.
                removeAllViewsInLayout()
                // The container collapses when the message has no buttons or a null list.
                visibility = if ((btnList?.count() ?: 0) > 0) View.VISIBLE else View.GONE
            }
            btnList?.forEach {
                // The view is inflated without a parent, so its XML layout params are dropped and
                // have to be set by hand below.
                val view = LayoutInflater.from(context).inflate(R.layout.btn_msg_answer, null, false)
                // Fails fast with the resource name if the button layout has no txt_main view.
                val txtMain = ViewBindings.findChildViewById<TextView>(view, R.id.txt_main)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.txt_main)
                    )
                // The button layout's root must be a LinearLayout, or this cast throws
                // ClassCastException.
                val root = view as LinearLayout
                root.layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                txtMain.text = it.paperBtnName
                // Each button's click handler receives the button info and the context.
                txtMain.setOnClickListener(com.zenrovel.sdk.cashbutton.core.widget.ClickActionListener(it, context))

                binding.layoutContent.addView(root)
            }

            binding.executePendingBindings()
        }
    }
}
