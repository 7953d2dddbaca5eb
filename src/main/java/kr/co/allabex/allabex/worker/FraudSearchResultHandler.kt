package kr.co.allabex.allabex.worker

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.ApiUtils
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.api.model.CheatSearchContent
import kr.co.allabex.allabex.di.AppModules
import kr.co.allabex.allabex.di.EventBits
import timber.log.Timber

/**
 * Handles the auto-search response. workManager.fromSms selects the SMS branch or the call-screen
 * branch, and both branches end by posting update events.
 */
class FraudSearchResultHandler(private val workManager: FraudAutoSearchWorkManager) :
    Consumer<ApiResult?> {

    override fun accept(result: ApiResult?) {
        Timber.d("onFraudAutoSearch result: $result")
        val settings = workManager.settingsRepository
        val gson = workManager.gson

        if (workManager.fromSms) {
            try {
                // Content is parsed only when resultCode is 1 and content is non-empty. Otherwise
                // this is null and nothing is saved or shown.
                val cheatSearchContents = result?.takeIf { it.resultCode == 1 }?.content
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { gson.fromJson(ApiUtils.decodeArticle(it), Array<CheatSearchContent>::class.java) }
                    ?.asList()

                // Only the first entry is used. An empty decoded array throws here, the catch
                // below handles it, and no alert is shown.
                val searchContent = cheatSearchContents?.get(0)
                if (searchContent != null) {
                    searchContent.sleepTime?.let { settings.saveAutoSearchSleepingTime(it) }
                    val isShow = searchContent.showType == 2
                    if (settings.loadFraudSearchMode()) {
                        // Stay silent when the message is not flagged as fraud (showType 2) and
                        // either the number is a saved contact or spam mode is off.
                        if (!isShow && (workManager.contactsType == "y" || !settings.loadSpamSearchMode())) {
                            Timber.d("사기문자가 아님과 동시에 1. 주소록에 있는 번호거나 2.스팸 설문 설정이 꺼져 있어 노티를 띄우지 않는다.")
                        } else {
                            workManager.postOnMainThread {
                                showSmsCallAlert(workManager.context, true, searchContent)
                            }
                        }
                    } else {
                        // With fraud search mode off, no SMS alert is shown regardless of
                        // showType.
                        Timber.d("사기문자가 아님과 동시에 1. 주소록에 있는 번호거나 2.스팸 설문 설정이 꺼져 있어 노티를 띄우지 않는다.")
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
            // This is posted after the try, so the refresh event fires even when parsing failed.
            workManager.postOnMainThread {
                AppModules.eventBus.post(EventBits.NeedUpdateUserInfo)
            }
        } else {
            val fraudSearchRepository = workManager.fraudSearchRepository
            try {
                val cheatSearchContents = result?.takeIf { it.resultCode == 1 }?.content
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { gson.fromJson(ApiUtils.decodeArticle(it), Array<CheatSearchContent>::class.java) }
                    ?.asList()

                val searchContent = cheatSearchContents?.get(0)
                if (searchContent != null) {
                    searchContent.sleepTime?.let { settings.saveAutoSearchSleepingTime(it) }
                    settings.saveShowCallSurvey(searchContent.showSurvey)

                    // The screen message and type are stored before the show decision, so they are
                    // kept even when no alert appears.
                    fraudSearchRepository.saveScreenMsg(searchContent.showMsg)
                    fraudSearchRepository.saveScreenType(searchContent.showType)

                    val mal = searchContent.showType == 2
                    val abuse = searchContent.showType == 3
                    // ScreenType == 1 이면 스팸전화
                    val spam = searchContent.showType == 1

                    // 1.사기문자 와 2.욕설공격 는 무조건 띄우고
                    // 3.스팸전화 일경우는 주소록에 없는 번호이고 사용자 설정값이 켜져 있을 때만 띄운다
                    val isShow = (mal || abuse || (spam && workManager.contactsType != "y" && settings.loadSpamSearchMode()))
                    if (isShow) {
                        workManager.postOnMainThread {
                            showSmsCallAlert(workManager.context, false, searchContent)
                        }
                    } else {
                        Timber.d("콜스크린 조건에 맞지 않아 띄우지 않는다.")
                        Timber.d("조건 :  $mal $abuse $spam ${workManager.contactsType} ${settings.loadSpamSearchMode()}")
                    }
                }

            } catch (e: Exception) {
                Timber.e(e)
            }
            // These are posted after the try, so all three events fire even when parsing failed or
            // nothing was shown.
            workManager.postOnMainThread {
                AppModules.eventBus.post(EventBits.NeedUpdateUserInfo)
                AppModules.eventBus.post(EventBits.NeedUpdateFraudInfo)
                AppModules.eventBus.post(EventBits.ShowCallSurvey)
            }
        }
    }

}
