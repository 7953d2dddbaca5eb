/*
 * Holds the main screen's data and starts its fetches for the FCM token, unread chat count, bank
 * list and official phone list. Each fetch reports through its own listener or consumer object,
 * which is given this view model. The unread chat count is LiveData built from the repository's
 * flow, and several Event-wrapped LiveData fields are there for the screen to observe. When
 * created, it also records the install time if none is stored yet.
 */
package kr.co.allabex.allabex.ui.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import kotlinx.coroutines.flow.distinctUntilChanged
import kr.co.allabex.allabex.api.model.Institution
import kr.co.allabex.allabex.data.repositories.BannerRepository
import kr.co.allabex.allabex.data.repositories.FraudRegRepository
import kr.co.allabex.allabex.data.repositories.FraudSearchRepository
import kr.co.allabex.allabex.data.repositories.HomeRepository
import kr.co.allabex.allabex.data.repositories.SettingsRepository
import kr.co.allabex.allabex.data.repositories.TokenRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.base.BaseViewModel
import kr.co.allabex.allabex.utils.Event

class MainViewModel(
    private val tokenRepository: TokenRepository,
    val userRepository: UserRepository,
    private val homeRepository: HomeRepository,
    val fraudRegRepository: FraudRegRepository,
    val fraudSearchRepository: FraudSearchRepository,
    private val settingsRepository: SettingsRepository,
    val bannerRepository: BannerRepository
) : BaseViewModel() {

    init {
        // A stored value of zero means unset, so only the first creation writes the time and later
        // creations keep it.
        if (userRepository.getAppInstallTimeMillis() == 0L) userRepository.setAppInstallTimeMillis(
            System.currentTimeMillis()
        )
    }

    val gson = Gson()

    val boolResultLiveData = MutableLiveData<Event<Boolean>>()

    val boolEventLiveData = MutableLiveData<Event<Boolean>>()

    val messageLiveData3 = MutableLiveData<Event<String>>()

    /**
     * distinctUntilChanged drops repeated counts, so observers see a new value only when the count
     * actually changes.
     */
    val unreadChatCountLiveData = userRepository.getUnreadChatCount().distinctUntilChanged().asLiveData()

    /** Sends this device's FCM token to the server. */
    @Suppress("UNCHECKED_CAST")
    fun fetchFcmToken() {
        (FirebaseMessaging.getInstance().token as Task<Any?>).addOnCompleteListener(FcmTokenCompleteListener(this))
    }

    /** Stores the server's unread chat count, which the chat tab badge shows. */
    fun fetchChatCount() {
        userRepository.fetchChatCount().subscribe(ChatCountConsumer(this), ChatCountErrorConsumer(this))
    }

    /** Caches the bank names and the official phone list for the search screens. */
    fun fetchBankNamesAndOfficialPhones() {
        fraudRegRepository.fetchBankList().subscribe(BankNamesConsumer(this), BankNamesErrorConsumer(this))
        homeRepository.fetchAllaBexOfficialPhoneList().subscribe(OfficialPhoneConsumer(this), OfficialPhoneErrorConsumer(this))
    }

    companion object {
        /**
         * Joins each institution's callName onto keywordBuf with commas and returns the resulting
         * buffer. With null items the buffer comes back unchanged. With a null buffer and items A
         * and B the result is "A,B". With an existing buffer "X" and item A the result is "X,A".
         * An empty list with a null buffer returns null.
         */
        fun appendItems(
            items: List<Institution>?,
            keywordBuf: StringBuilder?
        ): StringBuilder? {
            var kBuf = keywordBuf
            if (items == null)
                return kBuf

            for (k in items.indices) {
                // The first name creates the buffer without a leading comma, and every later name
                // is preceded by a comma.
                if (kBuf == null)
                    kBuf = StringBuilder("")
                else
                    kBuf.append(",")
                kBuf.append(items[k].callName)
            }
            return kBuf
        }
    }
}
