/*
 * Checks, requests and explains Android runtime permissions for numbered groups: phone and call
 * log, RECEIVE_SMS, contacts and accounts, storage or media images, and microphone.
 * checkAndRequestPermission tests one group against the given context. When asked, it starts the
 * system request, using the group's number as the request code. handlePermissionResult reads the
 * grant results of such a request and calls exactly one of its retry, denied or all-granted
 * callbacks, or none. hasRequiredPermissions, arePermissionsGranted and isSmsPermissionGranted
 * check against the App instance's context instead of a caller's, so they need no Activity and
 * never prompt. The remaining helpers build a one-button explanation dialog or a retry/cancel
 * alert, and open the app's settings page.
 */
package kr.co.allabex.allabex.utils

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.ext.SdkExtensions
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.text.HtmlCompat
import com.zenrovel.sdk.cashbutton.core.widget.adboard.OnClickDispatcher
import kr.co.allabex.allabex.App
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.TwoButtonDialogBinding
import kr.co.allabex.allabex.ui.my.webLogin.DismissClickListener
import timber.log.Timber

object PermissionHelper {
/**
 * 권한 요청 다이얼로그 표시
 *
 * @param context 컨텍스트
 * @param messageRes 다이얼로그에 표시할 메시지
 * @param iconRes 다이얼로그 아이콘 이미지
 * @param cancelable 다이얼로그 취소 가능 여부
 * @param onClick 버튼 클릭 콜백
 */
fun showPermissionDialog(
    context: Context?,
    messageRes: Int,
    iconRes: Int,
    cancelable: Boolean,
    onClick: (Intent) -> Unit,
) {
    // A null context shows nothing, and onClick is never called.
    if (context == null) return

    val dialog = Dialog(context, R.style.custom_dialog)
    val binding = TwoButtonDialogBinding.inflate(LayoutInflater.from(context))
    dialog.setContentView(binding.root)
    dialog.setCancelable(cancelable)

    // 버튼 설정
    binding.dialogBtnLeft.apply {
        // INVISIBLE, unlike GONE, keeps the left button's space, so the right button stays where
        // the two-button layout puts it.
        visibility = View.INVISIBLE
        isClickable = false
    }

    binding.dialogTwoButtonImg.setImageResource(iconRes)
    binding.dialogTitle.setText(R.string.dialog_permission_title)
    binding.dialogMain.setText(messageRes)

    binding.dialogBtnRight.apply {
        setText(R.string.dialog_permission_btn)
        // The dialog gets no dismiss handling of its own here. Both the dialog and onClick are
        // handed to OnClickDispatcher.
        setOnClickListener(OnClickDispatcher(context, onClick, 4, dialog))
    }

    // Makes the window full width, centred and dimmed before it is shown.
    setDialogWindowLayout(dialog)
    dialog.show()
}

/**
 * Returns true only when all three parts of group 10 are granted: the phone set
 * (READ_PHONE_NUMBERS only from API 30), RECEIVE_SMS, and contacts plus accounts.
 */
fun hasRequiredPermissions(): Boolean {
    val phorper = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        arrayOf(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_PHONE_NUMBERS,
            Manifest.permission.READ_CALL_LOG
        )
    } else {
        arrayOf(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_CALL_LOG
        )
    }
    val callPermissionGranted = arePermissionsGranted(phorper)

    val smsPermissionGranted = isSmsPermissionGranted()

    val acctPermissionGranted = arePermissionsGranted(
        arrayOf(
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.GET_ACCOUNTS
        )
    )

    // All three checks have already run, so each group logs its state even when an earlier one
    // failed.
    return callPermissionGranted && smsPermissionGranted && acctPermissionGranted
}

/**
 * permissions and grantResults are read by the same index, so grantResults must be at least as
 * long as permissions. An empty grantResults, as on a cancelled request, runs none of the callbacks.
 */
fun handlePermissionResult(
    activity: Activity?,
    permissions: Array<String>,
    grantResults: IntArray,
    callbackAllGranted: () -> Unit,
    callbackRetry: () -> Unit,
    onDenied: () -> Unit
) {
    // The argument is an index shared by grantResults and permissions, not a request code.
    fun permissionGranted(requestCode: Int): Boolean {
        return grantResults[requestCode] == PackageManager.PERMISSION_GRANTED
    }
    Timber.d("received response for storage permission request.")
    if (grantResults.isEmpty()) return

    // A single denied entry is enough to take the denied branch.
    val receivedPermissionsAllGranted: Boolean = grantResults.indices.all { index ->
        permissionGranted(index)
    }

    if (!receivedPermissionsAllGranted) {
        Timber.d("storage permission was not granted.")
        // The rationale check needs an activity. With a partial denial and a null activity,
        // neither callbackRetry nor onDenied runs.
        activity ?: return
        var requestPermissionsAgain = true

        // 부여되지 않은 권한이 존재하는 경우
        for (i in permissions.indices) {
            if (!permissionGranted(i)) {
                val showRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                    activity, permissions[i]
                )

                Timber.d("permission : ${permissions[i]}, showRationale : $showRationale")
                if (!showRationale) {
                    requestPermissionsAgain = false
                    break
                } else {
                    requestPermissionsAgain = true
                }
            }
        }

        if (requestPermissionsAgain) {
            callbackRetry()
        } else {
            onDenied()
        }
    }
    else {
        Timber.d("storage permission has now been granted. Showing preview.")
        // Reached only when every entry in grantResults is granted.
        callbackAllGranted()
    }
}

