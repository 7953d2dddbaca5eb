/*
 * Runs one roulette game screen: preloads the wheel image, opens the screen, loads the game's
 * ticket cost and the winner ranking, then spins the wheel for each participation the server
 * accepts. The companion start path preloads the image and launches the activity with a parcel,
 * which onCreate unpacks into rouletteID and setView. The play button, ticket events and the game
 * response all go through setNeedTicketQuantity, setTicketQuantity and setPlayable, which share
 * needTicketQuantity, ticketQuantity and isPlayable. A spin runs requestPlayRoulette, then
 * animateRoulettePlate, then a cash and ticket resync, then showResult; isPlaying blocks closing
 * and back navigation while it runs.
 */
package com.zenrovel.sdk.cashbutton.ui.common.roulette

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenrovel.sdk.cashbutton.CashButtonSetting
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.ResParticipateRoulette
import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.ResRanking
import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.ResRouletteGame
import com.zenrovel.sdk.cashbutton.core.entity.parcel.RouletteParcel
import com.zenrovel.sdk.cashbutton.core.extension.extraParcel
import com.zenrovel.sdk.cashbutton.core.extension.isAlive
import com.zenrovel.sdk.cashbutton.core.extension.showSnackBar
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.extension.getInAppPointName
import com.zenrovel.sdk.cashbutton.core.flow.FlowerAction
import com.zenrovel.sdk.cashbutton.core.flow.FlowerEventListener
import com.zenrovel.sdk.cashbutton.core.flow.parcel.FlowRvTicketConditionParcel
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showDialog
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiRoulette
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyRouletteViewActivityBinding
import com.zenrovel.sdk.cashbutton.support.AnimatorEventCallback
import com.zenrovel.sdk.cashbutton.support.CommonExtension.toHtml
import com.zenrovel.sdk.cashbutton.support.CommonExtension.toLocale
import com.zenrovel.sdk.cashbutton.support.ViewExtension
import com.zenrovel.sdk.cashbutton.support.ViewExtension.setOnClickWithDebounce
import com.zenrovel.sdk.cashbutton.support.ViewExtension.toVisible
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer
import com.zenrovel.sdk.cashbutton.ui.common.base.AppBaseActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import kotlin.random.Random

