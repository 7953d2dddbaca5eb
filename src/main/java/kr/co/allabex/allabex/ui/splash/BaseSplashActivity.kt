/*
 * Runs the startup checks shared by the splash activities and routes to the next screen.
 * startLoginFlow registers observers on SplashViewModel's LiveData first. It then checks the
 * network, replaces legacy preferences and looks for root binaries. Finally it either loads
 * banners or asks the server to check the stored member key, and the response handlers post back
 * into the same view model that drives the observers. Every blocking condition clears
 * keepSplashVisible, then shows a non-cancelable dialog whose button kills the process.
 */
package kr.co.allabex.allabex.ui.splash

import android.content.Intent
import android.os.Process
import com.google.android.gms.auth.api.signin.GoogleSignIn
import java.io.File
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.utils.DeviceUtils
import kr.co.allabex.allabex.utils.DialogHelper
import kr.co.allabex.allabex.utils.Event
import kr.co.allabex.allabex.utils.LinkRouter
import kr.co.allabex.allabex.utils.PermissionHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

abstract class BaseSplashActivity : BaseActivity() {

    /**
     * A zero transition removes the exit animation from every finish call, including the ones in
     * the dialogs and the login observer.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    private val viewModel: SplashViewModel by viewModel()

    /**
     * Read by the splash screen's keep-on-screen condition. It starts true and is set false only
     * just before a dialog is shown, so no dialog stays hidden under the splash.
     */
    var keepSplashVisible = true

    /**
     * Observers are registered before any check runs, so events posted by the checks or the
     * response handlers reach them.
     */
    protected fun startLoginFlow() {
        observeViewModel(viewModel)

        viewModel.loginResult.observe(this) { isLoggedIn ->
            Timber.d("loginResult : $isLoggedIn")
            // Both consent and permissions must hold before main or login is chosen. Otherwise the
            // permission agreement screen opens regardless of isLoggedIn; for example, a logged-in
            // user missing a required permission lands there.
            val userAgreed = viewModel.userRepository.getIsUserAgreed()
            if (userAgreed && PermissionHelper.hasRequiredPermissions()) {
                if (isLoggedIn) {
                    LinkRouter.navigate(
                        context = this,
                        bbsId = "main",
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
                } else {
                    LinkRouter.navigate(
                        context = this,
                        bbsId = "login",
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
                }
            } else {
                LinkRouter.navigate(
                    context = this,
                    bbsId = "permissionAgree",
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                )
            }
            // Finishes after whichever navigation ran, so the splash does not stay on the back
            // stack.
            finish()
        }

        viewModel.restartEvent.observe(this) { event ->
            event.getContentIfNotHandled()?.let { shouldRestart ->
                if (shouldRestart) {
                    keepSplashVisible = false
                    // Reached when the member check returns result code -99.
                    showForceUpdateDialog()
                }
            }
        }

        // Posted for member check result code -10.
        viewModel.webOnlyEvent.observe(this) { event ->
            event.getContentIfNotHandled()?.let { isWebOnly ->
                if (isWebOnly) {
                    keepSplashVisible = false
                    DialogHelper.showSingleButtonDialog(
                        context = this,
                        titleRes = R.string.dialog_title_notice,
                        mainTextRes = R.string.dialog_main_web_only,
                        confirmTextRes = R.string.btn_close,
                        isCancelable = false,
                        callback = {
                            Process.killProcess(Process.myPid())
                            finish()
                        }
                    )
                }
            }
        }

        // Posted by the file-based root check further down.
        viewModel.rootDeviceEvent.observe(this) { event ->
            event.getContentIfNotHandled()?.let { isRooted ->
                if (isRooted) {
                    keepSplashVisible = false
                    DialogHelper.showSingleButtonDialog(
                        context = this,
                        titleRes = R.string.dialog_title_notice,
                        mainTextRes = R.string.dialog_main_root_device,
                        confirmTextRes = R.string.btn_close,
                        isCancelable = false,
                        callback = {
                            Process.killProcess(Process.myPid())
                            finish()
                        }
                    )
                }
            }
        }

        // Filled by LoginErrorHandler with its fixed text when the member check request fails.
        // There is no flag here, so each new message shows a dialog that ends the process.
        viewModel.noticeMessage.observe(this) { event ->
            event.getContentIfNotHandled()?.let { message ->
                keepSplashVisible = false
                DialogHelper.showSingleButtonDialog(
                    context = this,
                    titleRes = R.string.dialog_title_notice,
                    mainText = message,
                    confirmTextRes = R.string.btn_close,
                    isCancelable = false,
                    callback = {
                        Process.killProcess(Process.myPid())
                        finish()
                    }
                )
            }
        }

        // Checked before any repository call. Without a connection the flow returns early, so the
        // root check and member check never run.
        val isNetworkConnected = DeviceUtils.isNetworkConnected()
        if (!isNetworkConnected) {
            keepSplashVisible = false
            DialogHelper.showSingleButtonDialog(
                context = this,
                titleRes = R.string.dialog_title_notice,
                mainTextRes = R.string.network_not_connected,
                confirmTextRes = R.string.ok,
                isCancelable = false,
                callback = {
                    Process.killProcess(Process.myPid())
                    finish()
                }
            )
            return
        }

        // The account is only logged; it does not affect the route.
        val googleAccount = GoogleSignIn.getLastSignedInAccount(this)
        Timber.d("google last signed account : ${googleAccount?.email}")

        with(viewModel) {
            // Legacy preferences are replaced before getMemberKey reads the stored key. A failed
            // encryption keeps the old value for the next start.
            runCatching { userRepository.replaceLegacyPref() }

            val rootPaths = com.velviria.common.SharedValues.rootBinaryDirs

            // A device counts as rooted when an su or busybox binary is found in any of the paths
            val isRooted = rootPaths.any { File(it, "su").exists() } ||
                    rootPaths.any { File(it, "busybox").exists() }

            // Returning here means the member check and banner load never start, so loginResult is
            // never posted and only the root dialog appears.
            if (isRooted) {
                rootDeviceEvent.postValue(Event(true))
                return
            }

            // With no stored key, the server check is skipped and only banners load. Otherwise the
            // response handlers process the result and call loadBannerData themselves on code 1.
            val memberKey = userRepository.getMemberKey()
            if (memberKey.isNullOrEmpty()) {
                loadBannerData()
            } else {
                userRepository.fetchMemberCheck()
                    .subscribe(
                        LoginResponseHandler(this),
                        LoginErrorHandler(this)
                    )
            }
        }
    }
}
