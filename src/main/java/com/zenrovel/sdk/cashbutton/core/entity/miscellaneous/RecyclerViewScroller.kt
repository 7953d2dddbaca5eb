/*
 * Decides on each scroll whether to ask for the next page. It restarts its count when the list
 * shrinks, clears the loading flag once the item count grows, then fires onLoadMore near the end.
 * Call resetState when the list is replaced.
 */
package com.zenrovel.sdk.cashbutton.core.entity.miscellaneous

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Endless-scroll listener: asks for the next page once the last visible row is within
 * visibleThreshold of the end, once per page.
 */
abstract class RecyclerViewScroller(private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {
    private val visibleThreshold = 5
    private var currentPage = 0
    private var previousTotalItemCount = 0
    private var loading = true

    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = layoutManager.itemCount
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        // A shorter list means new data. Loading stays true only when the list emptied, so an
        // empty list waits for items before paging.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = 0
            previousTotalItemCount = totalItemCount
            loading = totalItemCount == 0
        }
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }
        // With 20 items and the last visible item at 15, 15 + 5 = 20 is not above 20, so nothing
        // loads. At 16, page currentPage + 1 is requested.
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            currentPage++
            onLoadMore(currentPage, totalItemCount, recyclerView)
            loading = true
        }
    }

    fun resetState() {
        currentPage = 0
        previousTotalItemCount = 0
        loading = true
    }
}
