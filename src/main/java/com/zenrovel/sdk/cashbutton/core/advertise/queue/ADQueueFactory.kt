/*
 * Builds an ADQueue for one ad spot and fills it with an ordered list of pairs of loader type and
 * placement ID, chosen by ADQueueType. Each make function returns a new list read from the
 * AppConstants placement settings at call time, and the queue tries its entries front to back.
 * Accounts that are not age verified get an ADQueue with no entries, which reports failure as soon
 * as requestAD is called. The caller keeps the returned queue, calls requestAD to start loading
 * and calls release when done.
 */
package com.zenrovel.sdk.cashbutton.core.advertise.queue

import android.app.Activity
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.advertise.queue.loader.ADLoaderType
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository

/**
 * Holds no state; each call to createADQueue builds a new ADQueue, so separate requests share no
 * loader state.
 */
internal object ADQueueFactory {

    /**
     * Read on every createADQueue call, so a change to the stored age flag affects the next queue
     * built, not queues already built.
     */
    private fun isVerified(): Boolean = PrefRepository.Account.ageVerified

    /**
     * 티켓형
     */
    // ticket view open
    private fun makeQueueTouchTicketOpen() = listOf<Pair<ADLoaderType, String>>(
        Pair(ADLoaderType.INTERSTITIAL_VIDEO, AppConstants.Setting.Advertise.placement.cashTicket.interstitialOpenVideo),
        Pair(ADLoaderType.INTERSTITIAL, AppConstants.Setting.Advertise.placement.cashTicket.interstitialOpenSSP),
        Pair(ADLoaderType.INTERSTITIAL_NATIVE, AppConstants.Setting.Advertise.placement.cashTicket.interstitialOpenNative),
        Pair(ADLoaderType.INTERSTITIAL_BACKFILL, AppConstants.Setting.Advertise.placement.cashTicket.interstitialOpenBackfill)
    )

    // ticket view close
    private fun makeQueueTouchTicketClose() = listOf<Pair<ADLoaderType, String>>(
        Pair(ADLoaderType.INTERSTITIAL, AppConstants.Setting.Advertise.placement.cashTicket.interstitialCloseSSP),
        Pair(ADLoaderType.INTERSTITIAL_NATIVE, AppConstants.Setting.Advertise.placement.cashTicket.interstitialCloseNative),
    )

    // video open
    private fun makeQueueVideoTicketOpen() = listOf<Pair<ADLoaderType, String>>(
        Pair(ADLoaderType.REWARD_VIDEO, AppConstants.Setting.Advertise.placement.rvTicket.interstitialOpenVideo),
        Pair(ADLoaderType.INTERSTITIAL, AppConstants.Setting.Advertise.placement.rvTicket.interstitialOpenSSP),
        Pair(ADLoaderType.INTERSTITIAL_NATIVE, AppConstants.Setting.Advertise.placement.rvTicket.interstitialOpenNative),
        Pair(ADLoaderType.INTERSTITIAL_BACKFILL, AppConstants.Setting.Advertise.placement.rvTicket.interstitialOpenBackfill),
    )

    // video close
    private fun makeQueueVideoTicketClose() = listOf<Pair<ADLoaderType, String>>(
        Pair(ADLoaderType.INTERSTITIAL, AppConstants.Setting.Advertise.placement.rvTicket.interstitialCloseSSP),
        Pair(ADLoaderType.INTERSTITIAL_NATIVE, AppConstants.Setting.Advertise.placement.rvTicket.interstitialCloseNative),
    )

    /**
     * 캐쉬박스
     */
    // Open
    private fun makeQueueCashBoxOpen() = listOf<Pair<ADLoaderType, String>>(
        Pair(ADLoaderType.INTERSTITIAL_VIDEO, AppConstants.Setting.Advertise.placement.cashBox.interstitialOpenVideo),
        Pair(ADLoaderType.INTERSTITIAL, AppConstants.Setting.Advertise.placement.cashBox.interstitialOpenSSP),
        Pair(ADLoaderType.INTERSTITIAL_NATIVE, AppConstants.Setting.Advertise.placement.cashBox.interstitialOpenNative),
        Pair(ADLoaderType.INTERSTITIAL_BACKFILL, AppConstants.Setting.Advertise.placement.cashBox.interstitialOpenBackfill),
    )

    // close
    private fun makeQueueCashBoxClose() = listOf<Pair<ADLoaderType, String>>(
        Pair(ADLoaderType.INTERSTITIAL, AppConstants.Setting.Advertise.placement.cashBox.interstitialCloseSSP),
        Pair(ADLoaderType.INTERSTITIAL_NATIVE, AppConstants.Setting.Advertise.placement.cashBox.interstitialCloseNative),
    )

    /**
     * 팝팝박스
     */
    // Open
    private fun makeQueuePopPopBoxOpen() = listOf<Pair<ADLoaderType, String>>(
        Pair(ADLoaderType.INTERSTITIAL_VIDEO, AppConstants.Setting.Advertise.placement.poppopBox.interstitialOpenVideo),
        Pair(ADLoaderType.INTERSTITIAL, AppConstants.Setting.Advertise.placement.poppopBox.interstitialOpenSSP),
        Pair(ADLoaderType.INTERSTITIAL_NATIVE, AppConstants.Setting.Advertise.placement.poppopBox.interstitialOpenNative),
        Pair(ADLoaderType.INTERSTITIAL_BACKFILL, AppConstants.Setting.Advertise.placement.poppopBox.interstitialOpenBackfill),
    )

