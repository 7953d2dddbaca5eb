/*
 * Rx consumer that copies each delivered game list into the view model's game items.
 */
package kr.co.allabex.allabex.ui.registration

import kr.co.allabex.allabex.api.model.UserProfile
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class FraudReg1GameListConsumer(private val viewModel: FraudReg1ViewModel) :
    Consumer<MutableList<UserProfile>> {
    override fun accept(list: MutableList<UserProfile>?) {
        // The interpolated name reads "null" when the list is null or empty.
        Timber.i("onGameList : ${list?.firstOrNull()?.name}")
        // A null list keeps the old items. Otherwise clear then addAll replaces the items instead
        // of appending.
        list?.let {
            viewModel.gameItems.run {
                clear()
                addAll(list)
            }
        }
    }
}
