/*
 * Holds the state for the profile screen. The nickname and photo come from repository flows, which
 * drop repeated equal values and are converted to LiveData. The member profile is set once from
 * the intent through setMemberInfo. Greeting message updates are sent through fetchMemberInfo as
 * Rx subscriptions. Their results go to handleMemberInfo, and failures post false on resultEvent.
 */
package kr.co.allabex.allabex.ui.my.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import kr.co.allabex.allabex.api.ArticleUtils
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.api.model.MemberProfile
import kr.co.allabex.allabex.api.model.ProfileSettingsRequest
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.base.BaseViewModel
import kr.co.allabex.allabex.utils.Event
import timber.log.Timber
import kotlinx.coroutines.flow.distinctUntilChanged

class ProfileInfoViewModel(
    val userRepository: UserRepository
) : BaseViewModel() {

    /**
     * Posted by the activity's logout; the observer navigates on any value.
     */
    val logoutEvent = MutableLiveData<Boolean>()

    val memberInfo = MutableLiveData<MemberProfile>()

    /**
     * asLiveData collects these flows only while the screen's observers are active.
     */
    val profilePhoto = userRepository.getProfilePhoto().distinctUntilChanged().asLiveData()
    val nickName = userRepository.getNickName().distinctUntilChanged().asLiveData()
    val memberInfoLiveData: LiveData<MemberProfile> = memberInfo

    val gson = Gson()

    private val disposables = CompositeDisposable()

    /**
     * The subscription is kept in disposables, so it is dropped when the view model is cleared.
     */
    fun updateMemberInfo(memberMsg:String) {
        disposables.add(userRepository.fetchMemberInfo(ProfileSettingsRequest(greetingMsg = memberMsg))
            .subscribe(::handleMemberInfo, ::handleFetchError))
    }

    /**
     * Clearing disposes every pending update subscription, so no handler runs after the screen is
     * gone.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * 회원 정보를 ViewModel에 설정합니다.
     * @param content 설정할 회원 정보 컨텐츠 (null일 수 있음)
     */
    fun setMemberInfo(content: MemberProfile?) {

        // A null profile is ignored and keeps any earlier value. postValue lets this be called
        // from any thread, and the value is applied later on the main thread.
        if (content != null) {

            // 데이터가 유효하면 LiveData 업데이트
            memberInfo.postValue(content)
        }
    }


    fun handleMemberInfo(result: ApiResult?){
        result?.let{
            it.decodedMsg?.let {
                showMessage(it)
            }

            // Only resultCode 1 with non-empty content is decoded; its first MemberProfile is stored
            // (the screen reads the stored nickname) and set.
            if(result.resultCode == 1 && !result.content.isNullOrEmpty()){
                try {
                    viewModelScope.launch(block = ProfileInfoMemberInfoCoroutine(this@ProfileInfoViewModel, result))
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
    }

    /**
     * Every failure reports false to the resultEvent observer, which is then logged.
     */
    fun handleFetchError(throwable: Throwable) {
        resultEvent.postValue(Event(false))

        Timber.e(throwable)
    }

    /**
     * This must stay declared above loadingEvent, which copies this reference at construction;
     * property initializers run in order, so moving it below would leave that alias null.
     */
    val resultEvent = MutableLiveData<Event<Boolean>>()

    // the photo upload callback (androidx.activity.result.CallbackDispatcher, action 24) uses these names
    val loadingEvent = resultEvent
    val repository get() = userRepository
    fun showError(message: String) = showMessage(message)
}
