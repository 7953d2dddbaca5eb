package kr.co.allabex.allabex.data.repositories

import io.reactivex.rxjava3.core.Single
import kr.co.allabex.allabex.api.model.ApiResult5

interface GradeRepository {

    /**
     * tbNum is a nullable Int in both list and write calls.
     */
    fun fetchGradeList(name: String?, cUid: Int?, tbNum: Int?): Single<ApiResult5>

    fun fetchGradeWrite(info: String?, tui: String?, ct: Int?, tbNum: Int?): Single<ApiResult5>

    /**
     * Deletion takes only the nullable cm id.
     */
    fun fetchGradeDelete(cm: Int?): Single<ApiResult5>

}
