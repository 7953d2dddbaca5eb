/*
 * No-op callback used as the fragment showMissionPopup overload's default.
 */
package com.zenrovel.sdk.cashbutton.core.common

internal object EmptyFragmentPopupCallback : () -> Unit {
    override fun invoke() {}
}
