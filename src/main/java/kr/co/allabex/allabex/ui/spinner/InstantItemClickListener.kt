/*
 * Acts as an AdapterView item click listener that hands back only the index, leaving the caller to
 * map it to its own data.
 */
package kr.co.allabex.allabex.ui.spinner

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.view.View
import android.widget.AdapterView

/**
 * [InstantSpinnerActivity]에서 항목 클릭 시 선택한 위치를 결과로 돌려주고 종료
 */
class InstantItemClickListener(private val activity: InstantSpinnerActivity
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        with (activity) {
            val returnIntent = Intent()
            // The row id and clicked view are ignored; a caller reading "pos" gets the adapter
            // position as an Int.
            returnIntent.putExtra("pos", position)
            setResult(RESULT_OK, returnIntent)
            finish()
        }
    }
}
