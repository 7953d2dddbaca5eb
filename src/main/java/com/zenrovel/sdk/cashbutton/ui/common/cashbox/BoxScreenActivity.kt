package com.zenrovel.sdk.cashbutton.ui.common.cashbox

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.advertise.coordinator.PopupADCoordinator
import com.zenrovel.sdk.cashbutton.core.advertise.queue.ADQueueFactory
import com.zenrovel.sdk.cashbutton.core.common.BoxViewHelper
import com.zenrovel.sdk.cashbutton.core.common.MessageDialogHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.BoxViewType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResReward
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiBox
import com.zenrovel.sdk.cashbutton.core.widget.dialog.LoadingDialog
import com.zenrovel.sdk.cashbutton.ui.common.SimpleScreen
import com.zenrovel.sdk.cashbutton.ui.common.base.AppRootActivity
import com.zenrovel.sdk.cashbutton.ui.common.boxAnimator.BoxAnimator

/**
 * A box screen (cash box, attendance box): once the server says today's box is available, BoxViewHelper runs its
 * opening ads and animation and the box can be tapped; the tap opens it on the server and shows the reward, and
 * closing goes through the helper's exit ad.
 */
abstract class BoxScreenActivity internal constructor(
    private val title: Int,
    private val boxKind: String,
    private val boxViewType: BoxViewType,
    private val adQueueType: Pair<ADQueueFactory.ADQueueType, ADQueueFactory.ADQueueType>,
    private val placementType: PopupADCoordinator.PlacementType,
) : AppRootActivity() {

    private var boxViewHelper: BoxViewHelper? = null
    private val boxView: View get() = findViewById(R.id.cb_box_box)

    /** Whether today's box can still be opened, from the server's box state just read. */
    abstract val isBoxAvailable: Boolean

    /** Reads today's box state from the server, then runs callback. */
    abstract fun synchronizeBox(callback: () -> Unit)

    /** The listeners of the box and of the close button. */
    abstract fun boxClickListener(): View.OnClickListener

    abstract fun closeClickListener(): View.OnClickListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = SimpleScreen.setUp(this, getString(title))
        layoutInflater.inflate(R.layout.cb_box_view, content, true)
        boxView.isEnabled = false
        boxView.setOnClickListener(boxClickListener())
        findViewById<View>(R.id.cb_box_close).setOnClickListener(closeClickListener())
        boxViewHelper = BoxViewHelper(
            this, boxViewType, adQueueType, placementType, BoxAnimator(boxView), LoadingDialog(this),
            { adView, _ -> (adView.parent as? ViewGroup)?.removeView(adView); content.addView(adView) },
            { boxView.isEnabled = true }
        )
        synchronizeBox {
            if (!isFinishing && isBoxAvailable) boxViewHelper?.checkADNetworkAndADSettings { boxViewHelper?.requestInterstitial() }
        }
    }

    fun openBox() {
        boxView.isEnabled = false
        ApiBox.postOpen(boxKind, object : IEnvelopeCallback<ResReward> {
            override fun onSuccess(success: ResReward) {
                if (isFinishing) return
                findViewById<TextView>(R.id.cb_box_reward).text = success.rewardText
                boxViewHelper?.showToast(success.rewardText)
                AppDataStore.Cash.synchronization()
                synchronizeBox {}
            }

            override fun onFailure(failure: EnvelopeFailure) {
                if (isFinishing) return
                boxView.isEnabled = true
                MessageDialogHelper.confirm(this@BoxScreenActivity, failure.serverMessage.ifEmpty { failure.toString() }).show()
            }
        })
    }

    /** Closes the screen, after the exit ad when the box asks for one. */
    fun close() = boxViewHelper?.exitActivityAD(false) ?: finish()

    override fun onResume() {
        super.onResume()
        boxViewHelper?.onResume()
    }

    override fun onPause() {
        super.onPause()
        boxViewHelper?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        boxViewHelper?.onDestroy()
    }
}
