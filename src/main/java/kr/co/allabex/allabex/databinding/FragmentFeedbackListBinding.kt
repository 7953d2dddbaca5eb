/*
 * Binds the feedback list screen's views to a FeedbackListFragment and a FeedbackListViewModel.
 * Each setter stores its object, sets a dirty bit and requests a rebind. executeBindings then
 * reads and clears those bits and updates only the views tied to the bits that were set. The
 * fragment supplies the title click handler, which navigates to the write screen. The view model
 * supplies the title, the item count and the description text.
 */
package kr.co.allabex.allabex.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.ui.my.feedback.FeedbackListFragment
import kr.co.allabex.allabex.ui.my.feedback.FeedbackListViewModel

/**
 * The os array is indexed by binding slot: slot 0 is the root RelativeLayout, slots 1 to 4 are
 * tagged views, and slots 5 to 7 are the ids listed in sViewsWithIds.
 */
class FragmentFeedbackListBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : FeedbackListBinding(
    bindingComponent,
    view,
    os[4] as TextView,
    os[7] as LinearLayout,
    os[6] as RecyclerView,
    os[2] as TextView,
    os[1] as TextView) {
    // variables
    @JvmField
    var mFragmentOnClickListener: FragmentListener? = null
    // bit 1 = fragment, bit 2 = viewModel, bit 4 = everything
    @JvmField
    var mDirtyFlags: Long = -1
    // views
    @JvmField
    val txtTitle: TextView

    /**
     * mapBindings fills an array of 8 slots, enough for the highest index (7) in sViewsWithIds.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds)
    )

    init {
        // Clearing the tags that mapBindings used for lookup is safe here because the views are
        // already held in fields.
        this.titleText.setTag(null)
        (os[0] as RelativeLayout).setTag(null)
        txtTitle = os[3] as TextView
        this.txtTitle.setTag(null)
        this.countText.setTag(null)
        this.descriptionText.setTag(null)
        setRootTag(view)
        // Schedules the first full bind; until it runs, hasPendingBindings reports true.
        invalidateAll()
    }

    public override fun invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x4. executeBindings masks with 0x5 and 0x6, and both
            // masks include 0x4, so every view refreshes.
            mDirtyFlags = 0x4L
        }
        requestRebind();
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Id 19 routes to setFragment and id 20 to setViewModel. Any other id returns false, so the
     * caller knows this layout has no such variable.
     */
    public override fun setVariable(variableId: Int, variable: Any?)  : Boolean {
        var variableSet = true;
          if (19 == variableId) {
            setFragment(variable as FeedbackListFragment?)
        }
        else if (20 == variableId) {
            setViewModel(variable as FeedbackListViewModel?)
        }
        else {
            variableSet = false
        }
            return variableSet;
    }

    public override fun setViewModel(viewModel: FeedbackListViewModel?) : Unit {
        this.mViewModel = viewModel
        synchronized(this) {
            // OR keeps bits already pending. For example, 0x1 from setFragment followed by
            // setViewModel gives 0x3, and the next rebind updates both groups of views.
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        // Uses the same id 20 that setVariable maps to the view model, so observers of that
        // property are notified.
        notifyPropertyChanged(20)
        super.requestRebind()
    }
    public override fun setFragment(fragment: FeedbackListFragment?) : Unit {
        this.mFragment = fragment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(19)
        super.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int)  : Boolean {
        return false;
    }

    public override fun executeBindings(): Unit {
        var mDirtyFlagsLocalMe : Long
        synchronized(this) {
            // Taking a snapshot and clearing under the lock means a setter that runs during this
            // pass leaves its bit for the next pass instead of losing it.
            mDirtyFlagsLocalMe = mDirtyFlags
            mDirtyFlags = 0x0L
        }
        val fragment : FeedbackListFragment? = mFragment
        val viewModel : FeedbackListViewModel? = mViewModel
        // Nonzero when the fragment bit (0x1) or the everything bit (0x4) is set.
        val fragmentDirtyFlags = mDirtyFlagsLocalMe and 0x5L
        var mViewModelTitleText : String? = null
        val mFragmentOnClickListenerLocal : FragmentListener?
        if (fragmentDirtyFlags != 0L && fragment != null) {
            // One listener instance is reused across rebinds; only its fragment reference is
            // updated.
            var listener = this.mFragmentOnClickListener
            if (listener == null) {
                listener = FragmentListener()
                this.mFragmentOnClickListener = listener
            }
            listener.value = fragment
            mFragmentOnClickListenerLocal = listener
        } else {
            // A null fragment yields a null listener, which removes the title click handler below.
            mFragmentOnClickListenerLocal = null
        }
        val viewModelDirtyFlags = mDirtyFlagsLocalMe and 0x6L
        val mViewModelFeedbackListSize : String?
        val mViewModelDescriptionText : String?
        if (viewModelDirtyFlags != 0L && viewModel != null) {
            // Falls back to an empty title when titleText holds no value.
            mViewModelTitleText = viewModel.titleText.value ?: ""
            // A list of 3 items shows "3"; a missing list shows "0".
            mViewModelFeedbackListSize = (viewModel.feedbackList.value?.size ?: 0).toString()
            mViewModelDescriptionText = viewModel.countTextWithFormat
        } else {
            // When the view model is null but its bit is set, the views receive null text.
            mViewModelFeedbackListSize = null
            mViewModelDescriptionText = null
        }
        if (fragmentDirtyFlags != 0L) {
            this.titleText.setOnClickListener(mFragmentOnClickListenerLocal)
        }
        if (viewModelDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(this.txtTitle, mViewModelTitleText)
            TextViewBindingAdapter.setText(this.countText, mViewModelFeedbackListSize)
            TextViewBindingAdapter.setText(this.descriptionText, mViewModelDescriptionText)
        }
    }

    // Listener Stub Implementations
    class FragmentListener : View.OnClickListener {
        @JvmField
        var value : FeedbackListFragment? = null

        override fun onClick(view : View) : Unit {
            // value is always set before this listener is attached, because executeBindings
            // installs it only when the fragment is non-null.
            val fragment = this.value!!
            fragment.findNavController().navigate(R.id.action_feedback_list_to_write)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds : SparseIntArray = SparseIntArray()

        init {
            // Views without expressions get fixed slots after the tagged ones, so the constructor
            // can cast them by index.
            sViewsWithIds.put(R.id.img_header, 5)
            sViewsWithIds.put(R.id.recyclerview, 6)
            sViewsWithIds.put(R.id.layout_empty, 7)
        }
    }

}
