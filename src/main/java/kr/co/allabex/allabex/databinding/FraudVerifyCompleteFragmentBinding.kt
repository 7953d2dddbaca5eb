/*
 * Binds the verification completion screen: the message text is built from the profile name in the
 * view model's user repository, and a click on the title text calls confirmExit on the hosting
 * FraudVerifyActivity. setFragment and setViewModel store their variable, set a dirty bit and
 * request a rebind. executeBindings later takes and clears those bits under the binding's lock,
 * and refreshes only the views whose inputs changed. One click listener instance is kept, and its
 * fragment field is updated on each rebind that touches the fragment.
 */
package kr.co.allabex.allabex.databinding

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import kr.co.allabex.allabex.ui.verification.FraudVerifyActivity
import kr.co.allabex.allabex.ui.verification.FraudVerifyCompleteFragment
import kr.co.allabex.allabex.ui.verification.FraudVerifyViewModel

class FraudVerifyCompleteFragmentBinding private constructor(data: DataBindingComponent?, rootView: View, bindings: Array<Any?>) : FragmentFraudVerifyCompleteBinding(data, rootView, bindings[2] as TextView?, bindings[1] as TextView?) {

	/**
	 * Maps three view slots from the root with no include layouts and no id table. Slot 0 is the
	 * root RelativeLayout, and slots 1 and 2 are the two TextViews handed to the superclass.
	 */
	constructor(rootView: View, data: DataBindingComponent?) : this(data, rootView, ViewDataBinding.mapBindings(data, rootView, 3, null, null))

	@JvmField
	var mFragmentClickListener: FraudVerifyCompleteFragmentBindingFragmentOnClickListener? = null

	// 0x1: view model, 0x2: fragment, 0x4: full rebind
	@JvmField
	var mDirtyFlags: Long = -1

	init {
		this.titleText!!.setTag(null)
		(bindings[0] as RelativeLayout).setTag(null)
		this.messageText!!.setTag(null)
		setRootTag(rootView)
		// Leaves only the full-rebind bit set, so the first executeBindings fills every view.
		invalidateAll()
	}

	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			if (mDirtyFlags != 0L) {
				return true
			}
		}
		return false
	}

	override fun invalidateAll() {
		synchronized(this) {
			// Overwrites the flags rather than ORing into them, since bit 0x4 alone already passes
			// both the 0x5 and the 0x6 tests in executeBindings.
			mDirtyFlags = 0x4L
		}
		requestRebind()
	}

	public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
		return false
	}

	override fun setVariable(variableId: Int, variable: Any?): Boolean {
		var variableSet = true
		// Unknown ids return false, so the caller can tell that the variable does not belong to
		// this layout.
		if (19 == variableId) {
			setFragment(variable as FraudVerifyCompleteFragment?)
		}
		else if (20 == variableId) {
			setViewModel(variable as FraudVerifyViewModel?)
		}
		else {
			variableSet = false
		}
		return variableSet
	}

	override fun setFragment(Fragment: FraudVerifyCompleteFragment?) {
		this.fragment = Fragment
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 0x2L
		}
		notifyPropertyChanged(19)
		super.requestRebind()
	}

	override fun setViewModel(ViewModel: FraudVerifyViewModel?) {
		this.viewModel = ViewModel
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 0x1L
		}
		notifyPropertyChanged(20)
		super.requestRebind()
	}

	public override fun executeBindings() {
		var dirtyFlags: Long = 0
		synchronized(this) {
			dirtyFlags = mDirtyFlags
			// Zeroing under the lock means a setter that runs during binding raises a fresh bit
			// for the next pass instead of being lost. Example: calling only setViewModel after
			// the first bind gives 0x1, which passes the 0x5 tests and fails the 0x6 tests, so
			// only the message text is updated.
			mDirtyFlags = 0
		}
		var viewModelTextMessage: String? = null
		var fragmentClickListener: FraudVerifyCompleteFragmentBindingFragmentOnClickListener? = null
		val viewModel = viewModel
		val fragment = fragment
		if ((dirtyFlags and 0x5L) != 0L) {
			// With no view model, the message text is set to null.
			if (viewModel != null) {
				val viewModelUserRepositoryProfileName = viewModel.userRepository.getProfileName()
				// the greeting names the user only when a profile name is known
				viewModelTextMessage = (if (viewModelUserRepositoryProfileName.isNullOrEmpty()) "" else viewModelUserRepositoryProfileName + "님에게 제공되는\n") + "피해자 전용 서비스 안내"
			}
		}
		if ((dirtyFlags and 0x6L) != 0L) {
			// With no fragment, the listener stays null, so the title's click listener is removed.
			if (fragment != null) {
				// the listener is created once and reused across rebinds
				fragmentClickListener = mFragmentClickListener
				if (fragmentClickListener == null) {
					fragmentClickListener = FraudVerifyCompleteFragmentBindingFragmentOnClickListener()
					mFragmentClickListener = fragmentClickListener
				}
				fragmentClickListener.fragment = fragment
			}
		}
		if ((dirtyFlags and 0x5L) != 0L) {
			TextViewBindingAdapter.setText(this.messageText, viewModelTextMessage)
		}
		if ((dirtyFlags and 0x6L) != 0L) {
			this.titleText!!.setOnClickListener(fragmentClickListener)
		}
	}

	/**
	 * onClick requires that the fragment was set and is hosted by a FraudVerifyActivity; otherwise
	 * the !! or the cast throws.
	 */
	class FraudVerifyCompleteFragmentBindingFragmentOnClickListener: View.OnClickListener {
		@JvmField
		var fragment: FraudVerifyCompleteFragment? = null

		override fun onClick(view: View) {
			(fragment!!.activity as FraudVerifyActivity).confirmExit()
		}
	}
}
