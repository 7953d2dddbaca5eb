package kr.co.allabex.allabex.ui.base

/** 아무 동작도 하지 않는 액션입니다. */
object DismissAction : () -> Unit {
    /**
     * Passed as the cancel action of the fraud verification dialog.
     */
    override fun invoke() {}
}
