/*
 * Holds the bank picker's state: the flattened (label, institution) rows, where a null institution
 * marks a bank header row, the selected position and the showAll filter flag.
 */
package kr.co.allabex.allabex.ui.spinner

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import kr.co.allabex.allabex.api.model.Institution
import kr.co.allabex.allabex.ui.base.BaseViewModel

class BankSpinnerViewModel : BaseViewModel() {
    val selectedPosition = MutableLiveData<Int>()
    val gson = Gson()
    var showAll=false
    val _items = MutableLiveData<List<Pair<String, Institution?>>>()
    val items: LiveData<List<Pair<String, Institution?>>> = _items
}
