package kr.co.allabex.allabex.ui.community.write.arrest

/**
 * Finishes the activity with RESULT_OK when the write succeeded.
 */
class FinishWithResultHandler(private val activity: CatchWrite2Activity) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            // -1 is Activity.RESULT_OK. A false flag leaves the activity open.
            activity.setResult(-1); activity.finish()
        }
    }
}
