package kr.co.allabex.allabex

import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import timber.log.Timber

/**
 * Only passes the init result, with its code and message, to Timber.
 */
class PangleInitCallback : PAGSdk.PAGInitCallback {
  override fun success() {
        Timber.a("pangle init success")
  }

  override fun fail(code: Int, msg: String) {
        Timber.b("pangle init fail: $code, msg : $msg")
  }
}
