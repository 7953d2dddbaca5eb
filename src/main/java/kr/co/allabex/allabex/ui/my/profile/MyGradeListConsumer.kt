/*
 * Handles a posted grade list by logging its size and redrawing every row of the grade adapter.
 */
package kr.co.allabex.allabex.ui.my.profile

import timber.log.Timber

class MyGradeListConsumer(private val activity: MyGradeActivity) : (ArrayList<*>) -> Unit {
    override fun invoke(gradeList: ArrayList<*>) {
        Timber.d("grade list size : ${gradeList.size}")
        // Fails if the activity's adapter has not been set yet.
        activity.gradeAdapter!!.notifyDataSetChanged()
    }
}
