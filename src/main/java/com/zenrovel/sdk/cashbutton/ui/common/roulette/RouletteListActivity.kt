package com.zenrovel.sdk.cashbutton.ui.common.roulette

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.item.RouletteGameEntity
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.ui.common.SimpleScreen
import com.zenrovel.sdk.cashbutton.ui.common.base.AppRootActivity

/** List of roulette games. */
class RouletteListActivity : AppRootActivity() {

    companion object {
        fun start(activity: Activity, rouletteID: String = "") {
            activity.start(Intent(activity, RouletteListActivity::class.java).putExtra("rouletteID", rouletteID), ActivityTransitionType.NONE.value)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SimpleScreen.setUp(this, "Roulette")
    }

    class RouletteListAdapter {
        class ItemViewHolder {
            companion object {
                /** Opens the game. */
                @JvmStatic
                fun onGameClicked(activity: RouletteListActivity, game: RouletteGameEntity, view: View?) {
                    RouletteViewActivity.start(activity, game.rouletteID, game.displayTitle, game.imageUrl)
                }
            }
        }
    }
}
