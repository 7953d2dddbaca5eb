/*
 * Shows a vertically rolling banner of roulette winners, one entry at a time. load binds the first
 * entry of winnerList and runs an AnimatorSet that slides the view in from above, holds it, and
 * slides it out below. When the set ends, a listener binds the next entry and restarts the set.
 * request fetches the ranking from ApiRoulette, replaces winnerList and calls load again, which
 * cancels the previous set before building a new one. An empty list is filled with two fixed
 * promotional entries, which switches bindItem to its alternate text.
 */
package com.zenrovel.sdk.cashbutton.core.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.core.view.isVisible
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.ResRanking
import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.item.RankingEntity
import com.zenrovel.sdk.cashbutton.core.extension.getInAppPointName
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiRoulette
import com.zenrovel.sdk.cashbutton.core.widget.base.BaseFrameLayout
import com.zenrovel.sdk.cashbutton.databinding.AvtSpComponentWinnerDisplayBinding
import com.zenrovel.sdk.cashbutton.support.CommonExtension.toFeedTime
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer

internal class WinnerRollingView
constructor(context: Context, attrs: AttributeSet? = null) : BaseFrameLayout<AvtSpComponentWinnerDisplayBinding>(context, attrs) {

    // Entries cycled through by the animation; load adds to this list in place when it is empty.
    var winnerList: MutableList<RankingEntity> = mutableListOf()
    // Checked at the end of each cycle; once it is false, the set is not restarted.
    var isRepeatAnimation: Boolean = true
    var animatorSet: AnimatorSet? = null

    // True while winnerList holds only the fixed entries added by load; it selects the
    // null_display string in bindItem.
    private var isEmpty: Boolean = false

    init {
        load()
    }

    // Picks one of three string resources. An empty nickname gets a fixed string, the fixed
    // entries get the null_display format, and real winners get the display format with nickname
    // and reward. Each result is parsed as HTML, and "-" is used if the context or the lookup
    // yields null.
    private fun bindItem(entity: RankingEntity) {
        binding?.avtSuptLrwdlTvTitle?.let { view ->
            view.text = if (entity.nickname.isEmpty())
                context?.getString(R.string.zenrovel_string_who_won_null)?.getToHtml() ?: "-"
            else if (isEmpty)
                context?.getString(R.string.zenrovel_string_who_won_null_display)?.format(
                    entity.nickname, entity.rewardText.getInAppPointName()
                )?.getToHtml() ?: "-"
            else
                context?.getString(R.string.zenrovel_string_who_won_display)?.format(
                    entity.nickname, entity.rewardText.getInAppPointName()
                )?.getToHtml() ?: "-"
        }
        // The datetime line shows only when the entry has both a createDateTime and a nickname.
        // Otherwise it is cleared and hidden, so a previous entry's time does not remain on
        // screen.
        entity.createDateTime
            ?.let { dateTime ->
                binding?.avtSuptLrwdlTvDatetime?.text = dateTime.toFeedTime()
                binding?.avtSuptLrwdlTvDatetime?.isVisible = entity.nickname.isNotEmpty()
            }
            ?: run {
                binding?.avtSuptLrwdlTvDatetime?.text = ""
                binding?.avtSuptLrwdlTvDatetime?.isVisible = false
            }
    }

    private fun String.getToHtml(): Spanned {
        // The two-argument fromHtml exists only from API 24, so older devices use the one-argument
        // form.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Html.fromHtml(this)
        } else {
            Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
        }
    }

    private fun load() {
        // For example, a ranking response with an empty list leaves winnerList empty here, so the
        // two fixed entries are added and isEmpty becomes true.
        if (winnerList.isEmpty()) {
            winnerList.add(
                RankingEntity(nickname = "1시간에 2장씩", rewardText = "티켓을 모아", profileUrl = null)
            )
            winnerList.add(
                RankingEntity(
                    nickname = "꽝 없는 캐시뽑기".getInAppPointName(),
                    rewardText = "에서 대박을 노려보세요!", profileUrl = null
                )
            )
            isEmpty = true
        } else {
            isEmpty = false
        }
        // Offsets are in pixels: the view enters from 120 above its place and leaves to 120 below
        // it.
        val upAnimator = ObjectAnimator.ofFloat(this, "translationY", -120F, 0F)
        val downAnimator = ObjectAnimator.ofFloat(this, "translationY", 0F, 120F)
        // index is captured by this call's listener, so each load restarts the rotation at entry
        // 0.
        var index = 0
        winnerList[index].let { bindItem(it) }

        downAnimator.apply {
            // The 5000 ms delay keeps each entry on screen between sliding in and sliding out.
            startDelay = 5000
            duration = 500
            interpolator = LinearInterpolator()
        }

        upAnimator.apply {
            duration = 500
            interpolator = LinearInterpolator()
        }
        // Listeners are removed before cancel, because cancel also fires onAnimationEnd, which
        // would make the old listener bind an entry and restart the old set.
        animatorSet?.removeAllListeners()
        animatorSet?.cancel()
        animatorSet = null
        animatorSet = AnimatorSet().apply {
            playSequentially(upAnimator, downAnimator)
            // setDuration on an AnimatorSet applies to every child animation, so both moves run
            // for 200 ms rather than their own 500.
            duration = 200
        }

        animatorSet!!.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (isRepeatAnimation.not())
                    return

                // wrap around to the first entry after the last one
                val lastIndex = winnerList.lastIndex
                // With two entries, index goes 0, 1, 0, 1 and so on.
                if (lastIndex == index) index = 0 else index += 1
                winnerList[index].let { bindItem(it) }
                animation.start()
            }
        })
        animatorSet!!.start()
    }

    fun destroy() {
        isRepeatAnimation = false
        clearAnimation()
    }

    fun request() {
        ApiRoulette.getRanking(
            callback = object : IEnvelopeCallback<ResRanking> {
                override fun onFailure(failure: EnvelopeFailure) {
                }

                override fun onSuccess(success: ResRanking) {
                    try {
                        LogTracer.i { "WinnerRollingView -> ${success.rawValue}" }

                        // The response's list replaces winnerList before load runs again, and any
                        // exception while binding is discarded.
                        winnerList = success.rankingList
                        load()
                    } catch (_: Exception) {
                    }
                }
            }
        )
    }
}
