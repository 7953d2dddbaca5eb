/*
 * Each call here asks Envelope.get for one server path and hands it the query parameters, a
 * constructor reference for the typed reply and the caller's callback, which is where the reply
 * arrives. Every call except getTicket sends an empty parameter map, so the path alone picks the
 * data. Nothing is cached or kept in this object. Each call starts a new request, and repeated
 * calls go to the server each time.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote

import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResOfferwallTab
import com.zenrovel.sdk.cashbutton.core.entity.network.response.app.ResMain
import com.zenrovel.sdk.cashbutton.core.entity.network.response.attendancebox.ResAttendanceBoxUser
import com.zenrovel.sdk.cashbutton.core.entity.network.response.cashbox.ResCashBoxUser
import com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.ResTicket
import com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.ResTicketCount
import com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.ResTouchTicketUser
import com.zenrovel.sdk.cashbutton.core.entity.network.response.poppopbox.ResPopPopBoxUser
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.widget.dashboard.ResDashboardOfferWall

/** The user's boxes, tickets and menus on the SDK's server (see Envelope). */
object ApiUser {
    /**
     * ::ResMain is passed rather than an instance, so Envelope creates the reply object itself for
     * each request.
     */
    fun getMain(callback: IEnvelopeCallback<ResMain>) = Envelope.get("app/main", emptyMap(), ::ResMain, callback)

    /**
     * The reply class lives in the dashboard widget package, and the dashboard can parse a stored
     * copy of it again later.
     */
    fun getDashboardOfferWall(callback: IEnvelopeCallback<ResDashboardOfferWall>) =
        Envelope.get("app/dashboard/offerwalls", emptyMap(), ::ResDashboardOfferWall, callback)

    fun getOfferwallTabs(callback: IEnvelopeCallback<ResOfferwallTab>) =
        Envelope.get("advertising/offerwalls/tabs", emptyMap(), ::ResOfferwallTab, callback)

    fun getCashBoxUser(callback: IEnvelopeCallback<ResCashBoxUser>) = Envelope.get("box/cash", emptyMap(), ::ResCashBoxUser, callback)

    fun getAttendanceBoxUser(callback: IEnvelopeCallback<ResAttendanceBoxUser>) =
        Envelope.get("box/attendance", emptyMap(), ::ResAttendanceBoxUser, callback)

    /**
     * This follows the same pattern as the cash and attendance box calls: no parameters, and the
     * reply type matches the path's box.
     */
    fun getPopPopBoxUser(callback: IEnvelopeCallback<ResPopPopBoxUser>) = Envelope.get("box/poppop", emptyMap(), ::ResPopPopBoxUser, callback)

    fun getTouchTicketUser(callback: IEnvelopeCallback<ResTouchTicketUser>) =
        Envelope.get("ticket/touch", emptyMap(), ::ResTouchTicketUser, callback)

    /** Tickets of one kind taken today: "cash" or "rv". */
    fun getTicket(kind: String, callback: IEnvelopeCallback<ResTicket>) = Envelope.get("ticket/today", mapOf("kind" to kind), ::ResTicket, callback)

    /**
     * No kind parameter is sent here, unlike getTicket, so the count is not limited to cash or rv.
     */
    fun getTicketCount(callback: IEnvelopeCallback<ResTicketCount>) = Envelope.get("ticket/count", emptyMap(), ::ResTicketCount, callback)
}
