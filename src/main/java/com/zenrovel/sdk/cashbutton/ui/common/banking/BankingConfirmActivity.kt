/*
 * Collects where a banking product's cash is sent, using the parcel stored under
 * "parcel:banking-product". Recent accounts from PrefRepository fill one list, and the bank list
 * from ApiBanking fills another. Both adapters read the activity's selectedBank. Submit first goes
 * through account verification, then requestTransfer posts the product's cash with the bank code
 * and the typed holder and number. On success the account joins the recent list, cash is
 * resynchronized and BankingCompleteActivity replaces this screen. Failures show a confirm dialog.
 */
package com.zenrovel.sdk.cashbutton.ui.common.banking

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.common.MessageDialogHelper
import com.zenrovel.sdk.cashbutton.core.common.VerifyAccountLinkHelper
import com.zenrovel.sdk.cashbutton.core.entity.banking.BankingRecentlyEntity
import com.zenrovel.sdk.cashbutton.core.entity.base.VerifyAccountActionType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.banking.ResBankList
import com.zenrovel.sdk.cashbutton.core.entity.network.response.banking.item.BankItemEntity
import com.zenrovel.sdk.cashbutton.core.entity.network.response.exchange.ResExchange
import com.zenrovel.sdk.cashbutton.core.entity.parcel.BankingProductParcel
import com.zenrovel.sdk.cashbutton.core.extension.extraParcel
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiBanking
import com.zenrovel.sdk.cashbutton.ui.common.SimpleScreen
import com.zenrovel.sdk.cashbutton.ui.common.base.AppRootActivity

/**
 * Confirms a bank transfer of a banking product: the bank (from the server's list or a recent account), the
 * account holder and number; the transfer goes to the server and opens BankingCompleteActivity.
 */
class BankingConfirmActivity : AppRootActivity() {

    companion object {
        fun start(activity: Activity, parcel: BankingProductParcel, options: Bundle? = null) {
            // The parcel is stored under the same key onCreate reads back, and options go to
            // startActivity unchanged.
            activity.startActivity(Intent(activity, BankingConfirmActivity::class.java).putExtra("parcel:banking-product", parcel), options)
        }
    }

