/*
 * A shared no-argument action that does nothing when invoked.
 */
package kr.co.allabex.allabex.ui.search.fraudDetail

object EmptyAction : () -> Unit {
    override fun invoke() { }
}
