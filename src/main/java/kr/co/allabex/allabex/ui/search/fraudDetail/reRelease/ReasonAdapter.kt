/*
 * Lists the selectable reasons of one group, fixed by groupIndex. Everything is read from
 * ReleaseScriptViewModel on each bind rather than from a list held here. The view holder keeps a
 * reference to its adapter so it can read groupIndex and hand the adapter to the click listener on
 * each row's content layout. Each row shows the reason text and a blue or gray check icon that
 * follows the reason's isSelected flag.
 */
package kr.co.allabex.allabex.ui.search.fraudDetail.reRelease

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.CardItemBinding

class ReasonAdapter(val groupIndex: Int, private val viewModel: ReleaseScriptViewModel) :
    RecyclerView.Adapter<ReasonAdapter.BaseReasonViewHolder>() {

    override fun getItemCount(): Int {
        // Returns 0 when groupIndex lies beyond the groups the view model currently exposes, so an
        // adapter for a group that is not yet visible shows no rows.
        return viewModel.getReasonCount(groupIndex)
    }

    override fun onBindViewHolder(holder: BaseReasonViewHolder, position: Int) {
        holder.bind(position, viewModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseReasonViewHolder {
        // This field is overwritten on every creation. It is lateinit, so reading it before the
        // first row is created throws.
        context = parent.context
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_re_release_reason, parent, false)
        // missingId moves ahead of each lookup so the exception below names the first absent view.
        // For example, it is R.id.layout_body when only img_check is found.
        var missingId = R.id.img_check
        val imgCheck = ViewBindings.findChildViewById<ImageView>(view, R.id.img_check)
        if (imgCheck != null) {
            missingId = R.id.layout_body
            val layoutBody = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.layout_body)
            if (layoutBody != null) {
                missingId = R.id.txt_main
                val txtMain = ViewBindings.findChildViewById<TextView>(view, R.id.txt_main)
                if (txtMain != null) {
                    // The inflated root must be a RelativeLayout, or the cast throws.
                    val binding = CardItemBinding(view as RelativeLayout, imgCheck, layoutBody, txtMain)
                    return ReasonViewHolder(this, binding)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    lateinit var context: Context

    abstract class BaseReasonViewHolder(
        view: RelativeLayout
    ) : RecyclerView.ViewHolder(view) {
        abstract fun bind(position: Int, viewModel: ReleaseScriptViewModel)
    }

    class ReasonViewHolder(
        private val adapter: ReasonAdapter,
        private val binding: CardItemBinding
    ) : BaseReasonViewHolder(binding.root) {
        @SuppressLint("ClickableViewAccessibility")
        override fun bind(position: Int, viewModel: ReleaseScriptViewModel) {
            with(binding) {
                //사유 이름 변경
                titleText.text =
                    if (viewModel.getGroupCount() <= adapter.groupIndex) {
                        ""
                    } else {
                        // This indexes the view model's visible groups, the same truncated list
                        // that getGroupCount counts. A null reason list or null text gives an
                        // empty string.
                        viewModel.getReasonItems()[adapter.groupIndex].reasonSelectionList?.get(
                            position
                        )?.reasonText ?: ""
                    }

                //이미지 변경
                if (viewModel.getGroupCount() <= adapter.groupIndex
                    || viewModel.getReasonCount(adapter.groupIndex) <= position
                ) {
                    // A group or position outside the visible range counts as unchecked. For
                    // example, position 3 in a group with three reasons falls here.
                    false
                } else {
                    viewModel.getReasonItems()[adapter.groupIndex].reasonSelectionList?.get(
                        position
                    )?.isSelected ?: false
                }.let { checked ->
                    if (checked) {
                        R.drawable.ic_check_selected_blue
                    } else {
                        R.drawable.ic_check_unselected_gray
                    }
                }.let {
                    thumbnail.setImageResource(it)
                }

                //항목 클릭
                contentLayout.setOnClickListener(
                    com.zenrovel.sdk.cashbutton.ui.common.offerwall.OfferWallActionClickListener(
                        position,
                        viewModel,
                        adapter
                    )
                )
            }
        }
    }

}
