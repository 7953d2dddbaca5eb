/*
 * Handles a delete response by clearing progress and showing any server message. On result code 1
 * it also publishes the returned grade info and reloads the list from page one.
 */
package kr.co.allabex.allabex.ui.search.grade

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.ApiUtils
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.api.model.ContentGrade
import timber.log.Timber

class GradeDeleteSuccessHandler(private val model: GradeListViewModel) : Consumer<ApiResult> {
    override fun accept(response: ApiResult) {
        model.resetProgress()
        response?.let {
            it.decodedMsg?.let { message ->
                model.showMessage(message)
            }
            if (it.resultCode == 1) {
                try {
                    val decoded = ApiUtils.decodeArticle(it.content, "onGradeDelete")
                    // Only the first decoded element is read; an empty array throws, is logged by
                    // the catch, and the reload below still runs.
                    val gradeResponse = model.gson.fromJson(decoded, Array<ContentGrade>::class.java).toList()[0]
                    val gradeInfo = gradeResponse.gradeInfo
                    Timber.d("gradeInfo : $gradeInfo")
                    if (gradeInfo != null) {
                        model.selectedGrade.postValue(gradeInfo)
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
                // The reload repeats the activity's start sequence, and resetting page to 1 makes
                // the view model replace its list.
                model.loading.postValue(true)
                model.showError.postValue(false)
                model.page = 1
                model.fetchGrades()
            }
        }
    }
}
