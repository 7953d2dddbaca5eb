/*
 * Declares certificate generation and alarm calls keyed by a nullable seqno, plus a verification
 * start and complete pair sharing loginOption, where complete also sends InputData.
 */
package kr.co.allabex.allabex.data.repositories

import io.reactivex.rxjava3.core.Single
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.api.model.InputData

interface FraudCertRepository {

    fun fetchCertGenerate(seqno: Int?): Single<ApiResult>

    fun fetchCertVerifyStart(
        loginOption: String,
    ): Single<ApiResult>

    fun fetchCertVerifyComplete(
        loginOption: String,
        joinList: List<InputData>
    ): Single<ApiResult>

    fun fetchCertGenerateAlarm(
        seqno: Int?,
    ): Single<ApiResult>

}
