/*
 * Makes the survey answers act as a single choice. When the row at position is checked, every
 * answer is cleared, that one is marked checked, and a new list is posted to surveyAnswers.
 * Unchecking does nothing, and checking an answer that is already checked returns early.
 */
package kr.co.allabex.allabex.ui.my.profile

import android.widget.CompoundButton
import kr.co.allabex.allabex.api.model.OutReason
import timber.log.Timber

class OutReasonCheckListener(
    private val viewModel: MemberOutViewModel,
    private val position: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            Timber.d("setOutReasonChecked pos : $position, isChecked : $isChecked")
            val newList = ArrayList<OutReason>()
            viewModel.surveyAnswers.value?.let {
                newList.addAll(it)
            }

            if (newList[position].checked) {
                Timber.d("$position 는 이미 체크한 리스트, 리턴")
            } else {
                newList.forEach { it ->
                    it.checked = false
                }
                newList[position].checked = isChecked
                viewModel.surveyAnswers.postValue(newList)
            }

        }
    }


}
