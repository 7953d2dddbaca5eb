package com.zenrovel.sdk.cashbutton.core.entity.miscellaneous

import android.app.Application

/** Activity lifecycle callbacks a partner can register with the SDK's lifecycle store. */
interface ActivityLifeEventCallbacks : Application.ActivityLifecycleCallbacks
