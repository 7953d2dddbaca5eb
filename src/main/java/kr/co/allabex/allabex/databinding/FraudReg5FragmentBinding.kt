/*
 * Binds the fifth fraud-registration step: it hands the allow-call switch to the base class and
 * makes the title text open the completion screen when tapped. setFragment marks the binding
 * dirty. executeBindings then points one reused click listener at the current fragment. The
 * listener passes the fragment's isModify argument on to the completion destination.
 */
package kr.co.allabex.allabex.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import com.google.android.material.switchmaterial.SwitchMaterial
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.ui.registration.FraudReg5Fragment
import kr.co.allabex.allabex.ui.registration.FraudReg5ViewModel

class FraudReg5FragmentBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentFraudReg5Binding(bindingComponent, root, bindings[2] as SwitchMaterial) {

    /**
     * Created the first time it is needed and reused after that. Only its fragment is replaced on
     * later bindings.
     */
    @JvmField
    var mListener: NavigateCompleteListener? = null

    /**
     * Bit 0x2 marks the fragment and 0x4 a full invalidate. init resets the starting -1 to 0x4.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val titleText: TextView

    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds))

    init {
        (bindings[0] as RelativeLayout).tag = null
        titleText = bindings[1] as TextView
        titleText.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun setFragment(fragment: FraudReg5Fragment?) {
        this.mFragment = fragment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(19)
        super.requestRebind()
    }

    override fun refreshState() {
    }

    public override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val fragment = this.mFragment
        // A fragment change and a full invalidate both pass this mask. When the fragment is null,
        // the listener stays null and the title's click listener is cleared.
        val fragmentFlags = dirtyFlags and 0x6L
        var navigateToCompleteListener: NavigateCompleteListener? = null
        if (fragmentFlags != 0L && fragment != null) {
            navigateToCompleteListener = mListener ?: NavigateCompleteListener().also { mListener = it }
            navigateToCompleteListener.mFragment = fragment
        }
        if (fragmentFlags != 0L) {
            titleText.setOnClickListener(navigateToCompleteListener)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // 20: viewModel (not bound), 19: fragment
        if (20 == variableId) {
            // The value is accepted and cast but never stored.
            variable as FraudReg5ViewModel?
        } else {
            if (19 != variableId) {
                return false
            }
            setFragment(variable as FraudReg5Fragment?)
        }
        return true
    }

    class NavigateCompleteListener : View.OnClickListener {
        @JvmField
        var mFragment: FraudReg5Fragment? = null

        override fun onClick(v: View) {
            val fragment = mFragment!!
            // This is null when the fragment has no arguments. Bundle.getBoolean returns false
            // when the key is missing. The result is passed on unchanged under the same key.
            val modify = fragment.arguments?.getBoolean("isModify")
            val bundle = bundleOf(
                "isModify" to modify
            )
            fragment.findNavController().navigate(R.id.action_FraudRegFragment5_to_FraudRegFragmentComplete, bundle)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            // Slot 2 is the switch passed to the base-class constructor.
            put(R.id.switchAllowCall, 2)
        }
    }
}
