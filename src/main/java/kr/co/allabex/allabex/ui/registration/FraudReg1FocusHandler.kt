/*
 * Callable that moves focus to the cheat ID field of FraudReg1Fragment when the Event it receives
 * yields true.
 */
package kr.co.allabex.allabex.ui.registration

import kr.co.allabex.allabex.utils.Event

class FraudReg1FocusHandler(
    private val fragment: FraudReg1Fragment
) : Function1<Any?, Unit> {
    override operator fun invoke(input: Any?) {
        val event = input as Event<*>
        // Null or false content leaves focus unchanged, and any input that is not an Event throws
        // ClassCastException.
        val value = event.getContentIfNotHandled() as Boolean?
        if (value != null && value) {
            fragment.binding!!.cheatIdEdit.requestFocus()
        }
    }
}
