/*
 * Handles the attendance box user reply: success copies the popup, availability and interstitial
 * flags into AppDataStore.AttendanceBox and the age verification flag into AppConstants.Account,
 * then runs the callback and calls setTimeChecker.
 */
package com.zenrovel.sdk.cashbutton.core

import com.zenrovel.sdk.cashbutton.core.entity.network.response.attendancebox.ResAttendanceBoxUser
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer

class AttendanceBoxSyncCallback(private val callback: () -> Unit) :
    IEnvelopeCallback<ResAttendanceBoxUser> {
    override fun onSuccess(success: ResAttendanceBoxUser) {
        AppDataStore.AttendanceBox.also {
            it.showPopAD = success.showPopAD
            it.isAvailable = success.isAvailable
            it.showInterstitial = success.showInterstitial
        }
        AppConstants.Account.needAgeVerification = success.needAgeVerification
        callback()
        AppDataStore.AttendanceBox.setTimeChecker()
        LogTracer.i { "AppDataStore#AttendanceBox -> synchronization -> getAttendanceBoxUser -> onSuccess -> ${success.rawValue}" }
    }

    override fun onFailure(failure: EnvelopeFailure) {
        // The callback runs on failure too, so the caller continues on either outcome, while the
        // stored flags and time checker stay unchanged.
        callback()
        LogTracer.e { AttendanceBoxFailureLog(failure)() }
    }

}
