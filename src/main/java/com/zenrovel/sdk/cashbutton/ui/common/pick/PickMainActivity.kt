/*
 * Screen titled with the pick word string and opened with a UseCashParcel; onCreate only sets up
 * that simple screen and its title.
 */
package com.zenrovel.sdk.cashbutton.ui.common.pick

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.itempick.item.PickItemEntity
import com.zenrovel.sdk.cashbutton.core.entity.parcel.UseCashParcel
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.ui.common.SimpleScreen
import com.zenrovel.sdk.cashbutton.ui.common.base.AppRootActivity

/** Products that can be picked with cash. */
class PickMainActivity : AppRootActivity() {

    companion object {
        /**
         * Starts the screen with the parcel under the key "parcel:UseCashParcel", the same key
         * PurchaseMainActivity uses, and with the NONE transition value.
         */
        fun start(activity: Activity, parcel: UseCashParcel) {
            activity.start(Intent(activity, PickMainActivity::class.java).putExtra("parcel:UseCashParcel", parcel), ActivityTransitionType.NONE.value)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SimpleScreen.setUp(this, getString(R.string.zenrovel_string_word_pick))
    }

    class PickSectionAdapter {
        class ItemViewContentViewHolder {
            companion object {
                @JvmStatic
                fun onContentClick(adapter: PickSectionAdapter, item: PickItemEntity, holder: ItemViewContentViewHolder, view: View?) {
                }
            }
        }
    }
}
