/*
 * Shows the banking products returned by ApiBanking.getProduct in a list, and a tap on a row opens
 * BankingConfirmActivity with a shared-element transition. onCreate reads the UseCashParcel and
 * starts the request. On success the adapter is installed, and either a maintenance popup is shown
 * or the parcel's landingItemID is used to scroll to the matching row. When scrolling settles,
 * landingDetailForScrollPosition clicks that row for the user. It then clears landingItemID in the
 * shared parcel, so the auto-open happens at most once.
 */
package com.zenrovel.sdk.cashbutton.ui.common.banking

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.banking.ResProductEntity
import com.zenrovel.sdk.cashbutton.core.entity.network.response.banking.item.ProductItemEntity
import com.zenrovel.sdk.cashbutton.core.entity.parcel.BankingProductParcel
import com.zenrovel.sdk.cashbutton.core.entity.parcel.UseCashParcel
import com.zenrovel.sdk.cashbutton.core.extension.extraParcel
import com.zenrovel.sdk.cashbutton.core.extension.getInAppPointName
import com.zenrovel.sdk.cashbutton.core.extension.setFillPointIcon
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.flow.FlowerAction
import com.zenrovel.sdk.cashbutton.core.flow.FlowerEventListener
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiBanking
import com.zenrovel.sdk.cashbutton.core.widget.ComplexListView
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyBankingMainActivityBinding
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyListRowBankingProductBinding
import com.zenrovel.sdk.cashbutton.support.ViewExtension.toVisible
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer
import com.zenrovel.sdk.cashbutton.ui.common.base.AppBaseActivity

internal class BankingMainActivity : AppBaseActivity<AvtcbLyBankingMainActivityBinding>() {

    companion object {
        const val CODE = "00000"
        /**
         * Used as the prefix of this screen's error log messages.
         */
        const val NAME = "BankingMainActivity"

        fun start(activity: Activity, parcel: UseCashParcel) {
            val intent = Intent(activity, BankingMainActivity::class.java)
            // With CLEAR_TOP, an existing instance of this screen in the task is reused, and the
            // activities above it are removed.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("parcel:UseCashParcel", parcel)

            activity.start(intent, ActivityTransitionType.NONE.value, false)
        }
    }

    /**
     * Comes from the launching intent; landingItemID is set to null in
     * landingDetailForScrollPosition once its row has been opened.
     */
    private var parcel: UseCashParcel? = null
    /**
     * Replaced by a new adapter on each successful product response, including responses after a
     * retry.
     */
    private var productListAdapter: ProductListAdapter? = null

    override val eventObserver = object : FlowerEventListener {
        override fun onAction(action: FlowerAction, extras: Bundle) {
            when (action) {
                // A cash update only refreshes the header balance, and only while the activity is
                // still available.
                FlowerAction.ACTION_NAME_CASH_UPDATE -> if (available) binding?.avtCpBmaHeader?.refreshBalance()
                else -> {}
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A canceled result is ignored whatever the request code, so this screen stays open.
        if (resultCode == RESULT_CANCELED) {
            return
        }
        // Any other result for request code 30001 closes this screen as well.
        if (requestCode == 30001) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        parcel = extraParcel("parcel:UseCashParcel")
        // The title is replaced only when the parcel says the flow started from the use-cash menu.
        parcel?.let { if (it.fromUseCashMenu) binding?.avtCpBmaHeader?.updateTitleText(getString(R.string.zenrovel_string_use).getInAppPointName()) }

        binding?.avtCpBmaBankingItemList?.setListLayoutManager(LinearLayoutManager(this))
        binding?.avtCpBmaBankingItemList?.setListHasFixedSize(true)
        binding?.avtCpBmaBankingItemList?.setListAddOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Each time a scroll comes to rest, this re-checks for a pending landing row, so
                // the row is opened after the smooth scroll started on success finishes.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) landingDetailForScrollPosition()
            }
        })
        // The list starts in LOADING state; the failure callback switches it to ERROR, and setting
        // an adapter on success replaces it.
        binding?.avtCpBmaBankingItemList?.setStatus(ComplexListView.ComplexStatus.LOADING)
        // Retry issues the same request again and dismisses the loading dialog whichever way it
        // ends.
        binding?.avtCpBmaBankingItemList?.actionRetry {
            requestProductList {
                if (available) loadingDialog?.dismiss()
            }
        }
        binding?.avtCpBmaLyInspectPopupContainer?.toVisible(false)
        binding?.avtCpBmaHeader?.actionBack { finish() }

