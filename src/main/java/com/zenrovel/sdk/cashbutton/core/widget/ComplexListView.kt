/*
 * Wraps a RecyclerView together with loading, error and empty panes, and keeps one pane in view
 * according to status. Assigning a new status hides all four panes at once, then posts a runnable
 * that reveals the pane for whatever status holds when that runnable runs. Once an adapter is
 * attached through setListAdapter or listAdapter, an observer recomputes status from its item
 * count, so callers only need to set LOADING and ERROR themselves. The remaining members forward
 * list setup to the inner RecyclerView and do nothing while binding is null.
 */
package com.zenrovel.sdk.cashbutton.core.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.zenrovel.sdk.cashbutton.core.widget.base.BaseFrameLayout
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyComponentComplexListViewBinding
import com.zenrovel.sdk.cashbutton.support.ViewExtension
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer

class ComplexListView(
    context: Context,
    attrs: AttributeSet? = null
) : BaseFrameLayout<AvtcbLyComponentComplexListViewBinding>(context, attrs) {

    enum class ComplexStatus { CONTENT, LOADING, ERROR, EMPTY }

    /**
     * Only the callbacks that can change the item count are overridden, so range-changed and moved
     * notifications leave status as it is.
     */
    private val observer: RecyclerView.AdapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            checkComplexStatus()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            checkComplexStatus()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            checkComplexStatus()
        }
    }

    /**
     * Starts at LOADING, and the setter acts only on a real change, so assigning the current value
     * neither hides nor reveals any pane.
     */
    var status: ComplexStatus = ComplexStatus.LOADING
        set(value) {
            if (field != value) {
                field = value

                binding?.apply {
                    ViewExtension.toVisible(avtCpCrwvlInnerList, false)
                    ViewExtension.toVisible(avtCpCrwvlInnerLoading, false)
                    ViewExtension.toVisible(avtCpCrwvlInnerError, false)
                    ViewExtension.toVisible(avtCpCrwvlInnerEmpty, false)
                }

                updateComplexListViewStatus()
            }
        }

    /**
     * Derives status from the adapter's item count: 3 items gives CONTENT, while 0 items, no
     * adapter or no binding gives EMPTY. It never yields LOADING or ERROR, so a call replaces
     * either of those.
     */
    fun checkComplexStatus() {
        binding?.let {
            val itemCount = it.avtCpCrwvlInnerList.adapter?.itemCount ?: 0
            status = if (itemCount > 0) ComplexStatus.CONTENT else ComplexStatus.EMPTY
        } ?: run {
            status = ComplexStatus.EMPTY
        }
    }

    private fun updateComplexListViewStatus() {
        // shows only the view that belongs to the current status
        this.post {
            // If status changes twice before this runs, both posted runnables reveal the latest
            // status's pane, so the panes still end consistent.
            when (status) {
                ComplexStatus.CONTENT -> binding?.apply { ViewExtension.toVisible(avtCpCrwvlInnerList, true) }
                ComplexStatus.LOADING -> binding?.apply { ViewExtension.toVisible(avtCpCrwvlInnerLoading, true) }
                ComplexStatus.ERROR -> binding?.apply { ViewExtension.toVisible(avtCpCrwvlInnerError, true) }
                ComplexStatus.EMPTY -> binding?.apply { ViewExtension.toVisible(avtCpCrwvlInnerEmpty, true) }
            }
        }
    }

    init {
        binding?.let {
            // Shows the loading pane directly, because the status setter would skip LOADING, which
            // is already the initial value.
            ViewExtension.toVisible(it.avtCpCrwvlInnerLoading, true)
            ViewExtension.toVisible(it.avtCpCrwvlInnerError, false)
            ViewExtension.toVisible(it.avtCpCrwvlInnerEmpty, false)
            ViewExtension.toVisible(it.avtCpCrwvlInnerList, false)
            status = status
        }
    }

    /**
     * Replaces any earlier click listener. A click disables the button for debounceDuration
     * milliseconds (1000 by default) and then runs action, so a disabled button does not deliver
     * further taps until it is re-enabled; enableRetryButton re-enables it sooner.
     */
    fun actionRetry(debounceDuration: Long = 1000L, action: () -> Unit) {
        binding?.let {
            it.avtCpCrwvlButtonRetry.setOnClickListener {
                binding?.avtCpCrwvlButtonRetry?.isEnabled = false
                binding?.avtCpCrwvlButtonRetry?.postDelayed({
                    binding?.avtCpCrwvlButtonRetry?.isEnabled = true
                }, debounceDuration)
                action.invoke()
            }
        }
    }

    fun getListLayoutManager(): RecyclerView.LayoutManager? {
        return binding?.avtCpCrwvlInnerList?.layoutManager
    }

    fun requestListPost(action: () -> Unit) {
        binding?.avtCpCrwvlInnerList?.post { action.invoke() }
    }

    fun requestListPostDelayed(action: () -> Unit, delayMillis: Long) {
        binding?.avtCpCrwvlInnerList?.postDelayed({ action.invoke() }, delayMillis)
    }

    fun setListAdapter(adapter: RecyclerView.Adapter<*>?) {
        try {
            binding?.apply {
                // Unregisters from the old adapter first so that it can no longer change status,
                // then registers on the new one; a null adapter gets no observer and yields EMPTY.
                this.avtCpCrwvlInnerList.adapter?.unregisterAdapterDataObserver(observer)
                this.avtCpCrwvlInnerList.adapter = adapter
                this.avtCpCrwvlInnerList.adapter?.registerAdapterDataObserver(observer)
            }
            checkComplexStatus()
        } catch (ex: Exception) {
            LogTracer.e { "ComplexListView -> setListAdapter -> Exception -> $ex" }
        }
    }

    fun setListAddItemDecoration(decor: RecyclerView.ItemDecoration) {
        binding?.avtCpCrwvlInnerList?.addItemDecoration(decor)
    }

    fun setListAddOnScrollListener(onScrollListener: RecyclerView.OnScrollListener) {
        binding?.avtCpCrwvlInnerList?.addOnScrollListener(onScrollListener)
    }

    fun setListHasFixedSize(hasFixedSize: Boolean) {
        binding?.avtCpCrwvlInnerList?.setHasFixedSize(hasFixedSize)
    }

    fun setListLayoutManager(manager: RecyclerView.LayoutManager?) {
        binding?.avtCpCrwvlInnerList?.layoutManager = manager
    }

    fun setListScrollToPosition(position: Int) {
        binding?.avtCpCrwvlInnerList?.scrollToPosition(position)
    }

    fun setListSmoothScrollToPosition(position: Int) {
        binding?.avtCpCrwvlInnerList?.smoothScrollToPosition(position)
    }

    /**
     * Renamed on the JVM because setStatus would clash with the generated setter of the status
     * property.
     */
    @JvmName("applyStatus")
    fun setStatus(status: ComplexStatus) {
        this.status = status
    }

    /* Property forms of the list setters above, as the feed screens use them. */
    var listAdapter: RecyclerView.Adapter<*>?
        @JvmName("listAdapterValue") get() = binding?.avtCpCrwvlInnerList?.adapter
        @JvmName("assignListAdapter") set(value) = setListAdapter(value)

    var listLayoutManager: RecyclerView.LayoutManager?
        @JvmName("listLayoutManagerValue") get() = getListLayoutManager()
        @JvmName("assignListLayoutManager") set(value) = setListLayoutManager(value)

    /**
     * Reads false when the binding is absent.
     */
    var listHasFixedSize: Boolean
        get() = binding?.avtCpCrwvlInnerList?.hasFixedSize() == true
        @JvmName("assignListHasFixedSize") set(value) = setListHasFixedSize(value)

    /**
     * The getter always returns null. Each non-null assignment adds one more decoration instead of
     * replacing the last one, and assigning null does nothing.
     */
    var listAddItemDecoration: RecyclerView.ItemDecoration?
        get() = null
        @JvmName("assignListAddItemDecoration") set(value) {
            value?.let { setListAddItemDecoration(it) }
        }

    /**
     * Behaves like listAddItemDecoration: listeners pile up with each assignment, and the getter
     * always returns null.
     */
    var listAddOnScrollListener: RecyclerView.OnScrollListener?
        get() = null
        @JvmName("assignListAddOnScrollListener") set(value) {
            value?.let { setListAddOnScrollListener(it) }
        }

    companion object {
        @JvmStatic
        fun refreshStatusViews(view: ComplexListView) = view.updateComplexListViewStatus()

        @JvmStatic
        fun enableRetryButton(view: ComplexListView) {
            view.binding?.avtCpCrwvlButtonRetry?.isEnabled = true
        }
    }
}
