/*
 * Binds the second expert-registration step: it fills the title, phone and section labels and each
 * field's hint from the view model. It also turns the next-button click into a field check
 * followed by a sign-up request. Labels, hints and messages depend on whether expertType is
 * "police". The click handler shows the same texts as error messages, so changing one set means
 * changing the other to match. Both the fragment and the view model must be set before a click
 * does anything. A dirty-flag word guarded by synchronized(this) records which inputs changed and
 * steers executeBindings.
 */
package kr.co.allabex.allabex.databinding

import android.util.Patterns
import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.generated.callback.ClickCallback
import kr.co.allabex.allabex.ui.help.expert.ExpertReg2Fragment
import kr.co.allabex.allabex.ui.help.expert.ExpertRegErrorConsumer
import kr.co.allabex.allabex.ui.help.expert.ExpertRegViewModel
import kr.co.allabex.allabex.ui.help.expert.MemberSignUpResponseConsumer
import timber.log.Timber

/**
 * 전문가 등록 - 2 단계
 */
class ExpertReg2FragmentBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentExpertReg2Binding(
    bindingComponent, root,
    bindings[9] as TextView,
    bindings[10] as TextInputEditText,
    bindings[12] as TextInputEditText,
    bindings[14] as TextInputEditText,
    bindings[13] as TextInputEditText,
    bindings[11] as TextInputEditText,
    bindings[3] as TextInputLayout,
    bindings[6] as TextInputLayout,
    bindings[8] as TextInputLayout,
    bindings[7] as TextInputLayout,
    bindings[5] as TextInputLayout
), ClickCallback.ClickCallbackListener {

    /**
     * Bit 0x1 marks the fragment, 0x2 the view model and 0x4 a full invalidate. init resets the
     * starting -1 to 0x4.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val labelTitle: TextView

    @JvmField
    val labelValue: TextView

    @JvmField
    val labelSection: TextView

    /**
     * This is the only click callback and has source id 1. The handler never looks at the id.
     */
    @JvmField
    val mCallback1: ClickCallback?

    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, null, sViewsWithIds))

    /**
     * Clears the tags on every view this binding holds, directly or through the base class, before
     * setRootTag is called on the root.
     */
    init {
        buttonNext.tag = null
        textFieldEmail.tag = null
        (bindings[0] as RelativeLayout).tag = null
        labelTitle = bindings[1] as TextView
        labelTitle.tag = null
        labelValue = bindings[2] as TextView
        labelValue.tag = null
        labelSection = bindings[4] as TextView
        labelSection.tag = null
        textFieldOfficeName.tag = null
        textFieldOfficePhone.tag = null
        textFieldRank.tag = null
        textFieldStationName.tag = null
        setRootTag(root)
        // listeners
        mCallback1 = ClickCallback(this, 1)
        invalidateAll()
    }

    /**
     * Does nothing unless both the fragment and the view model are set.
     */
    override fun _internalCallbackOnClick(sourceId: Int, view: View?) {
        val fragment = this.mFragment
        if (fragment != null) {
            val model = this.mViewModel ?: return
            // Values are read at click time from the fragment's own binding: nameEdit, birthEdit,
            // phoneEdit, addressEdit and emailEdit, in that order, feed email, stationName,
            // officeName, rank and officePhone.
            val email = fragment.binding!!.nameEdit.text.toString()
            val stationName = fragment.binding!!.birthEdit.text.toString()
            val officeName = fragment.binding!!.phoneEdit.text.toString()
            val rank = fragment.binding!!.addressEdit.text.toString()
            val officePhone = fragment.binding!!.emailEdit.text.toString()
            // A missing expertType blocks every other check. After that, fields are checked in
            // order and only the first failure is reported.
            if (model.expertType == null) {
                model.showMessageRes(R.string.warn_invalid_expert_type)
            } else {
                val matches = Patterns.EMAIL_ADDRESS.matcher(email).matches()
                Timber.d("$email is valid : $matches")
                if (!matches) {
                    model.showMessage(model.buildEmailPrompt())
                    // Each failure also posts true to the matching field's error LiveData.
                    // postValue lets this be called from any thread.
                    model.firstFieldError.postValue(true)
                } else if (stationName.isEmpty()) {
                    model.showMessage(
                        if (model.expertType == "police") "근무하시는 경찰서명을 입력해 주세요. 예) 서울강북경찰서"
                        else "근무하시는 회사(소속)명을 입력해 주세요."
                    )
                    model.secondFieldError.postValue(true)
                } else if (officeName.isEmpty()) {
                    model.showMessage(
                        if (model.expertType == "police") "근무하시는 부서명을 입력해 주세요. 예) 사이버범죄수사팀"
                        else "근무하시는 부서명을 입력해 주세요."
                    )
                    model.thirdFieldError.postValue(true)
                } else if (rank.isEmpty()) {
                    model.showMessage(
                        if (model.expertType == "police") "직급 또는 계급을 입력해 주세요. 예) 경장"
                        else "직급을 입력해 주세요."
                    )
                    model.fourthFieldError.postValue(true)
                } else if (officePhone.length < 8) {
                    model.showMessage("직통 번호를 입력해 주세요. 예) 02-1234-1234")
                    model.fifthFieldError.postValue(true)
                } else {
                    // The email is stored on the model before the request is built.
                    model.email = email
                    val repository = model.userRepository
                    val expertType = model.expertType!!
                    val expertName = model.getExpertName()
                    // Falls back to "" when expertInfo has no value or no phone.
                    val phone = model.expertInfo.value?.phone ?: ""
                    val signUp = repository.fetchMemberExpertSignUp(
                        expertName, expertType, phone, email, stationName, officeName, rank, officePhone)
                    val onSuccess = MemberSignUpResponseConsumer(model)
                    val onError = ExpertRegErrorConsumer(model)
                    // Success goes to MemberSignUpResponseConsumer and errors to
                    // ExpertRegErrorConsumer, and both hold the view model. The returned
                    // subscription is not kept.
                    signUp.subscribe(onSuccess, onError)
                }
            }
        }
    }

    /**
     * Sets bit 0x1, which executeBindings does not test, so no view changes. The fragment is only
     * used when a click arrives.
     */
    override fun setFragment(fragment: ExpertReg2Fragment?) {
        this.mFragment = fragment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(19)
        super.requestRebind()
    }

    /**
     * Sets bit 0x2, so the next executeBindings recomputes every label and hint.
     */
    override fun setViewModel(viewModel: ExpertRegViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(20)
        super.requestRebind()
    }

    public override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel = this.mViewModel
        // Mask 0x6 covers a view-model change and a full invalidate. A fragment-only change (0x1)
        // gives 0 here and leaves the views untouched.
        val viewModelFlags = dirtyFlags and 0x6L
        val profilePhone: String?
        val rankHint: String?
        val officePhoneHint: String?
        val stationNameHint: String?
        val emailHint: String?
        val officeNameHint: String?
        val sectionTitle: String?
        val expertName: String?
        if (viewModelFlags != 0L && viewModel != null) {
            profilePhone = viewModel.expertInfo.value?.phone ?: ""
            rankHint = if (viewModel.expertType == "police") "직급 또는 계급을 입력해 주세요. 예) 경장"
            else "직급을 입력해 주세요."
            officePhoneHint = "직통 번호를 입력해 주세요. 예) 02-1234-1234"
            stationNameHint = if (viewModel.expertType == "police") "근무하시는 경찰서명을 입력해 주세요. 예) 서울강북경찰서"
            else "근무하시는 회사(소속)명을 입력해 주세요."
            emailHint = viewModel.buildEmailPrompt()
            officeNameHint = if (viewModel.expertType == "police") "근무하시는 부서명을 입력해 주세요. 예) 사이버범죄수사팀"
            else "근무하시는 부서명을 입력해 주세요."
            sectionTitle = if (viewModel.expertType == "police") "수사기관 정보" else "회사 정보"
            expertName = viewModel.getExpertName()
        } else {
            profilePhone = null
            expertName = null
            rankHint = null
            officePhoneHint = null
            stationNameHint = null
            emailHint = null
            officeNameHint = null
            sectionTitle = null
        }
        // The listener is attached only on a full invalidate.
        if ((dirtyFlags and 0x4L) != 0L) {
            buttonNext.setOnClickListener(mCallback1)
        }
        if (viewModelFlags != 0L) {
            textFieldEmail.hint = emailHint
            TextViewBindingAdapter.setText(labelTitle, expertName)
            TextViewBindingAdapter.setText(labelValue, profilePhone)
            TextViewBindingAdapter.setText(labelSection, sectionTitle)
            textFieldOfficeName.hint = officeNameHint
            textFieldOfficePhone.hint = officePhoneHint
            textFieldRank.hint = rankHint
            textFieldStationName.hint = stationNameHint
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

    /**
     * Ids other than 19 and 20 return false and change nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // 19: fragment, 20: viewModel
        if (19 == variableId) {
            setFragment(variable as ExpertReg2Fragment?)
        } else {
            if (20 != variableId) {
                return false
            }
            setViewModel(variable as ExpertRegViewModel?)
        }
        return true
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            // Each id maps to its slot in the 15-entry array. Slots 10–14 feed the
            // TextInputEditText arguments of the base class, so the numbers must match those
            // casts.
            put(R.id.edit_email, 10)
            put(R.id.edit_station_name, 11)
            put(R.id.edit_office_name, 12)
            put(R.id.edit_rank, 13)
            put(R.id.edit_office_phone, 14)
        }
    }
}
