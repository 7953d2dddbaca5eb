/*
 * Holds the email shown in the guest header and the screen's navigation flag, on top of the base
 * auth timer view model. The email is fixed once at construction. It is the stored id when one
 * exists, otherwise a Google account name from the device, and buildGuestHeader formats it into
 * the header string.
 */
package kr.co.allabex.allabex.ui.login

import android.accounts.AccountManager
import android.content.Context

import androidx.lifecycle.MutableLiveData

import kr.co.allabex.allabex.App
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.base.BaseAuthTimerViewModel
import timber.log.Timber

class FindContactViewModel(userRepository: UserRepository) :
    BaseAuthTimerViewModel(userRepository) {

    lateinit var email: String
    var fromFindPage = false

    val navigateNext = MutableLiveData<Boolean>()

    init {
        // An empty stored id triggers the device account lookup; having no account or hitting an
        // exception leaves email as an empty string.
        email = if (userRepository.loadId() == "") {
            var accountEmail = ""
            val context = App.getInstance().getAppContext()
            try {
                val accountManager = AccountManager.get(context)
                val accounts = accountManager.getAccountsByType("com.google")
                if (accounts.isNotEmpty()) {
                    // The last Google account on the device is used
                    var lastName = ""
                    // forEach overwrites lastName on each pass, so accounts [a, b] leave it as b.
                    accounts.forEach {
                        lastName = it.name
                    }
                    accountEmail = lastName
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
            accountEmail
        } else {
            userRepository.loadId()
        }
    }

    fun buildGuestHeader(context: Context): String {
        // format substitutes email into the resource's placeholder; an empty email leaves that
        // spot blank in the header.
        return context.getString(R.string.help_write_guest_header).format(email)
    }
}
