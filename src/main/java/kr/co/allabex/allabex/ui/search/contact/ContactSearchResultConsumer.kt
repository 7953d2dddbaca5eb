/*
 * Processes the server reply to a contact search run by the service. Matching fraud counts and
 * share keywords are copied onto the service's own contacts, which are then sorted and stored as a
 * temporary result. Every handled reply ends with a success or failure notification, a done
 * broadcast and stopSelf.
 */
package kr.co.allabex.allabex.ui.search.contact

import android.os.Handler
import android.os.Looper
import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.ArticleCodec
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.api.model.SearchKeywordInfo
import kr.co.allabex.allabex.data.model.ContactSearchModel
import timber.log.Timber

class ContactSearchResultConsumer(private val service: ContactSearchService) : Consumer<Any> {
    override fun accept(resultObject: Any?) {
        val result = resultObject as ApiResult?
        Timber.d("onContactSearch, result : $result")
        if (result != null) {
            result.message?.let {
                // Posted to the main looper so showMessage runs on the UI thread whatever thread
                // delivers the result.
                Handler(Looper.getMainLooper()).post { service.showMessage(it) }
            }
            // Any code other than 1, including a missing one, counts as failure and skips parsing.
            if (result.resultCode == null || result.resultCode != 1) {
                service.sendResultNotification(false)
            } else if (!result.content.isNullOrEmpty()) {
                try {
                    val list = arrayListOf<ContactSearchModel.SearchList>()
                    val contents: Array<SearchKeywordInfo>? = service.gson.fromJson(
                        ArticleCodec.decodeArticle(result.content, "onContactSearch"),
                        Array<SearchKeywordInfo>::class.java
                    )
                    val dataList: List<SearchKeywordInfo>? = contents?.toList()

                    // Attach the fraud count of the matching number to each searched contact
                    if (!dataList.isNullOrEmpty()) {
                        // Items are updated in place, and the inner break keeps the first response
                        // entry whose keyword equals the number.
                        for (item in service.searchList) {
                            for (data in dataList) {
                                if (data.searchKeyword != null && item.search_num != null) {
                                    if (data.searchKeyword == item.search_num) {
                                        item.fraud_count = data.fraudCount
                                        item.share_keyword = data.shareKeyword
                                        break
                                    }
                                }
                            }
                            // A contact with no match gets -1, so next to contacts with counts 4
                            // and 0 it sorts after both.
                            if (item.fraud_count == null) {
                                item.fraud_count = -1
                            }
                            list.add(item)
                        }
                    }

                    val sortedList = ArrayList(list.sortedWith(FraudCountComparator()))
                    // An empty list, from an empty response or no contacts, stores nothing yet
                    // still reports success.
                    if (sortedList.size > 0) {
                        val tempModel = ContactSearchModel.TempModel()
                        tempModel.share_link = result.shareLinkUrl
                        tempModel.search_list = sortedList
                        tempModel.header_msg = result.headerMsg
                        service.fraudSearchRepository.setContactSearchTempResult(tempModel)
                    }
                    service.sendResultNotification(true)
                } catch (e: Exception) {
                    Timber.e(e)
                    service.sendResultNotification(false)
                }
            } else {
                service.sendResultNotification(true)
            }
        }
        // Reached after every branch above, including a null result, so the done broadcast and
        // stopSelf follow each handled reply.
        service.broadcastSearchDone()
        service.stopSelf()
    }
}
