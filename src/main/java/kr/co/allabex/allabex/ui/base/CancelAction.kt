/*
 * No-op callback; BaseFragment passes it as the login dialog's cancel action.
 */
package kr.co.allabex.allabex.ui.base

object CancelAction : () -> Unit {
    override fun invoke() {}
}
