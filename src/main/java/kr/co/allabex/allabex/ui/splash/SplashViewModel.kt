/*
 * Holds the startup state shared by the splash activities and the member check handlers. Handlers
 * post into its LiveData fields with postValue, which works from any thread, and the activity
 * observes them. loadBannerData ends the normal path by posting loginResult.
 */
package kr.co.allabex.allabex.ui.splash

import androidx.lifecycle.MutableLiveData
import kr.co.allabex.allabex.data.repositories.BannerRepository
import kr.co.allabex.allabex.data.repositories.FraudSearchRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.base.BaseViewModel
import kr.co.allabex.allabex.utils.Event
import timber.log.Timber

class SplashViewModel(
    val userRepository: UserRepository,
    fraudSearchRepository: FraudSearchRepository,
    val bannerRepository: BannerRepository
) : BaseViewModel() {

    init {
        // Clears any leftover contact search result each time a splash view model is created.
        fraudSearchRepository.setContactSearchTempResult(null)
    }

    val loginResult = MutableLiveData<Boolean>()
    /**
     * One-shot signals wrap their payload in Event, while loginResult is a plain Boolean.
     */
    val restartEvent = MutableLiveData<Event<Boolean>>()
    val webOnlyEvent = MutableLiveData<Event<Boolean>>()
    val rootDeviceEvent = MutableLiveData<Event<Boolean>>()
    val noticeMessage = MutableLiveData<Event<String>>()

    /**
     * loginResult is posted as true on both success and failure, so a banner outage does not stop
     * startup. Only a successful result is saved.
     */
    fun loadBannerData() {
        Timber.d("get Banner Data")
        bannerRepository.fetchBannerData()
            .subscribe(
                { bannerResult ->
                    Timber.d("onBannerResponse result content : %s", bannerResult)
                    bannerRepository.saveBannerData(bannerResult)
                    loginResult.postValue(true)
                },
                { error ->
                    Timber.e(error)
                    loginResult.postValue(true)
                }
            )
    }
}
