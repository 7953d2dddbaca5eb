/*
 * Routes a checked change to one of six handlers chosen by type. Each handler casts the untyped
 * target to the screen or view model it drives, so a target of another class throws
 * ClassCastException. The types cover the DeleteReq2 agree icon, the NameAuth agreement boxes, the
 * yearly premium plan, the FraudReg2 placeholder form, the FraudReg5 safe-call switch, and the
 * hidden call log setting on the search tabs. Type 4 also sends a request whose reply goes to the
 * FraudReg5 consumers.
 */
package kr.co.allabex.allabex.ui.help.deleteRequest

import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.google.android.material.switchmaterial.SwitchMaterial
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.Institution
import kr.co.allabex.allabex.api.model.ProfileSettingsRequest
import kr.co.allabex.allabex.ui.my.profile.NameAuthActivity
import kr.co.allabex.allabex.ui.my.subscription.PremiumSubsActivity
import kr.co.allabex.allabex.ui.registration.FraudReg2Fragment
import kr.co.allabex.allabex.ui.registration.FraudReg5Fragment
import kr.co.allabex.allabex.ui.registration.FraudReg5ViewModel
import kr.co.allabex.allabex.ui.registration.FraudReg5ErrorConsumer
import kr.co.allabex.allabex.ui.registration.FraudReg5MemberInfoConsumer
import kr.co.allabex.allabex.ui.search.tabs.SearchTabsViewModel
import kr.co.allabex.allabex.utils.DateFormatUtils
import kr.co.allabex.allabex.utils.Event
import java.util.Date

class MultiCheckedChangeListener(private val target: Any, private val type: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (type) {
            // Type DEFAULT_INDEX shares its value with DeleteReq2CheckListener and only refreshes
            // the agree icon, ignoring isChecked.
            DeleteReq2CheckListener.DEFAULT_INDEX -> {
                val target = target as DeleteReq2Activity
                target.updateAgreeIcon()
            }
            // Copies the new state onto every agreement box, checkAll included. The identity box
            // is touched only when its terms layout is visible, so a hidden one keeps its state.
            1 -> {
                val target = target as NameAuthActivity
                target.binding!!.checkAll.isChecked = isChecked
                target.binding!!.checkTerms.isChecked = isChecked
                target.binding!!.checkPrivacy.isChecked = isChecked
                target.binding!!.checkMarketing.isChecked = isChecked
                target.binding!!.checkThirdParty.isChecked = isChecked
                //본인인증 약관 동의
                if (target.binding!!.layoutTerms.visibility == View.VISIBLE)
                    target.binding!!.checkIdentity.isChecked = isChecked
            }
            2 -> {
                val activity = target as PremiumSubsActivity
                // Only a check acts, and unchecking leaves defaultSku unchanged. Clearing
                // the monthly box keeps the two plans exclusive.
                if (isChecked) {
                    activity.viewModel.defaultSku = "premium_subs_yearly"
                    activity.binding!!.radioPremiumMonth.isChecked = false
                }
            }
            // Checking fills the FraudReg2 form and view model with fixed placeholder values in
            // place of user input. Unchecking reverses each step with empty strings and a null
            // institution.
            3 -> {
                val fragment = target as FraudReg2Fragment
                when (isChecked) {
                    true -> with(fragment) {
                        binding!!.apply {
                            rowPhone.visibility = View.GONE
                            textHint1.text = ""
                            editName.setText("모름")
                            editPhone.setText("모름")
                            editBirth.setText("0")
                            textHint3.text = ""
                            fragment.viewModel.apply {
                                // The fixed Institution posted here replaces any institution
                                // already chosen, and unchecking posts null instead.
                                regModelState.postValue(
                                    Institution(
                                        "000",
                                        "직거래",
                                        "직거래",
                                        null))
                                phoneNumber = "모름"
                                email = "모름"
                                address = "0"
                                // applyPattern sets the pattern on the DateFormatUtils.dateFormat
                                // instance before formatting, so the posted text is the current
                                // day as four-digit year, month and day joined by dots.
                                errorMessage.postValue(Date().let {
                                    val dateFormat = DateFormatUtils.dateFormat
                                    dateFormat.applyPattern("yyyy.MM.dd")
                                    dateFormat.format(it)
                                })
                            }
                            fragment.viewModel.loadingState.value = true
                        }
                    }
                    else -> with(fragment) {
                        viewModel.apply {
                            regModelState.postValue(null)
                            phoneNumber = ""
                            email = ""
                            address = ""
                            errorMessage.postValue("")
                        }
                        binding!!.apply {
                            textHint1.text = ""
                            editName.setText("")
                            editPhone.setText("")
                            editBirth.setText("")
                            textHint3.text = ""
                            rowPhone.visibility = View.VISIBLE
                        }
                        viewModel.loadingState.value = false
                    }
                }
            }
            // Tints the switch track green when on and gray when off with SRC_ATOP, then sends the
            // new state. The casts assume the button is a SwitchMaterial with a track drawable
            // set, and otherwise they throw.
            4 -> {
                val fragment = target as FraudReg5Fragment
                if (isChecked) {
                    (button as SwitchMaterial).trackDrawable!!.colorFilter =
                        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            ContextCompat.getColor(fragment.binding!!.root.context, R.color.green),
                            BlendModeCompat.SRC_ATOP
                        )
                } else {
                    (button as SwitchMaterial).trackDrawable!!.colorFilter =
                        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            ContextCompat.getColor(fragment.binding!!.root.context, R.color.gray_msg),
                            BlendModeCompat.SRC_ATOP
                        )
                }

                //request API
                val vm = fragment.viewModel
                // Each toggle sends only the safe-call flag. The FraudReg5 consumers handle the reply,
                // and the subscription is not kept.
                val editObj = ProfileSettingsRequest(allowFraudCall = isChecked)
                vm.userRepository.fetchMemberInfo(editObj)
                    .subscribe(
                        FraudReg5MemberInfoConsumer(vm),
                        FraudReg5ErrorConsumer(vm)
                    )
            }
            //SearchCallLog Hidden
            else -> {
                // Any type not listed above lands here, so the target must be a
                // SearchTabsViewModel. The hidden flag is saved first, and then the same value is
                // posted as an Event for the view to handle.
                val model = target as SearchTabsViewModel
                model.fraudSearchRepository4.setCallLogHidden(isChecked)
                //view 이벤트 처리
                model.loginRequiredEvent.postValue(Event(isChecked))
            }
        }
    }
}
