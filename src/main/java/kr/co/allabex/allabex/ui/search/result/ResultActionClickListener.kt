/*
 * Handles taps on the action buttons of the empty search result screen. The step is picked by the
 * action code fixed at construction, so each view needs its own instance. Codes 1 and 2 check
 * login first and show the login-required dialog instead when the user is signed out. Codes 0 and
 * 3, and any other code, skip that check.
 */
package kr.co.allabex.allabex.ui.search.result

import android.content.Intent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.LTooltipCaptureSearchBinding
import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.ui.help.settings.ServiceSettingsActivity

class ResultActionClickListener(val activity: SearchResultNoneActivity, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                activity.showTooltip("prepayPhone")
            }
            1 -> {
                if (!activity.viewModel.isUserLoggedIn()) {
                    BaseActivity.showLoginRequiredDialog(activity)
                } else {
                    activity.requestReward("period", false)
                }
            }
            2 -> {
                //캡처 이미지 검색
                if (!activity.viewModel.isUserLoggedIn()) {
                    BaseActivity.showLoginRequiredDialog(activity)
                } else {
                    // The bottom sheet is built fresh on each tap. Its settings button opens the
                    // service settings screen, and tapping outside dismisses it.
                    val dialog = BottomSheetDialog(activity.binding.root.context, R.style.CheatBottomSheetDialogTheme)
                    val bottomView = LTooltipCaptureSearchBinding.inflate(activity.layoutInflater)
                    bottomView.btnSettings.setOnClickListener {
                        activity.startActivity(Intent(activity.binding.root.context, ServiceSettingsActivity::class.java))
                    }
                    bottomView.btnSettings.visibility = View.VISIBLE
                    dialog.setContentView(bottomView.root)
                    dialog.setCanceledOnTouchOutside(true)
                    dialog.show()
                }
            }
            3 -> {
                // Code 3 uses the same prepayPhone key as the code 0 tooltip, but it requests the
                // reward instead and needs no login.
                activity.requestReward("prepayPhone", false)
            }
            else -> {
                // Any code above 3 or below 0 opens the service settings screen directly.
                activity.startActivity(Intent(activity.binding.root.context, ServiceSettingsActivity::class.java))

            }
        }
    }

}
