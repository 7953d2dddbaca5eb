/*
 * Do-nothing callback that DeleteConfirmClickListener passes as the cancel button's action.
 */
package kr.co.allabex.allabex.ui.community.detail.article

object NoOpDialogAction : () -> Unit {

    override fun invoke() {
        // no-op
    }
}
