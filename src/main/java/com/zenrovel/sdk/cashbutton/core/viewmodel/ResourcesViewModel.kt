/*
 * Keeps the latest resource balances in LiveData for screens, and hands each newly assigned value
 * straight to the partner app's listener in ResourceConfig.
 */
package com.zenrovel.sdk.cashbutton.core.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenrovel.sdk.cashbutton.ResourceConfig
import com.zenrovel.sdk.cashbutton.launcher.entity.ResourceEntity

/** Latest balances; each change also goes to the partner app's resource listener. */
class ResourcesViewModel(application: Application) : AndroidViewModel(application) {
    private val resourcesData = MutableLiveData(ResourceEntity())
    val resourcesLiveData: LiveData<ResourceEntity> get() = resourcesData

    var resources: ResourceEntity
        get() = resourcesData.value ?: ResourceEntity()
        set(value) {
            // postValue updates the LiveData later on the main thread, so reading resources right
            // after a set may still give the old value, while the listener below already has the
            // new one.
            resourcesData.postValue(value)
            ResourceConfig.resourceListener?.onUpdate(value)
        }
}
