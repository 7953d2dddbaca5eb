package kr.co.allabex.allabex.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.navigation.fragment.findNavController
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.ui.verification.FraudVerify1Fragment
import kr.co.allabex.allabex.ui.verification.FraudVerifyViewModel

/**
 * The superclass takes root first and bindingComponent last. os[2], os[4] and os[1] fill its view
 * fields.
 */
class FragmentFraudVerify1BindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    os: Array<Any?>
) : FraudVerify1Binding(root
        , os[2] as ImageView
        , os[4] as TextView
        , os[1] as TextView
        , bindingComponent
) {

    /**
     * The 5 passed to mapBindings is the slot count, so os indices 0–4 are valid.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds)
    )

    /**
     * Both listeners are cached across rebinds and retargeted only through value.
     */
    @JvmField
    var mNavigateNextClickListener: NavigateNextClickListener? = null
    @JvmField
    var mVerifyClickListener: VerifyClickListener? = null

    // 0x1: view model changed, 0x2: fragment changed, 0x4: full rebind
    @JvmField
    var mDirtyFlags: Long = -1

    @JvmField
    val _root: FrameLayout
    @JvmField
    val container: TextView

    init {
        this.iconView.setTag(null)
        this._root = os[0] as FrameLayout
        this._root.setTag(null)
        this.container = os[3] as TextView
        this.container.setTag(null)
        this.descText.setTag(null)
        setRootTag(root)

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
        // 20: view model, 19: fragment
        if (20 == variableId) {
            setViewModel(variable as FraudVerifyViewModel?)
        }
        else if (19 == variableId) {
            setFragment(variable as FraudVerify1Fragment?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: FraudVerifyViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(20)
        super.requestRebind()
    }
    override fun setFragment(fragment: FraudVerify1Fragment?) {
        this.fragment = fragment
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
        val viewModel = viewModel
        val handler = fragment

        var handlerFragmentHandler3AndroidViewViewOnClickListener: VerifyClickListener? = null
        var handlerViewModelLoginNameJavaLangObjectObject1: String? = null
        // 0x5 means the view model changed or a full rebind is pending. A null view model leaves
        // the text null.
        if ((dirtyFlags and 0x5L) != 0L && viewModel != null) {
            val profileName = viewModel.userRepository.getProfileName()
            // An empty profile name shows no greeting. Otherwise a suffix is added, for example
            // "abc" becomes "abc님,".
            handlerViewModelLoginNameJavaLangObjectObject1 = if (profileName.isNullOrEmpty()) "" else profileName + "님,"
        }

        var handlerFragmentHandle2AndroidViewViewOnClickListener: NavigateNextClickListener? = null
        // Both listeners are created and retargeted together, so both always point at the same
        // fragment.
        if ((dirtyFlags and 0x6L) != 0L && handler != null) {
            handlerFragmentHandle2AndroidViewViewOnClickListener = mNavigateNextClickListener
            if (handlerFragmentHandle2AndroidViewViewOnClickListener == null) {
                handlerFragmentHandle2AndroidViewViewOnClickListener = NavigateNextClickListener()
                mNavigateNextClickListener = handlerFragmentHandle2AndroidViewViewOnClickListener
            }
            handlerFragmentHandle2AndroidViewViewOnClickListener.value = handler
            handlerFragmentHandler3AndroidViewViewOnClickListener = mVerifyClickListener
            if (handlerFragmentHandler3AndroidViewViewOnClickListener == null) {
                handlerFragmentHandler3AndroidViewViewOnClickListener = VerifyClickListener()
                mVerifyClickListener = handlerFragmentHandler3AndroidViewViewOnClickListener
            }
            handlerFragmentHandler3AndroidViewViewOnClickListener.value = handler
        }

        if ((dirtyFlags and 0x6L) != 0L) {
            // A null fragment leaves both listeners null, so iconView and container stop
            // responding to clicks.
            this.iconView.setOnClickListener(handlerFragmentHandler3AndroidViewViewOnClickListener)
            this.container.setOnClickListener(handlerFragmentHandle2AndroidViewViewOnClickListener)
        }
        if ((dirtyFlags and 0x5L) != 0L) {
            TextViewBindingAdapter.setText(this.descText, handlerViewModelLoginNameJavaLangObjectObject1)
        }
    }

    class NavigateNextClickListener : View.OnClickListener {

        @JvmField
        var value: FraudVerify1Fragment? = null

        override fun onClick(arg0: View) {
            val fragment = value!!
            // The speech stops first. If it throws, no navigation happens.
            fragment.stopSpeaking()
            fragment.findNavController().navigate(R.id.action_verify1_to_verify2)
        }
    }
    class VerifyClickListener : View.OnClickListener {

        @JvmField
        var value: FraudVerify1Fragment? = null

        override fun onClick(arg0: View) {
            val fragment = value!!
            // The clicked view is handed over as it is, so toggleSpeaker receives iconView.
            fragment.toggleSpeaker(arg0)
        }
    }

    companion object {

        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // Slot 4 is txt_main. Slots 0–3 are the tagged root, iconView, container and the
            // superclass view.
            sViewsWithIds.put(R.id.txt_main, 4)
        }
    }

}
