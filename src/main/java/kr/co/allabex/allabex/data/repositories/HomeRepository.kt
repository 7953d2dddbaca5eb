/*
 * Declares home screen data: two plain String getters, a home data fetch, a web-to-app scheme
 * lookup by nullable Int, the official phone list fetch, and two savers.
 */
package kr.co.allabex.allabex.data.repositories

import io.reactivex.rxjava3.core.Single
import kr.co.allabex.allabex.api.model.HomeResult
import kr.co.allabex.allabex.api.model.ApiResult

interface HomeRepository {

    fun getDurumiUrl(): String
    fun getDurumiReferer(): String

    fun fetchHomeData(): Single<HomeResult>
    fun saveRegNoFileAlert(pageAlert: String?)
    fun fetchWebToAppScheme(targetUrl: Int?): Single<ApiResult>

    fun saveDurumiData(heygetInfo: String?, set: String?)

    /**
     * Returns the list as a String, the same type that
     * FraudSearchRepository.saveAllaBexOfficialPhoneList takes.
     */
    fun fetchAllaBexOfficialPhoneList(): Single<String>
}
