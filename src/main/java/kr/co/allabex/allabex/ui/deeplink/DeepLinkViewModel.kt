/*
 * Routes an incoming deep-link URI to a screen or action, testing in a fixed order: a login=1
 * parameter while logged out, then mod, then uid, then bid, and otherwise the main screen. Only
 * the first matching branch runs. Most branches navigate through LinkRouter with
 * FLAG_ACTIVITY_CLEAR_TOP and then post closeEvent so the hosting screen can finish. The
 * cert-code, notify and search paths return early instead. The uid path is asynchronous: it shows
 * a progress dialog and hands the fetch result to SchemeResponseConsumer or SchemeErrorConsumer.
 */
package kr.co.allabex.allabex.ui.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.ContentRequest
import kr.co.allabex.allabex.data.model.ProgressDialogModel
import kr.co.allabex.allabex.data.repositories.FraudSearchRepository
import kr.co.allabex.allabex.data.repositories.HomeRepository
import kr.co.allabex.allabex.data.repositories.TokenRepository
import kr.co.allabex.allabex.ui.base.BaseSearchViewModel
import kr.co.allabex.allabex.utils.Event
import kr.co.allabex.allabex.utils.LinkRouter
import timber.log.Timber

class DeepLinkViewModel(private val tokenRepository: TokenRepository,
                        private val homeRepository: HomeRepository,
                        fraudSearchRepository: FraudSearchRepository) : BaseSearchViewModel(homeRepository, fraudSearchRepository) {

    /**
     * Posted with Event(true) when the hosting screen should close after routing.
     */
    val closeEvent = MutableLiveData<Event<*>>()
    val loginEvent = MutableLiveData<Event<*>>()
    /**
     * Carries the code parameter of a cert_verify link, posted only when the user is logged in.
     */
    val certCodeEvent = MutableLiveData<Event<String>>()
    /**
     * Public and mutable so SchemeResponseConsumer can post to it; observers use the read-only
     * schemeData view.
     */
    val schemeLiveData = MutableLiveData<ContentRequest>()
    val schemeData: LiveData<ContentRequest>
        get() = schemeLiveData

    @Suppress("IMPLICIT_CAST_TO_ANY")
    fun handleDeepLink(context: Context, uri: Uri?) {
        // Branch order matters: a logged-out user following a link with login=1 is sent toward
        // login even if the link also has mod, uid or bid.
        when {
            //로그인 상태가 아닌데 login=1파라미터가 붙어서 들어온 경우
            tokenRepository.isLoggedIn().not() && uri != null
                    && uri.getQueryParameter("login") != null
                    && uri.getQueryParameter("login")?.toIntOrNull() == 1 -> {
                showMessageRes(R.string.toast_need_login)
                loginEvent.postValue(Event(true))
            }
            // Past this check uri is non-null, because a null uri makes the safe call return null.
            uri?.getQueryParameter("mod") != null -> {
                Timber.d("mod = ${uri.getQueryParameter("mod")}")
                // The empty fallback cannot be reached after the branch test above, and it would
                // land in else.
                when (uri.getQueryParameter("mod") ?: "") {
                    "cert_verify" -> {
                        // A cert_verify link without a code just goes to the main screen.
                        if(uri.getQueryParameter("code")==null){
                            LinkRouter.navigate(context, bbsId = "main", flags = Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        }else{
                            Timber.d("code = ${uri.getQueryParameter("code")}")
                            // A logged-out user is sent to login and the code is not kept.
                            if (tokenRepository.isLoggedIn().not()) {
                                LinkRouter.navigate(context, bbsId = "login", flags = Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                closeEvent.postValue(Event(true))
                            } else {
                                // Returns so the closeEvent at the end of the mod branch is not
                                // posted.
                                certCodeEvent.postValue(Event(uri.getQueryParameter("code") ?: ""))
                                return
                            }
                        }
                    }
                    "notify" -> {
                        LinkRouter.navigate(context, bbsId = "fraudRegist", flags = Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        // Returns without posting closeEvent.
                        return
                    }
                    "fraud_search", "search" -> {
                        if(uri.getQueryParameter("keyword")==null){
                            LinkRouter.navigate(context, bbsId = "main", flags = Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        }else{
                            Timber.d("keyword = ${uri.getQueryParameter("keyword")}")
                            val from = uri.getQueryParameter("from")
                            // Searching is allowed when logged in or when a non-empty from
                            // parameter is present; from= with no value counts as absent.
                            if (tokenRepository.isLoggedIn() || (from?.isNotEmpty() == true)) {
                                // A missing enc gives a null searchMode, and a non-numeric enc
                                // such as enc=x is logged and becomes 0.
                                val enc: Int? = try {
                                    uri.getQueryParameter("enc")?.toInt()
                                } catch (e: NumberFormatException) {
                                    Timber.e(e)
                                    0
                                }

                                search(uri.getQueryParameter("keyword") ?: "",
                                        searchMode = enc)
                                return
                            } else {
                                LinkRouter.navigate(context, bbsId = "login", flags = Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                closeEvent.postValue(Event(true))
                            }
                        }

                    }
                    "_main_countermeasure" -> {
                        LinkRouter.navigate(context, bbsId = "cheatGuideTotal", flags = Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                    else -> {
                        LinkRouter.navigate(context, bbsId = "main", flags = Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                }
                // Reached by every mod case that did not return: cert_verify without a code or
                // while logged out, search without a keyword or not allowed, _main_countermeasure,
                // and unknown values.
                closeEvent.postValue(Event(true))
            }
            uri?.getQueryParameter("uid") != null -> {
                // A non-numeric uid such as uid=abc becomes null and falls back to the main
                // screen.
                val uid = uri.getQueryParameter("uid")?.toIntOrNull()
                if (uid == null) {
                    LinkRouter.navigate(context, bbsId = "main", flags = Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    closeEvent.postValue(Event(true))
                    return
                }
                Timber.d("진입할 uid : $uid")
                // SchemeErrorConsumer resets this progress dialog on failure.
                showProgress(ProgressDialogModel(msgRes = R.string.progress_loading, isCancelable = false))
                homeRepository.fetchWebToAppScheme(uid)
                        .subscribe(SchemeResponseConsumer(this), SchemeErrorConsumer(this))
            }
            uri?.getQueryParameter("bid") != null -> {
                val bid = uri.getQueryParameter("bid")
                Timber.d("진입할 bid : $bid")
                // The bid value is passed as given, so bid= with an empty value still takes this
                // branch.
                LinkRouter.navigate(context, bbsId = bid, flags = Intent.FLAG_ACTIVITY_CLEAR_TOP)
                closeEvent.postValue(Event(true))
            }
            else -> {
                // Covers a null uri and a uri with none of the known parameters.
                LinkRouter.navigate(context, bbsId = "main", flags = Intent.FLAG_ACTIVITY_CLEAR_TOP)
                closeEvent.postValue(Event(true))
            }
        }
    }
}
