/*
 * A sign-up step in which the user picks male or female. The chosen tile is highlighted, and Next
 * hands the choice to the hosting AccountRegisterActivity before it moves to the age step, while
 * back returns to the nickname step. The gender field is the only selection state: tile clicks in
 * onClick set it, and Next reads it. onCompleteViewBinding must wire the listeners before any
 * click reaches onClick.
 */
package com.zenrovel.sdk.cashbutton.ui.common.account.register.join

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.common.MessageDialogHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.UserGenderType
import com.zenrovel.sdk.cashbutton.core.extension.isAlive
import com.zenrovel.sdk.cashbutton.core.extension.getInAppPointName
import com.zenrovel.sdk.cashbutton.core.widget.dialog.LoadingDialog
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyAccountJoinGenderFragmentBinding
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer
import com.zenrovel.sdk.cashbutton.ui.common.account.register.AccountRegisterActivity
import com.zenrovel.sdk.cashbutton.ui.common.base.AppBaseFragment

class JoinGenderFragment : AppBaseFragment<AvtcbLyAccountJoinGenderFragmentBinding>(),
    View.OnClickListener {

    companion object {
        internal const val NAME = "JoinGenderFragment"
        internal const val CODE = "00000"

        fun createInstance() = JoinGenderFragment()
    }

    private var loadingDialog: LoadingDialog? = null
    /**
     * NONE means no choice yet, and Next refuses to move on while it holds. Only the two tile
     * branches change it, and nothing in this class sets it back to NONE.
     */
    private var gender: UserGenderType = UserGenderType.NONE

    override fun onClick(view: View?) {
        when (view?.id) {
            // Each branch restyles both tiles, the picked one on and the other off, so toggling
            // back and forth always leaves exactly one looking selected.
            R.id.avt_cp_ajgf_ly_gender_male -> {
                binding?.run {
                    avtCpAjgfLyGenderMale.setBackgroundResource(com.zenrovel.sdk.cashbutton.R.drawable.avtcb_shp_circle_0091ea)
                    avtCpAjgfIvGenderMale.setImageResource(com.zenrovel.sdk.cashbutton.R.drawable.avtcb_vd_male_on)
                    avtCpAjgfTvGenderMale.setTextColor(Color.parseColor("#FFFFFF"))
                    avtCpAjgfLyGenderFemale.setBackgroundResource(com.zenrovel.sdk.cashbutton.R.drawable.avtcb_shp_circle_ced4db)
                    avtCpAjgfIvGenderFemale.setImageResource(com.zenrovel.sdk.cashbutton.R.drawable.avtcb_vd_female_off)
                    avtCpAjgfTvGenderFemale.setTextColor(Color.parseColor("#99A6B6"))
                }


                this.gender = UserGenderType.MALE
                // Next is enabled once a gender is picked. The NONE check in the Next branch still
                // covers a click that arrives before any pick.
                binding?.avtCpAjgfButtonNext?.isEnabled = true
            }

            R.id.avt_cp_ajgf_ly_gender_female -> {
                binding?.run {
                    avtCpAjgfLyGenderMale.setBackgroundResource(com.zenrovel.sdk.cashbutton.R.drawable.avtcb_shp_circle_ced4db)
                    avtCpAjgfIvGenderMale.setImageResource(com.zenrovel.sdk.cashbutton.R.drawable.avtcb_vd_male_off)
                    avtCpAjgfTvGenderMale.setTextColor(Color.parseColor("#99A6B6"))
                    avtCpAjgfLyGenderFemale.setBackgroundResource(com.zenrovel.sdk.cashbutton.R.drawable.avtcb_shp_circle_0091ea)
                    avtCpAjgfIvGenderFemale.setImageResource(com.zenrovel.sdk.cashbutton.R.drawable.avtcb_vd_female_on)
                    avtCpAjgfTvGenderFemale.setTextColor(Color.parseColor("#FFFFFF"))
                }


                this.gender = UserGenderType.FEMALE
                binding?.avtCpAjgfButtonNext?.isEnabled = true
            }

            // The activity comes through a weak reference. If it is gone, is not an
            // AccountRegisterActivity, or is not alive, the click does nothing.
            R.id.avt_cp_ajgf_button_next -> {
                (weakActivity?.get() as? AccountRegisterActivity)?.run {
                    if (isAlive) {
                        // Inside run, this is the activity, so the qualified name reads the
                        // fragment's field into a local for the check and the update.
                        val gender = this@JoinGenderFragment.gender
                        if (gender != UserGenderType.NONE) {
                            // The choice is stored on the activity before navigating, so the next
                            // step can see it.
                            updateGender(gender)
                            moveJoinAge(true)
                        } else {
                            // The warning reuses the same prompt text as the screen title, also
                            // passed through getInAppPointName.
                            MessageDialogHelper.confirm(
                                this,
                                getString(R.string.zenrovel_string_please_select_a_gender).getInAppPointName(),
                            ).show()
                        }
                    }
                }
            }
        }
    }

    override fun onCompleteViewBinding() {
        binding?.run {
            avtCpAjgfLyGenderMale.setOnClickListener(this@JoinGenderFragment)
            avtCpAjgfLyGenderFemale.setOnClickListener(this@JoinGenderFragment)
            avtCpAjgfButtonNext.setOnClickListener(this@JoinGenderFragment)

            avtCpAjgfTvGenderTitle.text =
                getString(R.string.zenrovel_string_please_select_a_gender).getInAppPointName()
            // Back returns to the nickname step without storing the current gender choice on the
            // activity.
            avtCpAjgfIvActionBack.setOnClickListener {
                (weakActivity?.get() as? AccountRegisterActivity)?.run {
                    if (isAlive) {
                        moveJoinNickname(false)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (weakActivity?.get() as? Activity)?.run {
            if (isAlive) {
                // The dialog is built only for a live activity. Otherwise it stays null, and the
                // dismiss calls below skip it through ?.
                loadingDialog = LoadingDialog(this)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A failing dismiss is logged instead of thrown, so the teardown after super.onDestroy is
        // not interrupted.
        try {
            loadingDialog?.dismiss()
            LogTracer.i { "JoinGenderFragment -> LifeCycle -> onDestroy -> loadingDialog:dismiss" }
        } catch (e: Throwable) {
            LogTracer.e { "JoinGenderFragment -> onDestroy -> dismiss -> error -> $e" }
        }
    }

    override fun onStop() {
        super.onStop()
        // The same guarded dismiss runs on stop, so the dialog is closed when the screen leaves
        // view, not only when the fragment is destroyed.
        try {
            loadingDialog?.dismiss()
            LogTracer.i { "JoinGenderFragment -> LifeCycle -> onStop -> loadingDialog:dismiss" }
        } catch (e: Throwable) {
            LogTracer.e { "JoinGenderFragment -> onStop -> dismiss -> error -> $e" }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
