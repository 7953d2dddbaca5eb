package kr.co.allabex.allabex.data.repositories

import android.util.Base64
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kr.co.allabex.allabex.api.AllaBexApi
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.api.model.CertGenerateRequest
import kr.co.allabex.allabex.api.model.InputData
import kr.co.allabex.allabex.api.model.InputDataRequest

/**
 * Fraud-registration certificates: the certificate image of a case, the alarm asking for one, and
 * the two-step verification of a certificate (start with a login option, complete with its inputs).
 */
class FraudCertRepositoryImpl(
    private val api: AllaBexApi
) : FraudCertRepository {

    private fun encode(request: Any): String =
        Base64.encodeToString(Gson().toJson(request).toByteArray(), Base64.DEFAULT)

    // seqno is the fraud case uid.
    override fun fetchCertGenerate(seqno: Int?): Single<ApiResult> =
        api.generateCert(encode(CertGenerateRequest(seqno))).subscribeOn(Schedulers.io())

    // A null input list is dropped by Gson, so the start request carries the code only.
    override fun fetchCertVerifyStart(loginOption: String): Single<ApiResult> =
        api.startCertVerify(encode(InputDataRequest(loginOption, null))).subscribeOn(Schedulers.io())

    override fun fetchCertVerifyComplete(loginOption: String, joinList: List<InputData>): Single<ApiResult> =
        api.completeCertVerify(encode(InputDataRequest(loginOption, joinList))).subscribeOn(Schedulers.io())

    override fun fetchCertGenerateAlarm(seqno: Int?): Single<ApiResult> =
        api.requestCertGenerateAlarm(encode(CertGenerateRequest(seqno))).subscribeOn(Schedulers.io())
}
