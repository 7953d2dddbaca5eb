package kr.co.allabex.allabex.ui.my.profile

class MyGradeListConsumer(private val activity: MyGradeActivity) : (ArrayList<*>) -> Unit {
    override fun invoke(gradeList: ArrayList<*>) {
        timber.log.a.a_4.a("grade list size : ${gradeList.size}")
        // The list passed in is only counted; the adapter is refreshed in full.
        activity.gradeAdapter!!.notifyDataSetChanged()
    }
}
