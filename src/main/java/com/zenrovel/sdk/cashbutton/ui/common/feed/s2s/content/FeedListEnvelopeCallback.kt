/*
 * Applies one page of feed items from ApiFeed.getList to FeedContentListFragment. A failure shows
 * a toast. A success stores the next cursor, updates the adapter, and then loads impressions for
 * the rows on screen. isReload decides both whether the parent hears about an empty list and which
 * rows get impressions.
 */
package com.zenrovel.sdk.cashbutton.ui.common.feed.s2s.content

import androidx.recyclerview.widget.LinearLayoutManager

import com.zenrovel.sdk.cashbutton.core.entity.network.response.feed.ResFeedListEntity
import com.zenrovel.sdk.cashbutton.core.extension.isAlive
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showToast
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer

class FeedListEnvelopeCallback(
    private val fragment: FeedContentListFragment,
    private val isReload: Boolean
) : IEnvelopeCallback<ResFeedListEntity> {

    override fun onFailure(failure: EnvelopeFailure) {
        // Nothing is shown once the activity has been collected or is not alive.
        val activity = fragment.weakActivity?.get() ?: return
        if (activity.isAlive()) {
            failure.showToast(activity)
        }
    }

    override fun onSuccess(rawValue: ResFeedListEntity) {
        fragment.weakActivity?.get()?.let { activity ->
            if (activity.isAlive()) {
                // Stored before the adapter update so the next requestApi call continues after
                // this page.
                fragment.cursor = rawValue.feedList.cursor
                val items = rawValue.feedList.items
                // Only the first load reports emptiness to the parent; an empty later page does
                // not mark the list empty.
                if (!isReload) {
                    fragment.parentFragment?.isContentListEmpty = items.isEmpty()
                }
                // toMutableList gives the adapter a fresh list to adopt or copy from, so the
                // response's own list is never changed.
                fragment.feedListAdapter.updateData(items.toMutableList())

                // Posted to the list view, so the visible range is read after this call returns,
                // once the list has had a chance to lay out the new rows.
                fragment.binding?.avtCpFeedList?.post {
                    refreshVisibleImpressions(fragment, isReload)
                }
            }
        }
    }

    companion object {
        internal fun refreshVisibleImpressions(fragment: FeedContentListFragment, isReload: Boolean) {
            val layoutManager = fragment.binding?.avtCpFeedList?.listLayoutManager
            if (layoutManager is LinearLayoutManager) {
                // A reload covers only the visible range, for example rows 8 to 12 after
                // scrolling. The first load covers 0 through the last visible row.
                if (isReload) {
                    val firstVisiblePos = layoutManager.findFirstVisibleItemPosition()
                    val lastVisiblePos = layoutManager.findLastVisibleItemPosition()
                    LogTracer.i(message = ScrollPositionLogMessage(firstVisiblePos, lastVisiblePos))
                    for (position in firstVisiblePos..lastVisiblePos) {
                        fragment.feedListAdapter.getItem(position)?.let { feedItem ->
                            fragment.loadImpression(feedItem.impressionUrls)
                        }
                    }
                } else {
                    val lastVisiblePos = layoutManager.findLastVisibleItemPosition()
                    LogTracer.i { "Feed#FeedContentListFragment -> { lastVisiblePos: $lastVisiblePos }" }
                    // lastVisiblePos is -1 when nothing is laid out; the guard then skips the
                    // loop.
                    if (0 <= lastVisiblePos) {
                        for (position in 0..lastVisiblePos) {
                            fragment.feedListAdapter.getItem(position)?.let { feedItem ->
                                fragment.loadImpression(feedItem.impressionUrls)
                            }
                        }
                    }
                }
            } else {
                // Reached when the binding or list is gone, or when the list uses another layout
                // manager type, since the is check fails on null.
                LogTracer.e(message = RequestLayoutNullLogMessage)
            }
        }
    }
}
