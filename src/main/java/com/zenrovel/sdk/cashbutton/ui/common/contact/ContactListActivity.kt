/*
 * Shows the support contact screen with only its title set up; the nested holder's static
 * onContactClicked opens a contact's URL with an ACTION_VIEW intent.
 */
package com.zenrovel.sdk.cashbutton.ui.common.contact

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.support.item.ContactRewardItemEntity
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.ui.common.SimpleScreen
import com.zenrovel.sdk.cashbutton.ui.common.base.AppRootActivity

/** Ways to contact the SDK's support. */
class ContactListActivity : AppRootActivity() {

    companion object {
        /**
         * Starts the screen with the NONE transition value.
         */
        fun start(activity: Activity) {
            activity.start(Intent(activity, ContactListActivity::class.java), ActivityTransitionType.NONE.value)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SimpleScreen.setUp(this, getString(R.string.cb_screen_title_contact))
    }

    /**
     * The adapter and holder hold no state; they only scope the static click handlers.
     */
    class ContactListAdapter {
        class ItemViewHolder {
            companion object {
                /** Opens the contact's page. */
                @JvmStatic
                fun onContactClicked(item: ContactRewardItemEntity, activity: ContactListActivity, view: View?) {
                    // Empty URLs are ignored, and runCatching swallows failures from
                    // startActivity, such as no app handling the URI, so a bad link does not crash
                    // the screen.
                    if (item.url.isNotEmpty()) runCatching { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.url))) }
                }

                @JvmStatic
                fun onTeacherClick(holder: ItemViewHolder, view: View?) {
                }
            }
        }
    }
}
