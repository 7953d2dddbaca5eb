/*
 * Groups the remaining server calls by area. Each object is a thin set of functions that picks GET
 * or POST, a path and a parameter map, then hands them to Envelope with the reply's constructor.
 * Nothing here holds state, retries or caches. GETs carry their parameters in the query string and
 * POSTs in a JSON body, and a null parameter is left out either way.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote

import com.zenrovel.sdk.cashbutton.core.entity.base.VerificationPurposeType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid
import com.zenrovel.sdk.cashbutton.core.entity.network.response.account.ResGetUserConsentTerms
import com.zenrovel.sdk.cashbutton.core.entity.network.response.account.ResUserLoginAuthCode
import com.zenrovel.sdk.cashbutton.core.entity.network.response.account.ResUserSwitchVerify
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResNoRewardCpc
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResOfferWallAvailableReward
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResOfferWallImpression
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResOfferWallList
import com.zenrovel.sdk.cashbutton.core.entity.network.response.app.ResDashboard
import com.zenrovel.sdk.cashbutton.core.entity.network.response.app.ResUserApps
import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResReward
import com.zenrovel.sdk.cashbutton.core.entity.network.response.banking.ResBankList
import com.zenrovel.sdk.cashbutton.core.entity.network.response.banking.ResProductEntity
import com.zenrovel.sdk.cashbutton.core.entity.network.response.exchange.ResExchange
import com.zenrovel.sdk.cashbutton.core.entity.network.response.exchange.ResExchangeProduct
import com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.ResInventoryItem
import com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.ResInventoryList
import com.zenrovel.sdk.cashbutton.core.entity.network.response.invite.ResInviteCode
import com.zenrovel.sdk.cashbutton.core.entity.network.response.naverpay.ResNaverPayProduct
import com.zenrovel.sdk.cashbutton.core.entity.network.response.device.ResDeviceInfo
import com.zenrovel.sdk.cashbutton.core.entity.network.response.mission.ResMission
import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.ResParticipateRoulette
import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.ResRanking
import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.ResRouletteGame
import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.ResRouletteList
import com.zenrovel.sdk.cashbutton.core.entity.network.response.verification.ResVerificationCode
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback

/* Endpoints of the SDK's server, one object per area (see Envelope for the protocol). */

object ApiAdvertising {
    /**
     * The advertising id goes in the query as adid.
     */
    fun getNoRewardCpc(adid: String, callback: IEnvelopeCallback<ResNoRewardCpc>) =
        Envelope.get("advertising/cpc/no-reward", mapOf("adid" to adid), ::ResNoRewardCpc, callback)

    fun getOfferwallsAvailableReward(callback: IEnvelopeCallback<ResOfferWallAvailableReward>) =
        Envelope.get("advertising/offerwalls/available-reward", emptyMap(), ::ResOfferWallAvailableReward, callback)

    /** The offer walls by section and category; sort "reward" puts the biggest rewards first. */
    internal fun getOfferwallList(sort: String, callback: IEnvelopeCallback<ResOfferWallList>) =
        Envelope.get("advertising/offerwalls", mapOf("sort" to sort), ::ResOfferWallList, callback)

    /**
     * A GET with advertiseID in the query. postOfferwallParticipate sends the same key in a POST
     * body and gets the same answer type.
     */
    fun getOfferwallImpression(advertiseID: String, callback: IEnvelopeCallback<ResOfferWallImpression>) =
        Envelope.get("advertising/offerwalls/impression", mapOf("advertiseID" to advertiseID), ::ResOfferWallImpression, callback)

    fun postOfferwallParticipate(advertiseID: String, callback: IEnvelopeCallback<ResOfferWallImpression>) =
        Envelope.post("advertising/offerwalls/participate", mapOf("advertiseID" to advertiseID), ::ResOfferWallImpression, callback)
}

/**
 * The product and bank lists come from GETs; the transfer itself is a POST.
 */
object ApiBanking {
    fun getProduct(callback: IEnvelopeCallback<ResProductEntity>) =
        Envelope.get("banking/products", emptyMap(), ::ResProductEntity, callback)

    fun getBankList(callback: IEnvelopeCallback<ResBankList>) =
        Envelope.get("banking/banks", emptyMap(), ::ResBankList, callback)

    /**
     * cash is sent as a JSON number. The account name and number travel in the body, so Envelope's
     * URL log doesn't show them.
     */
    fun postExchange(cash: Int, bankCode: String, bankAccountName: String, bankAccountNumber: String, callback: IEnvelopeCallback<ResExchange>) =
        Envelope.post(
            "banking/exchange",
            mapOf("cash" to cash, "bankCode" to bankCode, "bankAccountName" to bankAccountName, "bankAccountNumber" to bankAccountNumber),
            ::ResExchange, callback
        )
}

/**
 * kind is placed in the path as given, so postOpen("cash") posts "{}" to box/cash/open and any
 * other string reaches another path.
 */
