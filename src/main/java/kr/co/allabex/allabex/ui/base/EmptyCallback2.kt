package kr.co.allabex.allabex.ui.base

/**
 * A no-argument callback whose invoke does nothing when called.
 */
object EmptyCallback2 : () -> Unit {
    override fun invoke() {}
}