        // nextWorker runs on both success and failure, so the loading dialog is dismissed in
        // either case.
        requestProductList {
            if (available) loadingDialog?.dismiss()
        }
    }

    private fun requestProductList(nextWorker: () -> Unit) {
        ApiBanking.getProduct(
            object : IEnvelopeCallback<ResProductEntity> {
                override fun onSuccess(success: ResProductEntity) {
                    if (available) {
                        // Runs before the adapter is set, so the dialog is gone before the list is
                        // filled.
                        nextWorker.invoke()
                        productListAdapter = ProductListAdapter(success.productList)
                        binding?.avtCpBmaBankingItemList?.setListAdapter(productListAdapter)
                        // While the service is under inspection, the maintenance message is shown,
                        // closing it finishes the activity, and no landing row is opened.
                        if (success.inspect.available.not()) {
                            binding?.avtCpBmaIvInspectText?.text = success.inspect.maintenanceMsg
                            binding?.avtCpBmaLyInspectPopupContainer?.toVisible(true)
                            binding?.avtCpBmaTvInspectClose?.setOnClickListener { finish() }
                        } else {
                            productListAdapter?.let { adapter ->
                                parcel?.let { parcel ->
                                    parcel.landingItemID?.let { productID ->
                                        binding?.avtCpBmaBankingItemList?.requestListPost {
                                            runCatching {
                                                // toInt throws on a non-numeric id, and runCatching
                                                // logs the exception. A missing product gives -1,
                                                // which is below any childCount, so it goes to the
                                                // else branch; that call then does nothing because
                                                // the position is not above -1.
                                                val position = adapter.getPositionForProductID(productID.toInt())
                                                val linearLayoutManager = binding?.avtCpBmaBankingItemList?.getListLayoutManager() as? LinearLayoutManager
                                                // childCount is the number of attached row views.
                                                // For example, with 6 rows attached, position 10 is
                                                // scrolled to, and the idle callback does the
                                                // opening. Position 4 is handled directly.
                                                if (position >= (linearLayoutManager?.childCount ?: 0)) {
                                                    binding?.avtCpBmaBankingItemList?.setListSmoothScrollToPosition(position)
                                                } else {
                                                    landingDetailForScrollPosition()
                                                }
                                            }.onFailure { exception ->
                                                LogTracer.e(message = { "$NAME -> requestProductList -> Exception { $exception }" })
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                override fun onFailure(failure: EnvelopeFailure) {
                    if (available) {
                        nextWorker.invoke()
                        binding?.avtCpBmaBankingItemList?.setStatus(ComplexListView.ComplexStatus.ERROR)
                    }
                }
            })
    }

    inner class ProductListAdapter(private val productList: List<ProductItemEntity>) :
        RecyclerView.Adapter<ProductListAdapter.ItemViewHolder>() {
        /**
         * The row count is the size of the list received with the response; the list is never
         * changed afterwards.
         */
        override fun getItemCount(): Int = productList.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            return ItemViewHolder(AvtcbLyListRowBankingProductBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            holder.bindView(entity = productList[position])
        }

        /**
         * Matches the id against each entity's cash value and returns the index of the first
         * match, or -1 if there is none.
         */
        fun getPositionForProductID(productID: Int): Int {
            productList.forEach { entity ->
                if (entity.cash == productID) {
                    return productList.indexOf(entity)
                }
            }
            return -1
        }

        /**
         * Throws for a position outside the list; the caller in landingDetailForScrollPosition
         * runs it inside runCatching.
         */
        fun getProductItemEntity(position: Int): ProductItemEntity = productList[position]

        /**
         * The icon, name and cash views are paired with transition names from string resources.
         * The target screen has to use the same names for the views to animate across.
         */
        fun showProductDetail(entity: ProductItemEntity, binding: AvtcbLyListRowBankingProductBinding) {
            val transitionView1 = Pair.create<android.view.View, String>(binding.avtCpLrbplIvIcon, getString(R.string.zenrovel_transition_name_banking_image))
            val transitionView2 = Pair.create<android.view.View, String>(binding.avtCpLrbplTvWon, getString(R.string.zenrovel_transition_name_banking_won))
            val transitionView3 = Pair.create<android.view.View, String>(binding.avtCpLrbplTvCash, getString(R.string.zenrovel_transition_name_banking_cash))
            val options = ActivityOptions.makeSceneTransitionAnimation(
                this@BankingMainActivity,
                transitionView1,
                transitionView2,
                transitionView3
            )
            // The parcel carries bgResId, which bindView sets before the row's click listener
            // exists, so the confirm screen gets the same background as the row.
            BankingConfirmActivity.start(
                this@BankingMainActivity,
                BankingProductParcel(entity.name, entity.won, entity.cash, entity.iconUrl, entity.bgResId),
                options?.toBundle(),
            )
        }

        inner class ItemViewHolder(private val itemBinding: AvtcbLyListRowBankingProductBinding) : RecyclerView.ViewHolder(itemBinding.root) {
            /** A tap on the row opens the product's transfer screen. */
            fun onItemClick(adapter: ProductListAdapter, entity: ProductItemEntity, view: View?) =
                adapter.showProductDetail(entity, itemBinding)

            fun bindView(entity: ProductItemEntity) {
                // If glider is null, no icon is loaded and the view keeps whatever it already
                // shows.
                glider?.load(entity.iconUrl)
                    ?.into(itemBinding.avtCpLrbplIvIcon)

                itemBinding.avtCpLrbplTvWon.text = entity.name
                itemBinding.avtCpLrbplTvCash.setFillPointIcon(R.color.avt_theme_0091EA, R.color.avt_theme_FFFFFF)
                // The cash amount is formatted into the product cash string resource.
                itemBinding.avtCpLrbplTvCash.text = String.format(getString(R.string.zenrovel_string_banking_product_cash), entity.cash)
                // Background is chosen by won amount: 3000 gives t03, 7000 gives t02, and 10000 or
                // more gives t04. The result is stored on the entity so it travels with the
                // parcel.
                entity.bgResId = when {
                    entity.won < 5000 -> R.drawable.avtcb_shp_rt_pick_item_t03
                    entity.won < 10000 -> R.drawable.avtcb_shp_rt_pick_item_t02
                    else -> R.drawable.avtcb_shp_rt_pick_item_t04
                }
                itemBinding.avtCpLrbplIvIcon.setBackgroundResource(entity.bgResId)
                // The whole row is clickable; landingDetailForScrollPosition triggers this same
                // listener through callOnClick.
                itemBinding.avtCpLrbplWrapContent.setOnClickListener { showProductDetail(entity, itemBinding) }
            }
        }
    }

    private fun landingDetailForScrollPosition() {
        productListAdapter?.let { adapter ->
            parcel?.let { parcel ->
                parcel.landingItemID?.let { productID ->
                    binding?.avtCpBmaBankingItemList?.requestListPostDelayed({
                        // The block runs later through requestListPostDelayed, so the activity may
                        // already be going away; nothing happens unless it is still available.
                        if (available) {
                            // A non-numeric landingItemID becomes -1 here rather than throwing,
                            // and -1 skips the rest.
                            val position = productID.toIntOrNull()?.let { adapter.getPositionForProductID(it) } ?: -1
                            if (position > -1) {
                                runCatching {
                                    (binding?.avtCpBmaBankingItemList?.getListLayoutManager() as? LinearLayoutManager)?.let { linearLayoutManager ->
                                        if (position <= linearLayoutManager.findFirstCompletelyVisibleItemPosition() + linearLayoutManager.childCount) {
                                            val productItemEntity = adapter.getProductItemEntity(position)
                                            // Checks again that the row still holds the requested
                                            // product before opening it.
                                            if (productID.toInt() == productItemEntity.cash) {
                                                // Cleared before the click, so later idle scroll
                                                // events do not open the detail screen again, even
                                                // if findViewByPosition returns null.
                                                this@BankingMainActivity.parcel?.landingItemID = null
                                                val view = linearLayoutManager.findViewByPosition(position)
                                                view?.findViewById<LinearLayout>(R.id.avt_cp_lrbpl_wrap_content)?.callOnClick()
                                            }
                                        }
                                    }
                                }.onFailure { exception ->
                                    LogTracer.e(message = { "$NAME -> landingDetailForScrollPosition -> Exception { $exception }" })
                                }
                            }
                        }
                    }, 0L)
                }
            }
        }
    }
}
