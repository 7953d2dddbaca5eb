/*
 * EditText that notifies each registered listener after a paste from the text context menu.
 */
package kr.co.allabex.allabex.utils

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * 특수기능이 달린 에디트 텍스트
 * 붙여넣기에 이벤트 발생
 */
class NoPasteEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    var listeners: ArrayList<UpdateListener> = arrayListOf()

    override fun onTextContextMenuItem(id: Int): Boolean {
        // super runs first, so listeners see the pasted text already in the field, and its result
        // is returned unchanged.
        val consumed = super.onTextContextMenuItem(id)
        when (id) {
            android.R.id.paste -> {
                listeners.forEach {
                    it.onUpdate()
                }
            }
        }
        return consumed
    }
}
