/*
 * Switches a CatchWrite1Activity input hint when its field gains or loses focus. Mode 0 targets
 * the title layout, and every other mode targets the message layout.
 */
package kr.co.allabex.allabex.ui.community.write.arrest

import android.view.View
import kr.co.allabex.allabex.R

/**
 * 포커스에 따라 InputLayout의 Hint문구 변경
 *
 * @property activity CatchWrite1Activity
 * @property mode Int 적용할 XML뷰
 * @constructor
 */
class HintFocusListener(private val activity: CatchWrite1Activity,
                        private val mode:Int) : View.OnFocusChangeListener {
    /**
     * A focused field shows the detailed string and an unfocused one shows the short string. v is
     * never read, so the mode alone decides which layout changes, whichever view fired.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when(mode) {
            0 -> {
                if(hasFocus) {
                    activity.binding.titleInputLayout.hint = activity.getString(R.string.hint_catch_write_title_detail)
                }
                else {
                    activity.binding.titleInputLayout.hint = activity.getString(R.string.hint_catch_write_title)
                }
            }
            else -> {
                if(hasFocus) {
                    activity.binding.msgInputLayout.hint = activity.getString(R.string.hint_catch_write_msg_detail)
                }
                else {
                    activity.binding.msgInputLayout.hint = activity.getString(R.string.hint_catch_write_msg)
                }
            }
        }
    }
}
