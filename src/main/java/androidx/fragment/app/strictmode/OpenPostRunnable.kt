package androidx.fragment.app.strictmode

import android.content.Intent

import kr.co.allabex.allabex.App
import kr.co.allabex.allabex.utils.LinkRouter

// Main-thread task; action 17 (the only one used) opens the post that the get-bid request found.
class OpenPostRunnable(
    @JvmField val uid: Int?,
    @JvmField val bbsId: String?,
    @JvmField val action: Int
) : Runnable {
    /** It runs outside any activity, so the screen starts in a new task. */
    override fun run() {
        LinkRouter.navigate(App.instance, uid, bbsId, Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
