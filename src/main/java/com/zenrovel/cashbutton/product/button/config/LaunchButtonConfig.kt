/*
 * Button configuration that adds nothing to CashButtonBuilder.
 */
package com.zenrovel.cashbutton.product.button.config

import com.zenrovel.sdk.cashbutton.builder.CashButtonBuilder

internal class LaunchButtonConfig(builder: Builder) : CashButtonBuilder<LaunchButtonConfig>(builder)
