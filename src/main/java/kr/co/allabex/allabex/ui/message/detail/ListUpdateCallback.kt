/*
 * Callback run after the message list changes: it redraws the detail activity's adapter and
 * binding, and marks the activity's result OK when messages were updated.
 */
package kr.co.allabex.allabex.ui.message.detail

import android.app.Activity

class ListUpdateCallback(private val activity: MsgDetailActivity) : (ArrayList<Any?>) -> Unit {

    override fun invoke(p1: ArrayList<Any?>) {
        // adapter and binding must be set before this runs, or the !! throws NullPointerException.
        activity.adapter!!.notifyDataSetChanged()
        // A null updatedCount counts as 0, so the result stays unset.
        if ((activity.viewModel.updatedCount ?: 0) > 0) {
            activity.setResult(Activity.RESULT_OK)
        }
        activity.binding!!.invalidateAll()
    }
}
