package com.zenrovel.sdk.cashbutton.ui.common.banking

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zenrovel.sdk.cashbutton.core.entity.banking.BankingRecentlyEntity
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.banking.item.BankItemEntity
import com.zenrovel.sdk.cashbutton.core.entity.parcel.BankingProductParcel
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.ui.common.SimpleScreen
import com.zenrovel.sdk.cashbutton.ui.common.base.AppRootActivity

/** Confirms a bank transfer of a banking product. */
class BankingConfirmActivity : AppRootActivity() {

    companion object {
        fun start(activity: Activity, parcel: BankingProductParcel, options: Bundle? = null) {
            activity.startActivity(Intent(activity, BankingConfirmActivity::class.java).putExtra("parcel:banking-product", parcel), options)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SimpleScreen.setUp(this, "Banking")
    }

    class BankListAdapter {
        class ItemViewHolder {
            companion object {
                @JvmStatic
                fun onItemClick(adapter: BankListAdapter, position: Int, activity: BankingConfirmActivity, item: BankItemEntity, view: View?) {
                }
            }
        }
    }

    class RecentlyListAdapter {
        class ItemViewHolder {
            companion object {
                @JvmStatic
                fun onItemClick(adapter: RecentlyListAdapter, position: Int, activity: BankingConfirmActivity, item: BankingRecentlyEntity, view: View?) {
                }
            }
        }
    }
}
