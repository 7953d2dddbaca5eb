/*
 * Dialog OK handler that deletes the grade at its bound list position and sends the result to the
 * delete success and error consumers.
 */
package kr.co.allabex.allabex.ui.search.grade

import android.content.DialogInterface

class GradeDeleteClickListener(private val viewModel: GradeListViewModel, private val position: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The grade is looked up when OK is pressed, so a list with no value yet passes a null
        // uid.
        viewModel.gradeRepository.fetchGradeDelete(viewModel.getGrade(position)?.uid)
            .subscribe(GradeDeleteSuccessHandler(viewModel),
                GradeDeleteErrorHandler(viewModel))
    }
}
