/*
 * A do-nothing action for places that require a callback.
 */
package kr.co.allabex.allabex.ui.my.feedback

object EmptyFeedbackAction : () -> Unit {
    override fun invoke() {
        //Ignored
    }
}
