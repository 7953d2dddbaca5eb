/*
 * Result listener passed to CashButtonSDK.build when App starts.
 */
package kr.co.allabex.allabex

import com.zenrovel.cashbutton.product.button.CashButtonSDK

class SdkResultListener : CashButtonSDK.IResultListener {
  override fun onFailure(reason: String) {

  }

  override fun onSuccess() {

  }
}
