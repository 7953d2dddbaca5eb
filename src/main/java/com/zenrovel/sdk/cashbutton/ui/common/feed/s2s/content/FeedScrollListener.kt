/*
 * Drives paging and impression loading for the feed list. RecyclerViewScroller, built with the
 * list's LinearLayoutManager, calls onLoadMore. This switches the fragment to append mode, shows
 * the loading dialog, and requests the next page one second later. When scrolling comes to rest,
 * the rows on screen have their impression URLs passed to loadImpression, which skips URLs already
 * loaded.
 */
package com.zenrovel.sdk.cashbutton.ui.common.feed.s2s.content

import android.os.Handler
import android.os.Looper

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenrovel.sdk.cashbutton.core.entity.miscellaneous.RecyclerViewScroller
import com.zenrovel.sdk.cashbutton.core.extension.isAlive
import com.zenrovel.sdk.cashbutton.core.widget.ComplexListView
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer

class FeedScrollListener(
    linearLayoutManager: LinearLayoutManager,
    private val fragment: FeedContentListFragment,
    private val thisWith: ComplexListView
) : RecyclerViewScroller(linearLayoutManager) {
    override fun onLoadMore(currentPage: Int, totalItemsCount: Int, view: RecyclerView) {
        LogTracer.i(message = LoadMoreLogMessage)
        // Set before the request so FeedListAdapter.updateData appends the page instead of
        // replacing the list.
        fragment.isAppend = true
        fragment.loadingDialog?.show(false)
        // The dialog is dismissed right after the request starts, not when the response arrives.
        // The whole step is skipped if the activity is no longer alive.
        Handler(Looper.getMainLooper()).postDelayed({
            fragment.weakActivity?.get()?.let { activity ->
                if (activity.isAlive()) {
                    fragment.requestFeed(isReload = true)
                    fragment.loadingDialog?.dismiss()
                }
            }
        }, 1000)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        try {
            // Only the idle state triggers impressions, so rows passed during a fling are not
            // reported.
            val isIdle = newState == RecyclerView.SCROLL_STATE_IDLE
            if (isIdle) {
                val layoutManager = thisWith.listLayoutManager
                if (layoutManager is LinearLayoutManager) {
                    val firstVisiblePos = layoutManager.findFirstVisibleItemPosition()
                    val lastVisiblePos = layoutManager.findLastVisibleItemPosition()
                    LogTracer.i(message = ScrollPositionLogMessage(firstVisiblePos, lastVisiblePos))
                    // With rows 4 and 7 as the visible bounds, rows 4 to 7 are passed. If nothing
                    // is laid out, both bounds are -1 and getItem returns null.
                    for (position in firstVisiblePos..lastVisiblePos) {
                        fragment.feedListAdapter.getItem(position)?.let { feedItem ->
                            fragment.loadImpression(feedItem.impressionUrls)
                        }
                    }
                } else {
                    LogTracer.e(message = LayoutManagerNullLogMessage)
                }
            }
        } catch (throwable: Throwable) {
            // Any failure while reading positions or loading impressions is logged and goes no
            // further.
            LogTracer.i(message = ScrollErrorLogMessage(throwable))
        }
    }
}
