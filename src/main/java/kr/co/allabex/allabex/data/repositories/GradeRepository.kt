/*
 * Declares grade listing, writing and deletion; every argument is nullable and each call returns
 * ApiResult.
 */
package kr.co.allabex.allabex.data.repositories

import io.reactivex.rxjava3.core.Single
import kr.co.allabex.allabex.api.model.ApiResult

interface GradeRepository {

    fun fetchGradeList(name: String?, cUid: Int?, tbNum: Int?): Single<ApiResult>

    fun fetchGradeWrite(info: String?, tui: String?, ct: Int?, tbNum: Int?): Single<ApiResult>

    fun fetchGradeDelete(cm: Int?): Single<ApiResult>

}
