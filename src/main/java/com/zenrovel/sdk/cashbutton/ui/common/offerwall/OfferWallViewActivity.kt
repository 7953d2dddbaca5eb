/*
 * Shows one offer wall ad fetched by its advertiseID and lets the user take part in it. onCreate
 * requests the impression, and show() fills the title, guide, reward and action views from it and
 * wires their clicks. A participate tap goes through onOfferWallClick; a successful answer is
 * passed through show() again, its message goes into the message view, and its journey state
 * becomes the activity result under KEY_JOURNEY_STATE. Any failed request writes the server's
 * message into that same message view.
 */
package com.zenrovel.sdk.cashbutton.ui.common.offerwall

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.common.ClickListenerAdapter
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResOfferWallImpression
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiAdvertising
import com.zenrovel.sdk.cashbutton.core.widget.ClickActionListener
import com.zenrovel.sdk.cashbutton.core.widget.TypedClickListener
import com.zenrovel.sdk.cashbutton.ui.common.SimpleScreen
import com.zenrovel.sdk.cashbutton.ui.common.base.AppRootActivity

/**
 * One offer wall ad: the server counts its impression and answers its texts; taking part asks the
 * server, shows its answer and hands the new journey state back to the list.
 */
class OfferWallViewActivity : AppRootActivity() {

    companion object {
        const val KEY_ADVERTISE_ID = "offerwall:advertiseID"
        /**
         * Result extra: the journey state's value from the latest successful participate call; no
         * result is set until one succeeds.
         */
        const val KEY_JOURNEY_STATE = "offerwall:journeyState"

        fun intent(context: Context, advertiseID: String): Intent =
            Intent(context, OfferWallViewActivity::class.java).putExtra(KEY_ADVERTISE_ID, advertiseID)

        @JvmStatic
        fun onCloseClick(target: OfferWallViewActivity, view: View?) = target.finish()

        @JvmStatic
        fun onOfferWallClick(activity: OfferWallViewActivity, impression: ResOfferWallImpression, view: View?) {
            // Disabled before the request so repeat taps can't send a second participate call
            // while one is pending; it stays disabled after a success.
            view?.isEnabled = false
            ApiAdvertising.postOfferwallParticipate(impression.advertiseID, object : IEnvelopeCallback<ResOfferWallImpression> {
                override fun onSuccess(success: ResOfferWallImpression) {
                    // Rebinding with the answer means later taps on the guide or action carry the
                    // updated impression.
                    activity.show(success)
                    activity.findViewById<TextView>(R.id.cb_offerwall_view_message).text = success.message
                    activity.setResult(RESULT_OK, Intent().putExtra(KEY_JOURNEY_STATE, success.journeyState.value))
                }

                override fun onFailure(failure: EnvelopeFailure) {
                    // Re-enabled only on failure, so the user can try again.
                    view?.isEnabled = true
                    activity.findViewById<TextView>(R.id.cb_offerwall_view_message).text = failure.serverMessage
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title starts empty; show() puts the ad's title into cb_simple_title once the
        // impression arrives.
        val content = SimpleScreen.setUp(this, "")
        LayoutInflater.from(this).inflate(R.layout.cb_offerwall_view_content, content, true)
        findViewById<View>(R.id.cb_simple_close).setOnClickListener(ClickListenerAdapter(this, 25))
        // A missing advertiseID extra becomes an empty string, and the request is still sent with
        // it.
        ApiAdvertising.getOfferwallImpression(intent.getStringExtra(KEY_ADVERTISE_ID).orEmpty(), object : IEnvelopeCallback<ResOfferWallImpression> {
            override fun onSuccess(success: ResOfferWallImpression) = show(success)

            override fun onFailure(failure: EnvelopeFailure) {
                findViewById<TextView>(R.id.cb_offerwall_view_message).text = failure.serverMessage
            }
        })
    }

    private fun show(impression: ResOfferWallImpression) {
        findViewById<TextView>(R.id.cb_simple_title).text = impression.title
        findViewById<TextView>(R.id.cb_offerwall_view_guide).apply {
            text = impression.userGuide
            setOnClickListener(TypedClickListener(8, this@OfferWallViewActivity, impression))
        }
        // The reward is prefixed with a plus sign, so a reward of 500 shows as "+500".
        findViewById<TextView>(R.id.cb_offerwall_view_reward).text = "+${impression.reward}"
        findViewById<TextView>(R.id.cb_offerwall_view_action).apply {
            text = impression.actionName
            setOnClickListener(ClickActionListener(3, this@OfferWallViewActivity, impression))
        }
    }

    /** The guide text takes part as the button does. */
    fun onImpressionClicked(impression: ResOfferWallImpression, view: View?) =
        onOfferWallClick(this, impression, findViewById(R.id.cb_offerwall_view_action))
}
