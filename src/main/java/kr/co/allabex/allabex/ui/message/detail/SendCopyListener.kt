/*
 * Long-click handler for a message body sent by the current member. It copies the pressed text to
 * the clipboard as plain text and shows a toast up to API 32.
 */
package kr.co.allabex.allabex.ui.message.detail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.view.View
import android.widget.TextView
import android.widget.Toast

import kr.co.allabex.allabex.R

class SendCopyListener(private val holder: MsgDetailAdapter.SendViewHolder) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        val binding = holder.binding
        val clipboard = binding.root.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clicked view must be a TextView, or the cast throws.
        val clip = ClipData.newPlainText("text", (v as TextView).text)
        clipboard.setPrimaryClip(clip)
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            Toast.makeText(binding.root.context, R.string.copied_into_clipboard, Toast.LENGTH_SHORT).show()
        }
        // Returning false leaves the long click unconsumed, so the view's default handling still
        // runs.
        return false
    }
}
