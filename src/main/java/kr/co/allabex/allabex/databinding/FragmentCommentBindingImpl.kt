package kr.co.allabex.allabex.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.ui.comment.list.BaseCommentViewModel

/**
 * Binding over the comment list layout. The include at slot 3 is wrapped in its own binding only
 * when the view exists in this layout variant.
 */
class FragmentCommentBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : CommentListBinding(component, view, ((if (os[3] != null) CommentEmptyLayoutBinding(os[3] as LinearLayout) else null)), (os[4] as RecyclerView?)) {
    var dirtyFlags: Long = -1

    constructor(
        view: View,
        component: DataBindingComponent?
    ) : this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, sViewsWithIds))


    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel = this.viewModel
        // GONE (8) hides the footer for the "cheat_catch" target type, and VISIBLE (0) shows it
        // otherwise, including when no view model is set.
        val footerVisibility = (if (viewModel != null && viewModel.targetType == "cheat_catch") 8 else 0)
        // Bit 0x1 comes from setViewModel and bit 0x2 from invalidateAll, so either one refreshes
        // the footer.
        if (dirtyFlags and 0x3L != 0L)
            this.footerView.visibility = footerVisibility
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return this.dirtyFlags != 0L }
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x2L }
        requestRebind()
    }

    override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        return false
    }

    /**
     * Only variable id 20 is handled. Any other id returns false so the caller can tell the
     * variable was not applied.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (20 == variableId) {
            setViewModel(value as BaseCommentViewModel?)
        } else return false
        return true
    }

    override fun setViewModel(viewModel: BaseCommentViewModel?) {
            this.viewModel = viewModel
        synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
        notifyPropertyChanged(20)
        super.requestRebind()
    }


    val footerView: View

    init {
        (os[2]?.run {
            FooterLoadingBinding.bind(this as View)
        })
        (os[0] as LinearLayout).setTag(null)
        footerView = (os[1] as View)
        this.footerView.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    companion object {

        val sViewsWithIds: SparseIntArray? = SparseIntArray()
            .apply {
                put(R.id.layout_footer_loading, 2)
                put(R.id.layout_empty, 3)
                put(R.id.recyclerview, 4)
            }
    }
}
