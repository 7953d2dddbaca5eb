/*
 * A confirmation screen built entirely from three intent extras set by start: productID, name and
 * cash. It shows the product name and its grouped cash amount. Submit disables itself and posts
 * the exchange for productID. On success the cash is re-synced and NaverPayCompleteActivity opens
 * while this screen closes. On failure the button is re-enabled and the server's message is shown.
 * Close uses ClickListenerAdapter(this, 24), and the static onCloseClick just finishes.
 */
package com.zenrovel.sdk.cashbutton.ui.common.naverpay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.common.ClickListenerAdapter
import com.zenrovel.sdk.cashbutton.core.common.MessageDialogHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.exchange.ResExchange
import com.zenrovel.sdk.cashbutton.core.entity.network.response.naverpay.item.ExchangeItemEntity
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiNaverPay
import com.zenrovel.sdk.cashbutton.ui.common.SimpleScreen
import com.zenrovel.sdk.cashbutton.ui.common.base.AppRootActivity

/** Confirms a Naver Pay exchange: the product and its cash; confirming asks the server and opens NaverPayCompleteActivity. */
class NaverPayConfirmActivity : AppRootActivity() {

    companion object {
        /**
         * The item's fields are copied into separate extras, and onCreate reads them back by the
         * same keys.
         */
        fun start(activity: Activity, item: ExchangeItemEntity) {
            activity.start(
                Intent(activity, NaverPayConfirmActivity::class.java)
                    .putExtra("productID", item.productID).putExtra("name", item.name).putExtra("cash", item.cash),
                ActivityTransitionType.NONE.value
            )
        }

        @JvmStatic
        fun onCloseClick(target: NaverPayConfirmActivity, view: View?) = target.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutInflater.inflate(R.layout.cb_naver_pay_confirm, SimpleScreen.setUp(this, getString(R.string.zenrovel_string_word_naver_pay)), true)
        // "%,d" groups the digits under the default locale, e.g. 12000 becomes "12,000" where the
        // comma is the grouping mark. That string is then placed into the resource's format. A
        // missing cash extra shows as 0.
        findViewById<TextView>(R.id.cb_naver_pay_confirm_product).text = "${intent.getStringExtra("name")} " +
            String.format(getString(R.string.zenrovel_string_banking_product_cash), "%,d".format(intent.getIntExtra("cash", 0)))
        findViewById<View>(R.id.cb_naver_pay_confirm_close).setOnClickListener(ClickListenerAdapter(this, 24))
        findViewById<View>(R.id.cb_naver_pay_confirm_submit).setOnClickListener { submit ->
            submit.isEnabled = false
            // A missing productID extra is sent as an empty string.
            ApiNaverPay.postExchange(intent.getStringExtra("productID").orEmpty(), object : IEnvelopeCallback<ResExchange> {
                override fun onSuccess(success: ResExchange) {
                    if (isFinishing) return
                    AppDataStore.Cash.synchronization()
                    // isFinish = true closes this screen, so Back from the completion screen does
                    // not return here.
                    NaverPayCompleteActivity.start(this@NaverPayConfirmActivity, isFinish = true)
                }

                override fun onFailure(failure: EnvelopeFailure) {
                    // The button is re-enabled before the finishing check, so it is enabled again
                    // even if no dialog is shown.
                    submit.isEnabled = true
                    if (!isFinishing) MessageDialogHelper.confirm(this@NaverPayConfirmActivity, failure.serverMessage.ifEmpty { failure.toString() }).show()
                }
            })
        }
    }
}
