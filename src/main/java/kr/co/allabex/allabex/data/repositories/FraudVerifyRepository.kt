/*
 * Declares fraud verification calls: a script fetch by uid, an app check sending a type and
 * optional image File, and a close call with CheckListItems.
 */
package kr.co.allabex.allabex.data.repositories

import io.reactivex.rxjava3.core.Single
import java.io.File
import java.util.ArrayList
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.api.model.CheckListItem

interface FraudVerifyRepository {

    fun fetchFraudScript(uid: Int?): Single<ApiResult>

    fun fetchFraudVerifyApp(
        uid: Int?,
        type: String,
        imageUri: File?
    ): Single<ApiResult>

    fun fetchFraudClose(
        uid: Int?,
        itemLists: ArrayList<CheckListItem>?
    ): Single<ApiResult>

}
