/*
 * Gives the email screen its user repository plus two flags: resetEvent for restarting at the main
 * screen and invalidEmail for the help text.
 */
package kr.co.allabex.allabex.ui.my.profile

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.base.BaseViewModel

class EmailChangeViewModel(
    val  userRepository: UserRepository
) : BaseViewModel()
{
    private val gson = Gson()
    val resetEvent = MutableLiveData<Boolean>()
    val invalidEmail = MutableLiveData<Boolean>()

}
