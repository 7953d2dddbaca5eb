/*
 * Lists the server's roulette games in a RecyclerView, one plain text row per game, and opens a
 * game when its row is tapped. onCreate inflates the list into the simple screen and requests the
 * games. On success it builds the adapter and, on first creation only, opens the game whose ID was
 * passed to start. A failed request shows a confirm dialog with the error.
 */
package com.zenrovel.sdk.cashbutton.ui.common.roulette

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.common.MessageDialogHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.ResRouletteList
import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.item.RouletteGameEntity
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiRoulette
import com.zenrovel.sdk.cashbutton.core.widget.TypedClickListener
import com.zenrovel.sdk.cashbutton.ui.common.SimpleScreen
import com.zenrovel.sdk.cashbutton.ui.common.base.AppRootActivity

/** List of roulette games from the server, one row each; opened with a rouletteID it goes on to that game. */
class RouletteListActivity : AppRootActivity() {

    companion object {
        /**
         * The ID is always put in the intent, empty by default; onCreate compares it with each
         * game's rouletteID.
         */
        fun start(activity: Activity, rouletteID: String = "") {
            activity.start(Intent(activity, RouletteListActivity::class.java).putExtra("rouletteID", rouletteID), ActivityTransitionType.NONE.value)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutInflater.inflate(R.layout.cb_list_content, SimpleScreen.setUp(this, getString(R.string.cb_screen_title_roulette)), true)
        val list = findViewById<RecyclerView>(R.id.cb_list)
        list.layoutManager = LinearLayoutManager(this)
        ApiRoulette.getList(object : IEnvelopeCallback<ResRouletteList> {
            override fun onSuccess(success: ResRouletteList) {
                // A closing activity gets no adapter and no landing jump.
                if (isFinishing) return
                list.adapter = RouletteListAdapter(this@RouletteListActivity, success.rouletteList)
                val landing = intent.getStringExtra("rouletteID").orEmpty()
                // Runs only when savedInstanceState is null, so a recreated screen does not open
                // the game again. The first game with a matching ID wins. With the default empty
                // ID, only a game whose rouletteID is itself empty opens.
                if (savedInstanceState == null) success.rouletteList.firstOrNull { it.rouletteID == landing }?.let {
                    RouletteListAdapter.ItemViewHolder.onGameClicked(this@RouletteListActivity, it, null)
                }
            }

            override fun onFailure(failure: EnvelopeFailure) {
                // Falls back to the failure's own string when the server message is empty.
                if (!isFinishing) MessageDialogHelper.confirm(this@RouletteListActivity, failure.serverMessage.ifEmpty { failure.toString() }).show()
            }
        })
    }

    class RouletteListAdapter(private val activity: RouletteListActivity, private val games: List<RouletteGameEntity>) :
        RecyclerView.Adapter<RouletteListAdapter.ItemViewHolder>() {

        class ItemViewHolder(val text: TextView) : RecyclerView.ViewHolder(text) {
            companion object {
                /** Opens the game. */
                @JvmStatic
                fun onGameClicked(activity: RouletteListActivity, game: RouletteGameEntity, view: View?) {
                    // The view is not used, which is why the landing jump can pass null.
                    RouletteViewActivity.start(activity, game.rouletteID, game.displayTitle, game.imageUrl)
                }
            }
        }

        override fun getItemCount(): Int = games.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemViewHolder(TextView(parent.context))

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val game = games[position]
            holder.text.text = game.displayTitle
            // Each bind sets a new listener carrying this row's game, so a reused holder clicks
            // through to the game it now shows.
            holder.text.setOnClickListener(TypedClickListener(9, activity, game))
        }
    }
}