/**
 * Stops at the first missing permission, so later ones are not logged. An empty array returns
 * true.
 */
fun arePermissionsGranted(permissions: Array<String>): Boolean {
    permissions.forEach {
        if (App.instance.appContext.checkSelfPermission(it) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            Timber.d("$it not granted")
            return false
        }
        Timber.d("$it granted")
    }
    return true
}

/**
 * Returns whether the whole group for permissionType is granted at call time. A request started
 * here reports its outcome later, through the activity's permission result callback. When
 * showRequest is true, context must be an Activity, since it is cast for the request. A null or
 * unknown type matches no branch, so result stays true.
 */
fun checkAndRequestPermission(permissionType: Int?, context: Context?, showRequest: Boolean) : Boolean{
    if(context == null) return false

    var result = true

    when(permissionType){
        // call + sms + contacts
        10 ->{
            val phorper = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                arrayOf(
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_PHONE_NUMBERS,
                    Manifest.permission.READ_CALL_LOG
                )
            } else {
                arrayOf(
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_CALL_LOG
                )
            }

            val acctperm = arrayOf(
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.GET_ACCOUNTS
            )

            var grantedPermission = arePermissionsGranted(phorper)
            val smsGranted = isSmsPermissionGranted()
            val acctGranted = arePermissionsGranted(acctperm)

            if(!grantedPermission || !smsGranted || !acctGranted){
                result = false

                if (showRequest) {
                    // Only missing members are collected, in this order: phone, RECEIVE_SMS, then
                    // contacts and accounts. They all go in one request with code 10. Example:
                    // below API 30, with only READ_CALL_LOG and GET_ACCOUNTS missing, permList is
                    // [READ_CALL_LOG, GET_ACCOUNTS].
                    var permList = arrayOf<String>()

                    for (perm in phorper) {
                        if (context.checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED) {
                            Timber.d("$perm revoked")
                            permList += perm
                        }
                    }
                    if (!smsGranted) {
                        Timber.d("${Manifest.permission.RECEIVE_SMS} revoked")
                        permList += Manifest.permission.RECEIVE_SMS
                    }

                    for (perm in acctperm) {
                        if (context.checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED) {
                            Timber.d("$permissionType revoked")
                            permList += perm
                        }
                    }
                    // Avoids starting a request with an empty array.
                    if (permList.isNotEmpty())
                        ActivityCompat.requestPermissions(context as Activity, permList, 10 )
                }
            }
        }
        // call(phone)
        5 ->{
            // Unlike group 10, the full phone set is requested even if only one entry is missing.
            val perm = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                arrayOf(
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_PHONE_NUMBERS,
                    Manifest.permission.READ_CALL_LOG
                )
            } else {
                arrayOf(
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_CALL_LOG
                )
            }

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                for (p in perm) {
                    if (context.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                        result = false
                        Timber.d("$p Permission is revoked")

                        if (showRequest) {
                            ActivityCompat.requestPermissions(
                                context as Activity,
                                perm,
                                5
                            )
                        }

                        // Breaking at the first missing entry keeps this to at most one request
                        // per call.
                        break
                    }
                    Timber.d("$p Permission is granted")
                }
            } else{
                for (p in perm) {
                    if (context.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                        result = false
                        Timber.d("$p Permission is revoked")

                        if (showRequest) {
                            ActivityCompat.requestPermissions(
                                context as Activity,
                                perm,
                                5
                            )
                        }

                        break
                    }
                    Timber.d("$p Permission is granted")
                }
            }


        }
        // storage read
        1 ->{

            // On API 33 and up the check covers READ_MEDIA_IMAGES. On 29 to 32 (SDK_INT > 28) it
            // covers READ_EXTERNAL_STORAGE, and on 28 and below it adds WRITE_EXTERNAL_STORAGE.
            val perm = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            }
            else{
                if(Build.VERSION.SDK_INT > 28){
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                }else{
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }
            for (p in perm) {
                if (context.checkSelfPermission(p) !=PackageManager.PERMISSION_GRANTED) {
                    result = false
                    Timber.d("$p Permission is revoked, showRequest : $showRequest")

                    if(showRequest){
                        ActivityCompat.requestPermissions(context as Activity, perm, 1)
                    }
                    break
                }
                Timber.d("$p Permission is granted")
            }
        }
        // audio
        3 ->{
            // A single permission, so there is no loop, and the request code is 3.
            if (context.checkSelfPermission(
                    Manifest.permission.RECORD_AUDIO
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                result = false
                Timber.d("${permissionType} Permission is revoked")

                if (showRequest) {
                    ActivityCompat.requestPermissions(
                        context as Activity, arrayOf(
                            Manifest.permission.RECORD_AUDIO
                        ), 3
                    )
                }
            } else {
                Timber.d("${permissionType} Permission is granted")
            }
        }
        // sms
        6 ->{
            val perm = arrayOf(Manifest.permission.RECEIVE_SMS)
            val p = perm[0]
            // Checks against the caller's context, unlike isSmsPermissionGranted, which the
            // combined checks use.
            if (context.checkSelfPermission(p) !=PackageManager.PERMISSION_GRANTED) {
                result = false
                Timber.d("$p Permission is revoked")

                if(showRequest){
                    ActivityCompat.requestPermissions(context as Activity, perm, 6)
                }
            }else{
                Timber.d("$p Permission is granted")
            }
        }
        // account & contact
        2 ->{
            val perm = arrayOf(
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.GET_ACCOUNTS
            )

            // As with storage, the first missing entry triggers one request for both contacts and
            // accounts, with code 2.
            for (p in perm) {
                if (context.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                    result = false
                    Timber.d("$p Permission is revoked")

                    if (showRequest) {
                        ActivityCompat.requestPermissions(
                            context as Activity,
                            perm,
                            2
                        )
                    }
                    break
                }
                Timber.d("$p Permission is granted")
            }
        }
    }

    return result
}

