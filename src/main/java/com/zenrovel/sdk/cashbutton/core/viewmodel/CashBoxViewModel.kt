package com.zenrovel.sdk.cashbutton.core.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenrovel.sdk.cashbutton.CashBoxConfig
import com.zenrovel.sdk.cashbutton.launcher.entity.CashBoxEntity

/** Whether a cash box can be opened; changes also go to the partner app's box listener. */
class CashBoxViewModel(application: Application) : AndroidViewModel(application) {
    private val boxData = MutableLiveData(CashBoxEntity())
    val boxLiveData: LiveData<CashBoxEntity> get() = boxData

    var box: CashBoxEntity
        get() = boxData.value ?: CashBoxEntity()
        set(value) {
            boxData.postValue(value)
            CashBoxConfig.boxListener?.onSuccess(value.isAvailable)
        }
}
