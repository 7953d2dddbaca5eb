/*
 * Keeps the paged grade list for a keyword and the flags the screen observes. fetchGrades requests
 * the current page and handles the result on the main thread. On success it decodes the payload,
 * then replaces or extends the held list and advances the page. The shared handleError clears
 * loading and shows the retry view; the delete handlers use it too.
 */
package kr.co.allabex.allabex.ui.search.grade

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import kr.co.allabex.allabex.api.ApiUtils
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.api.model.Grade
import kr.co.allabex.allabex.api.model.ProfileContent
import kr.co.allabex.allabex.data.repositories.GradeRepository
import kr.co.allabex.allabex.data.repositories.TokenRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.base.BaseViewModel
import kr.co.allabex.allabex.utils.Event
import timber.log.Timber
import android.os.Handler
import android.os.Looper
import io.reactivex.rxjava3.schedulers.Schedulers

class GradeListViewModel(
    val tokenRepository: TokenRepository,
    val gradeRepository: GradeRepository,
    val userRepository: UserRepository
) : BaseViewModel() {
    var keyword: String? = null
    val gson = Gson()
    private val gradesData = MutableLiveData<ArrayList<Grade>>()
    val grades: LiveData<ArrayList<Grade>> = gradesData
    val selectedGrade = MutableLiveData<ProfileContent>()
    /**
     * This same list instance is posted to gradesData each time, so observers always hold one
     * shared, mutable list.
     */
    private val gradeItems = arrayListOf<Grade>()
    val emptyState = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()
    val showError = MutableLiveData<Boolean>()
    val clearInput = MutableLiveData<Event<Boolean>>()
    /**
     * Next page to request; callers set it to 1 to start over.
     */
    var page = 1

    fun fetchGrades() {
        gradeRepository
                .fetchGradeList(keyword, page, 1)
                .observeOn(Schedulers.from { Handler(Looper.getMainLooper()).post(it) })
                .subscribe({
                    handleIntervalsSuccess(it)
                }, {
                    handleError(this, it)
                })
    }

    private fun handleIntervalsSuccess(response: ApiResult?) {
        try {
            response?.decodedMsg?.let { showMessage(it) }
            // Without content the list is left as it is
            if (response == null || response.content.isNullOrEmpty()) {
                emptyState.postValue(gradeItems.size == 0)
                loading.postValue(false)
                return
            }
            if (response.resultCode == 1) {
                val decoded = ApiUtils.decodeArticle(response.content, "onGradeList")
                val gradeResponse = gson.fromJson(decoded, Array<ProfileContent>::class.java).toList()[0]
                val list: List<Grade> = gradeResponse.gradeInfoArray?.gradeList ?: ArrayList<Grade>()
                val total = if (gradeResponse.gradeInfoArray?.total?.cnt == 0) 0 else list.size
                // Page 1 replaces the held items and later pages append. For example, 10 rows on
                // page 1 leave page 2; 5 more make 15 rows and page 3.
                if (page == 1 && gradeItems.size > 0) {
                    gradeItems.clear()
                }
                gradeItems.addAll(list)
                gradesData.postValue(gradeItems)
                Timber.d("loaded page : %s", page)
                // An empty page leaves the page number unchanged, so the next fetch asks for that
                // same page again.
                if (list.isNotEmpty()) {
                    page++
                }
                Timber.d("next page : %s", page)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        // These run after a decode failure too, so loading never stays visible.
        emptyState.postValue(gradeItems.size == 0)
        loading.postValue(false)
    }

    fun getGrade(position: Int): Grade? {
        // A position past the end of the list throws rather than returning null.
        return grades.value?.get(position)
    }

    companion object {
        fun handleError(viewModel: GradeListViewModel, e: Throwable) {
            Timber.e(e)
            viewModel.resetProgress()
            viewModel.loading.postValue(false)
            viewModel.showError.postValue(true)

            // Held items are kept on error, and the empty flag is set only when none exist.
            if (viewModel.gradeItems.size == 0) {
                viewModel.emptyState.postValue(true)
            }
        }
    }
}
