/*
 * Channeling configuration that passes context and builder to ChannelingBuilder unchanged and adds
 * no members.
 */
package com.zenrovel.cashbutton.product.button.config

import android.content.Context
import com.zenrovel.sdk.cashbutton.builder.ChannelingBuilder

class LaunchChannelingConfig(
    context: Context,
    builder: Builder
) : ChannelingBuilder<LaunchChannelingConfig>(context, builder) {

}
