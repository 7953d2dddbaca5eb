/*
 * Lists the Naver Pay products returned by ApiNaverPay.getProduct in a RecyclerView inside the
 * SimpleScreen container. The adapter is attached only on success, so until then, or after a
 * failure, the list is empty. Each row is a plain TextView showing the product name and its cash,
 * formatted the same way as on the confirmation screen. A tap goes through OnClickDispatcher(this,
 * item, 3, holder), and ItemViewHolder.onItemClick opens NaverPayConfirmActivity for that item.
 */
package com.zenrovel.sdk.cashbutton.ui.common.naverpay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.common.MessageDialogHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.naverpay.ResNaverPayProduct
import com.zenrovel.sdk.cashbutton.core.entity.network.response.naverpay.item.ExchangeItemEntity
import com.zenrovel.sdk.cashbutton.core.entity.parcel.UseCashParcel
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiNaverPay
import com.zenrovel.sdk.cashbutton.core.widget.adboard.OnClickDispatcher
import com.zenrovel.sdk.cashbutton.ui.common.SimpleScreen
import com.zenrovel.sdk.cashbutton.ui.common.base.AppRootActivity

/** Exchange of cash for Naver Pay points: the server's products, one row each; a tap opens its confirmation. */
class NaverPayMainActivity : AppRootActivity() {

    companion object {
        fun start(activity: Activity, parcel: UseCashParcel) {
            // The parcel is stored under the "parcel:UseCashParcel" key.
            activity.start(Intent(activity, NaverPayMainActivity::class.java).putExtra("parcel:UseCashParcel", parcel), ActivityTransitionType.NONE.value)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutInflater.inflate(R.layout.cb_list_content, SimpleScreen.setUp(this, getString(R.string.zenrovel_string_word_naver_pay)), true)
        val list = findViewById<RecyclerView>(R.id.cb_list)
        // The layout manager is set now; the adapter comes later, in the callback.
        list.layoutManager = LinearLayoutManager(this)
        ApiNaverPay.getProduct(object : IEnvelopeCallback<ResNaverPayProduct> {
            override fun onSuccess(success: ResNaverPayProduct) {
                // A finishing screen gets no adapter; the list is shown exactly as the server
                // returned it.
                if (!isFinishing) list.adapter = NaverPayProductListAdapter(this@NaverPayMainActivity, success.productList)
            }

            override fun onFailure(failure: EnvelopeFailure) {
                if (!isFinishing) MessageDialogHelper.confirm(this@NaverPayMainActivity, failure.serverMessage.ifEmpty { failure.toString() }).show()
            }
        })
    }

    /**
     * Holds the activity so it can read string resources and start the confirmation screen.
     */
    class NaverPayProductListAdapter(private val activity: NaverPayMainActivity, private val productList: List<ExchangeItemEntity>) :
        RecyclerView.Adapter<NaverPayProductListAdapter.ItemViewHolder>() {

        /**
         * The row's whole view is the TextView itself, with no layout.
         */
        class ItemViewHolder(val text: TextView) : RecyclerView.ViewHolder(text) {
            companion object {
                /** A tap on a product opens its confirmation. */
                @JvmStatic
                fun onItemClick(adapter: NaverPayProductListAdapter, item: ExchangeItemEntity, holder: ItemViewHolder, view: View?) {
                    NaverPayConfirmActivity.start(adapter.activity, item)
                }
            }
        }

        override fun getItemCount(): Int = productList.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemViewHolder(TextView(parent.context))

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val item = productList[position]
            // Example: a name of "Point 5000" and a cash of 5500 give "Point 5000 " followed by
            // the resource text with "5,500" filled in.
            holder.text.text = "${item.name} " + String.format(activity.getString(R.string.zenrovel_string_banking_product_cash), "%,d".format(item.cash))
            // The listener is set again on each bind, replacing the one from the holder's previous
            // item, so a recycled row opens its current product.
            holder.text.setOnClickListener(OnClickDispatcher(this, item, 3, holder))
        }
    }
}
