package kr.co.allabex.allabex.data.repositories

import io.reactivex.rxjava3.core.Single
import kr.co.allabex.allabex.api.model.ApiResult5
import kr.co.allabex.allabex.api.model.InputData

interface FraudCertRepository {

    /**
     * seqno is nullable, as it is in fetchCertGenerateAlarm.
     */
    fun fetchCertGenerate(seqno: Int?): Single<ApiResult5>

    /**
     * Start and complete both take loginOption; only completion carries the InputData list.
     */
    fun fetchCertVerifyStart(
        loginOption: String,
    ): Single<ApiResult5>

    fun fetchCertVerifyComplete(
        loginOption: String,
        joinList: List<InputData>
    ): Single<ApiResult5>

    fun fetchCertGenerateAlarm(
        seqno: Int?,
    ): Single<ApiResult5>

}
