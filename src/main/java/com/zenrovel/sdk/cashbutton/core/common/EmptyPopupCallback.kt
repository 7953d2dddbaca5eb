/*
 * No-op callback used as the activity showMissionPopup overload's default.
 */
package com.zenrovel.sdk.cashbutton.core.common

internal object EmptyPopupCallback : () -> Unit {
    override fun invoke() {}
}
