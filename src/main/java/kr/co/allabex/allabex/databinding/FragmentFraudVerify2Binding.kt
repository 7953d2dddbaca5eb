/*
 * Connects the second fraud verification screen's click handlers to a FraudVerify2Fragment.
 * setFragment stores the fragment, sets dirty bit 0x2 and requests a rebind. executeBindings then
 * attaches two reusable listeners, one on the icon image and one on the submit button. The submit
 * listener checks the survey items in the fragment's view model: an unanswered item shows a
 * warning, all-yes answers close the verification, and any no answer opens a two-button
 * confirmation dialog. The icon listener forwards to toggleSpeaker.
 */
package kr.co.allabex.allabex.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.ui.verification.FraudVerify2Fragment
import kr.co.allabex.allabex.ui.verification.FraudVerifyViewModel
import kr.co.allabex.allabex.ui.verification.NoOpUnitAction
import kr.co.allabex.allabex.ui.verification.Verify2FetchAction
import kr.co.allabex.allabex.utils.DialogHelper

/**
 * Slot 0 is the root FrameLayout, slots 1 and 2 are the tagged icon and submit views, and slots 3
 * and 4 come from sViewsWithIds.
 */
class FragmentFraudVerify2Binding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : FraudVerifyBinding(
    view,
    os[1] as ImageView,
    os[3] as TextView,
    os[4] as RecyclerView,
    bindingComponent) {
    // variables
    @JvmField
    var mFragmentSubmitClickListener: FragmentListener? = null
    /**
     * Kept across rebinds so the same instance is retargeted rather than recreated.
     */
    @JvmField
    var mFragmentIconClickListener: IconClickListener? = null
    // bit 2 = fragment, bit 4 = everything
    @JvmField
    var mDirtyFlags: Long = -1
    // views
    @JvmField
    val mboundView0: FrameLayout
    @JvmField
    val btnSubmit: TextView

    /**
     * Five slots cover indices 0 to 4, the highest being the recyclerView entry in sViewsWithIds.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds)
    )

    init {
        this.iconImage.setTag(null)
        mboundView0 = os[0] as FrameLayout
        // The lookup tags used by mapBindings are cleared once the views are stored in fields.
        this.mboundView0.setTag(null)
        btnSubmit = os[2] as TextView
        this.btnSubmit.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    public override fun invalidateAll() {
        synchronized(this) {
            // 0x4 falls inside the 0x6 mask in executeBindings, so the first pass installs both
            // listeners.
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
     * Returns true for ids 20 and 19 and false for any other id. A value of the wrong type for
     * either id fails the cast with a ClassCastException.
     */
    public override fun setVariable(variableId: Int, variable: Any?)  : Boolean {
        var variableSet = true;
          if (20 == variableId) {
            variable as FraudVerifyViewModel?
        }
        else if (19 == variableId) {
            setFragment(variable as FraudVerify2Fragment?)
        }
        else {
            variableSet = false
        }
            return variableSet;
    }

    public override fun setViewModel(viewModel: FraudVerifyViewModel?) : Unit {
    }
    public override fun setFragment(fragment: FraudVerify2Fragment?) : Unit {
        this.mFragment = fragment
        synchronized(this) {
            // OR keeps the everything bit if the initial bind has not run yet.
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        // Id 19 matches the fragment id that setVariable uses.
        notifyPropertyChanged(19)
        super.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int)  : Boolean {
        // No observable fields are registered, so no field change ever requests a rebind.
        return false;
    }

    public override fun executeBindings(): Unit {
        var mDirtyFlagsLocalMe : Long
        synchronized(this) {
            // Snapshot and clear under the lock, so a concurrent setFragment sets its bit for the
            // next pass.
            mDirtyFlagsLocalMe = mDirtyFlags
            mDirtyFlags = 0x0L
        }
        val fragment : FraudVerify2Fragment? = mFragment
        // For example, right after construction the flags are 0x4, and 0x4 and 0x6 is 0x4, so the
        // listeners are wired.
        val fragmentDirtyFlags = mDirtyFlagsLocalMe and 0x6L
        val mFragmentSubmitClickListenerLocal : FragmentListener?
        val mFragmentIconClickListenerLocal : IconClickListener?
        if (fragmentDirtyFlags != 0L && fragment != null) {
            // The submit listener is created lazily on the first bind with a fragment and then
            // only retargeted.
            var submitListener = this.mFragmentSubmitClickListener
            if (submitListener == null) {
                submitListener = FragmentListener()
                this.mFragmentSubmitClickListener = submitListener
            }
            submitListener.value = fragment
            var iconListener = this.mFragmentIconClickListener
            if (iconListener == null) {
                iconListener = IconClickListener()
                this.mFragmentIconClickListener = iconListener
            }
            iconListener.value = fragment
            mFragmentSubmitClickListenerLocal = submitListener
            mFragmentIconClickListenerLocal = iconListener
        } else {
            // A null fragment clears both click handlers on the next pass.
            mFragmentSubmitClickListenerLocal = null
            mFragmentIconClickListenerLocal = null
        }
        if (fragmentDirtyFlags != 0L) {
            this.iconImage.setOnClickListener(mFragmentIconClickListenerLocal)
            this.btnSubmit.setOnClickListener(mFragmentSubmitClickListenerLocal)
        }
    }

    // Listener Stub Implementations
    class FragmentListener : View.OnClickListener {
        @JvmField
        var value : FraudVerify2Fragment? = null

        override fun onClick(view : View) : Unit {
            val fragment = this.value!!
            val viewModel = fragment.viewModel
            // every survey question must be answered before submitting
            var allAnswered = true
            // The loop stops at the first unanswered item. For items answered yes, not answered,
            // no, the user sees only the warning, and neither closing nor the dialog happens.
            for (item in viewModel.mFraudItems) {
                if (item.checkedYes == null) {
                    viewModel.showMessageRes(R.string.warn_verify_survey_check)
                    allAnswered = false
                    break
                }
            }
            if (allAnswered) {
                val verifyViewModel = fragment.viewModel
                var hasRejected = false
                // An empty item list passes both checks, so closeFraudVerify runs directly.
                for (item in verifyViewModel.mFraudItems) {
                    if (item.checkedYes == false) {
                        hasRejected = true
                        break
                    }
                }
                if (!hasRejected) {
                    verifyViewModel.closeFraudVerify()
                } else {
                    // ask the user to confirm before continuing with rejected answers
                    val binding = fragment.binding!!
                    // Verify2FetchAction(fragment) and NoOpUnitAction fill the dialog's two action
                    // slots, alongside the continue and check-again labels. The dialog needs the
                    // binding's root view for its context.
                    DialogHelper.createTwoButtonDialog(binding.root.context, null, R.string.cheat_verification_title,
                            null, R.string.cheat_verification_check_again, null, R.string.dialog_continue,
                            R.string.dialog_check_again, false, Verify2FetchAction(fragment),
                            NoOpUnitAction())
                }
            }
        }
    }

    class IconClickListener : View.OnClickListener {
        @JvmField
        var value : FraudVerify2Fragment? = null

        override fun onClick(view : View) : Unit {
            // value is only assigned in executeBindings when the fragment is non-null, before the
            // listener is attached.
            val fragment = this.value!!
            fragment.toggleSpeaker(view)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds : SparseIntArray = SparseIntArray()

        init {
            // Slots 3 and 4 receive the header text and list views that the superclass constructor
            // casts by index.
            sViewsWithIds.put(R.id.txt_header, 3)
            sViewsWithIds.put(R.id.recyclerView, 4)
        }
    }

}
