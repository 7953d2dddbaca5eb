/*
 * Shared callback that does nothing when invoked; ExpertRegActivity passes it to its confirm
 * dialog.
 */
package kr.co.allabex.allabex.ui.help.expert

object NoOpAction : Function0<Unit> {
    override operator fun invoke() {
    }
}
