/*
 * Processes the home API response for SearchViewModel. On result code 1, the content is decoded
 * with ApiUtils.decodeArticle and parsed as a JSON array of Content. The first element is
 * published with its menu, several settings are saved to repositories, and the two dialogs are
 * kept. Contact-type buttons are then set up in a coroutine. Code -7 posts a login-required event.
 * The verification flag and member point are handled whatever the code is.
 */
package kr.co.allabex.allabex.ui.search.main

import androidx.lifecycle.viewModelScope
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.launch
import kr.co.allabex.allabex.api.ApiUtils
import kr.co.allabex.allabex.api.model.HomeResult
import kr.co.allabex.allabex.api.model.Content
import kr.co.allabex.allabex.utils.Event
import timber.log.Timber

class HomeResponseConsumer(private val viewModel: SearchViewModel) : Consumer<HomeResult> {

    override fun accept(result: HomeResult?) {
        val model = viewModel
        val homeRepo = model.homeRepo
        Timber.d("onHomeResponse result : " + result)
        if (result != null) {
            result.resultCode?.let { rc ->
                val encoded = result.content
                if (rc == 1) {
                    if (encoded != null) {
                        // An exception from decoding, parsing, an empty array at index 0 or any
                        // save is logged and skips the remaining steps. Values posted before the
                        // failure stay posted.
                        try {
                            val gson = model.gson
                            val decoded = ApiUtils.decodeArticle(encoded, "onHomeResponse")
                            val contents = gson.fromJson(decoded, Array<Content>::class.java)
                            val content = contents.toList()[0]
                            model.contentData.postValue(content)
                            model.menuListData.postValue(content.parseMenu())

                            homeRepo.saveDurumiData(content.durumiUrl, content.durumiReferer)
                            model.fraudSearchRepo.saveNotiSearchPackageNames(content.pushSearchPackage)
                            model.settingsRepo.saveNotiSearchAgreeMsg(content.pushSearchAgreeMsg)
                            homeRepo.saveRegNoFileAlert(content.fraudRegistrationMsgInfo)

                            // lastBannerItem is read again further down in this same call to
                            // choose the else branch.
                            model.lastCheatItem = content.needVerificationDialog
                            model.lastBannerItem = content.batteryExceptionDialog

                            // This runs in viewModelScope, so it can finish after accept returns
                            // and is cancelled when the view model is cleared.
                            model.viewModelScope.launch { setupContactTypeBtnInfo(model, content) }

                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }
                } else if (rc == -7) {
                    model.loginRequiredEvent.postValue(Event(true))
                }
            }

            // This check also runs when resultCode is null or not 1. A lastBannerItem kept from an
            // earlier response can therefore still post searchEnabledEvent.
            val needVerification = result.needVerification
            if (needVerification == true) {
                model.cheatEnabledEvent.postValue(Event(true))
            } else {
                if (model.lastBannerItem != null) {
                    model.searchEnabledEvent.postValue(Event(true))
                }
            }

            // The member point is saved only when the response carries one.
            result.memberPoint?.let { point ->
                model.userRepo.setMemberPoint(point.toInt())
            }
        }
    }
}
