/*
 * Routes the outcome of a fraud-verification step inside FraudVerifyActivity. A null result closes
 * the activity. A non-null result is handled according to the navigation destination on screen:
 * verifyFragment2 advances to verify3, verifyFragment4 or the completion screen raise a
 * non-cancelable two-button dialog, and any other destination resets the graph.
 */
package kr.co.allabex.allabex.ui.verification

import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.FraudScriptContent
import kr.co.allabex.allabex.utils.DialogHelper.createTwoButtonDialog

class FraudVerifyResultHandler(private val activity: FraudVerifyActivity) : (FraudScriptContent?) -> Unit {
    override fun invoke(result: FraudScriptContent?) {
        if (result == null) {
            activity.finish()
        } else {
            val navController = activity.findNavController
            when (navController.currentDestination?.id) {
                R.id.verifyFragment2 -> navController.navigate(R.id.action_verify2_to_verify3)
                R.id.verifyFragment4,
                R.id.verifyFragmentComplete -> createTwoButtonDialog(
                    context = activity,
                    titleRes = R.string.verify_alert_title,
                    mainTextRes = R.string.verify_additional_alert_main,
                    leftTextRes = R.string.verify_start,
                    rightTextRes = R.string.verify_main_alert_cancel,
                    isCancelable = false,
                    callbackNegative = RestartActivityAction(activity, result),
                    callbackPositive = FinishActivityAction(activity)
                )
                else -> navController.setGraph(R.navigation.fraud_verify_nav_graph)
            }
        }
    }
}
