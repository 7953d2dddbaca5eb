/*
 * Binds the shared box screen to the cash box. The base constructor gets the title, the "cash"
 * kind sent when opening, the cash box view type, the open and close ad queues and the cash box
 * placement, while availability and sync come from AppDataStore.CashBox.
 */
package com.zenrovel.sdk.cashbutton.ui.common.cashbox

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

/** Cash box screen: today's cash box, opened once a day. */
class CashBoxViewActivity : BoxScreenActivity(
    R.string.cb_screen_title_cash_box, "cash", BoxViewType.CASH_BOX,
    Pair(ADQueueFactory.ADQueueType.CASH_BOX_OPEN, ADQueueFactory.ADQueueType.CASH_BOX_CLOSE), PopupADCoordinator.PlacementType.CASH_BOX
) {

    companion object {
        fun start(activity: Activity) {
            activity.start(Intent(activity, CashBoxViewActivity::class.java), ActivityTransitionType.NONE.value)
        }

        /**
         * These static entry points take the screen as target. onCloseClick runs close, which goes
         * through the exit ad when a helper exists, and onClick runs openBox.
         */
        @JvmStatic
        fun onCloseClick(target: CashBoxViewActivity, view: View?) = target.close()

        @JvmStatic
        fun onClick(target: CashBoxViewActivity, view: View?) = target.openBox()
    }

    override val isBoxAvailable: Boolean get() = AppDataStore.CashBox.isAvailable

    /**
     * The base calls this on create and after a successful open, then reads isBoxAvailable.
     */
    override fun synchronizeBox(callback: () -> Unit) = AppDataStore.CashBox.synchronization(callback)

    override fun boxClickListener(): View.OnClickListener = ViewClickDispatcher(this, 20)

    override fun closeClickListener(): View.OnClickListener = ClickListenerAdapter(this, 18)
}
