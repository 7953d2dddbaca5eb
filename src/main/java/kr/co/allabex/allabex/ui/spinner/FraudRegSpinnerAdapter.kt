/*
 * Shows one of three view model lists, chosen by spinnerType: sites for "market", items for
 * "gameGoods" and "cheatGoods", and currencies for "crypto". The row count, view type and holder
 * all switch on the same string, so every row in one adapter uses the same kind of holder. Holders
 * read their row from the live view model list when they bind, so the list observers only need to
 * call notifyDataSetChanged.
 */
package kr.co.allabex.allabex.ui.spinner

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.allabex.allabex.databinding.ItemSelectorOnlyTxtBinding
import kr.co.allabex.allabex.databinding.ItemSelectorWithImgBinding

class FraudRegSpinnerAdapter(
    private val viewModel: FraudRegSpinnerViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * An unknown type or a null list gives zero rows.
     */
    override fun getItemCount(): Int = when(viewModel.spinnerType) {
        "crypto" -> viewModel.cryptoList.value?.size ?: 0
        "market" -> viewModel.siteList.value?.size ?: 0
        "gameGoods", "cheatGoods" -> viewModel.itemList.value?.size ?: 0
        else -> 0
    }

    // 1: 사이트, 2: 아이템, 3: 암호화폐
    override fun getItemViewType(position: Int): Int = when(viewModel.spinnerType) {
        "crypto" -> 3
        "gameGoods", "cheatGoods" -> 2
        "market" -> 1
        else -> 1
    }

    /**
     * The cast holds because onCreateViewHolder only creates FraudRegBaseHolder subclasses.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FraudRegBaseHolder).bind(viewModel, position)
    }

    /**
     * Type 3 gets a text-only row, type 2 an image row with ItemHolder, and 1 or any other value
     * falls through to SiteHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when(viewType) {
        3 ->  CurrencyHolder(
            ItemSelectorOnlyTxtBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        2 ->  ItemHolder(
            ItemSelectorWithImgBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        else -> SiteHolder(
            ItemSelectorWithImgBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class SiteHolder(val binding: ItemSelectorWithImgBinding) : FraudRegBaseHolder(binding.root) {
        override fun bind(viewModel: FraudRegSpinnerViewModel, position: Int) = with(binding) {
            root.setOnClickListener(androidx.navigation.RowClickListener(viewModel, position, 3))
            viewModel.siteList.value?.get(position)?.let {
                // 이름에 괄호가 있으면 괄호 앞에서 줄바꿈
                selectorText.text = if(it.name?.contains("(") == true) it.name?.replace("(", "\n(")
                else it.name
                // A local icon resource takes precedence over iconUrl; if neither is set, no image
                // load starts.
                val iconRes = it.iconRes
                if(iconRes != null) {
                    com.bumptech.glide.Glide
                        .with(root.context)
                        .load(iconRes)
                        .into(selectorImage)
                }
                else {
                    it.iconUrl?.let { url ->
                        com.bumptech.glide.Glide
                            .with(root.context)
                            .load(url)
                            .into(selectorImage)
                    }
                }
            }
            executePendingBindings()
        }
    }

    inner class ItemHolder(val binding: ItemSelectorWithImgBinding) : FraudRegBaseHolder(binding.root) {
        override fun bind(viewModel: FraudRegSpinnerViewModel, position: Int) = with(binding) {
            root.setOnClickListener(com.zenrovel.sdk.cashbutton.ui.common.offerwall.OfferWallMainClickListener(viewModel, position, 4))
            // A null list or entry skips both the text and the image update.
            viewModel.itemList.value?.get(position)?.let {
               selectorText.text = it.title
                com.bumptech.glide.Glide
                    .with(root.context)
                    .load(it.getIconRes())
                    .into(selectorImage)
            }
            executePendingBindings()
        }
    }
    inner class CurrencyHolder(val binding: ItemSelectorOnlyTxtBinding) : FraudRegBaseHolder(binding. root) {
        /**
         * The text is built from the currency's fields rather than a string resource, which is why
         * the lint warning is suppressed.
         */
        @SuppressLint("SetTextI18n")
        override fun bind(viewModel: FraudRegSpinnerViewModel, position: Int) = with(binding) {
            root.setOnClickListener(com.zenrovel.sdk.cashbutton.ui.cashmore.ViewClickDispatcher(viewModel, position, 6))
            viewModel.cryptoList.value?.get(position)?.let {
                // For example, a Korean name "A" with code "B" shows "A(B)".
                titleView.text = "${it.currencyNameKo}(${it.currencyCode})"
            }
            executePendingBindings()
        }
    }

    /**
     * This shared base lets onBindViewHolder call bind on any holder without knowing its row kind.
     */
    abstract class FraudRegBaseHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(viewModel: FraudRegSpinnerViewModel, position: Int)
    }
}
