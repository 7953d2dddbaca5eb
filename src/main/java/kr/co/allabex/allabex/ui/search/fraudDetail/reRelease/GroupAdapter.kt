/*
 * Renders one row per reason group that ReleaseScriptViewModel currently exposes. The adapter
 * keeps no list of its own: every bind asks the view model for the group count, the question and
 * header text, and the selected reason. The view model's group count stops after the first group
 * whose last reason is not selected, so rows appear one by one as the user picks reasons. Each row
 * shows either the select button or the chosen reason, and both views get click listeners built
 * from the view model and the row position.
 */
package kr.co.allabex.allabex.ui.search.fraudDetail.reRelease

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.navigation.RowClickListener
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.ReasonGroupItemBinding

class GroupAdapter(private val viewModel: ReleaseScriptViewModel) : RecyclerView.Adapter<GroupAdapter.BaseGroupViewHolder>() {

    /**
     * The count is recomputed from the view model on each call, so it changes only when
     * RecyclerView asks again.
     */
    override fun getItemCount(): Int = viewModel.getGroupCount()

    override fun onBindViewHolder(holder: BaseGroupViewHolder, position: Int) {
        holder.bind(position, viewModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseGroupViewHolder {

        // The parent's context is written to the shared field on every creation. The field is
        // lateinit, so reading it before the first view holder exists throws.
        context = parent.context
        LayoutInflater.from(parent.context).inflate(R.layout.item_re_release_group, parent, false).let { view: View ->
            var missingId = R.id.btn_select_reason
            // Views are looked up in a fixed order, and missingId is moved forward just before
            // each lookup. If a view is absent, the exception below names that first missing ID.
            // For example, if txt_main is absent, missingId is already R.id.txt_main when the
            // chain falls through.
            val btnSelectReason = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.btn_select_reason)
            if (btnSelectReason != null) {
                missingId = R.id.img_check
                if (ViewBindings.findChildViewById<ImageView>(view, R.id.img_check) != null) {
                    missingId = R.id.layout_selected_reason
                    val layoutSelectedReason =
                        ViewBindings.findChildViewById<RelativeLayout>(view, R.id.layout_selected_reason)
                    if (layoutSelectedReason != null) {
                        missingId = R.id.txt_header_reason
                        val txtHeaderReason = ViewBindings.findChildViewById<TextView>(view, R.id.txt_header_reason)
                        if (txtHeaderReason != null) {
                            missingId = R.id.txt_main
                            val txtMain = ViewBindings.findChildViewById<TextView>(view, R.id.txt_main)
                            if (txtMain != null) {
                                missingId = R.id.txt_question
                                val txtQuestion = ViewBindings.findChildViewById<TextView>(view, R.id.txt_question)
                                if (txtQuestion != null) {
                                    // This is reached only when all six lookups succeed, including
                                    // img_check, which is only checked for presence. The inflated
                                    // root must be a LinearLayout or the cast throws.
                                    ReasonGroupItemBinding(
                                        view as LinearLayout,
                                        btnSelectReason,
                                        layoutSelectedReason,
                                        txtHeaderReason,
                                        txtMain,
                                        txtQuestion
                                    ).let { binding ->
                                        return GroupViewHolder(binding)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName turns the numeric ID into its package:type/name form for the
            // exception message.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    lateinit var context: Context

    /**
     * onCreateViewHolder ignores viewType, so every row created here is a GroupViewHolder.
     */
    abstract class BaseGroupViewHolder(view: LinearLayout) : RecyclerView.ViewHolder(view) {
        abstract fun bind(position: Int, viewModel: ReleaseScriptViewModel)


    }

    class GroupViewHolder(private val binding: ReasonGroupItemBinding) : BaseGroupViewHolder(binding.root) {

        @SuppressLint("ClickableViewAccessibility")
        override fun bind(position: Int, viewModel: ReleaseScriptViewModel) {
            with(binding) {
                // A position at or beyond the visible group count yields an empty string, and so
                // does a null question.
                txtQuestion.text = viewModel.getReasonItems().let { reasonItems ->
                    return@let if (reasonItems.size <= position) "" else reasonItems[position].groupQuestion
                        ?: ""
                }

                thumbnail.text = viewModel.getReasonItems().let { reasonItems ->
                    return@let if (reasonItems.size <= position) "" else reasonItems[position].groupHeader
                        ?: ""
                }

                // Shows the text of the first selected reason in this group. It shows an empty
                // string when nothing is selected or the text is null.
                txtMain.text = viewModel.getSelectedReason(position)?.let { reason ->
                    reason.reasonText ?: ""
                } ?: ""

                //사유 선택시 선택창 사라짐
                btnSelectReason.visibility = if (
                    viewModel.getGroupCount() <= position
                    || viewModel.getSelectedReason(position) != null
                ) {
                    // The button hides once any reason in the group is selected, even one with a
                    // null uid. In that case the header and selected-reason layout below also stay
                    // hidden, so the row shows only its question.
                    View.GONE
                } else {
                    View.VISIBLE
                }

                //그룹 헤더 노출, 숨김
                thumbnail.visibility = if (
                    viewModel.getGroupCount() > position
                    && viewModel.getSelectedReason(position)?.uid != null
                ) {
                    // The header and the selected-reason layout share the same condition, so they
                    // always appear together: only for a selected reason with a non-null uid.
                    View.VISIBLE
                } else {
                    View.GONE
                }

                //사유 노출, 삭제
                layoutSelectedReason.visibility = if (
                    viewModel.getGroupCount() > position
                    && viewModel.getSelectedReason(position)?.uid != null
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // 사유 선택 버튼을 눌렀을 때
                btnSelectReason.setOnClickListener(
                    RowClickListener(
                        viewModel,
                        position,
                        2
                    )
                )
                // Both listeners are reattached on every bind, so they carry the row's current
                // position rather than the one from when the holder was created.
                layoutSelectedReason.setOnClickListener(
                    com.zenrovel.sdk.cashbutton.ui.cashmore.ViewClickDispatcher(
                        viewModel,
                        position,
                        4
                    )// 선택된 사유를 눌렀을 때
                )
            }
        }

        companion object {
            const val VIEW_TYPE: Int = 0
        }
    }
}
