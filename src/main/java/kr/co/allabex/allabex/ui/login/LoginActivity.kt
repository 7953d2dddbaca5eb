/*
 * Runs the login screen. It binds the layout to LoginViewModel, observes login state, an agreement
 * event and a login-failure event, and sends credentials to the repository when the login button
 * is pressed. onLoginClicked checks connectivity and non-empty fields, shows a non-cancelable
 * progress dialog and subscribes LoginResponseConsumer and LoginErrorConsumer to fetchMemberCheck.
 * A failure event opens a bottom-sheet dialog that shows the penalty message, built from a layout
 * whose child views are looked up one by one.
 */
package kr.co.allabex.allabex.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialog
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.model.ProgressDialogModel
import kr.co.allabex.allabex.databinding.ActivityLoginBinding
import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.ui.community.detail.article.DialogDismissListener
import kr.co.allabex.allabex.utils.DeviceUtils
import kr.co.allabex.allabex.utils.LinkRouter
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginActivity : BaseActivity() {

    companion object {}

    lateinit var binding: ActivityLoginBinding

    private val viewModel by viewModel<LoginViewModel>()

    /**
     * Passing 0 and 0 removes the exit animation for every finish, including those triggered by
     * LoginActivityFinishHandler.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater).apply {
            this.activity = this@LoginActivity
            this.viewModel = this@LoginActivity.viewModel
        }
        setContentView(binding.root)

        viewModel.isLoggedIn.observe(this, LoginActivityFinishHandler(this))
        // getContentIfNotHandled yields the content only once, so a redelivered event does
        // nothing; only a true value opens the force-update dialog.
        viewModel.agreementEvent.observe(this, {
            it.getContentIfNotHandled()?.takeIf { it }?.let {
                showForceUpdateDialog()
            }
        })

        // Null content means the event was already handled, and nothing is shown.
        viewModel.loginResultEvent.observe(this, {
            val failInfo = it.getContentIfNotHandled()
            if (failInfo != null) {
                val activity: Activity = this@LoginActivity
                // A finishing activity gets no dialog, because its window is going away.
                if (!activity.isFinishing) {
                    val dialog = BottomSheetDialog(activity, R.style.CheatBottomSheetDialogTheme)
                    val view = activity.layoutInflater.inflate(R.layout.dialog_bottom_login_fail_block, null, false)

                    // Every required child view must exist; the first missing one is reported by its resource name
                    var missingId = R.id.btn_left
                    // missingId is moved forward before each lookup, so when a lookup returns null
                    // it holds that view's ID.
                    val btnLeft = ViewBindings.findChildViewById<TextView>(view, R.id.btn_left)
                    if (btnLeft != null) {
                        missingId = R.id.btn_right
                        val btnRight = ViewBindings.findChildViewById<TextView>(view, R.id.btn_right)
                        if (btnRight != null) {
                            missingId = R.id.layout_bottom_two_btn
                            // layout_bottom_two_btn and txt_add are only checked for presence and
                            // are not used afterwards.
                            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.layout_bottom_two_btn) != null) {
                                missingId = R.id.txt_add
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.txt_add) != null) {
                                    missingId = R.id.txt_main
                                    val txtMain = ViewBindings.findChildViewById<TextView>(view, R.id.txt_main)
                                    if (txtMain != null) {
                                        // The cast requires the layout's root to be a
                                        // RelativeLayout; otherwise it throws ClassCastException.
                                        dialog.setContentView(view as RelativeLayout)
                                        dialog.setCanceledOnTouchOutside(true)
                                        txtMain.text = failInfo.logPenaltyMsg
                                        btnLeft.setOnClickListener(DialogDismissListener(dialog, 1))
                                        btnRight.setOnClickListener(com.zenrovel.sdk.cashbutton.core.widget.ClickActionListener(6, activity, dialog))
                                        dialog.show()
                                        // Returning here on success skips the throw below.
                                        return@observe
                                    }
                                }
                            }
                        }
                    }
                    // This is reached only after a failed lookup. For example, if btn_right is
                    // absent, missingId is R.id.btn_right and the exception names that resource.
                    val resourceName = view.resources.getResourceName(missingId)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
            }
        })
        observeViewModel(viewModel)

        // The ID field gets focus at once, and focusInputDelayed handles it again after a delay.
        binding.editId.requestFocus()
        focusInputDelayed(binding.editId)
    }

    fun onLoginClicked(v: View) {
        if (DeviceUtils.isNetworkConnected()) {
            val model = viewModel
            // The user ID is read from errorMessageSource and the password from
            // toastMessageSource.
            val userId = model.errorMessageSource
            val password = model.toastMessageSource
            var isValid = false
            // The ID is checked first, so when both fields are empty only warn_id_empty is shown.
            if (!userId.value.isNullOrEmpty()) {
                if (!password.value.isNullOrEmpty()) {
                    isValid = true
                } else {
                    model.showMessageRes(R.string.warn_pw_empty)
                }
            } else {
                model.showMessageRes(R.string.warn_id_empty)
            }

            if (isValid) {
                model.showProgress(ProgressDialogModel(msg = "로그인 중입니다.", isCancelable = false))

                // Both values were checked to be non-empty, so toString never produces "null"
                // here.
                model.userRepository.fetchMemberCheck(userId.value.toString(), password.value.toString())
                    .subscribe(LoginResponseConsumer(model), LoginErrorConsumer(model))
            }
        } else {
            // When offline, no validation runs and only the network error is shown.
            showNetworkError()
        }
    }

    /**
     * Opens the fraudRegist board route. FLAG_ACTIVITY_CLEAR_TOP clears any activities above an
     * existing instance of the target.
     */
    fun btnFraudRegOnClick(v: View) {
        LinkRouter.navigate(
            context = this,
            bbsId = "fraudRegist",
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP,
        )
    }
}
