/*
 * Wraps the grade endpoints. Each method puts its arguments into a request object, serializes it
 * with Gson, Base64-encodes it and returns the API Single subscribed on the io scheduler.
 */
package kr.co.allabex.allabex.data.repositories

import android.util.Base64
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kr.co.allabex.allabex.api.AllaBexApi
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.api.model.KeywordPayRequest
import kr.co.allabex.allabex.api.model.GradeListRequest
import kr.co.allabex.allabex.api.model.GradeDeleteRequest

class GradeRepositoryImpl(
    private val allaBexApi: AllaBexApi
) : GradeRepository {
    override fun fetchGradeDelete(uid: Int?): Single<ApiResult> {
        // Gson skips null fields by default, so a null uid is sent as an empty JSON object.
        val request = GradeDeleteRequest(uid)

        val jsonObject = Gson().toJson(request)
        val encodeToString = Base64.encodeToString(jsonObject.toByteArray(), Base64.DEFAULT)
        return allaBexApi.deleteGrade(encodeToString)
            .subscribeOn(Schedulers.io())
    }

    override fun fetchGradeList(
        keywordLocation: String?,
        page: Int?,
        memberUid: Int?
    ): Single<ApiResult> {
        // The request takes page first, then keywordLocation, then memberUid, which differs from
        // the parameter order above.
        val request = GradeListRequest(page, keywordLocation, memberUid)

        val jsonObject = Gson().toJson(request)
        val encodeToString = Base64.encodeToString(jsonObject.toByteArray(), Base64.DEFAULT)
        return allaBexApi.listGrades(encodeToString)
            .subscribeOn(Schedulers.io())
    }

    override fun fetchGradeWrite(
        target: String?,
        title: String?,
        gradeUid: Int?,
        memberUid: Int?
    ): Single<ApiResult> {
        // The write uses KeywordPayRequest with gradeUid and memberUid ahead of target and title,
        // the reverse of this method's parameter order.
        val request = KeywordPayRequest(gradeUid, memberUid, target, title)

        val jsonObject = Gson().toJson(request)
        val encodeToString = Base64.encodeToString(jsonObject.toByteArray(), Base64.DEFAULT)
        return allaBexApi.writeGrade(encodeToString)
            .subscribeOn(Schedulers.io())
    }
}
