/*
 * Runs the terms-agreement step of account registration. A check-all box and two term checkboxes
 * are kept in step by click listeners set once the binding is ready, and Next is enabled only
 * while both terms are ticked. Taps on the term labels open a terms viewer, and Next asks the
 * hosting AccountRegisterActivity to move to the nickname step. A loading dialog is made in
 * onCreate only for a live AccountRegisterActivity, and is dismissed in both onStop and onDestroy.
 */
package com.zenrovel.sdk.cashbutton.ui.common.account.register.join

import android.os.Bundle
import android.view.View
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.parcel.TermsParcel
import com.zenrovel.sdk.cashbutton.core.extension.isAlive
import com.zenrovel.sdk.cashbutton.core.widget.dialog.LoadingDialog
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyAccountJoinTermsFragmentBinding
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer
import com.zenrovel.sdk.cashbutton.ui.common.account.register.AccountRegisterActivity
import com.zenrovel.sdk.cashbutton.ui.common.base.AppBaseFragment
import com.zenrovel.sdk.cashbutton.ui.common.terms.CommonTermsViewActivity

internal class JoinTermsFragment : AppBaseFragment<AvtcbLyAccountJoinTermsFragmentBinding>(),
    View.OnClickListener {

    companion object {
        /**
         * Simulates a tap on the check-all box, so its listener copies the new state to both terms
         * and to Next. The view argument is ignored, and nothing happens once the binding is null.
         */
        @JvmStatic
        fun onCheckAllChanged(fragment: JoinTermsFragment, view: android.view.View?) {
            fragment.binding?.avtCpAjtfCbTermsCheckAll?.performClick()
        }

        /**
         * Simulates a tap on the service checkbox, which toggles it and then derives check-all and
         * Next from both terms. The view argument is ignored.
         */
        @JvmStatic
        fun updateCheckAllFromTerms(fragment: JoinTermsFragment, view: android.view.View?) {
            fragment.binding?.avtCpAjtfCbTermsAgreeService?.performClick()
        }

        internal const val CODE = "00000"
        internal const val NAME = "JoinTermsFragment"
        fun createInstance(): JoinTermsFragment {
            return JoinTermsFragment()
        }
    }

    private var loadingDialog: LoadingDialog? = null

    override fun onCompleteViewBinding() {
        // CompoundButton.performClick toggles isChecked before calling this listener, so the value
        // read here is already the new state. Example: ticking check-all ticks both terms and
        // enables Next.
        binding?.avtCpAjtfCbTermsCheckAll?.setOnClickListener {
            binding?.also { binding ->
                val checked = binding.avtCpAjtfCbTermsCheckAll.isChecked
                binding.avtCpAjtfCbTermsAgreeService.isChecked = checked
                binding.avtCpAjtfCbTermsAgreePrivacy.isChecked = checked
                binding.avtCpAjtfButtonNext.isEnabled = checked
            }
        }
        // Each term listener sets check-all only when both terms are ticked, so unticking either
        // one clears it. Setting isChecked in code does not fire click listeners, so these updates
        // do not call each other.
        binding?.avtCpAjtfCbTermsAgreeService?.setOnClickListener {
            binding?.also { binding ->
                val checked = binding.avtCpAjtfCbTermsAgreeService.isChecked &&
                        binding.avtCpAjtfCbTermsAgreePrivacy.isChecked
                binding.avtCpAjtfCbTermsCheckAll.isChecked = checked
                binding.avtCpAjtfButtonNext.isEnabled = checked
            }
        }
        binding?.avtCpAjtfCbTermsAgreePrivacy?.setOnClickListener {
            binding?.also { binding ->
                val checked = binding.avtCpAjtfCbTermsAgreeService.isChecked &&
                        binding.avtCpAjtfCbTermsAgreePrivacy.isChecked
                binding.avtCpAjtfCbTermsCheckAll.isChecked = checked
                binding.avtCpAjtfButtonNext.isEnabled = checked
            }
        }
        // Both term labels and Next go to onClick, which tells them apart by view id.
        binding?.avtCpAjtfTvTermAgreeService?.setOnClickListener(this)
        binding?.avtCpAjtfTvTermAgreePrivacy?.setOnClickListener(this)
        binding?.avtCpAjtfButtonNext?.setOnClickListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // weakActivity may be cleared or hold another activity type. In that case the dialog stays
        // null, and the later dismiss calls do nothing.
        weakActivity?.get()?.takeIf {
            it.isAlive() && it is AccountRegisterActivity
        }?.also { activity ->
            loadingDialog = LoadingDialog(activity)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Each branch re-checks the activity first, so a tap after the activity is gone, or
            // from another activity type, does nothing.
            R.id.avt_cp_ajtf_button_next -> {
                weakActivity?.get()?.takeIf {
                    it.isAlive() && it is AccountRegisterActivity
                }?.also { activity ->
                    (activity as AccountRegisterActivity).moveJoinNickname(true)
                }
            }
            R.id.avt_cp_ajtf_tv_term_agree_service -> {
                weakActivity?.get()?.takeIf {
                    it.isAlive() && it is AccountRegisterActivity
                }?.also { activity ->
                    CommonTermsViewActivity.start(activity, TermsParcel("service"))
                }
            }
            // Unlike the service parcel, the privacy terms parcel passes an extra true argument.
            R.id.avt_cp_ajtf_tv_term_agree_privacy -> {
                weakActivity?.get()?.takeIf {
                    it.isAlive() && it is AccountRegisterActivity
                }?.also { activity ->
                    CommonTermsViewActivity.start(activity, TermsParcel("privacy", true))
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A failure while dismissing is caught and logged, so it is not thrown out of the
        // lifecycle callback.
        runCatching {
            loadingDialog?.dismiss()
            LogTracer.i { "JoinTermsFragment -> LifeCycle -> onDestroy -> loadingDialog:dismiss" }
        }.onFailure {
            LogTracer.e { "JoinTermsFragment -> onDestroy -> dismiss -> error -> $it" }
        }
    }

    override fun onStop() {
        super.onStop()
        // onStop dismisses the dialog too, so it is closed once the fragment stops, not only when
        // it is destroyed.
        runCatching {
            loadingDialog?.dismiss()
            LogTracer.i { "JoinTermsFragment -> LifeCycle -> onStop -> loadingDialog:dismiss" }
        }.onFailure {
            LogTracer.e { "JoinTermsFragment -> onStop -> dismiss -> error -> $it" }
        }
    }
}
