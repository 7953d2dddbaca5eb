/*
 * Click handler that closes a bottom sheet dialog and runs a callback. Type 2, the default, runs
 * the callback before dismissing; every other type dismisses first.
 */
package kr.co.allabex.allabex.ui.ads

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

public class CallbackClickListener(val dialog: BottomSheetDialog, val callback: () -> kotlin.Unit, val type: Int = 2) : View.OnClickListener {

    override fun onClick(view: View) { when (type) {
        0 -> { dialog.dismiss(); callback.invoke() }
        1 -> { dialog.dismiss(); callback.invoke() }
        2 -> { callback.invoke(); dialog.dismiss() }
        else -> { dialog.dismiss(); callback.invoke() } }
    }
}
