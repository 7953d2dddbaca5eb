/*
 * Adapts a plain Kotlin function to ChangeNotifier.ChangeListener by calling it on each change.
 */
package kr.co.allabex.allabex.ui.ads

class FunctionChangeListener(private  val callback: () -> Unit) : ChangeNotifier.ChangeListener {
    override fun onChange() {
        callback()
    }
}
