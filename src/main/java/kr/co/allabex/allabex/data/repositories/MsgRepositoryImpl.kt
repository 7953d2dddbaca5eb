/*
 * Sends message-room requests: listing rooms, reading one conversation and sending a message. Each
 * method wraps its ids or text in a request object, serializes it with Gson and Base64-encodes it.
 * It returns the API Single without choosing a scheduler, so the subscriber must set one.
 */
package kr.co.allabex.allabex.data.repositories

import android.util.Base64
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Single
import kr.co.allabex.allabex.api.AllaBexApi
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.api.model.PaperRequest
import kr.co.allabex.allabex.api.model.PaperUidRequest
import kr.co.allabex.allabex.api.model.TargetPaperRequest
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2

class MsgRepositoryImpl(
    private val allaBexApi: AllaBexApi,
    preferenceUtil: PreferenceManager2,
) : MsgRepository {
    override fun fetchRoomList(memberUid: Int?): Single<ApiResult> {
        //대화방 리스트 함수		listPapersNew

        val request = PaperUidRequest(memberUid)

        val jsonObject = Gson().toJson(request)
        val encodeToString = Base64.encodeToString(jsonObject.toByteArray(), Base64.DEFAULT)

        return allaBexApi.listPapersNew(encodeToString)
    }

    override fun fetchMsgDetail(memberUid: Int?, paperByMbruid: Int?): Single<ApiResult> {
        //대화 내용 함수		readPaperNew

        val request = TargetPaperRequest(memberUid, paperByMbruid)

        // memberUid comes before paperByMbruid in the request.
        val jsonObject = Gson().toJson(request)
        val encodeToString = Base64.encodeToString(jsonObject.toByteArray(), Base64.DEFAULT)

        return allaBexApi.readPaperNew(encodeToString)
    }

    override fun fetchSendMsg(targetMemberUid: Int?, PaperMsg: String?): Single<ApiResult> {
        //메시지 전송 함수		writePaper

        val request = PaperRequest(targetMemberUid, PaperMsg)

        // A null message is handed to Gson, which leaves that field out of the JSON by default.
        val jsonObject = Gson().toJson(request)
        val encodeToString = Base64.encodeToString(jsonObject.toByteArray(), Base64.DEFAULT)

        return allaBexApi.writePaper(encodeToString)
    }
}
