/*
 * Declares banner storage: a fetched BannerResult can be saved, reloaded whole or read piece by
 * piece through nullable getters. Close times for entry and end popups, disable start times per
 * key and a battery alert disable time are also stored.
 */
package kr.co.allabex.allabex.data.repositories

import io.reactivex.rxjava3.core.Single
import kr.co.allabex.allabex.api.model.BannerResult

interface BannerRepository {

    fun saveBannerData(data: BannerResult)

    fun getEnterBannerData(): BannerResult.EnterBanner?

    fun getExitBannerData(): BannerResult.ExitBanner?
    fun getMyBannerData(): BannerResult.MyBanner?
    fun getCButtonData(): BannerResult.CButton?

    fun getSecondaryAds(): String?

    fun fetchBannerData(): Single<BannerResult>

    fun loadBannerData(): BannerResult?

    /** ========================================== 홈 공지사항 정보================================================================== */
    fun saveLastClosedTimeEnterPopup(popData: Long?)

    /**
     * Returns a non-null Long even though saveLastClosedTimeEnterPopup accepts null.
     */
    fun loadLastClosedTimeEnterPopup(): Long

    fun saveLastClosedTimeEndPopup(lastClosedTimeEndPopup: Long?)

    fun loadLastClosedTimeEndPopup(): Long

    // 특정 팝업의 비활성 시작 시간을 저장
    fun saveBannerDisabledStartTimeMillis(key: String?, value: Long?)

    // 저장된 비활성 시작 시간을 불러옴 (없으면 null)
    fun loadBannerDisabledStartTimeMillis(key: String?): Long?


    fun saveBatteryAlertDisabledStartTimeMillis(value: Long)

    /**
     * Nullable, unlike the two popup close-time loaders, while its saver takes a non-null Long.
     */
    fun loadBatteryAlertDisabledStartTimeMillis(): Long?

}
