package kr.co.allabex.allabex.ui.my.ansim

/**
 * Shared callback for places that need a () -> Unit but have nothing to do.
 */
object NoOpFunction : () -> Unit {
    override fun invoke() {
        // no op function.
    }
}
