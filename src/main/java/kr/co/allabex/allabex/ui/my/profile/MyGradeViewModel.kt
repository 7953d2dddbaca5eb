/*
 * Loads the user's grade list with RxJava and publishes it through LiveData. loadGrades subscribes
 * an observer made from a result consumer and an error consumer, and the error path uses
 * handleError to update the state flags. Each observer is kept in a CompositeDisposable, which
 * onCleared clears.
 */
package kr.co.allabex.allabex.ui.my.profile

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kr.co.allabex.allabex.api.model.Grade
import kr.co.allabex.allabex.api.model.SearchKeywordResult
import kr.co.allabex.allabex.api.model.MyGradeListRequest
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.base.BaseViewModel
import timber.log.Timber
import android.os.Handler
import android.os.Looper
import io.reactivex.rxjava3.schedulers.Schedulers

class MyGradeViewModel(val userRepository: UserRepository) :
    BaseViewModel() {

    val gson = Gson()
    private val _grades: MutableLiveData<ArrayList<Grade>> = MutableLiveData()
    /**
     * The public properties expose the same MutableLiveData instances as the private ones, so
     * outside code can also post to them.
     */
    val grades: MutableLiveData<ArrayList<Grade>> = _grades
    private val _gradeInfoLive: MutableLiveData<SearchKeywordResult> = MutableLiveData()
    val gradeInfoLive: MutableLiveData<SearchKeywordResult> = _gradeInfoLive
    /**
     * handleError reads this list to decide whether an error leaves the screen empty.
     */
    val cachedGrades = ArrayList<Grade>()
    val emptyState = MutableLiveData<Boolean>()
    val loadingState = MutableLiveData<Boolean>()

    val errorState = MutableLiveData<Boolean>()
    var page = 1
    private val gradeDisposables = CompositeDisposable()

    fun loadGrades() {
        // Starts over at page 1, so the result consumer replaces the list instead of appending.
        page = 1
        val searchRequest = MyGradeListRequest(page = page)

        val observer = io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver(
            MyGradeListResultConsumer(this),
            MyGradeErrorConsumer(this)
        )
        // The observer is added before subscribing, so clearing the composite in onCleared also
        // disposes a request that is still in flight.
        gradeDisposables.add(observer)
        userRepository.fetchMyGradeList(searchRequest)
            .observeOn(Schedulers.from { Handler(Looper.getMainLooper()).post(it) })
            .subscribe(observer)
    }

    override fun onCleared() {
        gradeDisposables.clear()
        super.onCleared()
    }

    /**
     * Returns null before any list is set. An index outside the list throws, as ArrayList.get
     * does.
     */
    fun getGrade(position: Int) = grades.value?.get(position)

    companion object {
        @JvmStatic
        fun handleError(thiz: MyGradeViewModel, throwable: Throwable) {
            Timber.e(throwable)
            thiz.resetProgress()
            thiz.loadingState.postValue(false)
            thiz.errorState.postValue(true)
            // The empty state is posted only when nothing is cached. A failed reload keeps the
            // earlier content visible behind the error view.
            if (thiz.cachedGrades.isEmpty()) {
                thiz.emptyState.postValue(true)
            }
        }
    }

}
