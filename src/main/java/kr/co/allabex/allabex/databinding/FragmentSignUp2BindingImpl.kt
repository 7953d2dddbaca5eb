package kr.co.allabex.allabex.databinding

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import com.google.android.material.checkbox.MaterialCheckBox
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.generated.callback.ClickCallback
import kr.co.allabex.allabex.generated.callback.ClickCallback.ClickCallbackListener
import kr.co.allabex.allabex.ui.login.SignUp2Fragment
import kr.co.allabex.allabex.ui.login.SignUpViewModel
import kr.co.allabex.allabex.ui.webview.DialogWebViewActivity
import kr.co.allabex.allabex.utils.DialogHelper

/**
 * Slot indices must match the order mapBindings fills them. Slots 0–9 are views mapped from the
 * layout, and 10–16 come from viewIds. The 17 passed in the secondary constructor is the total
 * slot count.
 */
class FragmentSignUp2BindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?> )
	: SignUp2Binding(component, view, bindings[9] as TextView?, bindings[2] as LinearLayout?, bindings[13] as MaterialCheckBox?, bindings[14] as MaterialCheckBox?, bindings[15] as MaterialCheckBox?, bindings[16] as MaterialCheckBox?, bindings[12] as ImageView?, bindings[10]?.let { StageAddBinding.bind(it as View) }, bindings[3] as LinearLayout?, bindings[4] as LinearLayout?, bindings[6] as LinearLayout?, bindings[8] as LinearLayout?),
		ClickCallbackListener {
	// -1 sets every bit, so a fresh binding counts as pending until invalidateAll in init narrows
	// it to 0x4.
	var dirtyFlags : Long = -1
	@JvmField
	val firstImage : ImageView
	@JvmField
	val secondImage : ImageView
	@JvmField
	val privacyCallback : ClickCallback
	@JvmField
	val termsOneCallback : ClickCallback
	@JvmField
	val termsThreeCallback : ClickCallback
	@JvmField
	val submitCallback : ClickCallback
	@JvmField
	val termsServiceCallback : ClickCallback
	@JvmField
	val agreeAllCallback : ClickCallback
	@JvmField
	val termsTwoCallback : ClickCallback
	@JvmField
	val serviceTermsCallback : ClickCallback

	constructor(view: View, component: DataBindingComponent?)
		: this(component, view, ViewDataBinding.mapBindings(component, view, 17, null, viewIds))
	
	// The listeners are created before invalidateAll so that the first executeBindings pass has
	// them to attach.
	init{
		val scrollView = bindings[11] as ScrollView?
		this.titleText.tag = null
		this.optionsContainer.tag = null
		val firstrlRoot = bindings[0] as RelativeLayout
		firstrlRoot.tag = null
		val firstllRoot = bindings[1] as LinearLayout
		firstllRoot.tag = null
		this.firstImage = bindings[5] as ImageView
		this.firstImage.tag = null
		this.secondImage = bindings[7] as ImageView
		this.secondImage.tag = null
		this.firstRow.tag = null
		this.secondRow.tag = null
		this.thirdRow.tag = null
		this.fourthRow.tag = null
		setRootTag(view)
		// listeners
		serviceTermsCallback = ClickCallback(this, 7)
		privacyCallback = ClickCallback(this, 6)
		termsOneCallback = ClickCallback(this, 2)
		termsThreeCallback = ClickCallback(this, 5)
		submitCallback = ClickCallback(this, 8)
		termsServiceCallback = ClickCallback(this, 4)
		agreeAllCallback = ClickCallback(this, 1)
		termsTwoCallback = ClickCallback(this, 3)
		invalidateAll()
	}
	
	// This marks bit 0x1 only, but executeBindings tests 0x4, so a new fragment does not reattach
	// listeners. The callbacks read this.fragment at click time, so the new fragment still takes
	// effect.
	override fun setFragment(fragment: SignUp2Fragment?) {
		this.fragment = fragment
		synchronized(this)  {
			dirtyFlags = dirtyFlags or 0x1L
		}
		notifyPropertyChanged(19)
		super.requestRebind()
	}
	
	override fun setViewModel(Model: SignUpViewModel?) {
		mViewModel = Model
	}
	// Ids 19 and 20 return true. Any other id returns false, meaning the variable is not handled
	// here.
	override fun setVariable(variableId: Int, value: Any?)  : Boolean {
		when (variableId) {
			19 -> {
                setFragment(value as SignUp2Fragment?)
                return true
			}
			20 -> {
                setViewModel(value as SignUpViewModel?)
                return true
			}
		}
		return false
	}
	
	/**
	 * Executes the bindings if there are any variables that require re-binding.
	 * <p>
	 * <strong>Note:</strong> Do not call this method directly on a
	 * {@link androidx.databinding.ViewDataBinding} instance.
	 * Use {@link androidx.databinding.ViewDataBinding#executePendingBindings()}
	 * for explicitly executing a pending binding.
	 */
	override fun executeBindings(){
		// Flags are copied and cleared under the lock. A setter that runs during this pass then
		// marks a bit for the next pass instead of being lost.
		var dirtyFlags = 0L
		synchronized(this) {
			dirtyFlags = this.dirtyFlags
			this.dirtyFlags = 0
		}
		
		
		// 0x4 is set only by invalidateAll, so listeners are attached on a full invalidation, not
		// on fragment changes.
		if ((dirtyFlags and 0x4) != 0x0L) {
			this.titleText.setOnClickListener(this.submitCallback)
			this.optionsContainer.setOnClickListener(this.agreeAllCallback)
			this.firstImage.setOnClickListener(this.termsServiceCallback)
			this.secondImage.setOnClickListener(this.privacyCallback)
			this.firstRow.setOnClickListener(this.termsOneCallback)
			this.secondRow.setOnClickListener(this.termsTwoCallback)
			this.thirdRow.setOnClickListener(this.termsThreeCallback)
			this.fourthRow.setOnClickListener(this.serviceTermsCallback)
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
	
	// callback impls
	override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View) {
		// With no fragment set, every click is ignored. In branches 4, 6 and 8, binding!! throws
		// if the fragment's binding is null.
		when(sourceId) {
			1 -> {
				val fragment = this.fragment
				// fragment != null
				if (fragment != null) {
					fragment.onTermsClick(R.id.btn_terms_agree_all)
				}
			}
			2 -> {
				val fragment = this.fragment
				// fragment != null
				if (fragment != null) {
					fragment.onTermsClick(R.id.txt_terms_1)
				}
			}
			3 -> {
				val fragment = this.fragment
				// fragment != null
				if (fragment != null) {
					fragment.onTermsClick(R.id.txt_terms_2)
				}
			}
			4 -> {
				val fragment = this.fragment
				if (fragment != null) {
					val context = fragment.binding!!.root.context
					// Branches 4 and 6 open DialogWebViewActivity with the page URL passed under
					// the "link" extra.
					val i = Intent(context, DialogWebViewActivity::class.java)
					i.putExtra("link", "https://terms.example/service/terms_service.php")
					fragment.startActivity(i)
				}
			}
			5 -> {
				val fragment = this.fragment
				if (fragment != null) {
					fragment.onTermsClick(R.id.txt_terms_3)
				}
			}
			6 -> {
				val fragment = this.fragment
				if (fragment != null) {
					val context = fragment.binding!!.root.context
					val i = Intent(context, DialogWebViewActivity::class.java)
					i.putExtra("link", "https://terms.example/service/terms_privacy.php")
					fragment.startActivity(i)
				}
			}
			7 -> {
				val fragment = this.fragment
				if (fragment != null) {
					fragment.onTermsClick(R.id.txt_terms_4)
				}
			}
			8 -> {
                val fragment = this.fragment

                if (fragment != null) {
                    val viewModel = fragment.viewModel
                    var canProceed = true

                    // Both privacyCheckBox and marketingCheckBox must be checked. If either is
                    // unchecked, a warning is shown and neither the termsCheckBox test nor
                    // navigation runs.
                    if (!fragment.binding!!.privacyCheckBox.isChecked || !fragment.binding!!.marketingCheckBox.isChecked) {
                        viewModel.showMessageRes(R.string.warn_agreement_not_checked)
                        canProceed = false
                    }

                    if (canProceed) {
                        // If termsCheckBox is unchecked, a notice dialog is shown whose button
                        // does nothing further. If it is checked, navigation moves to sign-up step
                        // 3.
                        if (!fragment.binding!!.termsCheckBox.isChecked) { // 나이 만족 x
                            DialogHelper.showSingleButtonDialog(
                                fragment.binding!!.root.context,
                                titleRes = R.string.dialog_title_notice,
                                mainTextRes = R.string.dialog_main_signup_age_limit,
                                confirmTextRes = R.string.dialog_btn_ok,
                            ) {}
                        } else {
                            fragment.findNavController()
                                .navigate(R.id.action_sign_up_2_to_sign_up_3)
                        }
                    }
                }
            }
		}
	}

	companion object {
		@JvmField
		val viewIds : SparseIntArray?
		init{
			// Maps layout ids to binding slots 10–16, which mapBindings fills for views that carry
			// no binding expression.
			val sViewsWithIds = SparseIntArray()
			sViewsWithIds.put(R.id.layout_stage,  10)
			sViewsWithIds.put(R.id.scrollView,  11)
			sViewsWithIds.put(R.id.img_check_all,  12)
			sViewsWithIds.put(R.id.checkbox_agree_1,  13)
			sViewsWithIds.put(R.id.checkbox_agree_2,  14)
			sViewsWithIds.put(R.id.checkbox_agree_3,  15)
			sViewsWithIds.put(R.id.checkbox_agree_4,  16)
			this.viewIds = sViewsWithIds
		}
	}
}
