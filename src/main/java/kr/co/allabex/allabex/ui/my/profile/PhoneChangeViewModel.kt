/*
 * Holds phone-change screen state: it inherits the SMS timer logic and adds codeSent, which the
 * activity uses to toggle the input fields.
 */
package kr.co.allabex.allabex.ui.my.profile

import androidx.lifecycle.MutableLiveData
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.base.BaseAuthTimerViewModel

class PhoneChangeViewModel(userRepository: UserRepository) : BaseAuthTimerViewModel(userRepository) {
    val codeSent = MutableLiveData<Boolean>()
}
