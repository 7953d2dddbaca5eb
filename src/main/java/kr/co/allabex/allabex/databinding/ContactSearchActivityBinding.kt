/*
 * Binds the contact search screen to its ContactSearchActivity. The constructor maps 8 view slots,
 * hands them to ActivityContactSearchBinding and creates a single ClickCallback whose clicks come
 * back to _internalCallbackOnClick. executeBindings attaches that callback to firstText only on a
 * full rebind. This is enough because the callback looks up mActivity at click time. A click
 * checks the agreement checkbox, clears the repository's temporary contact search result and
 * starts the search through the activity.
 */
package kr.co.allabex.allabex.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.checkbox.MaterialCheckBox
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.generated.callback.ClickCallback
import kr.co.allabex.allabex.ui.search.contact.ContactSearchActivity
import kr.co.allabex.allabex.ui.search.contact.ContactSearchViewModel

class ContactSearchActivityBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    os: Array<Any?>
) : ActivityContactSearchBinding(bindingComponent, root
        , os[1] as TextView
        , os[4] as MaterialCheckBox
        , os[5] as LinearLayout
        , os[3] as ScrollView
        , os[7] as RecyclerView
        , os[2] as Toolbar
        , os[6] as TextView
), ClickCallback.Listener {

    /**
     * Of the 8 slots, 2 to 7 are found through sViewsWithIds and 0 and 1 through binding tags.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds)
    )

    // 0x2: activity changed, 0x4: full rebind
    @JvmField
    var mDirtyFlags: Long = -1

    /**
     * Created once in init and attached again on every full rebind.
     */
    @JvmField
    val mCallback2: ClickCallback?

    init {
        this.firstText.setTag(null)
        (os[0] as CoordinatorLayout).setTag(null)
        setRootTag(root)

        mCallback2 = ClickCallback(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun setVariable(variableId: Int, variable: Any?) : Boolean {
        var variableSet = true
        // 20: view model (not bound), 19: activity
        if (20 == variableId) {
            variable as ContactSearchViewModel?
        }
        else if (19 == variableId) {
            setActivity(variable as ContactSearchActivity?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(ViewModel: ContactSearchViewModel?) {
    }
    /**
     * executeBindings does not act on bit 0x2. A new activity still takes effect because the click
     * handler reads mActivity when it runs.
     */
    override fun setActivity(Activity: ContactSearchActivity?) {
        this.mActivity = Activity
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(19)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        // Only the full-rebind bit attaches the callback again. Example: after only setActivity
        // the flags are 0x2, and 0x2 and 0x4 = 0, so nothing is rebound.
        if ((dirtyFlags and 0x4L) != 0L) {
            this.firstText.setOnClickListener(mCallback2)
        }
    }

    // callback impls
    override fun _internalCallbackOnClick(sourceView: Int, callbackArg_0: View) {
        // sourceView is not read, since this binding has a single callback. With no activity set,
        // the click does nothing.
        val activity = mActivity
        if (activity != null) {
            val checkBox = activity.binding.checkBox
            val checked = checkBox.isChecked

            // 동의하지 않은 상태에서 검색 화면이 보이면 안내 후 중단.
            if (!checked) {
                val searchLayout = activity.binding.scrollView
                // An unchecked box blocks the search only while the search layout is visible. If
                // that layout is hidden or gone, the search goes ahead.
                val visible = searchLayout.visibility == View.VISIBLE
                if (visible) {
                    Toast.makeText(activity, "체크박스 동의 후 사용 가능합니다.", Toast.LENGTH_SHORT).show()
                    return
                }
            }

            val search = activity.viewModel.repository
            // Cleared before startContactSearch, so that call runs with no temporary result left
            // over from an earlier search.
            search.setContactSearchTempResult(null)

            activity.startContactSearch()
        }
    }

    companion object {

        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * Each id maps to its slot in os, matching the indices the constructor casts.
         */
        init {
            sViewsWithIds.put(R.id.toolbar, 2)
            sViewsWithIds.put(R.id.layout_search, 3)
            sViewsWithIds.put(R.id.checkbox_agree, 4)
            sViewsWithIds.put(R.id.layout_result_list, 5)
            sViewsWithIds.put(R.id.txt_header, 6)
            sViewsWithIds.put(R.id.recyclerView, 7)
        }
    }
}
