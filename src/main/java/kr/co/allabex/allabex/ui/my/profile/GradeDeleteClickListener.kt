/*
 * Deletes a grade entry when its dialog button is pressed: it reads the grade at the position
 * fixed at construction, sends its uid to the repository's self-delete request, and passes the
 * result to the success and failure consumers. If no request can be built, it shows an error
 * message.
 */
package kr.co.allabex.allabex.ui.my.profile

import android.content.DialogInterface
import kr.co.allabex.allabex.api.model.UidRequest

class GradeDeleteClickListener(private val viewModel: MyGradeViewModel, private val position: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val gradeItem = viewModel.getGrade(position)
        // The disposable stays null when there is no grade at this position or its uid is null, so
        // no request is sent.
        val disposable = gradeItem?.uid?.toInt()?.let {
            UidRequest(it).run {
                viewModel.userRepository.fetchGradeSelfDelete(this)
                    .subscribe(MyGradeSelfDeleteConsumer(viewModel), MyGradeFailureConsumer(viewModel))
            }
        }
        if (disposable == null) {
            viewModel.showMessage("삭제 요청을 실패하였습니다. 헬프센터로 문의해 주세요.")
        }
    }
}
