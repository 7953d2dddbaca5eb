/*
 * Holds the member page state. The profile, benefit and notice LiveData are filled by the response
 * consumers. The remaining values are read-only streams from UserRepository, converted to
 * LiveData. The repositories and the Gson instance are public, so the fragment can issue requests
 * and the consumers can parse responses through this model.
 */
package kr.co.allabex.allabex.ui.my.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.google.gson.Gson
import kotlinx.coroutines.flow.distinctUntilChanged
import kr.co.allabex.allabex.api.model.MemberNoticeContent
import kr.co.allabex.allabex.api.model.MemberProfile
import kr.co.allabex.allabex.api.model.SubscriptionInfo
import kr.co.allabex.allabex.data.repositories.BannerRepository
import kr.co.allabex.allabex.data.repositories.SubsRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.base.BaseViewModel

class MyViewModel(
    val userRepository: UserRepository,
    val subsRepository: SubsRepository,
    val bannerRepository: BannerRepository
) : BaseViewModel() {

    /**
     * One shared Gson parses the decoded JSON arrays in both response consumers.
     */
    val gson = Gson()

    val mutableMemberInfo = MutableLiveData<MemberProfile>()
    /**
     * The public name points to the same object as the mutable one, so a write through either
     * reaches every observer.
     */
    val memberInfo: MutableLiveData<MemberProfile> = mutableMemberInfo

    val mutableMemberBenefit = MutableLiveData<SubscriptionInfo?>()
    val memberBenefit: MutableLiveData<SubscriptionInfo?> = mutableMemberBenefit

    val mutableCheatInfo = MutableLiveData<MemberNoticeContent>()
    val cheatInfo: MutableLiveData<MemberNoticeContent> = mutableCheatInfo

    /**
     * distinctUntilChanged drops repeated equal values before they reach LiveData, so the
     * fragment's full rebind runs only on real changes. asLiveData collects the flow only while
     * the LiveData is observed.
     */
    val nickName: LiveData<String?> = userRepository.getNickName().distinctUntilChanged().asLiveData()
    val profilePhoto: LiveData<String?> = userRepository.getProfilePhoto().distinctUntilChanged().asLiveData()
    val fraudPreventTitle: LiveData<String?> = userRepository.getFraudPreventTitle().distinctUntilChanged().asLiveData()
    val fraudPreventCount: LiveData<Int?> = userRepository.getFraudPreventCount().distinctUntilChanged().asLiveData()
    val mannerCommentTitle: LiveData<String?> = userRepository.getMannerCommentTitle().distinctUntilChanged().asLiveData()
    val mannerCommentCount: LiveData<Int?> = userRepository.getMannerCommentCount().distinctUntilChanged().asLiveData()

}
