package kr.co.allabex.allabex.utils

import android.app.Activity
import kr.co.allabex.allabex.data.repositories.TokenRepository
import org.koin.java.KoinJavaComponent
import timber.log.Timber

object LoginUtils {
/**
 * True when the action needs a login first: no login token is saved and the activity, still
 * showing, can ask for one. requestCode only names the asking action in the log; with
 * checkFinishing false a finishing activity is asked too.
 */
@JvmStatic
fun needsLogin(requestCode: Int, activity: Activity, checkFinishing: Boolean): Boolean {
    val loggedIn = KoinJavaComponent.get<TokenRepository>(TokenRepository::class.java).isLoggedIn()
    Timber.d("needsLogin($requestCode) loggedIn : $loggedIn")
    return !loggedIn && !(checkFinishing && activity.isFinishing)
}
}
