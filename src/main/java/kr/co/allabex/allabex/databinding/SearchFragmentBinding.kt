/*
 * Binds a search screen layout to a SearchFragment, so that a tap on the root layout starts
 * SelectFraudRegActivity. A dirty-flag bitmask, guarded by synchronizing on the binding, records
 * which inputs changed. The setters and invalidateAll set bits and request a rebind.
 * executeBindings reads and clears the bits in one step, applies the click listener and then runs
 * the included search bar binding. The constructor maps the inflated views into five slots, which
 * supply the superclass's container, included header binding and menu list.
 */
package kr.co.allabex.allabex.databinding

import android.content.Context
import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.ui.registration.SelectFraudRegActivity
import kr.co.allabex.allabex.ui.search.main.SearchFragment
import kr.co.allabex.allabex.ui.search.main.SearchViewModel

class SearchFragmentBinding private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) :
    SearchBinding(component, view, (os[2] as LinearLayout?), (os[3] as HeaderHomeSearchBinding?), (os[4] as RecyclerView?)) {

    var clickListener: StartSelectListener? = null
    /**
     * Starts at -1 so every bit is set before the first bind.
     */
    var dirtyFlags = -1L

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Snapshot and clear under the lock, so that bits set while binding runs mark a new pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var value: StartSelectListener? = null
        val fragment = this.fragment
        // 0xC covers bit 4 from setFragment and bit 8 from invalidateAll. For example, after
        // setFragment the flags are 0x4, and 0x4 and 0xC gives 0x4, so the listener is refreshed.
        // One listener object is reused and only its fragment reference changes.
        if (dirtyFlags and 0xCL != 0L && fragment != null) {
            var startSelectListener = this.clickListener
            if (startSelectListener == null) {
                startSelectListener = StartSelectListener()
                this.clickListener = startSelectListener
            }
            startSelectListener.value = fragment
            value = startSelectListener
        }
        // If the fragment is null but a bit is set, value stays null and the click listener is
        // removed.
        if (dirtyFlags and 0xCL != 0L)
            this.rootLayout.setOnClickListener(value)
        // The included binding runs on every pass, even when none of this binding's own bits are
        // set.
        ViewDataBinding.executeBindingsOn(searchBar)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.dirtyFlags != 0L) return true
        }
        return searchBar.hasPendingBindings()
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x8L }
        searchBar.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        // Only observed field 0, the search bar, is tracked. Any other field id reports no change.
        return if (i != 0) false else onChangeSearchBar(obj as HeaderHomeSearchBinding?, i2)
    }

    /**
     * Returning false tells the caller that this layout does not use the variable id.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            20 -> setVm(value as SearchViewModel?)
            19 -> setFragment(value as SearchFragment?)
            else -> return false
        }
        return true
    }

    override fun setFragment(fragment: SearchFragment?) {
        this.fragment = fragment
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4
        }
        notifyPropertyChanged(19)
        super.requestRebind()
    }

    override fun refreshView() {
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
            searchBar.lifecycleOwner = lifecycleOwner
    }

    private fun onChangeSearchBar(searchBar: HeaderHomeSearchBinding?, i: Int): Boolean {
        if (i != 0) return false
        // Bit 1 is not tested by executeBindings, but it makes hasPendingBindings report true.
        synchronized(this) { dirtyFlags = dirtyFlags or 1 }
        return true
    }

    /**
     * mapBindings fills five slots, and the primary constructor reads slots 0 to 4 by position.
     */
    constructor(
        view: View,
        combBindingComponent: DataBindingComponent?
    ) : this(combBindingComponent, view, ViewDataBinding.mapBindings(
        combBindingComponent,
        view,
        5,
        includedLayouts,
        sViewsWithIds
    ))


    init {
        this.rootLayout.tag = null
        setContainedBinding(searchBar)
        (os[0] as RelativeLayout).tag = null
        (os[1] as LinearLayout).tag = null
        setRootTag(view)
        invalidateAll()
    }

    companion object {
        private val includedLayouts: ViewDataBinding.IncludedLayouts
        val sViewsWithIds: SparseIntArray?

        init {
            // Places header_home_search into slot 3, inside the view in slot 1.
            includedLayouts = ViewDataBinding.IncludedLayouts(5)
                .apply {
                    setIncludes(
                        1,
                        arrayOf("header_home_search"),
                        intArrayOf(3),
                        intArrayOf(R.layout.header_home_search)
                    )
                }
            // Maps the menuList id to slot 4, the RecyclerView.
            sViewsWithIds = SparseIntArray()
                .apply { put(R.id.menuList, 4) }
        }
    }

    class StartSelectListener : View.OnClickListener {

        var value: SearchFragment? = null

        override fun onClick(view: View) {
            // Throws if the listener is clicked before a fragment is set. executeBindings assigns
            // a fragment only when it is non-null.
            val fragment = this.value!!
            val context: Context = fragment.binding!!.root.context
            val intent = Intent(context, SelectFraudRegActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            fragment.startActivity(intent)
        }
    }
}
