/*
 * A pop-box button whose look follows two external values: the usePopPopBox flag and whether a pop
 * box is available. `updatePopPopBoxAvailable` runs once at construction and can be called again
 * to refresh the view. It picks the on or off background and the quantity text from availability,
 * then shows the view only when the flag is set. `action` attaches a debounced click handler.
 */
package com.zenrovel.sdk.cashbutton.core.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.buzzvil.BenefitBehavior
import com.zenrovel.sdk.cashbutton.core.widget.base.BaseButtonView
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyComponentPoppopBoxButtonBinding
import com.zenrovel.sdk.cashbutton.support.ViewExtension.setOnClickWithDebounce
import com.zenrovel.sdk.cashbutton.support.ViewExtension.toVisible
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer

@SuppressLint("ClickableViewAccessibility")
internal class PopPopBoxButtonView constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseButtonView<AvtcbLyComponentPoppopBoxButtonBinding>(context, attrs) {

    init {
        // If `binding` is still null here, the safe calls skip the background and text, but the
        // visibility is still applied.
        updatePopPopBoxAvailable()
    }

    companion object {

        const val NAME: String = "PopPopBoxButtonView"
    }

    fun action(callback: () -> Unit) {
        this.setOnClickWithDebounce {
            callback()
        }
    }

    fun updatePopPopBoxAvailable() {
        LogTracer.i {
            """
            PopPopBoxButtonView -> updatePopPopBoxAvailable {
            |   use-pop-box: ${BenefitBehavior.usePopPopBox}
            |   pop-box-available: ${AppDataStore.PopPopBox.isAvailable()}
            }
            """.trimIndent()
        }
        // With the flag off, the background and text keep their previous values and only the
        // visibility below changes.
        if (BenefitBehavior.usePopPopBox) {
            binding?.avtCpCpbblPopPopBoxButtonFrame?.setBackgroundResource(
                if (AppDataStore.PopPopBox.isAvailable()) {
                    R.drawable.avtcb_vd_poppop_box_button_on
                } else {
                    R.drawable.avtcb_vd_poppop_box_button_off
                }
            )
            // `isAvailable` is read a second time here, apart from the background choice.
            binding?.avtCpCpbblPopPopBoxQuantity?.text = if (AppDataStore.PopPopBox.isAvailable()) {
                context.getString(R.string.zenrovel_string_box_button_quantity)
            } else {
                context.getString(R.string.zenrovel_string_box_button_quantity_empty)
            }
        }
        // Hides the button when the flag is false and shows it when true.
        toVisible(BenefitBehavior.usePopPopBox)
    }
}
