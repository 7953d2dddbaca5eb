/*
 * Zero-argument callback with an empty body, for callers that need a () -> Unit.
 */
package kr.co.allabex.allabex.ui.community.detail.article

object NoOpAction : () -> Unit {
    override fun invoke() {
    }

}