internal class RouletteViewActivity :
    AppBaseActivity<AvtcbLyRouletteViewActivityBinding>() {

    companion object {
        internal const val CODE = "00000"
        internal const val NAME = "RouletteViewActivity"

        /**
         * With an empty imageUrl the screen opens at once. Otherwise it opens only after Glide has
         * loaded the image into its cache, so the wheel can be drawn from cache. If loading fails,
         * a toast is shown and no screen is opened.
         */
        fun start(activity: Activity, rouletteID: String, headerTitle: String, imageUrl: String, close: Boolean = false) {
            if (imageUrl.isEmpty()) {
                startActivity(activity, rouletteID, headerTitle, imageUrl, close)
                return
            }
            // preload the roulette image before opening the screen
            Glide.with(activity).load(imageUrl).listener(
                object : RequestListener<Drawable> {
                    // Returning false lets Glide go on with its own failure handling; the toast is
                    // the only added effect.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        Toast.makeText(CashButtonSetting.appContext, activity.getString(R.string.zenrovel_string_roulette_game_failed_try_again_in_a_few_minute), Toast.LENGTH_SHORT).show()
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The launch happens inside the preload callback, so it waits until the
                        // image is ready.
                        startActivity(activity, rouletteID, headerTitle, imageUrl, close)
                        return false
                    }
                }
            ).diskCacheStrategy(DiskCacheStrategy.ALL).preload()
        }

        /**
         * Builds the launch intent and hands the close flag and a no-transition type to the start
         * extension.
         */
        private fun startActivity(activity: Activity, rouletteID: String, headerTitle: String, imageUrl: String, close: Boolean = false) {
            activity.start(
                Intent(activity, RouletteViewActivity::class.java).apply {
                    // Clears any activities above an existing instance of this screen in the task,
                    // so two roulette screens do not stack.
                    this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    // This key must match the one read in onCreate, or the parcel is missing and
                    // the screen shows an error and finishes.
                    this.putExtra("parcel:roulette-view", RouletteParcel(rouletteID, headerTitle, imageUrl))
                },
                ActivityTransitionType.NONE.value,
                close
            )
        }
    }

    /**
     * Lazily created and shared by the adapter and the RecyclerView, which both receive the same
     * instance in setView.
     */
    private val layoutManager: RecyclerView.LayoutManager by lazy {
        LinearLayoutManager(this@RouletteViewActivity, LinearLayoutManager.VERTICAL, false)
    }

    /**
     * Set in onCreate before setView runs, because every ApiRoulette request and the response id
     * check read it.
     */
    private lateinit var rouletteID: String

    /**
     * Stays null until setView runs; while it is null, a ranking response shows the empty-list
     * text.
     */
    private var winnerDisplayAdapter: WinnerDisplayAdapter? = null

    /**
     * Mirrors the enabled state of the play button, as last set by setPlayable.
     */
    private var isPlayable: Boolean = false
    /**
     * True from the start of the spin animation until the post-spin resync finishes. While true,
     * the header close action and the back key do nothing.
     */
    internal var isPlaying = false

    /**
     * Ticket cost of one play, taken from the game response. It is 0 until that response arrives.
     */
    private var needTicketQuantity = 0
    private var ticketQuantity: Int = 0

    /**
     * Reacts to app-wide events only while the screen is available. A cash update refreshes the
     * header balance, and any of the three ticket actions resets the ticket count from the event
     * parcel.
     */
    override val eventObserver: FlowerEventListener = object : FlowerEventListener {
        override fun onAction(action: FlowerAction, extras: Bundle) {
            when (action) {
                FlowerAction.ACTION_NAME_CASH_UPDATE -> {
                    LogTracer.i { "${this@RouletteViewActivity.activityName} -> Flower.ACTION_NAME_CASH_UPDATE" }
                    if (available) {
                        binding?.avtCpRvaHeader?.refreshBalance()
                    }
                }

                FlowerAction.ACTION_NAME_TICKET_QUANTITY,
                FlowerAction.ACTION_NAME_TICKET_CONDITION,
                FlowerAction.ACTION_NAME_RV_TICKET_CONDITION -> {
                    LogTracer.i { "${this@RouletteViewActivity.activityName} -> Flower.TICKET_CONDITION : $action" }
                    if (available) {
                        val parcel = extras.extraParcel<FlowRvTicketConditionParcel>("parcel:flow-rv-ticket-condition-parcel")
                        // When the parcel or its quantity is missing, the count becomes 0, which
                        // disables play whenever the cost is above 0.
                        onTicketUpdate(parcel?.quantity ?: 0)
                    }
                }

                else -> {
                    LogTracer.i { "${this@RouletteViewActivity.activityName} -> Flower::${action.name}" }
                }
            }
        }
    }

    private fun onTicketUpdate(quantity: Int) {
        this.setTicketQuantity(quantity)
    }

    /**
     * Disables the button first so a second tap cannot send a second participation while the first
     * is pending. On success the wheel spins and the button stays disabled. On failure the button
     * is re-enabled only from the error dialog's callback.
     */
    private fun requestPlayRoulette() {
        this.setPlayable(false)
        ApiRoulette.postParticipate(
            rouletteID = rouletteID, callback = object : IEnvelopeCallback<ResParticipateRoulette> {
                override fun onSuccess(success: ResParticipateRoulette) {
                    if (!available) {
                        return
                    }
                    this@RouletteViewActivity.animateRoulettePlate(rouletteResult = success)
                }

                override fun onFailure(failure: EnvelopeFailure) {
                    if (!available) {
                        return
                    }
                    // Shows the dialog only if the weakly held activity still exists and is alive.
                    weakActivity?.get()?.let { activity ->
                        if (activity.isAlive) {
                            failure.showDialog(activity) {
                                this@RouletteViewActivity.setPlayable(true)
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Loads the game definition and fills in the wheel image, ticket cost and title. If the server
     * sends no image URL, the screen finishes even when a URL was passed in. For example, a
     * non-empty server URL plus a passed URL loads the passed one, while an empty server URL
     * closes the screen with a toast.
     */
    private fun requestRouletteGame(headerTitle: String, imageUrl: String) {
        ApiRoulette.getGame(rouletteID = rouletteID, callback = object : IEnvelopeCallback<ResRouletteGame> {
            override fun onSuccess(success: ResRouletteGame) {
                if (!available) {
                    return
                }
                if (success.imageUrl.isEmpty()) {
                    Toast.makeText(CashButtonSetting.appContext, getString(R.string.zenrovel_string_roulette_game_failed_try_again_in_a_few_minute), Toast.LENGTH_SHORT).show()
                    finish()
                    return
                }

                // Loads through the application context, and the listener checks availability
                // itself, because the load can finish after the activity is gone.
                binding?.avtCpRvaIvRoulette?.run {
                    CashButtonSetting.appContext?.let { context: Context ->
                        Glide.with(context).load(
                            if (imageUrl.isEmpty())
                                success.imageUrl
                            else
                                imageUrl
                        ).listener(
                            object : RequestListener<Drawable> {
                                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                                    Toast.makeText(CashButtonSetting.appContext, getString(R.string.zenrovel_string_roulette_game_failed_try_again_in_a_few_minute), Toast.LENGTH_SHORT).show()
                                    // The wheel cannot be shown without its image, so a failed
                                    // load closes the screen.
                                    this@RouletteViewActivity.finish()
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    if (!available) {
                                        return false
                                    }
                                    // The back plate and the pin are drawn only once the wheel
                                    // image is ready, so they never appear around an empty wheel.
                                    binding?.avtCpRvaIvRouletteBackground?.adjustViewBounds = true
                                    binding?.avtCpRvaIvRouletteBackground?.setImageResource(R.drawable.avtcb_ir_cash_roulette_common_back_plate)
                                    binding?.avtCpRvaIvRouletteBackgroundPin?.setImageResource(R.drawable.avtcb_ir_cash_roulette_common_pin)
                                    return false
                                }
                            }
                        ).into(this)
                    }
                }

                // A response for a different roulette than the one requested shows an error and
                // closes the screen, and the ticket cost is not applied.
                if (rouletteID != success.rouletteID) {
                    showSnackBar(R.string.zenrovel_string_message_error_common) { this@RouletteViewActivity.finish() }
                    return
                }

                // The ticket cost is the amount of the participate item with this fixed id. If no
                // such item exists, the cost becomes 0.
                val needItem = success.participateItems.find {
                    it.itemID == "e1af96f44db641a2b718bfb1d558eba4"
                }
                this@RouletteViewActivity.setNeedTicketQuantity(needQuantity = needItem?.amount ?: 0)
                // A passed header title wins over the server's title. The server title is used
                // only when the passed one is empty, after the point name is applied.
                binding?.avtCpRvaHeader?.updateTitleText(headerTitle.ifEmpty { success.displayTitle.getInAppPointName() })
            }

            override fun onFailure(failure: EnvelopeFailure) {
                if (!available) {
                    return
                }
                // A failure to load the game leaves nothing to play, so closing the error dialog
                // also closes the screen.
                failure.showDialog(this@RouletteViewActivity) {
                    this@RouletteViewActivity.finish()
                }
            }
        })
    }

    /**
     * Shows the ranking in the list, or shows the empty-list text instead. The empty text appears
     * when the list is empty, when the adapter does not exist yet, when the request fails, or when
     * filling the adapter throws.
     */
    private fun requestRouletteWinnerList() {
        ApiRoulette.getRanking(object : IEnvelopeCallback<ResRanking> {
            override fun onSuccess(success: ResRanking) {
                if (!available) {
                    return
                }
                // Any exception thrown while filling the adapter is caught here and handled by
                // onFailure below.
                kotlin.runCatching {
                    if (success.rankingList.isEmpty()) {
                        binding?.avtCpRvaRcvWinnerList?.toVisible(visibility = false)
                        binding?.avtCpRvaTvWinnerListNull?.toVisible(visibility = true)
                        return@runCatching
                    }

                    winnerDisplayAdapter?.run {
                        setWinners(winners = success.rankingList)
                        binding?.avtCpRvaRcvWinnerList?.toVisible(visibility = true)
                        binding?.avtCpRvaTvWinnerListNull?.toVisible(visibility = false)
                    } ?: kotlin.run {
                        binding?.avtCpRvaRcvWinnerList?.toVisible(visibility = false)
                        binding?.avtCpRvaTvWinnerListNull?.toVisible(visibility = true)
                    }
                }.onFailure {
                    binding?.avtCpRvaRcvWinnerList?.toVisible(visibility = false)
                    binding?.avtCpRvaTvWinnerListNull?.toVisible(visibility = true)
                }
            }

            override fun onFailure(failure: EnvelopeFailure) {
                if (!available) {
                    return
                }
                binding?.avtCpRvaRcvWinnerList?.toVisible(visibility = false)
                binding?.avtCpRvaTvWinnerListNull?.toVisible(visibility = true)
            }
        })
    }

    /**
     * Stores the cost before the availability check, so a later setTicketQuantity still compares
     * against it. Play is allowed when the cost is at most the ticket count; for example, cost 2
     * and count 1 disables the button.
     */
    private fun setNeedTicketQuantity(needQuantity: Int) {
        this.needTicketQuantity = needQuantity
        if (!available) {
            return
        }
        this.setPlayable(needTicketQuantity <= ticketQuantity)
        // The formatted cost goes through the point name step and is then rendered as HTML.
        binding?.avtCpRvaTvCashTicketNeedCount?.text = getString(R.string.zenrovel_string_cash_roulette_ticket_need_count)
            .format(needTicketQuantity).getInAppPointName().toHtml
    }

    /**
     * Stores the flag even when the screen is unavailable, so isPlayable always holds the latest
     * decision even if the views are not updated.
     */
    private fun setPlayable(isPlayable: Boolean) {
        this.isPlayable = isPlayable
        if (!available) {
            return
        }
        binding?.avtCpRvaLyRoulettePlay?.isEnabled = this.isPlayable
        // 최신정보로 텍스트 다시 적용
        binding?.avtCpRvaTvRoulettePlay?.apply {
            text = (binding?.avtCpRvaTvRoulettePlay?.text?.toString() ?: "").getInAppPointName()
            // Swaps the start drawable between the on and off ticket icons to match the enabled
            // state.
            ViewExtension.compoundDrawablesWithIntrinsicBounds(
                targetView = this, drawableStart = if (this@RouletteViewActivity.isPlayable) {
                    R.drawable.avtcb_vd_ticket_button_on
                } else {
                    R.drawable.avtcb_vd_ticket_button_off
                }
            )
        }
    }

    /**
     * Uses the same rule as setNeedTicketQuantity (count at least cost). Before the game response
     * arrives the cost is 0, so any stored count of 0 or more enables play at first.
     */
    private fun setTicketQuantity(quantity: Int) {
        this.ticketQuantity = quantity
        if (!available) {
            return
        }
        this.setPlayable(this.ticketQuantity >= needTicketQuantity)
        binding?.avtCpRvaTvCashTicketCount?.text = this.ticketQuantity.toLocale
    }

    /**
     * Wires the views, then asks the ticket store to synchronize. The game and ranking requests
     * are sent only after that synchronization finishes.
     */
    private fun setView(headerTitle: String, imageUrl: String) {
        binding?.avtCpRvaHeader?.actionClose {
            if (this@RouletteViewActivity.isPlaying) {
                return@actionClose
            }
            this@RouletteViewActivity.finish()
        }
        binding?.avtCpRvaHeader?.updateTitleText(headerTitle)

        // With no passed URL, the wheel image comes from the game response in requestRouletteGame
        // instead.
        if (imageUrl.isNotEmpty()) {
            binding?.avtCpRvaIvRoulette?.run {
                CashButtonSetting.appContext?.let { context: Context ->
                    Glide.with(context).load(imageUrl).listener(
                        object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                // A failure here is ignored; requestRouletteGame loads the image
                                // again and closes the screen if that load fails.
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                if (!available) {
                                    return false
                                }
                                binding?.avtCpRvaIvRouletteBackground?.adjustViewBounds = true
                                binding?.avtCpRvaIvRouletteBackground?.setImageResource(R.drawable.avtcb_ir_cash_roulette_common_back_plate)
                                binding?.avtCpRvaIvRouletteBackgroundPin?.setImageResource(R.drawable.avtcb_ir_cash_roulette_common_pin)
                                return false
                            }
                        }
                    ).into(this)
                }
            }
        }
        // The adapter and the list share the lazily created layoutManager.
        winnerDisplayAdapter = WinnerDisplayAdapter(context = this@RouletteViewActivity, layoutManager = layoutManager)
        binding?.avtCpRvaRcvWinnerList?.adapter = winnerDisplayAdapter
        binding?.avtCpRvaRcvWinnerList?.layoutManager = layoutManager
        binding?.avtCpRvaRcvWinnerList?.setHasFixedSize(true)
        // the winner list takes no touch input
        binding?.avtCpRvaRcvWinnerList?.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            // Intercepting every touch stops the winner list from scrolling or reacting to taps.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                return true
            }
        })

        AppDataStore.Ticket.run {
            // Shows the locally stored ticket count right away, before the synchronized value
            // arrives through events.
            this@RouletteViewActivity.setTicketQuantity(quantity = this.quantity)
        }
        binding?.avtCpRvaTvRouletteResultClose?.setOnClickListener {
            // Hides only the result panel; the wheel stays at its final angle.
            binding?.avtCpRvaLyRouletteResultContainer?.toVisible(visibility = false)
        }
        // The debounce limits repeated taps, and requestPlayRoulette also disables the button
        // until the spin ends.
        binding?.avtCpRvaLyRoulettePlay?.setOnClickWithDebounce {
            if (!available) {
                return@setOnClickWithDebounce
            }
            this@RouletteViewActivity.requestPlayRoulette()
        }

        // Because the requests wait for this callback, the game's cost is compared against a
        // freshly synchronized ticket count.
        AppDataStore.Ticket.synchronization {
            if (!available) {
                return@synchronization
            }
            this@RouletteViewActivity.requestRouletteGame(headerTitle, imageUrl)
            this@RouletteViewActivity.requestRouletteWinnerList()
        }
    }

    /**
     * Posted to leakHandler, so the result appears on a later pass of that handler and is skipped
     * if the screen is no longer available by then.
     */
    @SuppressLint("SetTextI18n")
    internal fun showResult(roulette: ResParticipateRoulette) {
        leakHandler.post {
            if (!available) {
                return@post
            }
            LogTracer.i { "RESULT -> ${roulette.toString()}" }
            // If the reward text already contains the fixed result word, it is shown as is.
            // Otherwise the word is appended and the point name is applied.
            if (roulette.rewardText.contains("당첨")) {
                binding?.avtCpRvaIvRouletteResultText?.text = roulette.rewardText
            } else {
                binding?.avtCpRvaIvRouletteResultText?.text = "${roulette.rewardText} 당첨".getInAppPointName()
            }
            binding?.avtCpRvaLyRouletteResultContainer?.toVisible(visibility = true)

            AppConstants.Setting.App.run {
                // Only changes the flag while it is false, so one win sets it and a later loss
                // here does not clear it.
                if (!this.hasCommentPopup) {
                    this.hasCommentPopup = roulette.isWin
                }
            }
        }
    }

    /**
     * Spins the wheel ten full turns plus a final angle chosen by the result, slowing down over
     * five seconds. A win always rests at 90 degrees, and a loss rests at a random entry of the
     * configured lose angles.
     */
    private fun animateRoulettePlate(rouletteResult: ResParticipateRoulette) {
        isPlaying = true
        val prizeRotation = if (rouletteResult.isWin) {
            90f
        } else {
            AppConstants.Setting.CashRoulette.loseAngle.let {
                it[Random.nextInt(it.size)]
            }
        }

        // For example, a win gives 3600 + 90 = 3690 degrees, which is ten turns that end at 90.
        val fullRotation = 360 * 10f
        val computeRotation = (fullRotation) + prizeRotation
        // 시작전 최기화 후 움직이기
        binding?.avtCpRvaIvRoulette?.rotation = 0f
        // The animation runs from 0 to the computed angle, which matches the rotation reset just
        // before it.
        binding?.avtCpRvaIvRoulette?.let { view: View ->
            val animationUi = ObjectAnimator.ofFloat(view, "rotation", 0f, computeRotation)
            animationUi.interpolator = DecelerateInterpolator()
            animationUi.duration = 5000L
            animationUi.addListener(object : AnimatorEventCallback() {
                override fun onAnimationEnd(animation: Animator) {
                    if (!this@RouletteViewActivity.available) {
                        return
                    }

                    // Cash is resynchronized first, then tickets. Only after both finish does
                    // isPlaying clear and the result appear, so the balances match the outcome.
                    AppDataStore.Cash.synchronization { _, _ ->
                        AppDataStore.Ticket.synchronization {
                            if (!this@RouletteViewActivity.available) {
                                return@synchronization
                            }
                            this@RouletteViewActivity.isPlaying = false
                            this@RouletteViewActivity.showResult(roulette = rouletteResult)
                        }
                    }
                }
            })
            animationUi.start()
        }
    }

    /**
     * Back first closes an open result panel, then closes the screen on the next press; during a
     * spin it does nothing.
     */
    override fun onBackPressed() {
        if (isPlaying) {
            // 진행중엔 팅귀기능 없음!
            return
        }
        if (binding?.avtCpRvaLyRouletteResultContainer?.isVisible == true) {
            binding?.avtCpRvaLyRouletteResultContainer?.toVisible(visibility = false)
            return
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing parcel shows an error and finishes, and setView never runs, so rouletteID
        // stays unset and no request is sent.
        extraParcel<RouletteParcel>("parcel:roulette-view")?.run {
            LogTracer.i { "$activityName -> onCreate -> [ rouletteID: ${this.rouletteID}, headerTitle: ${this.headerTitle}, imageUrl: ${this.imageUrl} ]" }

            this@RouletteViewActivity.rouletteID = this.rouletteID
            this@RouletteViewActivity.setView(headerTitle = this.headerTitle, imageUrl = this.imageUrl)
        } ?: run {
            showSnackBar(R.string.zenrovel_string_message_error_common) { this@RouletteViewActivity.finish() }
        }
    }

    /**
     * Releases the banner view and the adapter; any exception is logged, so teardown never throws.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            binding?.avtCpFmfLinearBannerView?.release()
            winnerDisplayAdapter?.destroyed()
        } catch (e: Throwable) {
            LogTracer.e { "$activityName -> onDestroy -> Exception { $e }" }
        }
    }

    /**
     * Forwards the pause to the banner view, ignoring any exception it throws.
     */
    override fun onPause() {
        super.onPause()
        try {
            binding?.avtCpFmfLinearBannerView?.onPause()
        } catch (e: Throwable) {
        }
    }

    /**
     * Forwards the resume to the banner view, ignoring any exception it throws.
     */
    override fun onResume() {
        super.onResume()
        try {
            binding?.avtCpFmfLinearBannerView?.onResume()
        } catch (e: Throwable) {
        }
    }
}
