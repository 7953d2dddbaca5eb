/*
 * Logs errors from the permission-agree stream and takes no other action.
 */
package kr.co.allabex.allabex.ui.main

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class PermissionAgreeErrorConsumer(private val viewModel: PermissionAgreeViewModel): Consumer<Throwable> {
    override fun accept(o: Throwable) {
        Timber.e(o)
    }
}
