/*
 * Configures the shared box screen for the attendance box. BoxScreenActivity receives the title,
 * the "attendance" key, the ATTENDANCE_BOX view type, the open/close ad queue pair and the popup
 * ad placement. This class supplies the box's availability and synchronization from
 * AppDataStore.AttendanceBox, and the click listeners for the box and the close button.
 */
package com.zenrovel.sdk.cashbutton.ui.common.attendancebox

import android.app.Activity
import android.content.Intent
import android.view.View
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.advertise.coordinator.PopupADCoordinator
import com.zenrovel.sdk.cashbutton.core.advertise.queue.ADQueueFactory
import com.zenrovel.sdk.cashbutton.core.advertise.queue.loader.interstitial.ViewClickDispatcher
import com.zenrovel.sdk.cashbutton.core.common.ClickListenerAdapter
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.base.BoxViewType
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.ui.common.cashbox.BoxScreenActivity

/** Attendance box screen: today's attendance box, opened once a day. */
class AttendanceBoxViewActivity : BoxScreenActivity(
    R.string.cb_screen_title_attendance_box, "attendance", BoxViewType.ATTENDANCE_BOX,
    Pair(ADQueueFactory.ADQueueType.ATTENDANCE_BOX_OPEN, ADQueueFactory.ADQueueType.ATTENDANCE_BOX_CLOSE),
    PopupADCoordinator.PlacementType.ATTENDANCE_BOX
) {

    companion object {
        fun start(activity: Activity) {
            activity.start(Intent(activity, AttendanceBoxViewActivity::class.java), ActivityTransitionType.NONE.value)
        }

        @JvmStatic
        fun onCloseClick(target: AttendanceBoxViewActivity, view: View?) = target.close()

        @JvmStatic
        fun onClick(target: AttendanceBoxViewActivity, view: View?) = target.openBox()
    }

    /**
     * Read through the getter on each access, so it reflects the store's current value rather than
     * one taken at creation.
     */
    override val isBoxAvailable: Boolean get() = AppDataStore.AttendanceBox.isAvailable

    /**
     * The callback is handed straight to the store's synchronization.
     */
    override fun synchronizeBox(callback: () -> Unit) = AppDataStore.AttendanceBox.synchronization(callback)

    /**
     * Each call builds a new dispatcher bound to this activity.
     */
    override fun boxClickListener(): View.OnClickListener = ViewClickDispatcher(this, 19)

    override fun closeClickListener(): View.OnClickListener = ClickListenerAdapter(this, 17)
}
