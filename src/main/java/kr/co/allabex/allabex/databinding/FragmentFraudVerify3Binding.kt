/*
 * Binds the third fraud-verification fragment by wiring two click listeners to it. The title text
 * either starts recording or first shows a bottom sheet, and the second icon toggles the speaker.
 * Setting the fragment sets bit 0x1 and requests a rebind. For a new fragment or a full
 * invalidation, executeBindings takes the bits under a lock, points the cached listener objects at
 * the current fragment and attaches them. The listeners read the fragment at click time, so they
 * follow whichever fragment was bound last.
 */
package kr.co.allabex.allabex.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.ui.verification.FraudVerify3Fragment
import kr.co.allabex.allabex.ui.verification.FraudVerifyViewModel
import kr.co.allabex.allabex.ui.verification.ResumeUploadAction
import kr.co.allabex.allabex.utils.DialogHelper

class FragmentFraudVerify3Binding private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : FraudVerify3Binding(component, view,  os[2] as TextView, os[8] as ImageView, os[1] as ImageView, os[3] as ScrollView, os[5] as TextView, os[6] as TextView, os[9] as TextView) {
    /**
     * Created on the first bind and reused afterwards; later binds only change the fragment it
     * points to.
     */
    var recordClickListener: RecordClickListener? = null
    var toggleClickListener: ToggleClickListener? = null
    /**
     * Bits: 0x1 means fragment and 0x4 means full invalidation. The -1 start value is replaced by
     * invalidateAll in init.
     */
    var dirtyFlags: Long = -1
    constructor(view: View, bindingComponent: DataBindingComponent?): this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, viewsWithIds))
    init {
        titleText.tag = null
        iconSecond.tag = null
        val layout1: android.widget.RelativeLayout = os[0] as RelativeLayout
        layout1.tag = null
        setRootTag(view)
        // Sets dirtyFlags to 0x4 so the first pass attaches both listeners.
        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?):Boolean  {
        var variableSet = true
        if (19 == variableId) {
            setFragment(variable as FraudVerify3Fragment?)
        }
        else if (20 == variableId) {
            variable as FraudVerifyViewModel?
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun setFragment(Fragment: FraudVerify3Fragment?) {
        this.mFragment = Fragment
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(19)
        super.requestRebind()
    }

    override fun setViewModel(viewModel: FraudVerifyViewModel?) {}

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var FragmentViewToggleClickListener: ToggleClickListener? = null
        var FragmentViewRecordClickListener: RecordClickListener? = null
        val Fragment = this.mFragment
        // 0x5 matches a new fragment or full invalidation. With a null fragment, both listeners
        // stay null and the views' click listeners are cleared.
        if ((dirtyFlags and 0x5L) != 0L && Fragment != null) {
                    // reuse the cached listeners
                    FragmentViewRecordClickListener = this.recordClickListener
                    if(FragmentViewRecordClickListener == null) {
                        FragmentViewRecordClickListener = RecordClickListener()
                        this.recordClickListener = FragmentViewRecordClickListener
                    }
                    // Pointing the cached listener at the new fragment keeps one object per view
                    // while clicks reach the latest fragment.
                    FragmentViewRecordClickListener.fragment = Fragment

                    FragmentViewToggleClickListener = this.toggleClickListener
                    if(FragmentViewToggleClickListener == null) {
                        FragmentViewToggleClickListener = ToggleClickListener()
                        this.toggleClickListener = FragmentViewToggleClickListener
                    }
                    FragmentViewToggleClickListener.fragment = Fragment
        }
        if ((dirtyFlags and 0x5L) != 0L) {
            this.titleText.setOnClickListener(FragmentViewRecordClickListener)
            this.iconSecond.setOnClickListener(FragmentViewToggleClickListener)
        }
    }

    class RecordClickListener : View.OnClickListener{
        var fragment: FraudVerify3Fragment? = null
        override fun onClick(arg0: View) {
            // A click before any fragment is bound throws here because of the !!; the same holds
            // for fragment.binding below.
            val fragment = fragment!!
            if (fragment.isRecording) {
                fragment.startRecording()
            }else if(fragment.binding!!.contentScroll.height < fragment.binding!!.contentScroll.getChildAt(
                    0).height + fragment.binding!!.contentScroll.paddingBottom) {
                // the script is taller than the visible area
                val context = fragment.binding!!.root.context
                // The test above compares the scroll view's height with its first child's height
                // plus bottom padding. Example: a 600-pixel view over a 580-pixel child with 40
                // padding counts as overflowing. Missing script data gives an empty title and
                // body.
                val title = fragment.viewModel.scriptData.value?.noticeScrollableTitle ?: ""
                val main = fragment.viewModel.scriptData.value?.noticeScrollableMain ?: ""
                // The bottom sheet's single button runs ResumeUploadAction for this fragment
                // instead of starting the recording right away.
                DialogHelper.showBottomSheetSingleButton(context, null, null, null, title, main, "녹음 시작하기", ResumeUploadAction(fragment))
            }else{
                // When the content fits on screen, recording starts immediately.
                fragment.startRecording()
            }
        }
    }
    class ToggleClickListener : View.OnClickListener{
        var fragment: FraudVerify3Fragment? = null
        override fun onClick(arg0: View) {
            // Hands the clicked view to the fragment; the fragment must be bound first, or the !!
            // throws.
            fragment!!.toggleSpeaker(arg0)
        }
    }
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
    companion object {
        @JvmField
        val viewsWithIds: SparseIntArray?
        init {
            // Maps the ids of views found by id to slots of the 10-slot array; slots 3, 5, 6, 8
            // and 9 go to the superclass.
            viewsWithIds =  SparseIntArray()
            viewsWithIds.put(R.id.scrollView, 3)
            viewsWithIds.put(R.id.scrollChild, 4)
            viewsWithIds.put(R.id.txt_header, 5)
            viewsWithIds.put(R.id.txt_main, 6)
            viewsWithIds.put(R.id.layout_bottom, 7)
            viewsWithIds.put(R.id.img_rec, 8)
            viewsWithIds.put(R.id.txt_timer, 9)
        }
    }
}
