/*
 * Saves the member profile through the repository, then posts it to mutableMemberInfo.
 */
package kr.co.allabex.allabex.ui.my.main

import kr.co.allabex.allabex.api.model.MemberProfile

suspend fun MyViewModel.memberInfoSaveCoroutine(it: MemberProfile) {
    userRepository.saveMemberInfoContent(it)
    mutableMemberInfo.postValue(it)
}
