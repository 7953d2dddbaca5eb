/*
 * Finishes the activity with no exit animation, since both transition resources are zero.
 */
package kr.co.allabex.allabex.ui.my.subscription

class FinishActivityAction(private val activity: PremiumSubsActivity): Function0<Unit> {
    override fun invoke() {
        activity.finish()
        activity.overridePendingTransition(0, 0)
    }
}