fun isPhotoPickerAvailable(): Boolean {
    // The photo picker is always available from API 33. On 30 to 32 it needs R extension version 2
    // or more, and below 30 it is never available. The SDK_INT check must come first, because
    // getExtensionVersion exists only from API 30.
    return if (Build.VERSION.SDK_INT >= 33) {
        true
    } else if (Build.VERSION.SDK_INT >= 30) {
        SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2
    } else {
        false
    }
}

fun isSmsPermissionGranted(): Boolean {
    // RECEIVE_SMS is the only SMS permission checked, both here and in group 10.
    val status = App.instance.appContext.checkSelfPermission(Manifest.permission.RECEIVE_SMS)
    return if (status == PackageManager.PERMISSION_GRANTED) {
        Timber.d("${Manifest.permission.RECEIVE_SMS} granted")
        true
    } else {
        Timber.d("${Manifest.permission.RECEIVE_SMS} not granted")
        false
    }
}

fun showAlertDialog(context: Context?, alertText: Int, retryCode: Int?) {
    // Shows nothing when either context or retryCode is null.
    context ?: return
    retryCode ?: return

    AlertDialog.Builder(context)
        .setPositiveButton(
            R.string.dialog_btn_retry,
            RetryClickListener(
                retryCode,
                context
            )
        )
        .setNegativeButton(R.string.dialog_btn_cancel, DismissClickListener(1))
        .setTitle(
            HtmlCompat.fromHtml(
                "<b>" + context.getString(R.string.permission_alert_title) + "</b>",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        )
        .setMessage(alertText)
        .create()
        .show()
}

/**
 * Does nothing when the dialog has no window.
 */
fun setDialogWindowLayout(dialog: Dialog) {
    val dlDialogWindow = dialog.window
    if (dlDialogWindow != null) {
        dlDialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dlDialogWindow.setGravity(Gravity.CENTER)
        val wlLayoutParams: WindowManager.LayoutParams = dlDialogWindow.attributes
        wlLayoutParams.dimAmount = 0.7f
        // Assigning flags replaces all earlier window flags with FLAG_DIM_BEHIND alone. dimAmount
        // needs that flag to take effect.
        wlLayoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        dlDialogWindow.attributes = wlLayoutParams
    }
}

// The same checks under the names some callers use; type numbers as in checkAndRequestPermission.
fun hasPermission(permissionType: Int?, context: Context?, showRequest: Boolean) = checkAndRequestPermission(permissionType, context, showRequest)
fun checkPermission(permissionType: Int?, context: Context?, showRequest: Boolean) = checkAndRequestPermission(permissionType, context, showRequest)
fun isRequiredPermissionGranted() = hasRequiredPermissions()
/**
 * A check of group 5 that never requests anything, so any Context works.
 */
fun hasPhonePermissions(context: Context?) = checkAndRequestPermission(5, context, false)
fun hasContactsPermission(context: Context?) = checkAndRequestPermission(2, context, false)
/**
 * Requests whatever is missing in group 10 from this activity. It returns whether everything was
 * already granted.
 */
fun requestFraudProtectionPermissions(activity: Activity) = checkAndRequestPermission(10, activity, true)

/** The app's page in the system settings, where denied permissions can be granted by hand. */
fun createSettingIntent(context: Context) =
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
/**
 * Opens the settings page from the given activity, using the package Uri built by
 * createSettingIntent.
 */
fun launchAppSetting(activity: Activity) = activity.startActivity(createSettingIntent(activity))
}
