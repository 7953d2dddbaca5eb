package kr.co.allabex.allabex.ui.base

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Focuses the view and opens the soft keyboard for it. flags go to showSoftInput, so 1 is
 * InputMethodManager.SHOW_IMPLICIT.
 */
class ShowKeyboardRunnable(private val view: View, private val flags: Int) : Runnable {
    override fun run() {
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, flags)
    }
}
