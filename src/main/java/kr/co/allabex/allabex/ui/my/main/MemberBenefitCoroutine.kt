/*
 * Stores the member notice content in the repository, then posts it to mutableCheatInfo for
 * observers.
 */
package kr.co.allabex.allabex.ui.my.main

import kr.co.allabex.allabex.api.model.MemberNoticeContent

suspend fun MyViewModel.memberBenefitCoroutine(info: MemberNoticeContent) {
    userRepository.setMemberBenefit(info)
    mutableCheatInfo.postValue(info)
}
