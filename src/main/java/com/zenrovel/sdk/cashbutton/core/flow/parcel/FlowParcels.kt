package com.zenrovel.sdk.cashbutton.core.flow.parcel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Extras of ACTION_NAME_ACTIVITY_LIFECYCLE: the activity's class name and the lifecycle event's name. */
@Parcelize
data class FlowActivityLifecycleParcel(val activityTag: String, val lifeCycleEvent: String) : Parcelable

/** Extras of ACTION_NAME_CASH_BOX_AVAILABLE. */
@Parcelize
data class FlowCashBoxEventCompletedParcel(val isAvailable: Boolean) : Parcelable

/** Extras of ACTION_NAME_RV_TICKET_CONDITION: tickets now held. */
@Parcelize
data class FlowRvTicketConditionParcel(val quantity: Int) : Parcelable
