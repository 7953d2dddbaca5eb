package kr.co.allabex.allabex.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.ui.verification.FraudVerify4Fragment
import kr.co.allabex.allabex.ui.verification.FraudVerifyViewModel

/**
 * Slots 0–1 are the root and titleText, and slots 2–3 come from viewIds. The 4 passed in the
 * secondary constructor is the total slot count.
 */
class FragmentFraudVerify4BindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?> )
	: FraudVerify4Binding(component, view, bindings[1] as TextView?, bindings[2] as TextView?) {
	@JvmField
	var clickListener: VerifyCompleteClickListener? = null
	/**
	 * -1 marks every bit pending until invalidateAll in init sets 0x4.
	 */
	var dirtyFlags : Long = -1

	constructor(view: View, component: DataBindingComponent?)
		: this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, viewIds))
	
	init{
		val noticeBottom = bindings[3] as TextView?
		this.titleText.tag = null
		val llRoot = bindings[0] as RelativeLayout
		llRoot.tag = null
		setRootTag(view)
		invalidateAll()
	}
	
	/**
	 * Bit 0x2 falls inside the 0x6 mask tested by executeBindings, so a new fragment reattaches
	 * the title listener.
	 */
	override fun setFragment(fragment: FraudVerify4Fragment?) {
		this.mFragment = fragment
		synchronized(this)  {
			dirtyFlags = dirtyFlags or 0x2L
		}
		notifyPropertyChanged(19)
		super.requestRebind()
	}
	override fun setViewModel(Model: FraudVerifyViewModel?) {
	}
	override fun setVariable(variableId: Int, value: Any?)  : Boolean {
		when (variableId) {
			19 -> {
                setFragment(value as FraudVerify4Fragment?)
                return true
			}
			20 -> {
                setViewModel(value as FraudVerifyViewModel?)
                return true
			}
		}
		return false
	}
	
	
	override fun executeBindings(){
		var dirtyFlags = 0L
		synchronized(this) {
			dirtyFlags = this.dirtyFlags
			this.dirtyFlags = 0
		}
		
		
		val fragment = this.mFragment;
		// One listener instance is kept and only its fragment is swapped. When the fragment is
		// null, the title gets a null listener, which removes any earlier one.
		val androidViewViewOnClickListenerFragment = if (((dirtyFlags and 0x6L) != 0L) && (fragment != null)) {
            var tmpFragment = this.clickListener;
            if (tmpFragment == null) {
                tmpFragment = VerifyCompleteClickListener();
                this.clickListener = tmpFragment
            }
            // The fragment is assigned before the listener reaches the view, so onClick does not
            // read an uninitialised lateinit.
            tmpFragment.fragment = fragment;
            tmpFragment
		} else {
            null
		};
		if ((dirtyFlags and 0x6L) != 0L) {
			this.titleText.setOnClickListener(androidViewViewOnClickListenerFragment);
		}
	}

	override fun hasPendingBindings() : Boolean {
		synchronized(this) {
			if (dirtyFlags != 0L) {
				return true
			}
			return false
		}
	}

	override fun invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x4L
		}
		requestRebind()
	}

	override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) : Boolean {
		return false
	}
	
	// Navigates from the fourth verification step to the completion screen
	class VerifyCompleteClickListener :  View.OnClickListener {
		lateinit var fragment: FraudVerify4Fragment
		override fun onClick(view: View?) {
			fragment.findNavController().navigate(R.id.action_verify4_to_verifyComplete)
		}
	}
	
	companion object {
		@JvmField
		val viewIds : SparseIntArray?
		init{
			val sViewsWithIds = SparseIntArray()
			sViewsWithIds.put(R.id.txt_main,  2)
			sViewsWithIds.put(R.id.txt_notice_bottom,  3)
			this.viewIds = sViewsWithIds
		}
	}
}
