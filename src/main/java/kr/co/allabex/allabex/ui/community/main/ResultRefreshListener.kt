/*
 * Serves the feed fragment both as its swipe-to-refresh listener and as the callback for results
 * from screens it launched. A pull closes search and reloads with true. An OK result either
 * reloads with false or updates one row's comment value, and every other result is ignored.
 */
package kr.co.allabex.allabex.ui.community.main

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import timber.log.Timber

class ResultRefreshListener (private val fragment: CommunityFeedFragment) : SwipeRefreshLayout.OnRefreshListener
    ,ActivityResultCallback<Any?> {
    override fun onActivityResult(o: Any?) {
        // The cast throws for anything that is not an ActivityResult.
        val result = o as ActivityResult
        Timber.d("startForModifyActivity, result code : ${result.resultCode}, refresh : ${result.data?.getBooleanExtra("refresh", false)}, position : ${result.data?.getIntExtra("position", -1)}, ${result.data?.getIntExtra("comment", -1)}")
        if(result.resultCode == Activity.RESULT_OK){
            // The refresh extra takes priority: refresh true with position 2 and comment 5 only
            // reloads. Without it, both extras must be present and at least 0, so position 2 with
            // comment 5 calls updateItemValue(2, 5), while a missing or -1 value does nothing.
            if(result.data?.getBooleanExtra("refresh", false) == true){
                fragment.viewModel.reload(false)
            } else if(result.data?.hasExtra("position") == true && (result.data?.getIntExtra("position", -1) ?: -1) > -1
                && result.data?.hasExtra("comment") == true && (result.data?.getIntExtra("comment", -1) ?: -1) > -1){

                val position = result.data?.getIntExtra("position", -1) ?: -1
                val comment =  result.data?.getIntExtra("comment", -1) ?: -1
                fragment.viewModel.updateItemValue(position, comment)
            }
        }
    }
    override fun onRefresh() {
        fragment.closeSearch()
        fragment.viewModel.reload(true)
    }
}
