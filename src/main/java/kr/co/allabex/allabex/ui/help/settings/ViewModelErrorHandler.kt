/*
 * RxJava Consumer for errors whose only action is logging the throwable with Timber.
 */
package kr.co.allabex.allabex.ui.help.settings

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal class ViewModelErrorHandler(private val model: ServiceSettingsViewModel) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t)
    }
}
