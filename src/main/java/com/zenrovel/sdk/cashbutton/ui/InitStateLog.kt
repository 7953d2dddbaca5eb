/*
 * Builds a multi-line init log from the three constructor values plus
 * CashButtonSetting.isInitialized(), read at invoke time. The version name and code are fixed text
 * in the template.
 */
package com.zenrovel.sdk.cashbutton.ui

import com.zenrovel.sdk.cashbutton.CashButtonSetting

internal class InitStateLog(
    private val useOverlayButton: Boolean,
    private val startPositionX: Float,
    private val startPositionY: Float,
) : () -> String {
    /**
     * The leading | markers stay in the output because only trimIndent is applied, not trimMargin.
     */
    override fun invoke(): String {
        return """
                CashButtonLayout@init {
                |   versionName: 3.0.4.304,
                |   versionCode: 304,
                |   CashButtonConfig.isInitialized: ${CashButtonSetting.isInitialized()},
                |   init.useOverlayButton: $useOverlayButton,
                |   init.startPositionX: $startPositionX,
                |   init.startPositionY: $startPositionY
                }
                """.trimIndent()
    }
}
