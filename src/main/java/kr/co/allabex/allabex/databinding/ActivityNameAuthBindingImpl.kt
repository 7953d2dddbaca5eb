package kr.co.allabex.allabex.databinding

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.Calendar
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.SmsCertRequest
import kr.co.allabex.allabex.generated.callback.ClickCallback
import kr.co.allabex.allabex.ui.my.profile.NameAuthActivity
import kr.co.allabex.allabex.ui.my.profile.NameAuthErrorConsumer
import kr.co.allabex.allabex.ui.my.profile.NameAuthResultConsumer
import kr.co.allabex.allabex.ui.my.profile.NameAuthViewModel
import kr.co.allabex.allabex.ui.spinner.DialogSpinner
import kr.co.allabex.allabex.utils.LinkRouter
import timber.log.Timber

class ActivityNameAuthBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ActivityNameAuthBinding(
    bindingComponent, root,
    bindings[33] as TextInputLayout?,
    bindings[7] as TextView?,
    bindings[14] as TextView?,
    bindings[9] as TextView?,
    bindings[13] as TextView?,
    bindings[12] as TextView?,
    bindings[11] as TextView?,
    bindings[10] as TextView?,
    bindings[36] as MaterialCheckBox?,
    bindings[37] as MaterialCheckBox?,
    bindings[38] as MaterialCheckBox?,
    bindings[39] as MaterialCheckBox?,
    bindings[40] as MaterialCheckBox?,
    bindings[42] as MaterialCheckBox?,
    bindings[35] as MaterialCheckBox?,
    bindings[34] as TextInputEditText?,
    bindings[18] as TextInputEditText?,
    bindings[32] as TextInputEditText?,
    bindings[41] as LinearLayout?,
    bindings[28] as View?,
    bindings[26] as View?,
    bindings[20] as View?,
    bindings[22] as View?,
    bindings[30] as View?,
    bindings[24] as View?,
    bindings[17] as TextInputLayout?,
    bindings[31] as TextInputLayout?,
    bindings[16] as Toolbar?,
    bindings[27] as TextView?,
    bindings[25] as TextView?,
    bindings[19] as TextView?,
    bindings[21] as TextView?,
    bindings[29] as TextView?,
    bindings[23] as TextView?
), ClickCallback.ClickCallbackListener {

    /**
     * 43 is the number of binding slots, indices 0 to 42. Every index read in the constructor and
     * init must stay below it.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component, view, ViewDataBinding.mapBindings(component, view, 43, null, sViewsWithIds)
    )

    @JvmField
    var smsAuthClickListener: OnClickListenerImpl? = null

    /**
     * Starts as all bits set. The constructor's invalidateAll() then sets it to the full-rebind
     * bit.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val nationLayout: RelativeLayout

    @JvmField
    val completeButton: TextView

    @JvmField
    val sexLayout: RelativeLayout

    @JvmField
    val yearLayout: RelativeLayout

    @JvmField
    val monthLayout: RelativeLayout

    @JvmField
    val dayLayout: RelativeLayout

    @JvmField
    val telecomLayout: RelativeLayout

    @JvmField
    val suggestionText: TextView

    @JvmField
    val uniqIdentificationTermsCallback: ClickCallback?

    @JvmField
    val monthCallback: ClickCallback?

    @JvmField
    val privacyTermsCallback: ClickCallback?

    @JvmField
    val telecomCallback: ClickCallback?

    @JvmField
    val dayCallback: ClickCallback?

    @JvmField
    val cheapTermsCallback: ClickCallback?

    @JvmField
    val nationCallback: ClickCallback?

    @JvmField
    val suggestionCallback: ClickCallback?

    @JvmField
    val sexCallback: ClickCallback?

    @JvmField
    val completeCallback: ClickCallback?

    @JvmField
    val telCdTermsCallback: ClickCallback?

    @JvmField
    val kcbPrivacyTermsCallback: ClickCallback?

    @JvmField
    val yearCallback: ClickCallback?

    @JvmField
    val serviceTermsCallback: ClickCallback?

    init {
        // Clearing the tags left by the layout keeps them from being mistaken for binding data
        // later.
        nameLabel.setTag(null)
        birthLabel.setTag(null)
        genderLabel.setTag(null)
        phoneLabel.setTag(null)
        carrierLabel.setTag(null)
        agreeLabel.setTag(null)
        termsLabel.setTag(null)
        (bindings[0] as CoordinatorLayout).setTag(null)
        nationLayout = bindings[1] as RelativeLayout
        nationLayout.setTag(null)
        completeButton = bindings[15] as TextView
        completeButton.setTag(null)
        sexLayout = bindings[2] as RelativeLayout
        sexLayout.setTag(null)
        yearLayout = bindings[3] as RelativeLayout
        yearLayout.setTag(null)
        monthLayout = bindings[4] as RelativeLayout
        monthLayout.setTag(null)
        dayLayout = bindings[5] as RelativeLayout
        dayLayout.setTag(null)
        telecomLayout = bindings[6] as RelativeLayout
        telecomLayout.setTag(null)
        suggestionText = bindings[8] as TextView
        suggestionText.setTag(null)
        // The root is tagged so this binding can be found again from its root view.
        setRootTag(root)
        // Each number is the sourceId that _internalCallbackOnClick switches on. They are assigned
        // before invalidateAll() so any binding pass it triggers attaches non-null callbacks.
        uniqIdentificationTermsCallback = ClickCallback(this, 9)
        monthCallback = ClickCallback(this, 4)
        privacyTermsCallback = ClickCallback(this, 12)
        telecomCallback = ClickCallback(this, 6)
        dayCallback = ClickCallback(this, 5)
        cheapTermsCallback = ClickCallback(this, 13)
        nationCallback = ClickCallback(this, 1)
        suggestionCallback = ClickCallback(this, 7)
        sexCallback = ClickCallback(this, 2)
        completeCallback = ClickCallback(this, 14)
        telCdTermsCallback = ClickCallback(this, 10)
        kcbPrivacyTermsCallback = ClickCallback(this, 8)
        yearCallback = ClickCallback(this, 3)
        serviceTermsCallback = ClickCallback(this, 11)
        invalidateAll()
    }

    /**
     * A null activity turns every click into a no-op. Both pickers and terms screens need it for
     * resources and launchers.
     */
    override fun _internalCallbackOnClick(sourceId: Int, view: View) {
        when (sourceId) {
            1 -> {
                val activity = mActivity
                if (activity != null) {
                    val stringArray = activity.resources.getStringArray(R.array.spinner_array_nation)
                    val list = ArrayList(stringArray.toList())
                    val intent = Intent(activity, DialogSpinner::class.java)
                    intent.putExtra("array", list)
                    intent.putExtra("title", "\uad6d\uc801")
                    activity.nationSelectLauncher.launch(intent)
                }
            }
            2 -> {
                val activity = mActivity
                if (activity != null) {
                    val stringArray = activity.resources.getStringArray(R.array.spinner_array_sex)
                    val list = ArrayList(stringArray.toList())
                    val intent = Intent(activity, DialogSpinner::class.java)
                    intent.putExtra("array", list)
                    intent.putExtra("title", "\uc131\ubcc4")
                    activity.sexSelectLauncher.launch(intent)
                }
            }
            3 -> {
                val activity = mActivity
                if (activity != null) {
                    val intent = Intent(activity, DialogSpinner::class.java)
                    val list = ArrayList<String>()
                    // The last 100 years, newest first
                    val currentYear = Calendar.getInstance().get(Calendar.YEAR)
                    // The lower bound is inclusive, giving exactly 100 entries, from the current
                    // year down to 99 years earlier.
                    for (year in currentYear downTo Calendar.getInstance().get(Calendar.YEAR) - 100 + 1) {
                        list.add(year.toString())
                    }
                    intent.putExtra("array", list)
                    intent.putExtra("title", "\ucd9c\uc0dd\ub144\ub3c4")
                    activity.telecomSelectLauncher.launch(intent)
                }
            }
            4 -> {
                val activity = mActivity
                if (activity != null) {
                    // The month picker opens only once a birth year is chosen. The day picker
                    // opens only once a month is chosen, so days are always computed for a known
                    // month.
                    if (activity.viewModel.nameText.value == null) {
                        activity.showToast(R.string.warn_name_auth_birth_year)
                        return
                    }
                    val intent = Intent(activity, DialogSpinner::class.java)
                    val list = ArrayList<String>()
                    // Produces twelve entries with two-digit zero padding, from "01" to "12", each
                    // followed by a suffix.
                    for (month in 1 until 13) {
                        list.add(String.format("%02d", month) + "\uc6d4")
                    }
                    intent.putExtra("array", list)
                    intent.putExtra("title", "\uc6d4")
                    activity.termsLauncherA.launch(intent)
                }
            }
            5 -> {
                val activity = mActivity
                if (activity != null) {
                    if (activity.viewModel.phoneText.value == null) {
                        activity.showToast(R.string.warn_name_auth_birth_month)
                        return
                    }
                    val instance = Calendar.getInstance()
                    val month = activity.viewModel.phoneText.value
                    val monthValue = month?.toInt() ?: 0
                    val year = activity.viewModel.nameText.value
                    // Calendar months are zero-based, so the stored month is reduced by one. The
                    // day is set to 1 so the date stays in that month when the maximum is taken.
                    instance.set(year?.toInt() ?: 0, monthValue - 1, 1)
                    Timber.d("cal : $instance")
                    // This follows month length and leap years. A leap-year February gives 29
                    // entries and a non-leap one gives 28.
                    val actualMaximum = instance.getActualMaximum(Calendar.DAY_OF_MONTH)
                    Timber.d("daysinMonth : $actualMaximum")
                    val list = ArrayList<String>()
                    // Days are padded the same way as months, from "01" up to the month's last
                    // day.
                    for (day in 1..actualMaximum) {
                        list.add(String.format("%02d", day) + "\uc77c")
                    }
                    val intent = Intent(activity, DialogSpinner::class.java)
                    intent.putExtra("array", list)
                    intent.putExtra("title", "\uc77c")
                    activity.termsLauncherB.launch(intent)
                }
            }
            6 -> {
                val activity = mActivity
                if (activity != null) {
                    val stringArray = activity.resources.getStringArray(R.array.spinner_array_telecom)
                    val list = ArrayList(stringArray.toList())
                    val intent = Intent(activity, DialogSpinner::class.java)
                    intent.putExtra("array", list)
                    intent.putExtra("title", "\ud1b5\uc2e0\uc0ac")
                    activity.termsLauncherC.launch(intent)
                }
            }
            7 -> {
                val activity = mActivity
                if (activity != null) {
                    LinkRouter.navigate(activity, bbsId = "suggestion")
                }
            }
            8 -> {
                val activity = mActivity
                if (activity != null) {
                    activity.openTermsLink(R.id.btn_terms_kcb_privacy)
                }
            }
            9 -> {
                val activity = mActivity
                if (activity != null) {
                    activity.openTermsLink(R.id.btn_terms_uniq_identification)
                }
            }
            10 -> {
                val activity = mActivity
                if (activity != null) {
                    activity.openTermsLink(R.id.btn_terms_tel_cd)
                }
            }
            11 -> {
                val activity = mActivity
                if (activity != null) {
                    activity.openTermsLink(R.id.btn_terms_service)
                }
            }
            12 -> {
                val activity = mActivity
                if (activity != null) {
                    activity.openTermsLink(R.id.btn_terms_privacy)
                }
            }
            13 -> {
                val activity = mActivity
                if (activity != null) {
                    activity.openTermsLink(R.id.btn_terms_cheap)
                }
            }
            14 -> {
                val activity = mActivity
                if (activity != null) {
                    // Agreements 1 to 5 are always required. If any is unchecked, the toast at the
                    // end is shown and nothing is sent.
                    if (activity.binding!!.checkAll.isChecked
                        && activity.binding!!.checkTerms.isChecked
                        && activity.binding!!.checkPrivacy.isChecked
                        && activity.binding!!.checkMarketing.isChecked
                        && activity.binding!!.checkThirdParty.isChecked
                    ) {
                        val telecom = activity.viewModel.resendCount.value
                        // Telecoms 3 to 5 also need the sixth agreement
                        if (telecom == 3 || telecom == 4 || telecom == 5) {
                            if (!activity.binding!!.checkIdentity.isChecked) {
                                activity.showToast(R.string.warn_agreement_not_checked)
                                return
                            }
                        }
                        val model: NameAuthViewModel = activity.viewModel
                        val authNum = activity.binding!!.editName.text.toString()
                        val phone = activity.binding!!.editPhone.text.toString()
                        val authNumError = model.authRequestId
                        // The auth number error is cleared before validation, so a stale flag does
                        // not survive a corrected input.
                        authNumError.value = false
                        // Fewer than 10 characters is rejected, so a 10-digit number passes. The
                        // check counts characters only, not digits.
                        if (phone.length < 10) {
                            model.isLoading.value = true
                            return
                        }
                        // Phone is checked before the auth number, so only the first failing field
                        // is flagged per tap.
                        if (authNum.isEmpty()) {
                            authNumError.value = true
                            return
                        }
                        val requestId = model.errorMessage.value
                        val request = SmsCertRequest(requestId, phone, authNum)
                        // Success and failure are both reported back through the view model by the
                        // two consumers.
                        model.userRepository.fetchNameAuthComplete(request)
                            .subscribe(NameAuthResultConsumer(model), NameAuthErrorConsumer(model))
                        return
                    }
                    activity.showToast(R.string.warn_agreement_not_checked)
                }
            }
            else -> {}
        }
    }

    /**
     * Bit 2 marks the activity as changed. 19 is the same id that setVariable() accepts for the
     * activity.
     */
    override fun setActivity(activity: NameAuthActivity?) {
        mActivity = activity
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(19)
        super.requestRebind()
    }

    // No binding expression reads the view model.
    override fun setViewModel() {}

    override fun setViewModel(viewModel: NameAuthViewModel?) {
        mViewModel = viewModel
    }

    /**
     * Reads and clears the dirty flags under the lock, then binds from that snapshot. Bit 4 is set
     * only by invalidateAll() and bit 2 only by setActivity(), so a later activity change rebinds
     * just the SMS button.
     */
    override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val activity = mActivity
        // Mask 6 covers both bit 2 and bit 4, so the SMS button is rebound on a full invalidate as
        // well as on an activity change.
        val activityDirty = 6L and dirtyFlags
        val listener: OnClickListenerImpl?
        if (activityDirty != 0L && activity != null) {
            // One listener instance is reused across rebinds; only its target activity is
            // replaced.
            var current = smsAuthClickListener
            if (current == null) {
                current = OnClickListenerImpl()
                smsAuthClickListener = current
            }
            current.value = activity
            listener = current
        } else {
            listener = null
        }
        if (activityDirty != 0L) {
            nameLabel.setOnClickListener(listener)
        }
        // The fixed click callbacks never change, so they are attached only on a full invalidate.
        if ((dirtyFlags and 4L) != 0L) {
            birthLabel.setOnClickListener(cheapTermsCallback)
            genderLabel.setOnClickListener(kcbPrivacyTermsCallback)
            phoneLabel.setOnClickListener(privacyTermsCallback)
            carrierLabel.setOnClickListener(serviceTermsCallback)
            agreeLabel.setOnClickListener(telCdTermsCallback)
            termsLabel.setOnClickListener(uniqIdentificationTermsCallback)
            nationLayout.setOnClickListener(nationCallback)
            completeButton.setOnClickListener(completeCallback)
            sexLayout.setOnClickListener(sexCallback)
            yearLayout.setOnClickListener(yearCallback)
            monthLayout.setOnClickListener(monthCallback)
            dayLayout.setOnClickListener(dayCallback)
            telecomLayout.setOnClickListener(telecomCallback)
            suggestionText.setOnClickListener(suggestionCallback)
        }
    }

    /**
     * Anything still flagged, including the full-rebind bit, counts as pending.
     */
    override fun hasPendingBindings(): Boolean {
        return synchronized(this) {
            mDirtyFlags != 0L
        }
    }

    /**
     * Replaces all pending flags with the full-rebind bit and schedules a binding pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    /**
     * No observable field is bound, so field changes never trigger a rebind.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * 20 stores the view model, which no expression reads. 19 sets the
     * activity, and any other id is reported as unknown.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (20 == variableId) {
            setViewModel(variable as NameAuthViewModel?)
        } else {
            if (19 != variableId) {
                return false
            }
            setActivity(variable as NameAuthActivity?)
        }
        return true
    }

    class OnClickListenerImpl : View.OnClickListener {
        @JvmField
        var value: NameAuthActivity? = null

        override fun onClick(view: View) {
            // The listener is attached only when the activity is non-null, so value is set before
            // any click can reach it.
            value!!.onClickSmsAuth(view)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        /**
         * Maps layout ids to binding slots 16 to 42. Slots below 16 hold the views whose tags are
         * cleared in init.
         */
        init {
            sViewsWithIds.put(R.id.toolbar, 16)
            sViewsWithIds.put(R.id.nameInputLayout, 17)
            sViewsWithIds.put(R.id.edit_name, 18)
            sViewsWithIds.put(R.id.txt_edit_national, 19)
            sViewsWithIds.put(R.id.line_national, 20)
            sViewsWithIds.put(R.id.txt_edit_sex, 21)
            sViewsWithIds.put(R.id.line_sex, 22)
            sViewsWithIds.put(R.id.txt_edit_year, 23)
            sViewsWithIds.put(R.id.line_year, 24)
            sViewsWithIds.put(R.id.txt_edit_month, 25)
            sViewsWithIds.put(R.id.line_month, 26)
            sViewsWithIds.put(R.id.txt_edit_day, 27)
            sViewsWithIds.put(R.id.line_day, 28)
            sViewsWithIds.put(R.id.txt_edit_telecom, 29)
            sViewsWithIds.put(R.id.line_telecom, 30)
            sViewsWithIds.put(R.id.phoneNumInputLayout, 31)
            sViewsWithIds.put(R.id.edit_phone, 32)
            sViewsWithIds.put(R.id.authNumInputLayout, 33)
            sViewsWithIds.put(R.id.edit_auth_num, 34)
            sViewsWithIds.put(R.id.checkbox_agree_all, 35)
            sViewsWithIds.put(R.id.checkbox_agree_1, 36)
            sViewsWithIds.put(R.id.checkbox_agree_2, 37)
            sViewsWithIds.put(R.id.checkbox_agree_3, 38)
            sViewsWithIds.put(R.id.checkbox_agree_4, 39)
            sViewsWithIds.put(R.id.checkbox_agree_5, 40)
            sViewsWithIds.put(R.id.layout_terms_cheap, 41)
            sViewsWithIds.put(R.id.checkbox_agree_6, 42)
        }
    }
}
