package kr.co.allabex.allabex.ui.help.deleteRequest

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout

/** How a person finds things on the delete-request screens: by the words shown, not by view ids. */
internal fun Activity.screen(): View = window.decorView

private fun views(v: View): List<View> =
    listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

/** On screen with room to be seen: shown and not 0 px wide or high. */
private fun View.seen() = isShown && width > 0 && height > 0

private fun words(v: View): List<String> =
    views(v).filter { it.isShown && it is TextView && it !is EditText }.map { (it as TextView).text.toString() }

/** The field on screen (not 0 px) under the label [label]: its box's hint or its own (the required mark " *" aside). */
internal fun View.field(label: String): EditText = views(this).filterIsInstance<EditText>().single { e ->
    e.seen() && (generateSequence(e.parent) { it.parent }.filterIsInstance<TextInputLayout>().firstOrNull()?.hint ?: e.hint)
        ?.toString()?.removeSuffix(" *") == label
}

/** Taps the one control on screen (not 0 px) that reads [word] (the innermost, where controls nest). */
internal fun View.tap(word: String) {
    val hits = views(this).filter { it.seen() && it.hasOnClickListeners() && word in words(it) }
    hits.single { h -> hits.none { o -> o !== h && o in views(h) } }.performClick()
}

/** Ticks the box on the row that reads [label]. */
internal fun View.tick(label: String) {
    val row = views(this).last { it is ViewGroup && it.isShown && label in words(it) && views(it).any { c -> c is CheckBox } }
    views(row).filterIsInstance<CheckBox>().single { it.seen() }.performClick()
}