    /**
     * Null when the intent carries no parcel. The product label then stays unset and
     * requestTransfer returns early.
     */
    private var parcel: BankingProductParcel? = null
    /**
     * Shared by both lists: set by a tap on a bank or a recent account, and compared by bankCode
     * when bank rows are bound.
     */
    private var selectedBank: BankItemEntity? = null
    /**
     * Null until the bank list arrives, so selecting a recent account before then redraws nothing.
     * The check mark still shows once the adapter binds, because binding reads selectedBank.
     */
    private var bankListAdapter: BankListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // SimpleScreen.setUp returns its content area, and the confirm layout is inflated straight
        // into it.
        layoutInflater.inflate(R.layout.cb_banking_confirm, SimpleScreen.setUp(this, getString(R.string.cb_screen_title_banking)), true)
        parcel = extraParcel("parcel:banking-product")
        parcel?.let {
            // The cash gets grouping separators before going into the product cash string. For
            // example, 10000 becomes 10,000 in a comma-grouping default locale.
            findViewById<TextView>(R.id.cb_banking_confirm_product).text =
                "${it.name} " + String.format(getString(R.string.zenrovel_string_banking_product_cash), "%,d".format(it.cash))
        }
        findViewById<RecyclerView>(R.id.cb_banking_confirm_recently).apply {
            layoutManager = LinearLayoutManager(this@BankingConfirmActivity)
            // The recent accounts are read once, at creation.
            adapter = RecentlyListAdapter(this@BankingConfirmActivity, PrefRepository.BankTransfer.recentlyAccounts)
        }
        val banks = findViewById<RecyclerView>(R.id.cb_banking_confirm_banks)
        banks.layoutManager = LinearLayoutManager(this)
        ApiBanking.getBankList(object : IEnvelopeCallback<ResBankList> {
            override fun onSuccess(success: ResBankList) {
                // A response that arrives after finish is dropped, so no adapter is set on a
                // closing screen.
                if (isFinishing) return
                bankListAdapter = BankListAdapter(this@BankingConfirmActivity, success.bankList)
                banks.adapter = bankListAdapter
            }

            override fun onFailure(failure: EnvelopeFailure) = showFailure(failure)
        })
        findViewById<View>(R.id.cb_banking_confirm_submit).setOnClickListener {
            // requestTransfer runs only from the callback handed to the verification helper with
            // the BANKING action.
            VerifyAccountLinkHelper.verifyAccount(this, VerifyAccountActionType.BANKING) { requestTransfer() }
        }
    }

    private fun selectBank(bank: BankItemEntity) {
        selectedBank = bank
        bankListAdapter?.notifyDataSetChanged()
    }

    private fun requestTransfer() {
        // Without a product, nothing is sent and the submit button is left as it is.
        val product = parcel ?: return
        val bank = selectedBank
        val name = findViewById<EditText>(R.id.cb_banking_confirm_account_name).text.toString().trim()
        val number = findViewById<EditText>(R.id.cb_banking_confirm_account_number).text.toString().trim()
        val submit = findViewById<View>(R.id.cb_banking_confirm_submit)
        // Disabled while the request is pending so repeated taps do not post another exchange.
        // onFailure turns it back on.
        submit.isEnabled = false
        // With no bank selected, the bank code goes out as an empty string.
        ApiBanking.postExchange(product.cash, bank?.bankCode.orEmpty(), name, number, object : IEnvelopeCallback<ResExchange> {
            override fun onSuccess(success: ResExchange) {
                // When the screen is closing or no bank was selected, the success is ignored:
                // nothing is saved and no screen change follows.
                if (isFinishing || bank == null) return
                // The bank's imageUrl fills both image fields of the recent entry.
                PrefRepository.BankTransfer.addRecentlyAccount(
                    BankingRecentlyEntity(bank.bankCode, bank.bankName, bank.imageUrl, bank.imageUrl, name, number)
                )
                // Cash is resynchronized in the store after the exchange succeeds.
                AppDataStore.Cash.synchronization()
                BankingCompleteActivity.start(this@BankingConfirmActivity)
                // Finishing after starting the next screen means back from the completion screen
                // does not return to this form.
                finish()
            }

            override fun onFailure(failure: EnvelopeFailure) {
                submit.isEnabled = true
                showFailure(failure)
            }
        })
    }

    private fun showFailure(failure: EnvelopeFailure) {
        // Skipped while finishing. An empty server message falls back to the failure's toString.
        if (!isFinishing) MessageDialogHelper.confirm(this, failure.serverMessage.ifEmpty { failure.toString() }).show()
    }

    /**
     * Lists the server's banks. Rows read the activity's selectedBank when bound, so the
     * notifyDataSetChanged call in selectBank is what moves the check mark.
     */
    class BankListAdapter(private val activity: BankingConfirmActivity, private val bankList: List<BankItemEntity>) :
        RecyclerView.Adapter<BankListAdapter.ItemViewHolder>() {

        class ItemViewHolder(val text: TextView) : RecyclerView.ViewHolder(text) {
            companion object {
                /** A tap on a bank selects it for the transfer. */
                @JvmStatic
                fun onItemClick(adapter: BankListAdapter, position: Int, activity: BankingConfirmActivity, item: BankItemEntity, view: View?) {
                    // Selection goes through the activity so the bank list redraws with the new
                    // mark.
                    activity.selectBank(item)
                }
            }
        }

        override fun getItemCount(): Int = bankList.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemViewHolder(TextView(parent.context))

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val item = bankList[position]
            // The selected bank is marked with a check.
            holder.text.text = if (item.bankCode == activity.selectedBank?.bankCode) "✓ ${item.bankName}" else item.bankName
            // The listener is rebuilt on each bind, so it carries this row's current position and
            // item.
            holder.text.setOnClickListener(DispatchClickListener(this, position, activity, item))
        }
    }

    /**
     * Lists the saved recent accounts. A tap copies its bank and account into the form without
     * sending anything.
     */
    class RecentlyListAdapter(private val activity: BankingConfirmActivity, private val recentlyList: List<BankingRecentlyEntity>) :
        RecyclerView.Adapter<RecentlyListAdapter.ItemViewHolder>() {

        class ItemViewHolder(val text: TextView) : RecyclerView.ViewHolder(text) {
            companion object {
                /** A tap on a recent account fills in its bank, holder and number. */
                @JvmStatic
                fun onItemClick(adapter: RecentlyListAdapter, position: Int, activity: BankingConfirmActivity, item: BankingRecentlyEntity, view: View?) {
                    // A bank entity is rebuilt from the entry's code, name and image. The bank
                    // list marks by bankCode, so the matching server bank gets the check.
                    activity.selectBank(BankItemEntity(item.bankCode, item.bankName, item.imageUrl))
                    // Replaces whatever was typed in the holder and number fields with the saved
                    // values.
                    activity.findViewById<EditText>(R.id.cb_banking_confirm_account_name).setText(item.bankAccountName)
                    activity.findViewById<EditText>(R.id.cb_banking_confirm_account_number).setText(item.bankAccountNumber)
                }
            }
        }

        override fun getItemCount(): Int = recentlyList.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemViewHolder(TextView(parent.context))

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val item = recentlyList[position]
            // The row shows the bank name, account number and holder, separated by spaces.
            holder.text.text = "${item.bankName} ${item.bankAccountNumber} ${item.bankAccountName}"
            // Rebuilt on each bind with this row's current position and item.
            holder.text.setOnClickListener(BankingItemClickListener(this, position, activity, item))
        }
    }
}
