/*
 * Shared activity base for the app's screens: dialogs, toasts, navigation, keyboard and toolbar
 * helpers, image picking, sharing, and a bridge that turns a BaseViewModel's LiveData events into
 * UI. The companion object holds static dialog helpers that take the activity as a parameter, and
 * the instance methods of the same names forward to them with this. Most dialog and toast paths
 * return early once the activity is finishing. The dialog field is shared state used by
 * showFraudVerifyDialog to replace an earlier dialog. Each subclass window is marked secure in
 * onCreate, and the App-level progress is dismissed in onDestroy.
 */
package kr.co.allabex.allabex.ui.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Process
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings

import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics

import kr.co.allabex.allabex.App
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.ui.message.detail.MsgDetailActivity
import kr.co.allabex.allabex.ui.splash.RestartActivity
import kr.co.allabex.allabex.ui.verification.FraudVerifyActivity
import kr.co.allabex.allabex.utils.DialogHelper
import kr.co.allabex.allabex.utils.LinkRouter
import kr.co.allabex.allabex.utils.PermissionHelper
import timber.log.Timber

@SuppressLint("Registered")
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Holds the dialog from showFraudVerifyDialog, so the next call can dismiss the earlier one
     * before storing its replacement.
     */
    var dialog: AlertDialog? = null

    /**
     * The dialog is not cancelable, and its confirm callback opens the Play Store through
     * LinkRouter and then kills this process, so confirming is the only way past it.
     */
    fun showForceUpdateDialog() {
        if (isFinishing) return

        DialogHelper.showSingleButtonDialog(
            context = this, titleRes = R.string.dialog_title_update_required, mainTextRes = R.string.dialog_main_update_required,
            confirmTextRes = R.string.ok, isCancelable = false, callback = {
                LinkRouter.openPlayStore(this@BaseActivity)
                Process.killProcess(Process.myPid())
            }
        )
    }

    /**
     * NEW_TASK with CLEAR_TASK makes the login route the root of a fresh task; finish plus
     * overridePendingTransition(0, 0) removes this screen without an exit animation.
     */
    fun goLoginScreen() {
        LinkRouter.navigate(this, bbsId = "login", flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        finish()
        overridePendingTransition(0, 0)
    }

    /**
     * CLEAR_TASK drops every activity in the task, including this one, before RestartActivity
     * starts, so finish is not called here.
     */
    fun restartApp() {
        val intent = Intent(this, RestartActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    fun hideKeyboard() {
        // With no focused view, a new unattached View is used so the call still has a view to take
        // a window token from.
        val view = this.currentFocus ?: View(this)
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun setupToolbar(toolbar: Toolbar, @DrawableRes iconRes: Int?) {
        setSupportActionBar(toolbar)
        // A null iconRes leaves the action bar without an up button; the !! relies on
        // setSupportActionBar having just installed the bar.
        iconRes?.let {
            supportActionBar!!.setHomeAsUpIndicator(it)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
    }
    

    fun openChatRoom(mbrNo: Int?, nickname: String?) {
        // Null or non-positive ids never open a chat: mbrNo 0 or -1 only shows the toast and
        // returns.
        if (mbrNo == null || mbrNo < 1) {
            showToast("채팅이 불가한 사용자입니다.")
            return
        }
        val intent = Intent(this, MsgDetailActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("target_mbruid", mbrNo)
        intent.putExtra("nic", nickname)
        startActivity(intent)
    }


    /**
     * Opens the gallery only, with compress(5120) applied; the resulting Intent goes to
     * onResultLambda through IntentCallbackAction, and a null lambda means the result is dropped.
     */
    fun pickImage(cropSquare: Boolean, onResultLambda: ((Intent) -> Unit)?) {
        val builder = ImagePicker.with(this).galleryOnly().compress(5120)
        if (cropSquare) {
            builder.cropSquare()
        }
        builder.createIntent(IntentCallbackAction(onResultLambda))
    }

    @SuppressLint("CheckResult")
    fun stopSession() {
        // Only dismisses the App-level progress; nothing else is stopped here.
        App.instance.dismissProgress()
    }

    fun connectServer(isSilentMode: Boolean) {
        // Shows the App-level loading with an empty completion lambda, forwarding isSilentMode.
        App.instance.showLoading(this, null, isSilentMode) { }
    }

    /**
     * Call once per view model, from a subclass; every observer uses this activity as lifecycle
     * owner, so updates stop when it is destroyed.
     */
    fun observeViewModel(viewModel: BaseViewModel) {
        // Each event is acted on only when getContentIfNotHandled returns non-null; an Int payload
        // is read as a string resource id, anything else is shown through toString.
        viewModel.messageLiveData.observe(this, Observer { msg -> msg.getContentIfNotHandled()?.let { if (it is Int) showToastRes(it) else showToastSafely(it.toString()) } })
        // A showing model shows loading and any other value dismisses it, both through App.instance.
        viewModel.progressDialog.observe(this, onShowProgressDialog())
        // Errors go to a single-button dialog rather than a toast.
        viewModel.errorMessages.observe(this, Observer { msg -> msg.getContentIfNotHandled()?.let { showErrorDialog(it.toString()) } })
        viewModel.toastMessages.observe(this, Observer { msg -> msg.getContentIfNotHandled()?.let { showToastSafely(it.toString()) } })
        viewModel.boolResult.observe(this, Observer { })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE makes every subclass window secure, so the system keeps its content out of
        // screenshots and non-secure displays.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Prevents a loader shown from this activity from outliving it.
        App.instance.dismissProgress()
    }

    companion object {
        const val FLAG_NONE = 0

        @JvmStatic
        fun setRequiredHint(textInputLayout: TextInputLayout) {
            val builder = SpannableStringBuilder()
            builder.append(textInputLayout.hint)
            val start = builder.length
            builder.append(" *")
            builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(textInputLayout.context, R.color.red)), start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            textInputLayout.hint = SpannedString(builder)
        }
        @JvmStatic
        fun showOkDialog(
            activity: BaseActivity,
            @StringRes title: Int? = null,
            message: String? = null,
            cancelable: Boolean? = null,
            onOk: (() -> Unit)? = null,
        ) {
            if (activity.isFinishing) return
            DialogHelper.showSingleButtonDialog(
                context = activity,
                titleRes = title,
                mainText = message,
                confirmTextRes = R.string.dialog_btn_ok,
                isCancelable = cancelable ?: true,
                callback = { onOk?.invoke() }
            )
        }

        @JvmStatic
        fun showLoginRequiredDialog(
            activity: BaseActivity,
            onLogin: (() -> Unit)? = null,
            onCancel: (() -> Unit)? = null,
        ) {
            if (activity.isFinishing) return
            // DialogHelper puts the positive (login) action on its right button.
            DialogHelper.createTwoButtonDialog(
                context = activity,
                titleRes = R.string.dialog_title_notice,
                mainTextRes = R.string.dialog_main_login_req,
                rightTextRes = R.string.dialog_btn_login,
                leftTextRes = R.string.dialog_btn_cancel,
                isCancelable = true,
                callbackPositive = { activity.goLoginScreen(); onLogin?.invoke() },
                callbackNegative = { onCancel?.invoke() },
            )
        }

        @JvmStatic
        fun checkLoginThen(
            activity: BaseActivity,
            onLoggedIn: () -> Unit,
            onPhotoPicked: ((Intent) -> Unit)?,
        ) {
            if (PermissionHelper.isPhotoPickerAvailable()) {
                onLoggedIn()
            } else if (PermissionHelper.checkAndRequestPermission(1, activity, true)) {
                activity.pickImage(false, IntentCallbackAction(onPhotoPicked))
            }
        }
    }
    /**
     * Instance forms of the companion helpers, passing this as the activity.
     */
    fun showLoginRequiredDialog(onLogin: (() -> Unit)? = null, onCancel: (() -> Unit)? = null) =
        BaseActivity.showLoginRequiredDialog(this, onLogin, onCancel)

    fun showOkDialog(@StringRes title: Int? = null, message: String? = null, cancelable: Boolean? = null, onOk: (() -> Unit)? = null) =
        BaseActivity.showOkDialog(this, title, message, cancelable, onOk)

    fun checkLoginThen(onLoggedIn: () -> Unit, onPhotoPicked: ((Intent) -> Unit)?) =
        BaseActivity.checkLoginThen(this, onLoggedIn, onPhotoPicked)

    fun setHelperColor(context: Context, textInputLayout: TextInputLayout, is_success: Boolean) {
        if (is_success) {
            textInputLayout.setHelperTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.red)))
        } else {
            textInputLayout.setHelperTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.gray_edit_helper)))
        }
    }
    /**
     * A null subject returns before anything is logged; otherwise a SHARE analytics event is
     * logged with resultName as content type, then a plain-text chooser opens.
     */
    fun shareLink(subject: String?, resultName: String?) {
        Timber.d("공유 링크 : $subject")
        if(subject == null) return
        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.CONTENT_TYPE, resultName)
            putString(FirebaseAnalytics.Param.ITEM_ID, "share_result")
        }
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SHARE, bundle)

        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        share.putExtra(Intent.EXTRA_TEXT, subject)
        startActivity(Intent.createChooser(share, getString(R.string.share)))
    }
    /**
     * Both buttons dismiss the sheet before running their callback; the right button shows btnMsg
     * and the left keeps its layout text.
     */
    fun showTwoButtonSheet(msg: String?, btnMsg: String?, leftCallback: () -> Unit, rightLambda: (() -> Unit)?) {

        if (isFinishing) return
        val dlg = BottomSheetDialog(this, R.style.CheatBottomSheetDialogTheme)
        val viewMain = layoutInflater.inflate(R.layout.l_block_twobtn_bottom, null, false)
        // every required child view must be present in the inflated layout
        val viewBtnLeft = ViewBindings.findChildViewById<TextView>(viewMain, R.id.btn_left)
            ?: throw NullPointerException("Missing required view with ID: " + viewMain.resources.getResourceName(R.id.btn_left))
        val viewTxBtnRight = ViewBindings.findChildViewById<TextView>(viewMain, R.id.btn_right)
            ?: throw NullPointerException("Missing required view with ID: " + viewMain.resources.getResourceName(R.id.btn_right))
        // The result is discarded; these lookups only enforce that the views exist.
        ViewBindings.findChildViewById<LinearLayout>(viewMain, R.id.layout_bottom_two_btn)
            ?: throw NullPointerException("Missing required view with ID: " + viewMain.resources.getResourceName(R.id.layout_bottom_two_btn))
        val viewTxMain = ViewBindings.findChildViewById<TextView>(viewMain, R.id.txt_main)
            ?: throw NullPointerException("Missing required view with ID: " + viewMain.resources.getResourceName(R.id.txt_main))
        ViewBindings.findChildViewById<TextView>(viewMain, R.id.txt_title)
            ?: throw NullPointerException("Missing required view with ID: " + viewMain.resources.getResourceName(R.id.txt_title))
        dlg.setContentView(viewMain)
        // A touch outside closes the sheet without running either callback.
        dlg.setCanceledOnTouchOutside(true)

        viewBtnLeft.setOnClickListener {
            dlg.dismiss()
            leftCallback()
        }

        viewTxMain.text = msg
        viewTxBtnRight.text = btnMsg
        viewTxBtnRight.setOnClickListener {
            dlg.dismiss()
            rightLambda?.invoke()
        }
        dlg.show()
    }

    fun focusInputDelayed(editText: EditText) {
        // The focus request and keyboard show run on the view's message queue after the delay
        // instead of immediately.
        editText.postDelayed({
            editText.requestFocus()
            val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(editText, 0)
        }, 100) // 100ms의 딜레이를 줌
    }

    fun showToastSafely(msg: String?) {
        // Returns when finishing; runOnUiThread makes it callable from any thread, and a null
        // message shows an empty toast.
        if (isFinishing) return
        runOnUiThread { showToast(msg ?: "") }
    }


    fun showFraudVerifyDialog(
        desc: String?,
        onSuccess: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null,
    ) {
        // Dismisses any earlier fraud dialog so only the newest one is held in dialog.
        dialog?.dismiss()
        val title = "피해사례 검증을 완료해 주세요."
        dialog = DialogHelper.createTwoButtonDialog(
            this@BaseActivity, title = title, mainText = desc,
            rightText = "검증하기",
            leftTextRes = R.string.cancel,
            isCancelable = false,
            callbackPositive = {
                startActivity(Intent(this@BaseActivity, FraudVerifyActivity::class.java))
                onSuccess?.invoke()
            },
            callbackNegative = { onCancel?.invoke() }
        )
    }

    fun showNetworkError() {
        // The activity finishes only when the confirm callback runs.
        if (isFinishing) return
        DialogHelper.showSingleButtonDialog(
            context = this, titleRes = R.string.dialog_title_notice, mainTextRes = R.string.network_not_connected,
            confirmTextRes = R.string.ok, isCancelable = true,
            callback = { finish() }
        )
    }

    /**
     * Used by observeViewModel for errorMessages, with DialogHelper's default title and button.
     */
    private fun showErrorDialog(errorMessage: String?) {
        if (isFinishing) return
        DialogHelper.showSingleButtonDialog(this, mainText = errorMessage)
    }


    fun showToastRes(@StringRes textResId: Int) = Toast.makeText(this, getString(textResId), Toast.LENGTH_SHORT).show()
    /**
     * Unlike showToastSafely, this does no isFinishing check and no thread switch.
     */
    fun showToast(message: String?) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    fun showToast(@StringRes textResId: Int) = showToastRes(textResId)
}
