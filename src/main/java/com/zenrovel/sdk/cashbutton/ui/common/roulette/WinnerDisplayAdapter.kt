/*
 * Shows recent winners as "nickname rewardText" rows and scrolls the list one row every three
 * seconds on the main thread. setWinners replaces the data and restarts the timer; destroyed()
 * stops it.
 */
package com.zenrovel.sdk.cashbutton.ui.common.roulette

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.item.RankingEntity

/** Recent roulette winners, one row each; the list scrolls on by itself every few seconds. */
class WinnerDisplayAdapter(private val context: Context, private val layoutManager: RecyclerView.LayoutManager) :
    RecyclerView.Adapter<WinnerDisplayAdapter.WinnerViewHolder>() {

    class WinnerViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    private val winners = mutableListOf<RankingEntity>()
    private val handler = Handler(Looper.getMainLooper())
    private val roll = object : Runnable {
        override fun run() {
            if (winners.size > 1) {
                val first = (layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
                // Wraps to the top: with 3 winners and row 2 first visible, next is 0. A missing
                // position (-1) also gives 0.
                val next = (first + 1) % winners.size
                layoutManager.scrollToPosition(next)
            }
            // Re-posts itself even with 0 or 1 winner, so the loop keeps running until destroyed()
            // or setWinners removes it.
            handler.postDelayed(this, ROLL_MILLIS)
        }
    }

    fun setWinners(winners: List<RankingEntity>) {
        this.winners.clear()
        this.winners.addAll(winners)
        notifyDataSetChanged()
        // Removing first keeps a single pending roll, so repeated calls restart the 3-second wait
        // rather than stacking loops.
        handler.removeCallbacks(roll)
        handler.postDelayed(roll, ROLL_MILLIS)
    }

    fun destroyed() {
        handler.removeCallbacks(roll)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = WinnerViewHolder(TextView(context))

    override fun onBindViewHolder(holder: WinnerViewHolder, position: Int) {
        val winner = winners[position]
        holder.text.text = "${winner.nickname} ${winner.rewardText}"
    }

    override fun getItemCount(): Int = winners.size

    private companion object {
        const val ROLL_MILLIS = 3000L
    }
}
