/*
 * Zero-argument callback that finishes the given activity when invoked.
 */
package kr.co.allabex.allabex.ui.search.push

internal class FinishOnError(private val activity: SearchFromPushActivity): () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
