/*
 * Zero-argument callback that finishes the given search activity when invoked.
 */
package kr.co.allabex.allabex.ui.search.push

internal class FinishOnSuccess(private val activity: SearchFromPushActivity): () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
