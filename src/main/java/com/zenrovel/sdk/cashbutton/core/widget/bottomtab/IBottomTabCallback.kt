package com.zenrovel.sdk.cashbutton.core.widget.bottomtab

import com.zenrovel.sdk.cashbutton.core.entity.base.BottomTabMenuType

/** Tab picked in the dashboard's bottom tab menu. */
interface IBottomTabCallback {
    fun onSelected(selectTab: BottomTabMenuType)
}
