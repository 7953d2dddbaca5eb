/*
 * Activity with no UI that finishes as soon as it is created and moves its task to the background.
 */
package kr.co.allabex.allabex.ui.autoSearch.normal

import android.app.Activity
import android.os.Bundle

/**
 * no ui activity.
 */
class BlankActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
        moveTaskToBack(true)
    }

}
