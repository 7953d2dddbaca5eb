/*
 * Shows a toast for an Event's unhandled content, a String as text and an Int as a resource id;
 * the cast requires an Event, and any other content is ignored.
 */
package kr.co.allabex.allabex.ui.base

import kr.co.allabex.allabex.utils.Event

class ValueResultHandler(private val fragment: BaseFragment) : Function1<Any?, Unit>{
    override fun invoke(value: Any?) {
        (value as Event<*>).getContentIfNotHandled()?.let {
            when(it) {
                is String -> {
                    fragment.showToastMessage(it)
                }
                is Int -> {
                    fragment.showToastResId(it)
                }
            }
        }
    }
}
