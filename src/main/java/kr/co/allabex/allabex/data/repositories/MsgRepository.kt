/*
 * Declares sending a message, listing rooms by page and reading room details with a limit; all
 * arguments nullable.
 */
package kr.co.allabex.allabex.data.repositories

import io.reactivex.rxjava3.core.Single
import kr.co.allabex.allabex.api.model.ApiResult

interface MsgRepository {
    fun fetchSendMsg(to: Int?, msg: String?): Single<ApiResult>

    fun fetchMsgDetail(room: Int?, limit: Int?): Single<ApiResult>

    fun fetchRoomList(page: Int?): Single<ApiResult>

}
