package kr.co.allabex.allabex.utils

import android.content.Context
import android.content.DialogInterface

/**
 * The retry button of PermissionHelper.showAlertDialog: asks again for the permissions of
 * retryCode (the type numbers of checkAndRequestPermission). context must be an Activity.
 */
class RetryClickListener(private val retryCode: Int, private val context: Context) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        PermissionHelper.checkAndRequestPermission(retryCode, context, true)
    }
}
