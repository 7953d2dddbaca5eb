package androidx.navigation

import android.view.View

import kr.co.allabex.allabex.ui.search.fraudDetail.reRelease.ReleaseScriptViewModel
import kr.co.allabex.allabex.ui.spinner.FraudRegSpinnerViewModel

// Row click listener; action picks the screen, host is its view model, position the row.
class RowClickListener(
    @JvmField val host: Any,
    @JvmField val position: Int,
    @JvmField val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            // The reason button of a group: the fragment's errorCode observer opens the reason
            // sheet for that group.
            2 -> (host as ReleaseScriptViewModel).errorCode.postValue(position)
            // A site row: the spinner activity observes selectedIndex and returns the choice.
            else -> (host as FraudRegSpinnerViewModel).selectedIndex.value = position
        }
    }
}
