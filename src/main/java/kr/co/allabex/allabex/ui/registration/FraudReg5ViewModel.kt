/*
 * Holds the allowSafeCall flag as LiveData so the fragment's switch follows the posted argument
 * value and keeps it across view recreation.
 */
package kr.co.allabex.allabex.ui.registration

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.base.BaseViewModel

class FraudReg5ViewModel(
    val userRepository: UserRepository
): BaseViewModel() {
    val gson: Gson = Gson()
    val allowSafeCall = MutableLiveData<Boolean>()
}
