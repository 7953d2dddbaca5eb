/*
 * Holds the settings screen's state: the member profile from the server and two modes kept on the
 * device. fetchMemberInfo and updateResult both send a ProfileSettingsRequest through
 * userRepository.fetchMemberInfo. Each reply goes to handleMemberInfo, which applies it in
 * viewModelScope through MemberInfoResponseHandler. The two mode setters write the repository
 * first and then post the value the activity observes.
 */
package kr.co.allabex.allabex.ui.help.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson

import kotlinx.coroutines.launch

import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.ApiResult as MemberInfoResponse
import kr.co.allabex.allabex.api.model.MemberProfile
import kr.co.allabex.allabex.api.model.ProfileSettingsRequest
import kr.co.allabex.allabex.data.repositories.SettingsRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.base.BaseViewModel

import timber.log.Timber

class ServiceSettingsViewModel(
    val userRepository: UserRepository,
    val settingsRepository: SettingsRepository
) : BaseViewModel() {
    val gson = Gson()
    /**
     * Writable store for the profile; memberInfo exposes it read-only.
     */
    val memberInfoLiveData = MutableLiveData<MemberProfile>()
    val memberInfo: LiveData<MemberProfile> = memberInfoLiveData
    val captureSearchMode = MutableLiveData<Boolean>()
    val notiSearchMode = MutableLiveData<Boolean>()

    init {
        // postValue also works off the main thread, and observers attached later in onCreate still
        // get the latest value.
        captureSearchMode.postValue(settingsRepository.loadCaptureSearchMode())
        notiSearchMode.postValue(settingsRepository.loadNotiSearchMode())
    }

    companion object {

        /**
         * Only resultCode 1 with a decodable profile replaces the profile (MemberInfoResponseHandler).
         * Any other outcome keeps the last profile shown.
         */
        private suspend fun ServiceSettingsViewModel.applyMemberInfo(result : MemberInfoResponse){
            MemberInfoResponseHandler(result, this)()
        }

        @JvmStatic
        fun handleMemberInfo(model: ServiceSettingsViewModel, w: MemberInfoResponse){

            Timber.d("onMemberInfoResponse result : "+w)

            // Runs in viewModelScope, so the work is cancelled once the view model is cleared.
            model.viewModelScope.launch {
                model.applyMemberInfo(w)
            }
        }
    }

    fun fetchMemberInfo() {
        // Sends an empty request to the same call used for updates. Errors are only printed, which
        // leaves the last profile on screen.
        userRepository.fetchMemberInfo(ProfileSettingsRequest())
            .subscribe({ handleMemberInfo(this, it) }, { it.printStackTrace() })
    }

    // Sends only the setting that belongs to the toggled switch
    fun updateResult(isChecked: Boolean, id: Int) {
        // Example: checked true gives 1, so adAgree = 1 or allowFraudCall = true. An unlisted id
        // returns without sending anything.
        val checked = if (isChecked) 1 else 0
        val request = when (id) {
            R.id.switchAdAgree -> ProfileSettingsRequest(adAgree = checked)
            R.id.switchCommentNoti -> ProfileSettingsRequest(commentNoti = checked)
            R.id.switchPushReceive -> ProfileSettingsRequest(sms = checked)
            R.id.switchSafeCall -> ProfileSettingsRequest(allowFraudCall = checked != 0)
            // Both search flags travel together, so the stored spam mode is sent along with the
            // new value.
            R.id.switchSmsAutoSearch -> ProfileSettingsRequest(
                autoSearch = checked != 0,
                spamSurvey = settingsRepository.loadSpamSearchMode()
            )
            R.id.switchSpamSearch -> {
                // Mirror of the case above: the stored fraud search mode fills autoSearch.
                val fraudSearchMode = settingsRepository.loadFraudSearchMode()
                ProfileSettingsRequest(
                    autoSearch = fraudSearchMode,
                    spamSurvey = checked != 0
                )
            }
            else -> return
        }
        userRepository.fetchMemberInfo(request)
            .subscribe({ handleMemberInfo(this, it) }, { it.printStackTrace() })
    }

    fun setCaptureSearchMode(on: Boolean) {
        // Saved before posting, so storage already holds the new value when the observers run.
        settingsRepository.saveCaptureSearchMode(on)
        captureSearchMode.postValue(on)
    }

    fun setNotiSearchMode(on: Boolean) {
        settingsRepository.saveNotiSearchMode(on)
        notiSearchMode.postValue(on)
    }

}
