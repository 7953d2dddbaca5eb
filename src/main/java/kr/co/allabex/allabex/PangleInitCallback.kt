/*
 * Pangle SDK init callback that only logs success, or failure with its code and message.
 */
package kr.co.allabex.allabex

import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import timber.log.Timber

class PangleInitCallback : PAGSdk.PAGInitCallback {
  override fun success() {
        Timber.d("pangle init success")
  }

  override fun fail(code: Int, msg: String) {
        Timber.e("pangle init fail: $code, msg : $msg")
  }
}
