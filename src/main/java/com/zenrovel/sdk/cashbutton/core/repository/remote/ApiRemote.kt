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
import com.zenrovel.sdk.cashbutton.core.entity.network.response.banking.ResProductEntity
import com.zenrovel.sdk.cashbutton.core.entity.network.response.device.ResDeviceInfo
import com.zenrovel.sdk.cashbutton.core.entity.network.response.mission.ResMission
import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.ResParticipateRoulette
import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.ResRanking
import com.zenrovel.sdk.cashbutton.core.entity.network.response.roulette.ResRouletteGame
import com.zenrovel.sdk.cashbutton.core.entity.network.response.verification.ResVerificationCode
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback

/* Endpoints of the SDK's server, one object per area (see Envelope for the protocol). */

object ApiAdvertising {
    fun getNoRewardCpc(adid: String, callback: IEnvelopeCallback<ResNoRewardCpc>) =
        Envelope.get("advertising/cpc/no-reward", mapOf("adid" to adid), ::ResNoRewardCpc, callback)

    fun getOfferwallsAvailableReward(callback: IEnvelopeCallback<ResOfferWallAvailableReward>) =
        Envelope.get("advertising/offerwalls/available-reward", emptyMap(), ::ResOfferWallAvailableReward, callback)

    /** The offer walls by section and category; sort "reward" puts the biggest rewards first. */
    internal fun getOfferwallList(sort: String, callback: IEnvelopeCallback<ResOfferWallList>) =
        Envelope.get("advertising/offerwalls", mapOf("sort" to sort), ::ResOfferWallList, callback)

    fun getOfferwallImpression(advertiseID: String, callback: IEnvelopeCallback<ResOfferWallImpression>) =
        Envelope.get("advertising/offerwalls/impression", mapOf("advertiseID" to advertiseID), ::ResOfferWallImpression, callback)

    fun postOfferwallParticipate(advertiseID: String, callback: IEnvelopeCallback<ResOfferWallImpression>) =
        Envelope.post("advertising/offerwalls/participate", mapOf("advertiseID" to advertiseID), ::ResOfferWallImpression, callback)
}

object ApiBanking {
    fun getProduct(callback: IEnvelopeCallback<ResProductEntity>) =
        Envelope.get("banking/products", emptyMap(), ::ResProductEntity, callback)
}

object ApiDevice {
    fun getDeviceInfo(callback: IEnvelopeCallback<ResDeviceInfo>) =
        Envelope.get("device/info", emptyMap(), ::ResDeviceInfo, callback)

    fun postDeviceInfo(fields: Map<String, Any?>, callback: IEnvelopeCallback<ResVoid>) =
        Envelope.post("device/info", fields, ::ResVoid, callback)
}

object ApiMission {
    fun getUser(callback: IEnvelopeCallback<ResMission>) =
        Envelope.get("mission/attendance", emptyMap(), ::ResMission, callback)

    fun postAction(callback: IEnvelopeCallback<ResMission>) =
        Envelope.post("mission/attendance/action", emptyMap(), ::ResMission, callback)

    fun postGive(giveID: String, callback: IEnvelopeCallback<ResMission>) =
        Envelope.post("mission/attendance/give", mapOf("giveID" to giveID), ::ResMission, callback)
}

object ApiRoulette {
    fun getGame(rouletteID: String, callback: IEnvelopeCallback<ResRouletteGame>) =
        Envelope.get("roulette/game", mapOf("rouletteID" to rouletteID), ::ResRouletteGame, callback)

    fun postParticipate(rouletteID: String, callback: IEnvelopeCallback<ResParticipateRoulette>) =
        Envelope.post("roulette/participate", mapOf("rouletteID" to rouletteID), ::ResParticipateRoulette, callback)

    fun getRanking(callback: IEnvelopeCallback<ResRanking>) =
        Envelope.get("roulette/ranking", emptyMap(), ::ResRanking, callback)
}

object ApiVerification {
    fun postVerification(purposeType: VerificationPurposeType, phoneNumber: String, callback: IEnvelopeCallback<ResVerificationCode>) =
        Envelope.post("verification", mapOf("purposeType" to purposeType.value, "phoneNumber" to phoneNumber), ::ResVerificationCode, callback)
}
