/*
 * Binds the fraud-list screen: it shows the view model's keyword in an empty-state text, hiding
 * its last six characters when the keyword is encrypted and not a name, and passes a fixed string
 * resource to the included empty-list layout. Setting the view model or invalidating sets bits in
 * dirtyFlags and requests a rebind. executeBindings takes and clears those bits under a lock, then
 * writes the views only when bit 0x2 or 0x8 is set. The included emptyBinding follows this
 * binding: it is invalidated with it, counted in its pending state, given the same lifecycle owner
 * and executed at the end of every pass.
 */
package kr.co.allabex.allabex.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.ui.search.fraudList.FraudListActivity
import kr.co.allabex.allabex.ui.search.fraudList.FraudListViewModel

/**
 * The os array comes from mapBindings; slots 5, 4, 7, 10 and 6 go to the superclass, and the
 * footer slot becomes a FooterLoadingBinding only when its view was found.
 */
class ActivityFraudListBinding private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : FraudListBinding(component, view,  os[5] as ImageResourceBinding, if (os[4] != null) FooterLoadingBinding.bind(os[4] as View) else null, os[7] as NestedScrollView, os[10] as RecyclerView, os[6] as Toolbar) {
    /**
     * Starts with every bit set, but init replaces it through invalidateAll. Bits: 0x1 means the
     * included binding changed, 0x2 means the view model was set and 0x8 means full invalidation.
     */
    var dirtyFlags: Long = -1
    val textEmpty: TextView
    constructor(view: View, bindingComponent: DataBindingComponent?): this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, includedLayouts, viewsWithIds))
    init {
        setContainedBinding(this.emptyBinding)
        val layout0: androidx.coordinatorlayout.widget.CoordinatorLayout = os[0] as CoordinatorLayout
        // Clears the binding tags that mapBindings used to find these views; setRootTag then links
        // the root view to this binding.
        layout0.tag = null
        val layout1: android.widget.RelativeLayout = os[1] as RelativeLayout
        layout1.tag = null
        val layout2: android.widget.LinearLayout = os[2] as LinearLayout
        layout2.tag = null
        val layout3: TextView = os[3] as TextView
        textEmpty = layout3
        textEmpty.tag = null
        setRootTag(view)
        // Sets dirtyFlags to 0x8 so the first executeBindings pass writes every bound view.
        invalidateAll()
    }

    override fun initBinding() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            // Local field 0 is the included empty-list binding; any other id reports no change.
            0 -> LayoutEmptyListBinding_1(`object` as ImageResourceBinding?, fieldId)
            else -> false
        }
    }
    private fun LayoutEmptyListBinding_1(`object`: ImageResourceBinding?, fieldId: Int): Boolean {
        // field id 0: the included binding changed as a whole
        if (fieldId == 0) {
            synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
            }
            // Returning true asks ViewDataBinding to schedule a rebind. Bit 0x1 alone does not
            // match the 0xa test in executeBindings, so only the included binding is executed
            // again.
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, value: Any?):Boolean  {
        var variableSet = true
        if (20 == variableId) {
            setViewModel(value as FraudListViewModel?)
        }
        else if (19 == variableId) {
            value as FraudListActivity?
        }
        else {
            variableSet = false
        }
        // Returns false for ids this layout does not declare, so the caller can tell whether the
        // variable was applied.
        return variableSet
    }

    override fun setViewModel(ViewModel: FraudListViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        // The dirty bit is set before the rebind is requested, so the scheduled pass sees it.
        notifyPropertyChanged(20)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        // Pending work in the included layout also counts, so a caller that waits for idle
        // bindings waits for that layout too.
        if (emptyBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L
        }
        // Invalidates the included layout as well, so both refresh on the next pass.
        emptyBinding.invalidateAll()
        requestRebind()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        emptyBinding.setLifecycleOwner(lifecycleOwner)
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a change made during this pass
            // sets fresh bits and starts another pass instead of being lost.
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var textEmptyAndroidStringEmptyFraudListViewModelKeyword: Int = 0
        var javaLangStringViewModelKeyword: String? = null
        val ViewModel = this.mViewModel
        // 0xa covers a new view model (0x2) or full invalidation (0x8). With a null view model,
        // the defaults 0 and null are written below.
        if ((dirtyFlags and 0xaL) != 0L && ViewModel != null) {
            // read ViewModel.keyword
            var viewModelKeyword: String? = ViewModel.keyword
            if (viewModelKeyword != null) {
                // (ViewModel.encrypted) && (!ViewModel.name): mask the last six characters
                if (ViewModel.isEncrypted && !ViewModel.isName) {
                    // Example: the keyword abcdefghij (10 chars) keeps abcd and gets six
                    // asterisks. A 4-char keyword becomes four asterisks, and a keyword of exactly
                    // 6 chars becomes six asterisks.
                    viewModelKeyword = if (viewModelKeyword.length >= 6)
                        viewModelKeyword.substring(0,  viewModelKeyword.length - 6)  + "*".repeat(6)
                    else
                        "*".repeat(viewModelKeyword.length)
                }
            } else {
                // A null keyword is shown as an empty string.
                viewModelKeyword = ""
            }
            javaLangStringViewModelKeyword = viewModelKeyword
            textEmptyAndroidStringEmptyFraudListViewModelKeyword = R.string.empty_fraud_list
        }
        if ((dirtyFlags and 0xaL) != 0L) {
            emptyBinding.setResourceId(textEmptyAndroidStringEmptyFraudListViewModelKeyword)
            TextViewBindingAdapter.setText(this.textEmpty, javaLangStringViewModelKeyword)
        }
        // The included binding runs its own pending work on every pass, whatever bits were set
        // here.
        executeBindingsOn(emptyBinding)
    }
    /* flag mapping
        flag 0 (0x1L): emptyBinding
        flag 1 (0x2L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    companion object {
        private val includedLayouts: ViewDataBinding.IncludedLayouts?
        @JvmField
        val viewsWithIds: SparseIntArray?
        init {
            // Index 1, the RelativeLayout, holds an include of layout_empty_list whose binding
            // goes in slot 5 of the 11-slot array.
            includedLayouts = ViewDataBinding.IncludedLayouts(11)
            includedLayouts.setIncludes(1, arrayOf("layout_empty_list"), intArrayOf(5), intArrayOf(R.layout.layout_empty_list))
            // Maps views that are found by id rather than by binding tag to their slots in the
            // mapped array.
            viewsWithIds =  SparseIntArray()
            viewsWithIds.put(R.id.layout_footer_loading, 4)
            viewsWithIds.put(R.id.toolbar, 6)
            viewsWithIds.put(R.id.nestedScrollView, 7)
            viewsWithIds.put(R.id.layout_header, 8)
            viewsWithIds.put(R.id.layout_notice_attach, 9)
            viewsWithIds.put(R.id.recyclerView, 10)
        }
    }
}
