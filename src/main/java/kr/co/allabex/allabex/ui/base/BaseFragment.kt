/*
 * Gives every fragment shared UI helpers: screen-view analytics, a red asterisk on required hints,
 * red or gray colors for error state, keyboard control, gallery image picking, toasts and notice
 * dialogs. observeViewModel connects four LiveData streams of a BaseViewModel to handler objects,
 * each wrapped in ObserverWrapper and tied to the fragment's lifecycle. The only state is the
 * dialog field, which holds the last fraud-verify dialog so that a new one replaces it rather than
 * stacking. The toast and dialog helpers do nothing unless the fragment is attached.
 */
package kr.co.allabex.allabex.ui.base

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.ui.verification.FraudVerifyActivity
import kr.co.allabex.allabex.utils.DialogHelper

/**
 * 모든 Fragment의 기본 클래스입니다.
 * 공통 UI 유틸리티 메서드 및 ViewModel 옵저버 등록 로직을 제공합니다.
 */
abstract class BaseFragment : Fragment() {

    companion object {

        /**
         * The screen name fills both the screen_name and screen_class parameters of the
         * SCREEN_VIEW event, so the two always match.
         */
        fun logScreenView(context: Context, screenName: String) {
            val bundle = Bundle()
            bundle.putString("screen_name", screenName)
            bundle.putString("screen_class", screenName)
            FirebaseAnalytics.getInstance(context)
                .logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        }

        /**
         * Appends " *" after the current hint and colors only those two characters red, for
         * example hint "Name" gives "Name *" with the span over 4..6; each call appends another
         * asterisk.
         */
        fun markRequiredHint(layout: TextInputLayout, context: Context) {

            val ssb = SpannableStringBuilder()
            ssb.append(layout.hint)

            val requiredColor = ContextCompat.getColor(context, R.color.red)
            val restoreSpan = ForegroundColorSpan(requiredColor)
            // The start is read after the hint is appended, so the original hint text stays
            // uncolored.
            val start = ssb.length
            ssb.append(" *")
            ssb.setSpan(
                restoreSpan, start, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // The hint gets an immutable copy, so later edits to ssb do not reach the layout.
            layout.hint = SpannedString(ssb)
        }

        /**
         * Error state uses the red color and normal state uses the gray helper color; the helper
         * text of a TextInputLayout is handled by setHelperTextByError instead.
         */
        fun setTextColorByError(context: Context, t: TextView, isError: Boolean) {
            if (isError) {
                t.setTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.red)
                    )
                )
            } else {
                t.setTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.gray_edit_helper)
                    )
                )
            }
        }
    }

    /**
     * Holds the last fraud-verify dialog so that showFraudVerifyDialog can dismiss it before
     * building a new one.
     */
    private var dialog: AlertDialog? = null

    fun hideKeyboard2() {
        (activity as BaseActivity).hideKeyboard()
    }

    /**
     * Limits picking to the gallery and compresses the image to at most 5120 KB, cropping 1:1 only
     * when isCrop is true; the built Intent goes to callback, and a null callback means the Intent
     * is dropped.
     */
    fun pickImage(isCrop: Boolean, callback: ((Intent) -> Unit)?) {
        ImagePicker.with(requireActivity())
            .galleryOnly() // Pick images from the gallery only.
            .compress(5120) // Final image size will be less than 5 MB
            .apply {
                if (isCrop) {
                    cropSquare() // Crop image in 1:1 ratio
                }
            }
            .createIntent(IntentCallbackWrapper(callback))
    }

    /**
     * The fragment is the lifecycle owner, so these observers get updates only while it is at
     * least started and are removed when it is destroyed.
     */
    fun observeViewModel(viewModel: BaseViewModel) {
        viewModel.messageLiveData.observe(
            this,
            ObserverWrapper(ValueResultHandler(this))
        )

        viewModel.progressDialog.observe(
            this,
            ObserverWrapper(ProgressDialogHandler(this))
        )

        viewModel.progressDismissal.observe(
            this,
            ObserverWrapper(ProgressCancelHandler(this))
        )

        // Values on errorMessages must be Event<Boolean>, because LoginRedirectHandler casts them
        // to that type.
        viewModel.errorMessages.observe(
            this,
            ObserverWrapper(LoginRedirectHandler(this))
        )
    }

    /**
     * Uses the same red or gray choice as setTextColorByError, but applies it to the layout's
     * helper text.
     */
    fun setHelperTextByError(
        context: Context,
        layout: TextInputLayout,
        isError: Boolean,
    ) {
        if (isError) {
            layout.setHelperTextColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        R.color.red
                    )
                )
            )
        } else {
            layout.setHelperTextColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        R.color.gray_edit_helper
                    )
                )
            )
        }
    }

    fun showKeyboardDelayed(text: EditText) {
        // Posting with a 100 ms delay gives the view time to attach; focus is requested before
        // showSoftInput because the keyboard opens only for the focused view.
        text.postDelayed(
            {
                val imm = text.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                text.requestFocus()
                imm.showSoftInput(text, 0)
            },
            100
        )
    }

    fun showLoginRequiredDialog(context: Context) {
        // The dialog is not stored in the dialog field, so repeated calls can show more than one
        // login dialog.
        if (isAdded) {
            DialogHelper.createTwoButtonDialog(
                context = context,
                titleRes = R.string.dialog_title_notice,
                mainTextRes = R.string.dialog_main_login_req,
                rightTextRes = R.string.dialog_btn_login,
                leftTextRes = R.string.dialog_btn_cancel,
                callbackPositive = LoginRedirectAction(context),
                callbackNegative = CancelAction,
            )
        }
    }

    fun showFraudVerifyDialog(context: Context, msg: String) {
        // Dismisses the previous dialog before the isAdded check, so it is closed even when no new
        // dialog is shown.
        dialog?.dismiss()
        if (isAdded) {
            dialog = DialogHelper.createTwoButtonDialog(
                context = context,
                title = "피해사례 검증을 완료해 주세요.",
                mainText = msg,
                rightText = "검증하기",
                leftTextRes = R.string.cancel,
                callbackPositive = {
                    startActivity(
                        Intent(
                            context,
                            FraudVerifyActivity::class.java
                        )
                    )
                },
                callbackNegative = DismissAction,
            )
        }
    }

    fun showToastResId(@StringRes stringResId: Int) {
        val context = context
        // Reads context once into a local and shows the toast only when the fragment is still
        // attached.
        if (context != null && isAdded) {
            Toast.makeText(
                context,
                getString(stringResId),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    fun showToastMessage(message: String) {
        val context = context
        if (context != null && isAdded) {
            Toast.makeText(
                context,
                message,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
