/*
 * Loads the product list when created and shows each product as a plain TextView row with its
 * price in cash. A row tap reaches the private requestExchange through the holder's static
 * onItemClick, which is handed the adapter. The request disables that row, and on success the
 * partner's listener gets the transaction ID before the completion screen opens. Failures end in
 * showFailure's dialog.
 */
package com.zenrovel.sdk.cashbutton.ui.common.exchange

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrovel.sdk.cashbutton.CashButtonExchangeConfig
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.common.MessageDialogHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.exchange.ResExchange
import com.zenrovel.sdk.cashbutton.core.entity.network.response.exchange.ResExchangeProduct
import com.zenrovel.sdk.cashbutton.core.entity.network.response.exchange.item.ExchangeItemEntity
import com.zenrovel.sdk.cashbutton.core.entity.parcel.UseCashParcel
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiExchange
import com.zenrovel.sdk.cashbutton.core.widget.adboard.OnClickDispatcher
import com.zenrovel.sdk.cashbutton.ui.common.SimpleScreen
import com.zenrovel.sdk.cashbutton.ui.common.base.AppRootActivity

/**
 * Exchange of cash for products: the server's products, one row each; a tap asks the server for the exchange,
 * hands its transaction to the partner's exchange listener and opens ExchangeCompleteActivity.
 */
class ExchangeMainActivity : AppRootActivity() {

    companion object {
        /**
         * The parcel travels under the key "parcel:UseCashParcel"; any reader must use that exact
         * key.
         */
        fun start(activity: Activity, parcel: UseCashParcel) {
            activity.start(Intent(activity, ExchangeMainActivity::class.java).putExtra("parcel:UseCashParcel", parcel), ActivityTransitionType.NONE.value)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutInflater.inflate(R.layout.cb_list_content, SimpleScreen.setUp(this, getString(R.string.label_cb_exchange)), true)
        val list = findViewById<RecyclerView>(R.id.cb_list)
        list.layoutManager = LinearLayoutManager(this)
        ApiExchange.getProduct(object : IEnvelopeCallback<ResExchangeProduct> {
            override fun onSuccess(success: ResExchangeProduct) {
                // A response that arrives after the screen started finishing is dropped instead of
                // setting an adapter.
                if (!isFinishing) list.adapter = ProductListAdapter(this@ExchangeMainActivity, success.productList)
            }

            override fun onFailure(failure: EnvelopeFailure) = showFailure(failure)
        })
    }

    private fun requestExchange(item: ExchangeItemEntity, view: View?) {
        // Disabling the tapped row keeps a second tap from sending another exchange while this one
        // is pending; the row is turned back on only on failure.
        view?.isEnabled = false
        ApiExchange.postExchange(item.productID, object : IEnvelopeCallback<ResExchange> {
            override fun onSuccess(success: ResExchange) {
                if (isFinishing) return
                // With no listener set, the transaction ID is dropped and the completion screen
                // still opens.
                CashButtonExchangeConfig.exchangeListener?.onRequestExchange(success.transactionID)
                ExchangeCompleteActivity.start(this@ExchangeMainActivity, closeCurrent = true)
            }

            override fun onFailure(failure: EnvelopeFailure) {
                // Re-enables the row so the user can retry; the finishing check lives in
                // showFailure.
                view?.isEnabled = true
                showFailure(failure)
            }
        })
    }

    private fun showFailure(failure: EnvelopeFailure) {
        // Uses the server's message, or the failure's toString when that message is empty.
        if (!isFinishing) MessageDialogHelper.confirm(this, failure.serverMessage.ifEmpty { failure.toString() }).show()
    }

    class ProductListAdapter(private val activity: ExchangeMainActivity, private val productList: List<ExchangeItemEntity>) :
        RecyclerView.Adapter<ProductListAdapter.ItemViewHolder>() {

        class ItemViewHolder(val text: TextView) : RecyclerView.ViewHolder(text) {
            companion object {
                /** A tap on a product asks for its exchange. */
                @JvmStatic
                fun onItemClick(adapter: ProductListAdapter, item: ExchangeItemEntity, holder: ItemViewHolder, view: View?) {
                    adapter.activity.requestExchange(item, view)
                }
            }
        }

        override fun getItemCount(): Int = productList.size

        /**
         * Rows are bare TextViews built in code, with no layout inflated.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemViewHolder(TextView(parent.context))

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val item = productList[position]
            // The cash is grouped in the default locale before going into the string resource. For
            // example, name "Coffee" and cash 12345 give "Coffee " followed by the resource text
            // holding "12,345" in an English locale.
            holder.text.text = "${item.name} " + String.format(activity.getString(R.string.zenrovel_string_banking_product_cash), "%,d".format(item.cash))
            // A fresh listener is set on every bind, so a recycled row always carries the item now
            // at its position.
            holder.text.setOnClickListener(OnClickDispatcher(this, item, 1, holder))
        }
    }
}
