/*
 * Saves the current time as the enter popup's last closed time once, when the view model is
 * created.
 */
package kr.co.allabex.allabex.ui.main

import kr.co.allabex.allabex.data.repositories.BannerRepository
import kr.co.allabex.allabex.ui.base.BaseViewModel

class EnterBannerViewModel(val bannerRepository: BannerRepository) : BaseViewModel() {
    init {
        bannerRepository.saveLastClosedTimeEnterPopup(System.currentTimeMillis())
    }
}
