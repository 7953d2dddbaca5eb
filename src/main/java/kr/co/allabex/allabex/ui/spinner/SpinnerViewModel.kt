/*
 * Shares the picker's entries and the last tapped row between FullSpinner and its adapter. items
 * must be filled before any tap, because onItemClick indexes it directly.
 */
package kr.co.allabex.allabex.ui.spinner

import androidx.lifecycle.MutableLiveData
import kr.co.allabex.allabex.data.model.SpinnerModel
import kr.co.allabex.allabex.ui.base.BaseViewModel

class SpinnerViewModel: BaseViewModel() {
    val selectedItem: MutableLiveData<SpinnerModel.NormalItem> = MutableLiveData()
    val items = ArrayList<String>()

    /** The tapped row, as its text and position. */
    fun onItemClick(position: Int) = selectedItem.postValue(SpinnerModel.NormalItem(items[position], position))
}
