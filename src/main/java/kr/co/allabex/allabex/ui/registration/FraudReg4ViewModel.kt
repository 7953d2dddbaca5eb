/*
 * Holds the report data handed over by the fragment and submits it, together with the auth and
 * member numbers, through the report repository. On a successful response it decodes the content
 * into a notification and then takes one of two paths. If the user is logged in, it fetches member
 * info and leaves completion to the two consumers passed to that call. Otherwise it resets
 * progress and posts a result event. Every other outcome, including parse errors and request
 * errors, only resets progress and logs.
 */
package kr.co.allabex.allabex.ui.registration

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.ApiUtils
import kr.co.allabex.allabex.api.model.FraudNotify
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.api.model.ProfileSettingsRequest
import kr.co.allabex.allabex.data.model.FraudRegModel
import kr.co.allabex.allabex.data.repositories.ArticleRepository
import kr.co.allabex.allabex.data.repositories.FraudRegRepository
import kr.co.allabex.allabex.data.repositories.TokenRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.base.BaseAuthTimerViewModel
import kr.co.allabex.allabex.utils.Event
import timber.log.Timber

class FraudReg4ViewModel(
    val tokenRepo: TokenRepository,
    private val fraudRegRepo: FraudRegRepository,
    val articleRepo: ArticleRepository,
    userRepository: UserRepository
) : BaseAuthTimerViewModel(userRepository) {

    /**
     * Null until initFraudRegData is called; submission is a no-op while it stays null.
     */
    var fraudRegData: FraudRegModel? = null
    private val unsetId = -1
    val submitResult = MutableLiveData<Event<Boolean>>()
    val loadingState = MutableLiveData<Boolean>()
    val successState = MutableLiveData<Boolean>()
    val allowSafeCall = MutableLiveData<Boolean>()


    /**
     * Set from the first element of the decoded response array on a successful submission.
     */
    var fraudNotifyContent: FraudNotify.Content? = null
    var authNumber: String? = null
    var memberNumber: String? = null

    fun initFraudRegData(models: FraudRegModel?) {
        Timber.d("initFraudRegData : $models")
        fraudRegData = models
    }

    fun submitFraudReport() {
        // The local copy lets the compiler smart-cast it, and this submission keeps using it even
        // if the property is reassigned.
        val fraudRegData = fraudRegData ?: return
        val attachedItemUriList = ArrayList<Uri>()
        // A null attachment list gives an empty list, and items with a null uri are dropped; three
        // items with one null uri yield two Uris.
        fraudRegData.attachedItemList?.mapNotNullTo(attachedItemUriList) { it.uri }

        // Arguments are positional, so their order must match the repository method's parameter
        // order exactly.
        fraudRegRepo.fetchFraudNotify(fraudRegData.uid, fraudRegData.bbsid,
            fraudRegData.cheatSite, fraudRegData.cheatItem, fraudRegData.subject,
            fraudRegData.cheatId, null, fraudRegData.cheatAccount,
            fraudRegData.bankCode, fraudRegData.suspect, fraudRegData.cheatPrice,
            fraudRegData.cheatDate, fraudRegData.cheatPhone, fraudRegData.sex,
            fraudRegData.content, null, fraudRegData.name,
            fraudRegData.selfNumber, fraudRegData.selfEmail, fraudRegData.upload,
            lastValue, authNumber, memberNumber, "0000",
            fraudRegData.cryptoCurrencyUid, fraudRegData.cryptoWalletAddr, fraudRegData.cryptoWalletMsg, fraudRegData.currencyAmount, attachedItemUriList )

            .subscribe(Consumer {
                // A null result skips straight to resetProgress below.
                val jsonResult = it as ApiResult?
                jsonResult?.apply {
                    // Any decoded message is shown whatever the result code.
                    decodedMsg?.run {
                        showMessage(this)
                    }

                    // Only result code 1 with non-empty content counts as success; anything else
                    // falls through to resetProgress with no result event.
                    if (resultCode == 1 && !content.isNullOrEmpty()) {
                        try {
                            val encoded: String = content ?: ""

                            // The decoded text is parsed as a JSON array and only its first
                            // element is kept; an empty array makes first() throw, which the catch
                            // below handles.
                            fraudNotifyContent =
                                ApiUtils.decodeArticle(encoded, "FraudNotify")
                                    .let {
                                        gson.fromJson(
                                            it,
                                            Array<FraudNotify.Content>::class.java
                                        ).first()
                                    }
                            // This branch returns without resetting progress or posting a result.
                            if (tokenRepo.isLoggedIn()) {
                                userRepository
                                    .fetchMemberInfo(ProfileSettingsRequest())
                                    .subscribe(FraudRegResultConsumer(this@FraudReg4ViewModel),
                                        FraudRegErrorConsumer(this@FraudReg4ViewModel))
                                return@Consumer
                            }
                            // postValue is used because the subscriber may run off the main
                            // thread.
                            resetProgress()
                            submitResult.postValue(Event(true))
                            return@Consumer
                        } catch (e: Exception) {
                            // Decode or parse failures are logged and fall through to
                            // resetProgress, so no result event is posted.
                            Timber.e(e)
                        }
                    }
                }
                resetProgress()
            }, Consumer<Throwable> {
                // On request failure, progress is reset and the error logged, with no result event
                // posted.
                resetProgress()
                Timber.e(it)

            })
    }

}
