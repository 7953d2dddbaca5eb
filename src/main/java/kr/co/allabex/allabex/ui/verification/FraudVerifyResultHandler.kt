package kr.co.allabex.allabex.ui.verification

import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.ContentResponse2
import kr.co.allabex.allabex.utils.createTwoButtonDialog

class FraudVerifyResultHandler(private val activity: FraudVerifyActivity) : (ContentResponse2?) -> Unit {
    override fun invoke(result: ContentResponse2?) {
        if (result == null) {
            activity.finish()
        } else {
            val navController = activity.navController
            when (navController.currentDestination?.id) {
                R.id.verifyFragment2 -> navController.navigate(R.id.action_verify2_to_verify3)
                R.id.verifyFragment4,
                R.id.verifyFragmentComplete -> createTwoButtonDialog(
                    context = activity,
                    title = R.string.verify_alert_title,
                    main = R.string.verify_additional_alert_main,
                    buttonLeft = R.string.verify_start,
                    buttonRight = R.string.verify_main_alert_cancel,
                    cancelable = false,
                    actionOK = RestartActivityAction(activity, result),
                    actionCancel = FinishActivityAction(activity)
                )
                else -> navController.setGraph(R.navigation.fraud_verify_nav_graph)
            }
        }
    }
}
