/*
 * Holds the state behind FraudRegSpinnerActivity: the spinner type, one LiveData per kind of list,
 * and the selected index that links a tap to a site.
 */
package kr.co.allabex.allabex.ui.spinner

import androidx.lifecycle.MutableLiveData
import kr.co.allabex.allabex.api.model.CurrencyContent
import kr.co.allabex.allabex.data.model.SpinnerModel
import kr.co.allabex.allabex.ui.base.BaseViewModel
import timber.log.Timber

class FraudRegSpinnerViewModel : BaseViewModel() {
    var spinnerType: String? = null

    val siteList: MutableLiveData<ArrayList<SpinnerModel.FraudRegSite>> = MutableLiveData()
    val itemList: MutableLiveData<ArrayList<SpinnerModel.FraudRegItem>> = MutableLiveData()
    val cryptoList: MutableLiveData<ArrayList<CurrencyContent>> = MutableLiveData()

    val selectedIndex = MutableLiveData<Int>()

    /**
     * Builds one FraudRegItem per title, numbered from 1, so the second title gets 2. A null array
     * posts an empty list.
     */
    fun loadGoods(flag: String?, array: Array<String>?) {
        val list = mutableListOf<SpinnerModel.FraudRegItem>()
        array?.forEachIndexed { index, title ->
            Timber.d("add goods title : $title")

            list.add(
                SpinnerModel.FraudRegItem(
                    title, index + 1, flag
                )
            )
        }
        itemList.postValue(ArrayList(list))
    }

    /**
     * Looks up the selected index in siteList, so the result only has meaning for the market type.
     * With no index or no list, it returns null.
     */
    fun getSelectedSite(): SpinnerModel.FraudRegSite? {
        return selectedIndex.value?.let { index ->
            siteList.value?.get(index)
        }
    }
}
