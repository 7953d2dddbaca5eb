/*
 * Builds and shows custom dialogs: centered AlertDialogs with one or two buttons, and bottom
 * sheets with either one button or an image and two buttons. Each builder returns early on a null
 * context and inflates a layout. Lookups of child views throw NullPointerException naming the
 * missing id. Each text comes from the resource id if one is given, else from the string, else the
 * layout's own text stays. The buttons are then wired to listeners that get the caller's callback
 * and the dialog.
 */
package kr.co.allabex.allabex.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialog
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.DialogBottomPremiumBinding
import kr.co.allabex.allabex.ui.ads.CallbackClickListener
import kr.co.allabex.allabex.ui.community.detail.article.FinishActivityAction
import timber.log.Timber

object DialogHelper {
    /**
     * one Btn
     */
    fun showSingleButtonDialog(
        context: Context?,
        title: String? = null,
        @StringRes titleRes: Int? = null,
        mainText: String? = null,
        @StringRes mainTextRes: Int? = null,
        @StringRes confirmTextRes: Int? = null,
        confirmText: String? = null,
        isCancelable: Boolean = true,
        finishAction: FinishActivityAction? = null,
        callback: (() -> Unit)? = null
    ) {
        // A null context means nothing is shown and the callback never runs.
        if (context == null) return
        val builder = AlertDialog.Builder(context)
        // The layout is inflated with no parent, so the root's layout params are ignored.
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_blue_one_button, null, false)
        val btnOk = ViewBindings.findChildViewById<TextView>(dialogView, R.id.btn_ok)
            ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.btn_ok))
        val txtMain = ViewBindings.findChildViewById<TextView>(dialogView, R.id.txt_main)
            ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.txt_main))
        val txtTitle = ViewBindings.findChildViewById<TextView>(dialogView, R.id.txt_title)
            ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.txt_title))

        // A resource id wins over a string. Only here does a missing title hide the title view:
        // titleRes=null with title=null gives no title row. The main and button texts instead keep
        // the layout's text when both of their forms are null.
        if (titleRes == null) {
            if (title != null) {
                txtTitle.text = title
            } else {
                txtTitle.visibility = View.GONE
            }
        } else {
            txtTitle.setText(titleRes)
        }
        if (mainTextRes == null) {
            if (mainText != null) {
                txtMain.text = mainText
            }
        } else {
            txtMain.setText(mainTextRes)
        }

        if (confirmTextRes == null) {
            if (confirmText != null) {
                btnOk.text = confirmText
            }
        } else {
            btnOk.setText(confirmTextRes)
        }
        // This cast throws ClassCastException unless the layout's root is a RelativeLayout.
        val dialog = builder.setView(dialogView as RelativeLayout)
                .setCancelable(isCancelable)
                .create()
        // The transparent window background lets the layout's own shape show. FEATURE_NO_TITLE is
        // requested before show() because a window feature must be requested before its content is
        // installed, and AlertDialog installs its content when first shown.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)

        // finishAction is handed to a dismiss listener, which fires on every dismissal: an OK tap,
        // or a back press when the dialog is cancelable.
        if (finishAction != null) {
            dialog.setOnDismissListener(DialogDismissListener(finishAction, 0))
        }
        // Tapping OK runs the callback first and then dismisses the dialog (DialogButtonListener
        // type 0).
        btnOk.setOnClickListener(DialogButtonListener(callback = callback, dialog = dialog))
        // show() throws BadTokenException when the context's window token is no longer valid, for
        // example on a finishing activity. The exception is only logged, and the dialog is not
        // shown. Gravity is set after show().
        try {
            dialog.show()
            dialog.window?.setGravity(Gravity.CENTER)
        } catch (e: WindowManager.BadTokenException) {
            Timber.e(e)
        }
    }

    /**
     * two btn
     */
    fun createTwoButtonDialog(
        context: Context?,
        title: String? = null,
        @StringRes titleRes: Int? = null,
        mainText: String? = null,
        @StringRes mainTextRes: Int? = null,
        rightText: String? = null,
        @StringRes rightTextRes: Int? = null,
        @StringRes leftTextRes: Int? = null,
        isCancelable: Boolean = true,
        callbackPositive: () -> Unit,
        callbackNegative: () -> Unit,
    ): AlertDialog? {
        // Returns null without showing anything when context is null. Otherwise it returns the
        // dialog already shown, so callers can dismiss it later.
        if (context == null) return null
        val builder = AlertDialog.Builder(context)
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_blue_two_button, null, false)
        val btnLeft = ViewBindings.findChildViewById<TextView>(dialogView, R.id.btn_left)
            ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.btn_left))
        val btnRight = ViewBindings.findChildViewById<TextView>(dialogView, R.id.btn_right)
            ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.btn_right))
        val txtMain = ViewBindings.findChildViewById<TextView>(dialogView, R.id.txt_main)
            ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.txt_main))
        val txtTitle = ViewBindings.findChildViewById<TextView>(dialogView, R.id.txt_title)
            ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.txt_title))
        // The title and main text keep the layout's text when both of their forms are null. Unlike
        // in the single-button variant, the title row stays visible.
        if (titleRes == null) {
            if (title != null) {
                txtTitle.text = title
            }
        } else {
            txtTitle.setText(titleRes)
        }
        if (mainTextRes == null) {
            if (mainText != null) {
                txtMain.text = mainText
            }
        } else {
            txtMain.setText(mainTextRes)
        }

        if (rightTextRes == null) {
            if (rightText != null) {
                btnRight.text = rightText
            }
        } else {
            btnRight.setText(rightTextRes)
        }

        // The left button takes only a resource id; without one it keeps the layout's text.
        if (leftTextRes != null) btnLeft.setText(leftTextRes)
        // The layout's root must be a LinearLayout for this cast.
        val dialog = builder.setView(dialogView as LinearLayout)
            .setCancelable(isCancelable)
            .create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)

        // The right button gets the positive callback and the dialog through ClickActionListener.
        // The left button runs callbackNegative and then dismisses (type 1).
        btnRight.setOnClickListener(com.zenrovel.sdk.cashbutton.core.widget.ClickActionListener(12, callbackPositive, dialog))
        btnLeft.setOnClickListener(DialogButtonListener(callback = callbackNegative, dialog = dialog, type = 1))

        // show() is not wrapped here, so a BadTokenException caused by an invalid window token
        // reaches the caller.
        dialog.show()
        dialog.window?.setGravity(Gravity.CENTER)
        return dialog
    }

    /**
     * 바텀 다이얼로그
     */
    fun showBottomSheetSingleButton(
        context: Context?,
        @StringRes titleRes: Int? = null,
        @StringRes mainTextRes: Int? = null,
        @StringRes premiumTextRes: Int? = null,
        title: String? = null,
        mainText: String? = null,
        premiumText: String? = null,
        callback: () -> Unit
    ) {
        // A null context shows nothing. The sheet is filled from a generated view binding, so a
        // missing child is a compile error rather than the runtime NullPointerException used
        // elsewhere.
        if (context == null) return
        val dialog = BottomSheetDialog(context, R.style.CheatBottomSheetDialogTheme)
        val binding = DialogBottomPremiumBinding.inflate(LayoutInflater.from(context))
        dialog.apply {
            setContentView(binding.root)
            // Touching outside the sheet cancels it. No cancel listener is set, so the callback
            // runs only from the button.
            setCanceledOnTouchOutside(true)
        }

        binding.apply {
            val txtTitle = binding.txtTitle
            if (titleRes == null) {
                if (title != null) txtTitle.text = title
            } else {
                txtTitle.setText(titleRes)
            }
            val txtMain = binding.txtMain
            if (mainTextRes == null) {
                if (mainText != null) {
                    txtMain.text = mainText
                }
            } else {
                txtMain.setText(mainTextRes)
            }

            val btnPremiumFull = binding.btnPremiumFull
            if (premiumTextRes == null) {
                if (premiumText != null) {
                    btnPremiumFull.text = premiumText
                }
            } else {
                btnPremiumFull.setText(premiumTextRes)
            }

            // The layout holds both a two-button row and a full-width button. This variant hides
            // the row and shows only the full-width button, whose listener gets the dialog and the
            // callback.
            btnPremiumFull.setOnClickListener(DialogClickListener(dialog, callback, 0))
            layoutBottomTwoBtn.visibility = View.GONE
            btnPremiumFull.visibility = View.VISIBLE
        }
        // No show listener is attached here, so the sheet opens in its default state rather than
        // forced expanded.
        dialog.show()
    }

    fun showBottomImageDialog(
        context: Context?,
        title: String? = null,
        @StringRes titleRes: Int? = null,
        mainText: String? = null,
        @StringRes mainTextRes: Int? = null,
        leftText: String? = null,
        @StringRes leftTextRes: Int? = null,
        rightText: String? = null,
        @StringRes rightTextRes: Int? = null,
        @DrawableRes imageRes: Int? = null,
        leftCallback: () -> Unit,
        rightCallback: () -> Unit,
        onCancel: (() -> Unit)? = null,
    ) {
        // A null context shows nothing, and none of the callbacks run.
        if (context == null) return
        val dialog = BottomSheetDialog(context, R.style.CheatBottomSheetDialogTheme)
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_img, null, false)
        val btnLeft = ViewBindings.findChildViewById<TextView>(dialogView, R.id.btn_left)
            ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.btn_left))
        val btnRight = ViewBindings.findChildViewById<TextView>(dialogView, R.id.btn_right)
            ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.btn_right))
        val imgMain = ViewBindings.findChildViewById<ImageView>(dialogView, R.id.img_main)
            ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.img_main))
        // The result is discarded: this lookup only makes the method throw if the two-button row
        // is missing from the layout.
        ViewBindings.findChildViewById<LinearLayout>(dialogView, R.id.layout_bottom_two_btn)
            ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.layout_bottom_two_btn))
        val txtMain = ViewBindings.findChildViewById<TextView>(dialogView, R.id.txt_main)
            ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.txt_main))
        val txtTitle = ViewBindings.findChildViewById<TextView>(dialogView, R.id.txt_title)
            ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.txt_title))
        dialog.apply {
            // The layout's root must be a RelativeLayout for this cast.
            setContentView(dialogView as RelativeLayout)
            setCanceledOnTouchOutside(true)
        }

        if (titleRes == null) {
            if (title != null) {
                txtTitle.text = title
            }
        } else {
            txtTitle.setText(titleRes)
        }
        if (mainTextRes == null) {
            if (mainText != null) {
                txtMain.text = mainText
            }
        } else {
            txtMain.setText(mainTextRes)
        }

        if (leftTextRes == null) {
            if (leftText != null) {
                btnLeft.text = leftText
            }
        } else {
            btnLeft.setText(leftTextRes)
        }

        if (rightTextRes == null) {
            if (rightText != null) {
                btnRight.text = rightText
            }
        } else {
            btnRight.setText(rightTextRes)
        }
        // Without imageRes the image is GONE and takes no space. With one, the image is set and
        // made visible, overriding any visibility given in the layout.
        if (imageRes == null) {
            imgMain.visibility = View.GONE
        } else {
            imgMain.setImageResource(imageRes)
            imgMain.visibility = View.VISIBLE
        }
        // The left button passes leftCallback and the dialog to DialogClickListener. The right
        // button passes rightCallback and the dialog to CallbackClickListener.
        btnLeft.setOnClickListener(DialogClickListener(dialog, leftCallback, 1))
        btnRight.setOnClickListener(CallbackClickListener(dialog, rightCallback, 3))

        // Cancelling the sheet (back press or an outside touch) dismisses it and then runs
        // onCancel, if one is given. The show listener forces the sheet fully expanded and skips
        // its collapsed state.
        dialog.setOnCancelListener(BottomSheetCancelListener(dialog, onCancel))
        dialog.setOnShowListener(BottomSheetShowListener())
        dialog.show()
    }



}