    // Close
    private fun makeQueuePopPopBoxClose() = listOf<Pair<ADLoaderType, String>>(
        Pair(ADLoaderType.INTERSTITIAL, AppConstants.Setting.Advertise.placement.poppopBox.interstitialCloseSSP),
        Pair(ADLoaderType.INTERSTITIAL_NATIVE, AppConstants.Setting.Advertise.placement.poppopBox.interstitialCloseNative),
    )

    /**
     * 출석체크
     */
    // Open
    private fun makeQueueAttendanceBoxOpen() = listOf<Pair<ADLoaderType, String>>(
        Pair(ADLoaderType.INTERSTITIAL_VIDEO, AppConstants.Setting.Advertise.placement.attendanceBox.interstitialOpenVideo),
        Pair(ADLoaderType.INTERSTITIAL, AppConstants.Setting.Advertise.placement.attendanceBox.interstitialOpenSSP),
        Pair(ADLoaderType.INTERSTITIAL_NATIVE, AppConstants.Setting.Advertise.placement.attendanceBox.interstitialOpenNative),
        Pair(ADLoaderType.INTERSTITIAL_BACKFILL, AppConstants.Setting.Advertise.placement.attendanceBox.interstitialOpenBackfill),
    )

    // Close
    private fun makeQueueAttendanceBoxClose() = listOf<Pair<ADLoaderType, String>>(
        Pair(ADLoaderType.INTERSTITIAL, AppConstants.Setting.Advertise.placement.attendanceBox.interstitialCloseSSP),
        Pair(ADLoaderType.INTERSTITIAL_NATIVE, AppConstants.Setting.Advertise.placement.attendanceBox.interstitialCloseNative),
    )

    fun createADQueue(activity: Activity, adQueueType: ADQueueType, callback: IADQueueCallback): ADQueue {
        // also hands back the same ADQueue; the return inside the lambda is a non-local return
        // from createADQueue, so an unverified account skips the when block and gets the queue
        // with nothing added.
        return ADQueue(activity, callback).also {
            // Example: with ageVerified false, requestAD on the result polls an empty queue and
            // the caller sees a single onFailed call with no argument.
            if (isVerified().not()) return it
            // Open types get four entries tried in order: a video loader (REWARD_VIDEO for
            // RV_TICKET_OPEN, INTERSTITIAL_VIDEO for the other open types), then INTERSTITIAL,
            // INTERSTITIAL_NATIVE and INTERSTITIAL_BACKFILL; close types get only INTERSTITIAL and
            // then INTERSTITIAL_NATIVE.
            when (adQueueType) {
                // ticket
                ADQueueType.TICKET_OPEN -> it.add(makeQueueTouchTicketOpen())
                // Example: TICKET_CLOSE queues two entries; if both loaders fail with codes other
                // than 9999, the third poll finds the queue empty and the caller gets onFailed().
                ADQueueType.TICKET_CLOSE -> it.add(makeQueueTouchTicketClose())

                // rv
                ADQueueType.RV_TICKET_OPEN -> it.add(makeQueueVideoTicketOpen())
                // RV ticket entries use the rvTicket placement group, and its open list starts
                // with REWARD_VIDEO, the only branch here that queues that loader type.
                ADQueueType.RV_TICKET_CLOSE -> it.add(makeQueueVideoTicketClose())

                // cashBox
                ADQueueType.CASH_BOX_OPEN -> it.add(makeQueueCashBoxOpen())
                // The cash box open and close lists read the cashBox placement group, with the
                // same loader order as the ticket lists.
                ADQueueType.CASH_BOX_CLOSE -> it.add(makeQueueCashBoxClose())

                // popBox
                ADQueueType.POP_POP_BOX_OPEN -> it.add(makeQueuePopPopBoxOpen())
                // The pop pop box lists read the poppopBox placement group, in the same order as
                // the cash box lists.
                ADQueueType.POP_POP_BOX_CLOSE -> it.add(makeQueuePopPopBoxClose())

                // 출석체크
                ADQueueType.ATTENDANCE_BOX_OPEN -> it.add(makeQueueAttendanceBoxOpen())
                // The attendance lists read the attendanceBox placement group; this branch
                // completes the five open and close pairs of ADQueueType.
                ADQueueType.ATTENDANCE_BOX_CLOSE -> it.add(makeQueueAttendanceBoxClose())
            }
        }
    }

    /**
     * Each value selects one list in createADQueue: OPEN values map to four-entry queues and CLOSE
     * values to two-entry queues.
     */
    enum class ADQueueType {
        // ticket
        TICKET_OPEN,
        TICKET_CLOSE,

        // rv ticket
        RV_TICKET_OPEN,
        RV_TICKET_CLOSE,

        // cash box
        CASH_BOX_OPEN,
        CASH_BOX_CLOSE,

        // PopPopBox
        POP_POP_BOX_OPEN,
        POP_POP_BOX_CLOSE,

        // Attendance
        ATTENDANCE_BOX_OPEN,
        ATTENDANCE_BOX_CLOSE
    }
}
