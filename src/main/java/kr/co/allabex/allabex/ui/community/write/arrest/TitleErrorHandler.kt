package kr.co.allabex.allabex.ui.community.write.arrest

import android.content.Context

/**
 * Updates the title field's helper state and, when it is set, moves the focus to the title input.
 */
class TitleErrorHandler(private val activity: CatchWrite1Activity) : (Boolean) -> Unit {
    /**
     * Only a true flag moves focus to the title; false just updates the helper colour.
     */
    override fun invoke(it: Boolean) {
        val context: Context = activity.binding.root.context; val titleInputLayout = activity.binding.titleInputLayout
        activity.setHelperColor(context, titleInputLayout, it)
        if (it) {
            activity.binding.editTitle.requestFocus()
            activity.focusInputDelayed(activity.binding.editTitle)
        }
    }
}
