/*
 * Shows the view model's (category, institution) pairs in a grid, with a header cell wherever a
 * new category run starts. The list is read only once, at construction, so a later change to
 * viewModel.items needs a new adapter. getItemViewType chooses CATEGORY or VIEWTYPE,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder passes the view model and
 * position to that holder's bind.
 */
package kr.co.allabex.allabex.ui.spinner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.allabex.allabex.databinding.ItemSelectorHeaderBinding
import kr.co.allabex.allabex.databinding.ItemSelectorWithImgBinding
import timber.log.Timber

class BankSpinnerAdapter(private val viewModel: BankSpinnerViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This is a snapshot of the list at construction time; a null list gives zero rows.
     */
    private val items = viewModel.items.value

    override fun getItemCount(): Int {
        Timber.d("data size : ${items?.size ?: 0}")
        return items?.size ?: 0
    }

    /**
     * A row is a header when it is the first row or its category differs from the previous row's;
     * for example, categories [A, A, B] give CATEGORY, VIEWTYPE, CATEGORY.
     */
    override fun getItemViewType(position: Int) =
        if(items == null) VIEWTYPE
        else if(position == 0 || items[position-1].first != items[position].first) CATEGORY
        else VIEWTYPE

    /**
     * The cast holds because onCreateViewHolder only creates BankBaseHolder subclasses.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BankBaseHolder).bind(viewModel, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = if(viewType == CATEGORY)
        BankHeaderHolder(
            ItemSelectorHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false),)
    else
        BankSiteHolder(
            ItemSelectorWithImgBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false))


    internal inner class BankSiteHolder(val binding: ItemSelectorWithImgBinding
    ) : BankBaseHolder(binding.root) {
        override fun bind(viewModel: BankSpinnerViewModel, position: Int) = with(binding) {
            root.setOnClickListener(com.zenrovel.sdk.cashbutton.ui.common.offerwall.OfferWallMainClickListener(viewModel, position, 3))
            val bank = items?.get(position)?.second
            // A line break is inserted before every "(", so "X(Y)" shows as "X" above "(Y)"; a
            // null bank or name shows empty text.
            selectorText.text = if(bank?.bankName?.contains("(") == true) bank.bankName.replace("(", "\n(") else (bank?.bankName ?: "")
            // An image load starts only when imageUrl is non-null.
            bank?.imageUrl?.let { url ->
                com.bumptech.glide.Glide
                    .with(root.context)
                    .load(url)
                    .into(selectorImage)
            }
            // Applies the binding's pending changes now, inside this bind call.
            executePendingBindings()
        }
    }
    internal inner class BankHeaderHolder(val binding: ItemSelectorHeaderBinding
    ) : BankBaseHolder(binding.root) {
        override fun bind(viewModel: BankSpinnerViewModel, position: Int) = with(binding) {
            // The header shows the category of the pair at its own position.
            txtLabel.text = (items?.get(position)?.first ?: "")
        }
    }
    internal abstract class BankBaseHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(viewModel: BankSpinnerViewModel, position: Int)
    }
    companion object {
        const val CATEGORY = 0
        const val VIEWTYPE = 1
    }
}
