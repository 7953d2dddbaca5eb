/*
 * Holds the state of one message thread and loads it page by page from MsgRepository. Each
 * successful response is decoded and parsed into a PaperContent. Its messages are appended to the
 * messages buffer, which is posted through messagesLive, while the notices and partner info go to
 * their own LiveData. lastMsgId works as the paging cursor: when it is null, the next load starts
 * the list over. The adapter and the layouts call the getters and visibility helpers per position.
 * The messages buffer is modified only inside the main-thread callback.
 */
package kr.co.allabex.allabex.ui.message.detail

import android.view.View

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson

import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.ArticleUtils
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.api.model.BlockInfo
import kr.co.allabex.allabex.api.model.PaperContent
import kr.co.allabex.allabex.api.model.PaperMessage
import kr.co.allabex.allabex.api.model.TargetMemberInfo
import kr.co.allabex.allabex.data.repositories.MsgRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.base.BaseViewModel
import kr.co.allabex.allabex.utils.Event

import timber.log.Timber
import android.os.Handler
import android.os.Looper
import io.reactivex.rxjava3.schedulers.Schedulers

class MsgDetailViewModel(
    val msgRepository: MsgRepository,
    val userRepository: UserRepository
) : BaseViewModel() {
    val gson = Gson()

    val messagesLive: MutableLiveData<ArrayList<PaperMessage>> = MutableLiveData()
    /**
     * messageList is the same LiveData object as messagesLive, not a copy, so a post to either
     * reaches observers of both.
     */
    val messageList: MutableLiveData<ArrayList<PaperMessage>> = messagesLive

    val noticeText = MutableLiveData<String>()
    val sendInvalidNotice = MutableLiveData<String>()
    val targetMemberInfo = MutableLiveData<TargetMemberInfo>()

    val postSuccess = MutableLiveData<Boolean>()
    val loadingState = MutableLiveData<Boolean>()
    
    /**
     * Paging cursor passed to fetchMsgDetail. Null means a first-page load that clears earlier
     * messages.
     */
    var lastMsgId: Int? = null
    var msgId: Int? = null
    var updatedCount: Int? = null
    var loading = false
    /**
     * Set once a page returns no messages.
     */
    var endReached = false
    /**
     * Buffer that holds every page. The same instance is posted each time, so observers see it
     * mutate in place.
     */
    val messages = ArrayList<PaperMessage>()

    val errorEvent = MutableLiveData<Event<*>>()
    val successEvent = MutableLiveData<Event<Boolean>>()
    val finishEvent = MutableLiveData<Event<Boolean>>()

    var lastErrorMessage = ""
    var blockInfo: BlockInfo? = null
    // the other member's nickname from the opening intent
    var partnerName: String? = null

    fun loadMessages() {
        // Results are delivered by posting each task to a main-looper Handler, so the list and
        // fields below change on the main thread.
        msgRepository.fetchMsgDetail(msgId, lastMsgId).observeOn(Schedulers.from { Handler(Looper.getMainLooper()).post(it) }).subscribe(
            { apiResult: Any? ->
                val response = apiResult as ApiResult?
                resetProgress()
                // The auth result is checked for every non-null response, before its data is used.
                response?.let { ArticleUtils.handleAuthResult("allabex/app/PaperReadNew.php", it, userRepository) }
                response?.decodedMsg?.let(::showMessage)
                try {
                    // Only a success code with non-empty content updates the list; other responses
                    // just clear progress and show any message.
                    if (response != null && response.resultCode == 1 && !response.content.isNullOrEmpty()) {
                        val decoded = ArticleUtils.decodeArticle(response.content, "onMsgList")
                        val currentList = ArrayList<PaperMessage>()
                        decoded?.let {
                            gson.fromJson(decoded, PaperContent::class.java).let {
                                // Null entries from the server are dropped before they are
                                // appended.
                                it.paperList?.let { paperList -> currentList.addAll(paperList.filterNotNull()) }
                                // These values come from the same page. With postValue, they reach
                                // observers after this callback returns.
                                targetMemberInfo.postValue(it.targetMemberuidInfo)
                                noticeText.postValue(it.paperNotice)
                                sendInvalidNotice.postValue(it.paperNonoMsg)
                                blockInfo = it.blockInfo
                            }
                        }

                        // An empty page marks the end. Later calls still run, however, and can
                        // append pages again.
                        if (currentList.isEmpty()) {
                            endReached = true
                        }
                        // A load without a cursor replaces the thread. For example, a reload after
                        // paging starts again from the placeholder alone.
                        if (lastMsgId == null && messages.size > 0) {
                            messages.clear()
                        }
                        if (messages.isEmpty()) {
                            // Placeholder at index 0, which the adapter renders as the notice
                            // footer.
                            messages.add(PaperMessage(null))
                        }
                        messages.addAll(currentList)
                        messagesLive.postValue(messages)
                        // The cursor becomes the last item's paperUid. A non-numeric uid throws
                        // here and is caught below, and the cursor keeps its old value.
                        lastMsgId = if (messages.isNotEmpty()) messages.last().paperUid?.toInt() else null

                        Timber.d("msg list size : ${messages.size}, notice : $noticeText, sendInvalidNotice : $sendInvalidNotice, targetMemberType : ${getTargetMemberTypeName()}")
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
            },
            { error: Any? ->
                val throwable = error as Throwable
                resetProgress()
                Timber.e(throwable)
            }
        )
    }

    fun getTargetNic(): String? = targetMemberInfo.value?.memberNic

    fun showWarning(msgRes: Int) = showMessageRes(msgRes)

    fun getTargetMemberTypeName(): String? {
        return targetMemberInfo.value?.memberType
    }

    fun getMessage(position: Int): PaperMessage? {
        // Returns null when no list is loaded. A position outside the list throws
        // IndexOutOfBoundsException.
        return messageList.value?.get(position)
    }

    /**
     * layout_footer shows only for an operator partner with a non-empty sendInvalidNotice.
     * layout_send_msg hides for an operator partner, and txt_notice_bottom shows only for one. Any
     * other id is visible.
     */
    fun getFooterVisibility(viewId: Int): Int {
        when (viewId) {
            R.id.layout_footer -> {
                if (sendInvalidNotice.value.isNullOrEmpty() || !isOperator()) {
                    return View.GONE
                }
            }
            R.id.layout_send_msg -> {
                if (isOperator()) {
                    return View.GONE
                }
            }
            R.id.txt_notice_bottom -> {
                if (!isOperator()) {
                    return View.GONE
                }
            }
        }

        return View.VISIBLE
    }

    fun isOperator(): Boolean {
        val memberType = getTargetMemberTypeName()
        // True only for an exact match of one of these two member type strings, parentheses
        // included.
        return memberType == "(운영진)" || memberType == "(비회원)"
    }

    fun getTimeText(position: Int): String {
        val registeredDate = getMessage(position)?.registeredDate
        // Takes characters 11 to 15. For a "YYYY-MM-DD hh:mm:ss" layout this gives "hh:mm".
        // Shorter or missing dates give "".
        return if (registeredDate != null && registeredDate.length >= 16) registeredDate.substring(11, 16) else ""
    }

    fun getDateText(position: Int): String {
        val registeredDate = getMessage(position)?.registeredDate
        // Takes the first 10 characters, which is the date part of that same layout.
        return if (registeredDate != null && registeredDate.length >= 10) registeredDate.substring(0, 10) else ""
    }

    fun getDividerVisibility(viewId: Int, position: Int): Int {
        when (viewId) {
            R.id.txt_unread -> {
                // A missing readBit counts as 0, so the unread marker shows unless readBit is
                // exactly 1.
                val isRead = getMessage(position)?.readBit ?: 0
                if (isRead != 1) return View.VISIBLE
            }
            R.id.detail_timeline -> {
                // 전체 리스트 중 마지막인 데이터와의 비교
                if (position == (messageList.value?.size ?: 0) - 1) return View.VISIBLE

                val date1 = getMessage(position + 1)?.registeredDate
                if (date1.isNullOrEmpty()) return View.VISIBLE

                val date2 = getMessage(position + 1)?.registeredDate?.substring(0, 10)
                val date3 = getMessage(position)?.registeredDate?.substring(0, 10)

                // The divider shows when the next row falls on a different day. For example, days
                // "…-01" and "…-02" differ, so it is visible.
                if (date2 != date3) return View.VISIBLE
            }
            else -> return View.VISIBLE
        }

        return View.GONE
    }
}
