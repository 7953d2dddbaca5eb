/*
 * Stamps the current time as the end popup's last closed time when created, and returns the stored
 * exit banner on request.
 */
package kr.co.allabex.allabex.ui.main

import kr.co.allabex.allabex.data.repositories.BannerRepository
import kr.co.allabex.allabex.ui.base.BaseViewModel

class EndBannerViewModel(private val bannerRepository: BannerRepository) : BaseViewModel() {

    init {
        bannerRepository.saveLastClosedTimeEndPopup(System.currentTimeMillis())
    }

    fun getExitBanner() = bannerRepository.getExitBannerData()
}
