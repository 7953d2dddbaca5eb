/*
 * Holds an enabled flag and at most one optional listener for change events.
 */
package kr.co.allabex.allabex.ui.ads

class ChangeNotifier {
    var enabled: Boolean = false
    var listener: ChangeListener? = null

    interface ChangeListener {
        fun onChange()
    }
}
