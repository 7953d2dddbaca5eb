/*
 * The bar mirrors the global inspection state in CashButtonSetting: refresh copies the inspection
 * message into its text and shows the bar only while inspecting. That state is read at
 * construction and in refresh only, so callers must call refresh when inspection starts or ends. A
 * tap on the bar, or either static handler, opens InspectionActivity when the context is an
 * Activity and does nothing otherwise.
 */
package com.zenrovel.sdk.cashbutton.core.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zenrovel.sdk.cashbutton.CashButtonSetting
import com.zenrovel.sdk.cashbutton.core.entity.settings.InspectionSetting
import com.zenrovel.sdk.cashbutton.ui.common.inspection.InspectionActivity

/** Bar shown under the cash button while the service is being inspected; a tap opens the notice. */
class CashButtonInspectionBottomView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val message = TextView(context)

    init {
        addView(message)
        setOnClickListener { onBottomViewClick(this, it) }
        refresh()
    }

    fun refresh() {
        // A missing setting or message gives empty text rather than failing.
        message.text = CashButtonSetting.inspectionSetting?.message.orEmpty()
        visibility = if (CashButtonSetting.inspecting) VISIBLE else GONE
    }

    companion object {
        @JvmStatic
        fun onClick(target: CashButtonInspectionBottomView, view: View?) = onBottomViewClick(target, view)

        @JvmStatic
        fun onBottomViewClick(target: CashButtonInspectionBottomView, view: View?) {
            (target.context as? Activity)?.let { InspectionActivity.start(it) }
        }

        @JvmStatic
        fun onInspectionClick(context: Context, setting: InspectionSetting, view: View?) {
            (context as? Activity)?.let { InspectionActivity.start(it) }
        }
    }
}
