/*
 * No-op default for the showGuidePopup result callback; it ignores the Boolean.
 */
package com.zenrovel.sdk.cashbutton.core.common

internal object GuidePopupResultCallback : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {}
}
