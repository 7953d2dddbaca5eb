/*
 * Serves as both an activity-result callback and an OkHttp event-listener factory for an owner
 * passed as Any. onActivityResult casts the owner to FraudVerify3Fragment and toggles recording
 * only when checkAndRequestPermission with argument 3 returns true. create returns the owner cast
 * to EventListener, so an owner of another type throws ClassCastException.
 */
package kr.co.allabex.allabex.ui.verification

import androidx.activity.result.ActivityResultCallback
import kr.co.allabex.allabex.utils.PermissionHelper
import okhttp3.Call
import okhttp3.EventListener

class FraudVerify3ResultCallback(private val owner: Any) : ActivityResultCallback<Any?>, EventListener.Factory {
    override fun onActivityResult(result: Any?) {
        val fragment = owner as FraudVerify3Fragment
        // mActivityResultLauncher callback — only re-trigger recording if permission granted.
        if (PermissionHelper.checkAndRequestPermission(
                3, fragment.getContext(), true)) {
            fragment.viewModel.toggleRecording()
        }
    }

    override fun create(call: Call): EventListener = owner as EventListener
}
