/*
 * Holds the state of the first fraud-report step for FraudReg1Fragment. Repository callbacks fill
 * the game or market list and post a one-shot Event that makes the fragment open the site picker.
 * Picker results arrive as ActivityResults and update the site and goods texts. The error flags
 * and texts are LiveData the fragment observes. bbsId and isModify are plain fields the fragment
 * sets before fetching.
 */
package kr.co.allabex.allabex.ui.registration

import android.app.Activity
import android.os.Parcelable

import androidx.activity.result.ActivityResult
import androidx.lifecycle.MutableLiveData

import kr.co.allabex.allabex.api.model.MarketInfo
import kr.co.allabex.allabex.api.model.UserProfile
import kr.co.allabex.allabex.data.model.FraudRegModel
import kr.co.allabex.allabex.data.model.SpinnerModel
import kr.co.allabex.allabex.data.repositories.FraudRegRepository
import kr.co.allabex.allabex.ui.base.BaseViewModel
import kr.co.allabex.allabex.utils.Event

import timber.log.Timber

class FraudReg1ViewModel(val fraudRegRepository: FraudRegRepository) : BaseViewModel() {

    /**
     * Backing lists read by openMarketSpinner; each load replaces their contents.
     */
    val marketItems = arrayListOf<MarketInfo>()
    val gameItems = arrayListOf<UserProfile>()
    /**
     * Event wrappers let the fragment act on each load once.
     */
    val gameListStatus = MutableLiveData<Event<Boolean>>()
    val marketListStatus = MutableLiveData<Event<Boolean>>()
    val nextStepStatus = MutableLiveData<Event<Boolean>>()

    val cheatSiteText = MutableLiveData<String>()
    val cheatItemText = MutableLiveData<String>()
    val subjectText = MutableLiveData<String>()
    val cheatIdText = MutableLiveData<String>()

    val nameErrorState = MutableLiveData<Boolean>()
    val siteErrorState = MutableLiveData<Boolean>()
    val itemErrorState = MutableLiveData<Boolean>()
    val cheatIdErrorState = MutableLiveData<Boolean>()

    /**
     * After initFraudRegData runs, this is never null.
     */
    var fraudRegData: FraudRegModel? = FraudRegModel()

    var bbsId: String? = null
    var isModify = false

    /**
     * cheatSiteText and subjectText start without a value.
     */
    init {
        cheatItemText.value = "" // Use '.value' to avoid the null
        cheatIdText.value = "" // Use '.value' to avoid the null
    }

    fun initFraudRegData(data: FraudRegModel?) {
        Timber.d( "initFraudRegData : $data",)
        // A null argument falls back to an empty model.
        fraudRegData = data ?: FraudRegModel()
    }

    /**
     * When the list is null, the previous items stay and no event fires.
     */
    fun setGameList(resp: List<UserProfile>?) {
        resp.let {
            it?.let { list ->
                with(Timber) {
                    d( "fetchGameList posts: ${list.size}",)
                }
                // Clearing before adding replaces rather than appends. postValue lets this run off
                // the main thread.
                gameItems.clear()
                gameItems.addAll(list)
                gameListStatus.postValue(Event(true))
            }
        }
    }

    /**
     * Same contract as setGameList: a null list keeps the old items and fires no event.
     */
    fun setMarketList(resp: List<MarketInfo>?) {
        resp.let {
            it?.let { list ->
                with(Timber) {
                    d( "fetchMarketList posts: ${list.size}",)
                }
                marketItems.clear()
                marketItems.addAll(list)
                marketListStatus.postValue(Event(true))
            }
        }
    }

    /**
     * Only logs, so a failed load posts no event and the picker does not open.
     */
    fun onLoadError(err: Throwable) {
        Timber.d( err.stackTraceToString(),)
    }

    /**
     * A null or cancelled result changes nothing; otherwise the "selectedData" extra is read as a
     * FraudRegItem, and its title is posted when present.
     */
    fun selectCheatGoods(result: ActivityResult?) {
        Timber.d(result.toString(),)
        if (result?.resultCode == Activity.RESULT_OK) {
            with(Timber) {
                d("cheatIdText selection: $result",)
            }
            result.data?.let {
                with(Timber) {
                    d("cheatIdText getExtras: ${it.extras}",)
                }
                // The picked goods type becomes the step's goods text.
                (it.extras?.getParcelable<Parcelable>("selectedData") as SpinnerModel.FraudRegItem?)?.let { item -> cheatItemText.postValue(item.title) }
            }
        }
    }

    /**
     * A cancelled result or a missing "selectedData" extra changes nothing; a chosen site sets
     * its name and resets the goods text to empty.
     */
    fun selectMarket(result: ActivityResult?) {
        if (result?.resultCode == Activity.RESULT_OK) {
            with(Timber) {
                d("cheatSiteText selection: $result"
                )
            }
            result.data?.let {
                val selectedMarket = it.extras?.getParcelable<Parcelable>("selectedData") as SpinnerModel.FraudRegSite?
                with(Timber) {
                    d("cheatSiteText getExtras: ${selectedMarket.toString()}",)
                }
                if(selectedMarket != null) {
                    cheatSiteText.postValue(selectedMarket.name)
                    // Clears the goods choice so it cannot carry over from the previous site.
                    cheatItemText.postValue("")
                }
            }
        }
    }
}
