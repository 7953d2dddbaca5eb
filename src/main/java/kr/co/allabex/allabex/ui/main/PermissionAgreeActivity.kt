/*
 * Shows a permission agreement screen whose confirm button is only styled and wired once the user
 * has scrolled the bottom text fully into view. After that, the button either requests the phone
 * permissions or asks the view model to check the agreement. Results come back two ways. Runtime
 * permission results with request code 10 go through PermissionHelper, and a full grant leads to
 * checkAgreement. A true event on the view model's resultLiveData opens "main" and closes this
 * screen. On API 33 and above, the notification permission is also requested when the screen is
 * created.
 */
package kr.co.allabex.allabex.ui.main

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Spannable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.ViewTreeObserver
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.PermissionAgreeBinding
import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.utils.LinkRouter
import kr.co.allabex.allabex.utils.PermissionHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * The activity registers itself as the global layout listener of the bottom layout, so
 * onGlobalLayout runs on every layout pass of that tree, including those caused by scrolling.
 */
class PermissionAgreeActivity : BaseActivity(), ViewTreeObserver.OnGlobalLayoutListener {

    val viewModel by viewModel<PermissionAgreeViewModel>()
    lateinit var binding: PermissionAgreeBinding
    /**
     * Both launchers are created as field initializers, so they are registered before the activity
     * is started, as the Activity Result API requires; neither callback reads its result.
     */
    val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {

    }
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {

    }

    /**
     * Passing 0, 0 here and in onCreate turns off the transition animation both when the screen
     * opens and when it closes.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(0, 0)
        binding = PermissionAgreeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.scrollView.setOnScrollChangeListener(AgreeScrollListener(this))
        binding.layoutBottom.viewTreeObserver.addOnGlobalLayoutListener(this)
        // Only a non-null true content navigates and finishes; false or null content leaves the
        // screen as it is.
        viewModel.resultLiveData.observe(this) {
            it.getContentIfNotHandled()?.let { result ->
                if (result) {
                    LinkRouter.navigate(
                        context = this@PermissionAgreeActivity,
                        bbsId = "main",
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
                    finish()
                }
            }
        }

        binding.btnPermissionPhone.setOnClickListener {
            if (!PermissionHelper.hasPhonePermissions(this)) {
                PermissionHelper.requestFraudProtectionPermissions(this)
            }
        }
        binding.btnPermissionContacts.setOnClickListener {
            if (PermissionHelper.hasContactsPermission(this).not()) {
                activityLauncher.launch(Intent(Intent.ACTION_VIEW, ContactsContract.Contacts.CONTENT_URI))
            }
        }

        val termsClickableSpan = TermsClickableSpan(this)
        val privacyUrlSpan = TermsPrivacyLinkSpan(this)


        // Each space becomes a non-breaking space, so the line wraps only where there is no space.
        // The length stays the same, so the fixed span offsets below still point at the same
        // characters.
        val stringText = getString(R.string.permission_agreement)
            .replace(' ', '\u00A0')

        binding.txtPermissionAgree.text = stringText
        binding.txtPermissionAgree.movementMethod = LinkMovementMethod()


        val txt = binding.txtPermissionAgree.text as Spannable


        // Fixed character ranges of the two links in the agreement text: 15..23 and 25..33
        txt.setSpan(
            termsClickableSpan, 15, 23,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        txt.setSpan(
            privacyUrlSpan, 25, 33,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )


        // If the string is shorter than 33 characters, setSpan throws, and here the error is only
        // logged. The gray color covers the same ranges as the two link spans.
        try {
            txt.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        this,
                        R.color.gray_article
                    )
                ), 15, 23,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (e: java.lang.Exception) {
            Timber.e(e)
        }
        try {
            txt.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        this,
                        R.color.gray_article
                    )
                ), 25, 33,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (e: java.lang.Exception) {
            Timber.e(e)
        }

        // 33 이상일때 권한 획득되어 있는지 확인 하고 없으면 요청
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // 알림 권한 허용됨
                Timber.d("알림 권한 허용된 상태")
            } else {
                // A true rationale means the user has already denied the permission once; that
                // case is only logged and no request is made.
                if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    // We've already asked for permission, but user said no. Retry?
                    Timber.d("shouwShowRequestPermissionRationale")
                } else {
                    // First-time request (or "Don't ask again" toggled)

                    // 알림 권한 거절됨
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)


                }
            }
        }


    }


    /**
     * This can run on many layout passes, and each call sets the same colors and replaces the
     * click listener with an equal one, so repeated calls change nothing.
     */
    fun setupConfirmButton() {
        // Button 진하게
        binding.btnAgree.setTextColor(ContextCompat.getColor(this, R.color.white))
        binding.btnAgree.setBackgroundResource(R.color.blue)
        binding.btnAgree.setOnClickListener {

            if (!PermissionHelper.hasPhonePermissions(this)) {
                PermissionHelper.requestFraudProtectionPermissions(this)
            } else {
                viewModel.checkAgreement(this)
            }

        }
    }

    override fun onGlobalLayout() {
        Timber.d("onGlobalLayout").run {
            val bounds = Rect()
            // getGlobalVisibleRect returns true even when the view is only partly visible.
            // Comparing sizes demands the whole view: a 300 px tall view with 120 px clipped gives
            // a bounds height of 180, so the button is not set up.
            val isVisible = binding.txtAgreeBottom.getGlobalVisibleRect(bounds)
            if (isVisible && binding.txtAgreeBottom.height == bounds.height()
                && binding.txtAgreeBottom.width == bounds.width()
            ) {
                Timber.d("fully visible")
                setupConfirmButton()
            }

            // This check only logs and has no effect on the button.
            if (binding.layoutBottom.isShown) {
                Timber.d("bottom layout visible")
            }
        }


    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back key ends the whole process
        if (keyCode == 4) {
            android.os.Process.killProcess(android.os.Process.myPid())
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Any other request code is passed to the default handling.
        if (requestCode == 10) {
            PermissionHelper.handlePermissionResult(
                this,
                arrayOf(*permissions),
                grantResults,
                callbackAllGranted = {
                    Timber.d("start Fraud permission has now been granted. Showing preview.")
                    viewModel.checkAgreement(this)
                },
                callbackRetry = {
                    Timber.d("callBackRetry")
                },
                onDenied = {

                    PermissionHelper.showPermissionDialog(
                        context = this,
                        messageRes = R.string.dialog_permission_body_again,
                        iconRes =
                            when {
                                // The icon follows the SDK level: below 28 it uses the plain
                                // "start" image, 28 and 29 use the "_p" image, and 30 and above
                                // use the "_r" image. For example, SDK 29 fails the first test,
                                // passes the second, and gets "_p".
                                Build.VERSION.SDK_INT < 28 -> R.drawable.i_img_runtime_permission_info_start
                                Build.VERSION.SDK_INT < 30 -> R.drawable.i_img_runtime_permission_info_start_p
                                else -> R.drawable.i_img_runtime_permission_info_start_r
                            },
                        cancelable = true,
                        onClick = PermissionLauncherAction(this)
                    )
                }
            )
        } else
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
