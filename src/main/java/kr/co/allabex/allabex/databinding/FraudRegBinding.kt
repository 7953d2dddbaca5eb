/*
 * Binds the fraud registration form layout to its fragment and checks the form when the submit
 * view is tapped. Setting the fragment or invalidating raises bits in mDirtyFlags and requests a
 * rebind. executeBindings then clears the flags and attaches the click handlers: a reused
 * FraudRegClickListener on the submit view, and two ClickCallback instances on the spinners that
 * route back through _internalCallbackOnClick to the fragment. FraudRegClickListener copies the
 * edit texts into the fragment's view model, checks the fields in sequence, and posts error flags
 * and navigation events. mDirtyFlags is only read and written inside synchronized(this).
 */
package kr.co.allabex.allabex.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.regex.Pattern
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.generated.callback.ClickCallback
import kr.co.allabex.allabex.ui.registration.FraudReg1Fragment
import kr.co.allabex.allabex.ui.registration.FraudReg1ViewModel
import kr.co.allabex.allabex.utils.Event
import timber.log.Timber

/**
 * Receives the 19-slot array from mapBindings, where slots 0 to 3 are tagged views and slots 4 to
 * 18 come from sViewsWithIds; each slot is cast to the type the superclass constructor expects.
 */
class FraudRegBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FraudReg1Binding(
    bindingComponent, root,
    bindings[3] as TextView,
    bindings[17] as TextInputLayout,
    bindings[16] as TextInputEditText,
    bindings[18] as TextInputEditText,
    bindings[15] as TextInputLayout,
    bindings[14] as TextView,
    bindings[9] as TextView,
    bindings[10] as TextView,
    bindings[5] as TextView,
    bindings[13] as View,
    bindings[8] as View,
    bindings[11] as TextView,
    bindings[6] as TextView,
    bindings[12] as TextView,
    bindings[7] as TextView
), ClickCallback.Listener {
    /**
     * Kept across rebinds, so executeBindings creates at most one listener and afterwards only
     * swaps the fragment it points to.
     */
    var mLastClickViewListener: FraudRegClickListener? = null
    // views
    val firstSpinner: RelativeLayout
    val secondSpinner: RelativeLayout
    // listeners
    val mCallback2: ClickCallback?
    val mCallback1: ClickCallback?
    // dirty flag
    var mDirtyFlags: Long = -1

    /**
     * mapBindings walks root and fills 19 slots, using sViewsWithIds to place views that carry
     * layout ids.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(
            bindingComponent,
            root, 19,
            null,
            sViewsWithIds
        )
    )

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x1 bit is dropped; executeBindings still
            // resets the submit listener because it tests the mask 0x5.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(
        variableId: Int,
        variable: Any?
    ): Boolean {
        // Id 19 forwards to setFragment, and any id other than 19 or 20 returns false, which tells
        // the caller this binding has no such variable.
        when (variableId) {
            19 ->
                setFragment(variable as FraudReg1Fragment?)
            20 ->
                variable as FraudReg1ViewModel?
            else ->
                return false
        }
        return true
    }

    override fun setFragment(Fragment: FraudReg1Fragment?) {
        this.fragment = Fragment
        synchronized(this) {
            // Example: after init the flags are 0x4, and this call makes them 0x5, so the next
            // executeBindings attaches both the submit listener and the spinner callbacks. A later
            // call on its own gives 0x1 and refreshes only the submit listener.
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(19)
        super.requestRebind()
    }


    override fun onFieldChange(
        localFieldId: Int,
        fieldId: Any?,
        fieldVariationId: Int
    ): Boolean {
        // No observable fields are tracked, so a field change never marks the binding dirty.
        return false
    }

    override fun _internalCallbackOnClick(sourceId: Int, view: View?) {
        // Reads the fragment at click time, so a spinner tap before setFragment does nothing.
        val fragment = this.fragment
        when (sourceId) {
            // Source id 1 comes from mCallback1 on firstSpinner, and id 2 from mCallback2 on
            // secondSpinner.
            1 -> fragment?.openMarketSpinner()
            2 -> fragment?.openCheatGoodsSpinner()
        }

    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // binding marks a fresh pass and is not lost.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val fragment = this.fragment
        var fragmentListener: FraudRegClickListener? = null
        val isFragment: Boolean = (dirtyFlags and 0x5L) != 0L
        // With a null fragment, fragmentListener stays null and the submit view's click listener
        // is cleared.
        if (isFragment && fragment != null) {
            fragmentListener = mLastClickViewListener
            if (null == fragmentListener) {
                fragmentListener = FraudRegClickListener()
                mLastClickViewListener = fragmentListener
            }
            fragmentListener!!.fragment = fragment
        }
        if ((dirtyFlags and 0x5L) != 0L) {
            this.submitText.setOnClickListener(fragmentListener)
        }
        if ((dirtyFlags and 0x4L) != 0L) {
            this.firstSpinner.setOnClickListener(this.mCallback1)
            this.secondSpinner.setOnClickListener(this.mCallback2)
        }
    }

    /**
     * Checks run in order: site, item, subject, then id. The first failure posts nextStepStatus
     * false, raises that field's error flag and stops, and later flags keep their old values.
     */
    class FraudRegClickListener : View.OnClickListener {
        var fragment: FraudReg1Fragment? = null
        override fun onClick(view: View) {

            // Relies on executeBindings having set fragment before it attached this listener; a
            // null fragment or a null binding throws here.
            val binding: FraudReg1Binding = fragment!!.binding!!
            // Taken first, from the focus and text at click time. It is true only for an
            // unfocused, empty id field, and at the end it chooses marketListStatus over
            // nextStepStatus.
            val isCheatId = !binding.cheatIdEdit.hasFocus() && binding.cheatIdEdit.text?.length == 0
            val viewModel: FraudReg1ViewModel = fragment!!.viewModel
            val subject = binding.goodsNameEdit.text.toString()
            val cheatId = binding.cheatIdEdit.text.toString()
            // Set through value rather than postValue, so the checks below read these strings at
            // once.
            viewModel.subjectText.value = subject
            viewModel.cheatIdText.value = cheatId

            Timber.d("cheatSite : " + viewModel.cheatSiteText.value)
            // The ?.isEmpty() != false test counts null as empty. For null, null != false is true.
            // For "", true != false is true. For "x", false != false is false, so the check
            // passes.
            if (viewModel.cheatSiteText.value?.isEmpty() != false) {
                viewModel.nextStepStatus.postValue(Event(false))
                viewModel.nameErrorState.postValue(true)
                return
            }
            viewModel.nameErrorState.postValue(false)


            Timber.d("cheatItem : " + viewModel.cheatItemText.value)
            if (viewModel.cheatItemText.value?.isEmpty() != false) {
                viewModel.nextStepStatus.postValue(Event(false))
                viewModel.siteErrorState.postValue(true)
                return
            }
            viewModel.siteErrorState.postValue(false)

            Timber.d("subject : " + viewModel.subjectText.value)
            if (viewModel.subjectText.value?.isEmpty() != false) {
                viewModel.nextStepStatus.postValue(Event(false))
                viewModel.itemErrorState.postValue(true)
                return
            }
            viewModel.itemErrorState.postValue(false)

            Timber.d("cheatId : " + viewModel.cheatIdText.value)
            if (viewModel.cheatIdText.value?.isEmpty() != false) {
                // An empty id is optional: its error flag is cleared and checking carries on.
                viewModel.cheatIdText.postValue("")
                viewModel.cheatIdErrorState.postValue(false)
            } else {
                val string = "${viewModel.cheatIdText.value}"
                // ids containing Hangul syllables are rejected
                val p = Pattern.compile(".*[\\uAC00-\\uD7A3]+.*")
                // Example: an id that holds any character from U+AC00 to U+D7A3 posts the error
                // and returns without any nextStepStatus, while "abc123" passes.
                if (p.matcher(string).matches()) {
                    viewModel.cheatIdErrorState.postValue(true)
                    return
                } else {
                    viewModel.cheatIdErrorState.postValue(false)
                }

            }
            // Reached only when every check before it has passed.
            if (isCheatId) {
                viewModel.marketListStatus.postValue(Event(true))
            } else {
                // When fraudRegData is null nothing is stored, yet nextStepStatus true is still
                // posted.
                viewModel.fraudRegData?.also {
                    it.bbsid = viewModel.bbsId
                    it.cheatSite = viewModel.cheatSiteText.value
                    it.cheatItem = viewModel.cheatItemText.value
                    it.subject = viewModel.subjectText.value
                    it.cheatId = viewModel.cheatIdText.value
                    Timber.d("111")
                } ?: run {
                    Timber.d("222")
                }
                viewModel.nextStepStatus.postValue(Event(true))
            }
        }
    }

    companion object {
        /**
         * Maps the layout ids of untagged views to their slots 4 to 18 in the array that
         * mapBindings fills.
         */
        val sViewsWithIds: SparseIntArray?

        init {
            val headerLayout: SparseIntArray = SparseIntArray()
            headerLayout.put(R.id.scrollView, 4)
            headerLayout.put(R.id.hint_site, 5)
            headerLayout.put(R.id.txt_edit_site, 6)
            headerLayout.put(R.id.txt_mark_important_site, 7)
            headerLayout.put(R.id.line_site, 8)
            headerLayout.put(R.id.helper_site, 9)
            headerLayout.put(R.id.hint_goods_type, 10)
            headerLayout.put(R.id.txt_edit_goods_type, 11)
            headerLayout.put(R.id.txt_mark_important_goods_type, 12)
            headerLayout.put(R.id.line_goods_type, 13)
            headerLayout.put(R.id.helper_goods_type, 14)
            headerLayout.put(R.id.goodsNameInputLayout, 15)
            headerLayout.put(R.id.edit_goods, 16)
            headerLayout.put(R.id.cheatIdInputLayout, 17)
            headerLayout.put(R.id.edit_id, 18)

            sViewsWithIds = headerLayout
        }
    }

    /**
     * Runs after the constructor arguments are cast. Tags are cleared before setRootTag, and
     * invalidateAll runs last to schedule the first bind.
     */
    init {
        // initialize components
        submitText.tag = null
        (bindings[0] as RelativeLayout).tag = null
        firstSpinner = bindings[1] as RelativeLayout //binding 1
        firstSpinner.tag = null
        secondSpinner = bindings[2] as RelativeLayout //binding 2
        secondSpinner.tag = null
        setRootTag(root)
        // listeners
        mCallback2 = ClickCallback(this, 2)
        // The number given to each ClickCallback is the sourceId that _internalCallbackOnClick
        // later receives.
        mCallback1 = ClickCallback(this, 1)
        invalidateAll()
    }
}
