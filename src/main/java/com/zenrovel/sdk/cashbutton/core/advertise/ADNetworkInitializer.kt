/*
 * Brings up the AdPopcornSSP ad SDK with the configured app key and runs a callback once it is
 * ready. Teardown destroys the SDK only if it reports itself initialized. Both entry points do
 * nothing when given a null context.
 */
package com.zenrovel.sdk.cashbutton.core.advertise

import android.content.Context
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.support.PlatformExtension
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer
import com.igaworks.ssp.AdPopcornSSP

internal object ADNetworkInitializer {
    private const val SourceName = "ADNetworkInitializer"

    fun initialize(context: Context?, callback: () -> Unit = {}) {
        // If the context is null, the callback is never invoked.
        context?.let { appContext ->
            with(PlatformExtension) {
                // If the SDK is already initialized, the callback runs at once on the calling
                // thread. Otherwise it runs from init's completion block.
                if (!AdPopcornSSP.isInitialized(appContext)) {
                    AdPopcornSSP.init(
                        appContext.applicationContext,
                        AppConstants.Setting.Advertise.network.igaWorks.appKey
                    ) {
                        LogTracer.i {
                            """
                        ADNetworkInitializer -> initialize 'AdPopcornSSP init success' {
                        |   appKey: ${AppConstants.Setting.Advertise.network.igaWorks.appKey}
                        }
                        """.trimIndent()
                        }
                        callback.invoke()
                    }
                } else {
                    callback.invoke()
                }
            }
        }
    }

    fun unInitialize(context: Context?) {
        context?.let {
            with(PlatformExtension) {
                // Any exception from the check or from destroy is caught and dropped, so teardown
                // never throws to the caller.
                runCatching {
                    if (AdPopcornSSP.isInitialized(it)) {
                        AdPopcornSSP.destroy()
                    }
                }
            }
        }
    }
}