object ApiBox {
    /** Opens today's box of one kind: "cash" or "attendance". */
    fun postOpen(kind: String, callback: IEnvelopeCallback<ResReward>) =
        Envelope.post("box/$kind/open", emptyMap(), ::ResReward, callback)
}

/**
 * ApiExchange, ApiNaverPay and ApiBanking each have a postExchange that answers with ResExchange;
 * only the path and parameters differ.
 */
object ApiExchange {
    fun getProduct(callback: IEnvelopeCallback<ResExchangeProduct>) =
        Envelope.get("exchange/products", emptyMap(), ::ResExchangeProduct, callback)

    /**
     * productID goes in the JSON body of exchange/request.
     */
    fun postExchange(productID: String, callback: IEnvelopeCallback<ResExchange>) =
        Envelope.post("exchange/request", mapOf("productID" to productID), ::ResExchange, callback)
}

/**
 * The list comes whole from one GET, and a single item is fetched by itemID in the query.
 */
object ApiInventory {
    fun getList(callback: IEnvelopeCallback<ResInventoryList>) =
        Envelope.get("inventory", emptyMap(), ::ResInventoryList, callback)

    fun getItem(itemID: String, callback: IEnvelopeCallback<ResInventoryItem>) =
        Envelope.get("inventory/item", mapOf("itemID" to itemID), ::ResInventoryItem, callback)
}

/**
 * invite/code is read with GET and written with POST; the POST answers with ResReward.
 */
object ApiInvite {
    fun getCode(callback: IEnvelopeCallback<ResInviteCode>) =
        Envelope.get("invite/code", emptyMap(), ::ResInviteCode, callback)

    fun postCode(inviteCode: String, callback: IEnvelopeCallback<ResReward>) =
        Envelope.post("invite/code", mapOf("inviteCode" to inviteCode), ::ResReward, callback)
}

/**
 * Same shape as ApiExchange, a product GET and a POST of productID, on naverpay paths.
 */
object ApiNaverPay {
    fun getProduct(callback: IEnvelopeCallback<ResNaverPayProduct>) =
        Envelope.get("naverpay/products", emptyMap(), ::ResNaverPayProduct, callback)

    fun postExchange(productID: String, callback: IEnvelopeCallback<ResExchange>) =
        Envelope.post("naverpay/exchange", mapOf("productID" to productID), ::ResExchange, callback)
}

/**
 * The GET and the POST share the path device/info.
 */
object ApiDevice {
    fun getDeviceInfo(callback: IEnvelopeCallback<ResDeviceInfo>) =
        Envelope.get("device/info", emptyMap(), ::ResDeviceInfo, callback)

    /**
     * fields becomes the JSON body as is, and Envelope.post drops its null values.
     */
    fun postDeviceInfo(fields: Map<String, Any?>, callback: IEnvelopeCallback<ResVoid>) =
        Envelope.post("device/info", fields, ::ResVoid, callback)
}

/**
 * All three calls use mission/attendance paths and answer with ResMission.
 */
object ApiMission {
    fun getUser(callback: IEnvelopeCallback<ResMission>) =
        Envelope.get("mission/attendance", emptyMap(), ::ResMission, callback)

    fun postAction(callback: IEnvelopeCallback<ResMission>) =
        Envelope.post("mission/attendance/action", emptyMap(), ::ResMission, callback)

    /**
     * giveID goes in the JSON body.
     */
    fun postGive(giveID: String, callback: IEnvelopeCallback<ResMission>) =
        Envelope.post("mission/attendance/give", mapOf("giveID" to giveID), ::ResMission, callback)
}

/**
 * rouletteID travels in the query for getGame and in the body for postParticipate.
 */
object ApiRoulette {
    fun getGame(rouletteID: String, callback: IEnvelopeCallback<ResRouletteGame>) =
        Envelope.get("roulette/game", mapOf("rouletteID" to rouletteID), ::ResRouletteGame, callback)

    fun postParticipate(rouletteID: String, callback: IEnvelopeCallback<ResParticipateRoulette>) =
        Envelope.post("roulette/participate", mapOf("rouletteID" to rouletteID), ::ResParticipateRoulette, callback)

    /**
     * The list and the ranking are parameterless GETs.
     */
    fun getList(callback: IEnvelopeCallback<ResRouletteList>) =
        Envelope.get("roulette/list", emptyMap(), ::ResRouletteList, callback)

    fun getRanking(callback: IEnvelopeCallback<ResRanking>) =
        Envelope.get("roulette/ranking", emptyMap(), ::ResRanking, callback)
}

object ApiVerification {
    /**
     * The enum's value string is sent, not its name, and phoneNumber goes in the POST body.
     */
    fun postVerification(purposeType: VerificationPurposeType, phoneNumber: String, callback: IEnvelopeCallback<ResVerificationCode>) =
        Envelope.post("verification", mapOf("purposeType" to purposeType.value, "phoneNumber" to phoneNumber), ::ResVerificationCode, callback)
}
