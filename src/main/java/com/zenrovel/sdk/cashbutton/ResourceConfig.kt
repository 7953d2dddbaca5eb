/*
 * Keeps one partner listener for balance updates and failures. init stores it in place of any
 * earlier listener and does not keep the Application it is passed.
 */
package com.zenrovel.sdk.cashbutton

import android.app.Application
import com.zenrovel.sdk.cashbutton.launcher.entity.ResourceEntity

/** Partner hook told of balance changes. */
object ResourceConfig {
    interface IResourceListener {
        fun onUpdate(resource: ResourceEntity)
        fun onFailure(reason: String)
    }

    var resourceListener: IResourceListener? = null
        private set

    fun init(application: Application, listener: IResourceListener) {
        resourceListener = listener
    }
}
