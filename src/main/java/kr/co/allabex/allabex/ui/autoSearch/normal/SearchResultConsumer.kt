/*
 * Handles a fraud auto-search response, and service.mSearchMode chooses one of two paths. When it
 * is true, the code decides whether to post a notification. When it is false, it stores the result
 * and may start the serviceScreen service. Both paths decode the content with ApiUtils, parse it
 * with the service's gson into a CheatSearchContent array, and use only the first element. Any
 * exception in that work is logged and dropped, and afterwards both paths queue a stop of the
 * service through postOnMain.
 */
package kr.co.allabex.allabex.ui.autoSearch.normal

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.ApiUtils
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.api.model.CheatSearchContent
import timber.log.Timber

class SearchResultConsumer(
    private val service: FraudAutoSearchService
) : Consumer<ApiResult?> {
    override fun accept(t: ApiResult?) {
        Timber.d("onFraudAutoSearch result: $t")
        when (service.mSearchMode) {
            true -> {
                try {
                    // Only resultCode 1 with non-empty content is parsed; a null result or any
                    // other code goes straight to the stop. An empty parsed array makes index 0
                    // throw, and the catch absorbs it.
                    if (t?.resultCode == 1 && t.content?.isNotEmpty() == true) {
                        val encodedContent = t.content
                        val contentJsonStr = ApiUtils.decodeArticleDefault(encodedContent)
                        val contentDataList = service.gson.fromJson(contentJsonStr, Array<CheatSearchContent>::class.java)
                        val contentData = contentDataList.asList()[0]
                        // The sleeping time is saved only when the server sent one.
                        contentData.sleepTime?.let { service.settingsRepository.saveAutoSearchSleepingTime(it) }
                        // The notification is skipped when showType is not 2 and either
                        // contactsType is "y" or spam search mode is off. With showType 1,
                        // contactsType "n" and the mode on, it is posted; with showType 2 it is
                        // always posted.
                        if (contentData.showType != 2 &&
                            (service.contactsType == "y" || !service.settingsRepository.loadSpamSearchMode())
                        ) {
                            Timber.d("사기문자가 아님과 동시에 1. 주소록에 있는 번호거나 2.스팸 설문 설정이 꺼져 있어 노티를 띄우지 않는다.")
                        } else {
                            FraudAutoSearchService.postOnMain(Runnable { service.searchNotiTask(contentData, true) })
                        }
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
                // The stop is queued even when nothing was shown or parsing failed, and it is
                // queued after any notification task.
                FraudAutoSearchService.postOnMain(ServiceStartRunnable(service, ServiceStartRunnable.MODE_STOP_SELF))
            }
            false -> {
                try {
                    if (t?.resultCode == 1 && t.content?.isNotEmpty() == true) {
                        val encodedContent = t.content
                        val contentJsonStr = ApiUtils.decodeArticleDefault(encodedContent)
                        val contentDataList = service.gson.fromJson(contentJsonStr, Array<CheatSearchContent>::class.java)
                        val contentData = contentDataList.asList()[0]
                        contentData.sleepTime?.let { service.settingsRepository.saveAutoSearchSleepingTime(it) }
                        // The survey flag, message and type are stored before the start decision,
                        // so they are saved even when no screen is started.
                        service.settingsRepository.saveShowCallSurvey(contentData.showSurvey)
                        service.fraudSearchRepository.saveScreenMsg(contentData.showMsg)
                        service.fraudSearchRepository.saveScreenType(contentData.showType)
                        val isFraud = contentData.showType == 1
                        val isSafe = contentData.showType == 2
                        val isWarning = contentData.showType == 3
                        // The parsed content is attached to the intent before the start is queued,
                        // so ServiceStartRunnable sends it with serviceScreen.
                        service.serviceScreen.putExtra("data", contentData)
                        // showType 2 or 3 always starts the screen. showType 1 starts it only for
                        // a contactsType other than "y" with spam search mode on. Any other
                        // showType never starts it.
                        if (isSafe || isWarning || (isFraud && service.contactsType != "y" && service.settingsRepository.loadSpamSearchMode())) {
                            FraudAutoSearchService.postOnMain(ServiceStartRunnable(service, ServiceStartRunnable.MODE_START_SERVICE))
                        } else {
                            Timber.d("콜스크린 조건에 맞지 않아 띄우지 않는다.")
                            Timber.d("조건 : $isSafe $isWarning $isFraud ${service.contactsType} ${service.settingsRepository.loadSpamSearchMode()}")
                        }
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
                // The stop is queued on every outcome, after any start request.
                FraudAutoSearchService.postOnMain(Runnable { service.stopSelf() })
            }
        }
    }
}
