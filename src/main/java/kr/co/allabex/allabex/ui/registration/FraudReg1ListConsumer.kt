/*
 * Rx consumer that replaces the view model's market items with each delivered list. Clearing
 * before addAll makes it a replacement, and a null list keeps the current items.
 */
package kr.co.allabex.allabex.ui.registration

import kr.co.allabex.allabex.api.model.MarketInfo as MarketItem
import io.reactivex.rxjava3.functions.Consumer

class FraudReg1ListConsumer(private val viewModel: FraudReg1ViewModel) :
    Consumer<MutableList<MarketItem>> {
    override fun accept(list: MutableList<MarketItem>?) {
        list?.let {
            viewModel.marketItems.run {
                clear()
                addAll(list)
            }
        }
    }

}
