/*
 * Binds the fraud report completion layout to a FraudRegCompleteViewModel and a
 * FraudRegCompleteFragment. setViewModel and setFragment each set their own dirty bit and ask for
 * a rebind. executeBindings then uses the view model's isModify to choose which views show. It
 * also gives container2 and container3 one shared click listener that holds the fragment. A click
 * may go on to FraudVerifyActivity, and in every case it reports RESULT_OK and finishes the host
 * activity.
 */
package kr.co.allabex.allabex.databinding

import android.app.Activity
import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.ui.registration.FraudRegCompleteFragment
import kr.co.allabex.allabex.ui.registration.FraudRegCompleteViewModel
import kr.co.allabex.allabex.ui.verification.FraudVerifyActivity

/**
 * Only slots 1 and 5 go to FragmentFraudRegCompleteBinding. Slots 2 to 4 are kept here as
 * container fields.
 */
class FraudRegCompleteBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    os: Array<Any?>
) : FragmentFraudRegCompleteBinding(bindingComponent, root
        , os[5] as TextView
        , os[1] as TextView
) {

    /**
     * Of the six slots, only slot 5 is found by id through sViewsWithIds, and the rest through
     * binding tags.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds)
    )

    @JvmField
    var mFragmentClickListener: FragmentClickListener? = null

    // 0x1: view model changed, 0x2: fragment changed, 0x4: full rebind
    @JvmField
    var mDirtyFlags: Long = -1

    @JvmField
    val container: LinearLayout
    @JvmField
    val container2: TextView
    @JvmField
    val container3: TextView

    init {
        (os[0] as RelativeLayout).setTag(null)
        this.container = os[2] as LinearLayout
        this.container.setTag(null)
        this.container2 = os[3] as TextView
        this.container2.setTag(null)
        this.container3 = os[4] as TextView
        this.container3.setTag(null)
        this.primaryText.setTag(null)
        setRootTag(root)

        // Turns the initial -1 into 0x4, so the first pass runs both the visibility and the
        // listener bindings.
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

    override fun setVariable(variableId: Int, variable: Any?) : Boolean  {
        var variableSet = true
        // 20: view model, 19: fragment
        if (20 == variableId) {
            setViewModel(variable as FraudRegCompleteViewModel?)
        }
        else if (19 == variableId) {
            setFragment(variable  as FraudRegCompleteFragment?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 0x1 drives only the visibility bindings. isModify is read once per pass, so a later
     * change shows only after another rebind.
     */
    override fun setViewModel(viewModel: FraudRegCompleteViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(20)
        super.requestRebind()
    }
    override fun setFragment(Fragment: FraudRegCompleteFragment?) {
        this.mFragment = Fragment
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
        val viewModel = mViewModel
        val fragment = mFragment

        // Both default to 0, which equals View.VISIBLE, so a dirty pass with a null view model
        // leaves all three views visible.
        var handlerViewModelModifyInt0View8 = 0
        var handlerViewModelModifyInt0View0 = 0
        // Mask 0x5 is the view model bit or the full-rebind bit. Example: isModify true makes
        // container and primaryText GONE and container3 VISIBLE, and false gives the reverse.
        if ((dirtyFlags and 0x5L) != 0L && viewModel != null) {
            val modify = viewModel.isModify
            handlerViewModelModifyInt0View8 = if ((modify)) View.GONE else View.VISIBLE
            handlerViewModelModifyInt0View0 = if ((modify)) View.VISIBLE else View.GONE
        }

        var handlerFragmentHandle2AndroidViewViewOnClickListener: FragmentClickListener? = null
        // Mask 0x6 is the fragment bit or the full-rebind bit. The cached listener is reused with
        // only its value replaced. A null fragment leaves the listener null, so both click
        // listeners are cleared.
        if ((dirtyFlags and 0x6L) != 0L && fragment != null) {
            handlerFragmentHandle2AndroidViewViewOnClickListener = mFragmentClickListener
            if (handlerFragmentHandle2AndroidViewViewOnClickListener == null) {
                handlerFragmentHandle2AndroidViewViewOnClickListener = FragmentClickListener()
                mFragmentClickListener = handlerFragmentHandle2AndroidViewViewOnClickListener
            }
            handlerFragmentHandle2AndroidViewViewOnClickListener.value = fragment
        }

        if ((dirtyFlags and 0x5L) != 0L) {
            this.container.setVisibility(handlerViewModelModifyInt0View8)
            this.container3.setVisibility(handlerViewModelModifyInt0View0)
            this.primaryText.setVisibility(handlerViewModelModifyInt0View8)
        }
        if ((dirtyFlags and 0x6L) != 0L) {
            // container2 and container3 share one listener, so a click on either behaves the same.
            this.container2.setOnClickListener(handlerFragmentHandle2AndroidViewViewOnClickListener);
            this.container3.setOnClickListener(handlerFragmentHandle2AndroidViewViewOnClickListener);
        }
    }

    /**
     * Attached only after value is set, so value is non-null whenever a container click reaches
     * it.
     */
    class FragmentClickListener : View.OnClickListener {

        @JvmField
        var value: FraudRegCompleteFragment? = null

        override fun onClick(arg0: View) {
            val fragment = value!!
            // Logged-in users go on to verification unless the report was being modified
            if (fragment.viewModel.tokenRepository.isLoggedIn() && !fragment.viewModel.isModify) {
                // binding is asserted non-null, so the fragment's binding must still be set when
                // the click arrives.
                val context = fragment.binding!!.root.context
                fragment.startActivity(Intent(context, FraudVerifyActivity::class.java))
            }
            // Runs whether or not verification was started, so a logged-out user or a modify flow
            // just closes with RESULT_OK. With no attached activity, both calls are skipped.
            fragment.activity?.setResult(Activity.RESULT_OK)
            fragment.activity?.finish()
        }
    }

    companion object {

        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * Maps txt_bottom to slot 5, which the constructor passes up as the second TextView
         * argument's partner.
         */
        init {
            sViewsWithIds.put(R.id.txt_bottom, 5)
        }
    }

}
