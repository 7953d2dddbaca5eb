/*
 * Binds a sign-up form: the terms, email and password layouts are shown or hidden from
 * SignUpViewModel state. A click on the subtitle requests an SMS code, and a click on the title
 * validates the form and sends the join request. Both clicks pass through ClickCallback objects to
 * _internalCallbackOnClick, which switches on the source id and reads the inputs from the
 * fragment's own binding. The fragment has to be set, with signUpViewModel and binding ready,
 * before a click has any effect. Validation reports each failure through view model fields, and
 * only input with no failure reaches userRepository.fetchMemberJoin.
 */
package kr.co.allabex.allabex.databinding

import kr.co.allabex.allabex.ui.login.Field
import android.util.Patterns
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.model.ProgressDialogModel
import kr.co.allabex.allabex.generated.callback.ClickCallback
import kr.co.allabex.allabex.ui.base.BaseAuthTimerViewModel
import kr.co.allabex.allabex.ui.login.SignUp3Fragment
import kr.co.allabex.allabex.ui.login.SignUpFailureConsumer
import kr.co.allabex.allabex.ui.login.SignUpMemberInfoConsumer
import kr.co.allabex.allabex.ui.login.SignUpViewModel
import timber.log.Timber

/**
 * Slot 7 is an included layout, bound through StageAddBinding only when mapBindings found a view
 * there. The other slots are cast to the views the superclass expects.
 */
class SignUpFragmentBinding private constructor(data: DataBindingComponent?, rootView: View, bindings: Array<Any?>) : FragmentSignUp3Binding(data, rootView, bindings[13] as TextInputLayout?, bindings[6] as TextView?, bindings[5] as TextView?, bindings[14] as TextInputEditText?, bindings[8] as TextInputEditText?, bindings[10] as TextInputEditText?, bindings[12] as TextInputEditText?, bindings[9] as TextInputEditText?, bindings[2] as TextInputLayout?, if ((bindings[7] != null)) StageAddBinding.bind((bindings[7] as View)) else null, bindings[4] as TextInputLayout?, bindings[11] as TextInputLayout?, bindings[3] as TextInputLayout?), ClickCallback.ClickCallbackListener {

	/**
	 * Fifteen slots: ids from sViewsWithIds place the edit fields and input layouts in slots 7 to
	 * 14.
	 */
	constructor(rootView: View, data: DataBindingComponent?) : this(data, rootView, ViewDataBinding.mapBindings(data, rootView, 15, null, sViewsWithIds))

	// 0x1: fragment, 0x2: view model, 0x4: full rebind
	@JvmField
	var mDirtyFlags: Long = -1

	/**
	 * Uses source id 1 and is attached to the subtitle text. Id 2 below is attached to the title
	 * text.
	 */
	@JvmField
	val mRequestAuthCallback: ClickCallback
	@JvmField
	val mJoinCallback: ClickCallback

