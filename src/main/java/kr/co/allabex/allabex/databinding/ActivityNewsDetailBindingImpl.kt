package kr.co.allabex.allabex.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.BoardContent
import kr.co.allabex.allabex.generated.callback.OnClickListener
import kr.co.allabex.allabex.ui.community.detail.article.ArticleDetailViewModel
import kr.co.allabex.allabex.ui.community.detail.image.MeasuredViewPager
import kr.co.allabex.allabex.ui.community.detail.news.NewsDetailActivity

/**
 * Binding over the news detail layout. Slots 0 and 1 of the mapped view array are the tagged root
 * and rootLayout, and slots 2 to 7 come from sViewsWithIds.
 */
class ActivityNewsDetailBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : NewsDetailBinding(component, view, (os[1] as RelativeLayout?), (os[7] as ImageView?), (os[3] as MeasuredViewPager?), (os[4] as TextView?), (os[2] as Toolbar?)), OnClickListener.Listener {

    /**
     * Starts with every bit set, but the init block's invalidateAll replaces it with 0x8 before
     * any binding runs.
     */
    var dirtyFlags: Long = -1

    val nextClickCallback: OnClickListener

    constructor(
        view: View,
        component: DataBindingComponent?
    ) : this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, sViewsWithIds))

    /**
     * There is one callback (id 1), so i is ignored. It moves to the next page unless the pager is
     * on the last one. For example, with pageCount 5 and pages 0 to 4, a click on page 4 does
     * nothing.
     */
    override fun _internalCallbackOnClick(i: Int, view: View?) {
        newsDetailActivity?.apply {
            if (currentPage < pageCount - 1)
                viewPager.currentItem = currentPage + 1
        }
    }

    override fun executeBindings() {
        // The flags are read and cleared under the lock, so a flag set by another thread during
        // this pass is kept for the next one.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        // Bit 0x8 is set only by invalidateAll, so the click listener is attached on a full
        // rebind.
        if (dirtyFlags and 0x8L != 0L)
            rootLayout.setOnClickListener(this.nextClickCallback)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 8L }
        requestRebind()
    }

    override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        return false
    }

    /**
     * Ids 20 and 2 are accepted and only cast; the value is not stored. A value of the wrong type
     * throws ClassCastException.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            20 -> value as ArticleDetailViewModel?
            2 -> value as BoardContent?
            19 -> setActivity(value as NewsDetailActivity?)
            else -> return false
        }
        return true
    }

    override fun setActivity(activity: NewsDetailActivity?) {
            this.newsDetailActivity = activity
        synchronized(this) {
            this.dirtyFlags = dirtyFlags or 4
        }
        notifyPropertyChanged(19)
        super.requestRebind()
    }

    override fun setViewModel(viewModel: ArticleDetailViewModel?) {
    }


    init {
        (os[0] as CoordinatorLayout).setTag(null)
        rootLayout.setTag(null)
        setRootTag(view)

        this.nextClickCallback = OnClickListener(this, 1)
        invalidateAll()
    }

    companion object {

        val sViewsWithIds: SparseIntArray?

        init {
            sViewsWithIds = SparseIntArray()
                .apply {
                    put(R.id.toolbar, 2);
                    put(R.id.pager, 3);
                    put(R.id.pager_count, 4);
                    put(R.id.txt_btn_next, 5);
                    put(R.id.layout_btn_next, 6);
                    put(R.id.img_btn_next, 7);
                }
        }
    }
}
