package com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.item

/** A roulette game in the roulette list. */
data class RouletteGameEntity(
    val rouletteID: String = "",
    val displayTitle: String = "",
    val imageUrl: String = "",
)