	init {
		this.titleText!!.setTag(null)
		this.subtitleText!!.setTag(null)
		this.emailLayout!!.setTag(null)
		(bindings[0] as RelativeLayout).setTag(null)
		(bindings[1] as LinearLayout).setTag(null)
		this.passwordLayout!!.setTag(null)
		this.termsLayout!!.setTag(null)
		setRootTag(rootView)
		// listeners
		this.mRequestAuthCallback = ClickCallback(this, 1)
		this.mJoinCallback = ClickCallback(this, 2)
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
			mDirtyFlags = 0x4L
		}
		requestRebind()
	}

	public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
		return false
	}

	override fun setVariable(variableId: Int, variable: Any?): Boolean {
		var variableSet = true
		if (19 == variableId) {
			setFragment(variable as SignUp3Fragment?)
		}
		else if (20 == variableId) {
			setViewModel(variable as SignUpViewModel?)
		}
		else {
			variableSet = false
		}
		return variableSet
	}

	override fun setFragment(Fragment: SignUp3Fragment?) {
		this.mFragment = Fragment
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 0x1L
		}
		notifyPropertyChanged(19)
		super.requestRebind()
	}

	override fun setViewModel(ViewModel: SignUpViewModel?) {
		this.mViewModel = ViewModel
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 0x2L
		}
		notifyPropertyChanged(20)
		super.requestRebind()
	}

	/**
	 * Flags are taken and cleared under the lock. Then 0x6 (view model or full rebind) gates the
	 * visibilities, and 0x4 (full rebind only) gates the listeners.
	 */
	public override fun executeBindings() {
		var dirtyFlags: Long = 0
		synchronized(this) {
			dirtyFlags = mDirtyFlags
			mDirtyFlags = 0
		}
		var emailLayoutVisibility = 0
		var passwordLayoutVisibility = 0
		var termsLayoutVisibility = 0
		val viewModel = mViewModel
		// All three visibilities stay 0 (View.VISIBLE) if the view model is null.
		if ((dirtyFlags and 0x6L) != 0L && viewModel != null) {
			val viewModelTermsAgreed = viewModel.termsAgreed
			// 8 is View.GONE. Example: termsAgreed true, with an email set and the password empty,
			// hides the terms and email layouts and shows the password layout. termsAgreed false
			// shows all three layouts.
			termsLayoutVisibility = if (viewModelTermsAgreed) 8 else 0
			// the email and password layouts are hidden only when termsAgreed is set and their value is already known
			if (viewModelTermsAgreed && !viewModel.email.isNullOrEmpty()) {
				emailLayoutVisibility = 8
			}
			if (viewModel.termsAgreed && !viewModel.password.isNullOrEmpty()) {
				passwordLayoutVisibility = 8
			}
		}
		// The callbacks never change, so they are attached only on a full rebind.
		if ((dirtyFlags and 0x4L) != 0L) {
			this.titleText!!.setOnClickListener(this.mJoinCallback)
			this.subtitleText!!.setOnClickListener(this.mRequestAuthCallback)
		}
		if ((dirtyFlags and 0x6L) != 0L) {
			this.emailLayout!!.setVisibility(emailLayoutVisibility)
			this.passwordLayout!!.setVisibility(passwordLayoutVisibility)
			this.termsLayout!!.setVisibility(termsLayoutVisibility)
		}
	}

	// Listener Stub Implementations
	override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View) {
		val fragmentOnCallback: SignUp3Fragment?
		val fragmentOnCallbackInt2: Int
		val fragment: SignUp3Fragment?
		val fragmentInt1: Int
		// Source id 1 comes from the subtitle click and 2 from the title click.
		when (sourceId) {
			1-> {
				// localize variables for thread safety
				fragment = mFragment
				fragmentInt1 = if ((fragment != null)) 1 else 0
				if (fragmentInt1 != 0) {
					val FragmentViewModel: BaseAuthTimerViewModel = fragment!!.signUpViewModel
					// Focus moves to the code field only when requestSmsAuth returns true.
					if (FragmentViewModel.requestSmsAuth(fragment.binding!!.editPhone!!.text.toString())) {
						fragment.binding!!.editAuth!!.requestFocus()
					}
				}
			}
			2-> {
				// localize variables for thread safety
				fragmentOnCallback = mFragment
				fragmentOnCallbackInt2 = if ((fragmentOnCallback != null)) 1 else 0
				if (fragmentOnCallbackInt2 != 0) {
					val FragmentViewModel = fragmentOnCallback!!.signUpViewModel
					val FragmentBinding = fragmentOnCallback.binding!!
					val FragmentBindingPhoneEditGetText = FragmentBinding.editPhone!!.text.toString()
					val FragmentBindingAuthEditGetText = FragmentBinding.editAuth!!.text.toString()
					val emailStr = FragmentBinding.editEmail!!.text.toString()
					val pwdStr = FragmentBinding.editPw!!.text.toString()
					val nameStr = FragmentBinding.editName!!.text.toString()
					val FALSE = false
					// The three flags are cleared first, so errors from the previous attempt
					// disappear. Every check still runs after one fails, so all failures are
					// flagged together.
					FragmentViewModel.isInvalidInput.setValue(FALSE)
					FragmentViewModel.isSending.setValue(FALSE)
					FragmentViewModel.isTimerExpired.setValue(FALSE)
					var invalid = false
					// Example: a ten-character number passes, while nine characters set
					// isInvalidInput to true.
					if (FragmentBindingPhoneEditGetText.length < 10) {
						FragmentViewModel.isInvalidInput.setValue(true)
						invalid = true
					}

					// An empty code field is reported by setting isSending to true.
					if (FragmentBindingAuthEditGetText.isEmpty()) {
						FragmentViewModel.isSending.setValue(true)
						invalid = true
					}

					// A null lastValue blocks the join and shows the warn_retry_sms_auth message.
					if (FragmentViewModel.lastValue == null) {
						FragmentViewModel.showMessageRes(R.string.warn_retry_sms_auth)
						invalid = true
					}

					val emailPattern = Patterns.EMAIL_ADDRESS.matcher(emailStr).matches()

					Timber.d(emailStr + " is valid : " + emailPattern)
					// thirdFieldState holds one value, so a later failure overwrites an earlier
					// one. Example: a bad email together with a one-letter name leaves it at
					// Field.NAME.
					if (!emailPattern) {
						FragmentViewModel.thirdFieldState.setValue(Field.EMAIL)
						invalid = true
					}

					// The password rule applies only while termsAgreed is false. It rejects any
					// password that contains a space or is shorter than 10 characters.
					if (!FragmentViewModel.termsAgreed) {
						if (pwdStr.contains(" ") || pwdStr.length < 10) {
							FragmentViewModel.thirdFieldState.setValue(Field.PASSWORD)
							invalid = true
						}
					}

					if (nameStr.length < 2) {
						FragmentViewModel.thirdFieldState.setValue(Field.NAME)
						invalid = true
					}

					// The join is sent only when no check failed. A null marketingAgreed is sent
					// as 0, and the view model's phone is passed in addition to the typed number.
					// Results go to SignUpMemberInfoConsumer and failures go to
					// SignUpFailureConsumer.
					if (!invalid) {
						val pd = ProgressDialogModel(true, "회원가입 요청 중입니다.", null, false)

						FragmentViewModel.showProgress(pd)
						val phone = FragmentViewModel.phone
						FragmentViewModel.userRepository.fetchMemberJoin(FragmentBindingPhoneEditGetText, emailStr, nameStr, pwdStr,
							FragmentViewModel.marketingAgreed ?: 0, FragmentViewModel.lastValue,
							FragmentBindingAuthEditGetText, phone)
							.subscribe(SignUpMemberInfoConsumer(FragmentViewModel), SignUpFailureConsumer(FragmentViewModel))
					}
				}
			}
		}
	}

	/**
	 * Maps the layout ids of views without binding expressions to slots 7 to 14 for mapBindings.
	 */
	companion object {
		@JvmField
		val sViewsWithIds: SparseIntArray = SparseIntArray()

		init {
			sViewsWithIds.put(R.id.layout_stage, 7)
			sViewsWithIds.put(R.id.edit_email, 8)
			sViewsWithIds.put(R.id.edit_pw, 9)
			sViewsWithIds.put(R.id.edit_name, 10)
			sViewsWithIds.put(R.id.phoneNumInputLayout, 11)
			sViewsWithIds.put(R.id.edit_phone, 12)
			sViewsWithIds.put(R.id.authInputLayout, 13)
			sViewsWithIds.put(R.id.edit_auth, 14)
		}
	}

}
