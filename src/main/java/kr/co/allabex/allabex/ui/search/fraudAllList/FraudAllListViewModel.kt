package kr.co.allabex.allabex.ui.search.fraudAllList

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import kr.co.allabex.allabex.api.ArticleUtils
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.api.model.ArticleItem
import kr.co.allabex.allabex.api.model.FraudReadContent
import kr.co.allabex.allabex.api.model.PremiumDialogInfo
import kr.co.allabex.allabex.api.model.RegistrationInfo
import kr.co.allabex.allabex.data.repositories.ArticleRepository
import kr.co.allabex.allabex.data.repositories.FraudSearchRepository
import kr.co.allabex.allabex.data.repositories.TokenRepository
import kr.co.allabex.allabex.ui.base.BaseViewModel
import timber.log.Timber
import android.os.Handler
import android.os.Looper
import io.reactivex.rxjava3.schedulers.Schedulers

class FraudAllListViewModel(
    private val articleRepository: ArticleRepository,
    val fraudSearchRepository: FraudSearchRepository,
    private val tokenRepository: TokenRepository
) : BaseViewModel() {

    // 프로그레시브바 설정
    val loading: MutableLiveData<Boolean> = MutableLiveData()

    val gson = Gson()

    // 사기신고 / 노매너 / 계정,아이템 / 가상화폐 / 악성 URL 리스트 설정
    val articleListLiveData: MutableLiveData<ArrayList<ArticleItem>> = MutableLiveData()
    /**
     * Both names point to the same LiveData instance, so either one observes the same updates.
     */
    val articleList: MutableLiveData<ArrayList<ArticleItem>> = articleListLiveData
    /**
     * The activity derives the next page number from this size as size / 20 + 1. For example, 40
     * items gives page 3.
     */
    val articles = arrayListOf<ArticleItem>()

    // 선택된 게시글, 코드 확인하기 위한 클래스 변수
    var selectedArticle: PremiumDialogInfo? = null
    var selectedCode: Int? = null

    // 발신번호 리스트
    private val spamListLiveData: MutableLiveData<ArrayList<RegistrationInfo>> = MutableLiveData()
    val spamList: MutableLiveData<ArrayList<RegistrationInfo>> = spamListLiveData
    private val spamItems = arrayListOf<RegistrationInfo>()

    // 현재 선택된 탭
    var category: String = "cheat"

    // 클릭시 이벤트 이동
    val detailEvent: MutableLiveData<Boolean> = MutableLiveData()

    // 현재 페이지
    var page: Int = 1
    // 마지막 페이지 여부 (마지막 페이지 이상 리스트가 fetch 될 때)
    var isLastPage: Boolean = false
    // 게시글 상세 정보
    var detailContent: FraudReadContent? = null

    /**
     * 리스트 불러오기 1 (발신번호 제외)
     *
     * 각 페이지 별 스크롤이 바닥에 다다를 때, 리스트 호출
     * 처음에는 1페이지 불러오기
     */
    fun fetchArticles(pageNum: Int, type: String, keyword: String?) {
        // 마지막 페이지 인지 확인
        if(isLastPage){
            // page - 1 is logged as the last page loaded.
            Timber.d("마지막 페이지임, ${page-1}")
            return
        }

        // 요청할 페이지 1페이지일 때, 프로그래스바 노출되도록 해야함
        if (pageNum == 1) {
            // Only the first page shows the progress bar, because the activity hides the list
            // while it is shown.
            loading.postValue(true)
        }

        // 받은 타입 맞춰서 게시글 리스트 가져오기
        articleRepository.fetchArticleList(type, null, pageNum, keyword)
        .observeOn(Schedulers.from { Handler(Looper.getMainLooper()).post(it) })
        .subscribe(FraudAllListLoadConsumer(this@FraudAllListViewModel),
            FraudAllListErrorConsumer(this@FraudAllListViewModel))
    }

    /**
     * 발신번호 리스트 가져오기
     */
    fun fetchSpamList() {
        // 마지막 페이지 인지 확인
        if(isLastPage){
            Timber.d("마지막 페이지임, %s", (page-1).toString())
            return
        }

        // 프로그래스바 띄우기 (1페이지에서만 동작)
        if(page == 1){
            loading.postValue(true)
        }

        // 리스트 싹 가져오기
        articleRepository.fetchSpamListAll(page)
        .observeOn(Schedulers.from { Handler(Looper.getMainLooper()).post(it) })
        .subscribe({ result: ApiResult ->
            val content = ArticleUtils.ArticleCodec.decodeArticleDefault(ArticleUtils.helper, result.content)
            var received = spamItems.size

            // If decoding yields null, nothing is added, but the unchanged list is still posted
            // and the page checks below still run.
            if (content != null) {
                Timber.d("onSpamList result content : %s", content)

                // 1페이지를 불러올 때는 기존 리스트를 지운다.
                if(page == 1 && spamItems.size > 0) {
                    spamItems.clear()
                }

                // The decoded content is parsed as a JSON array of RegistrationInfo.
                val item = gson.fromJson(content, Array<RegistrationInfo>::class.java)
                spamItems.subList(minOf((page - 1) * 20, spamItems.size), spamItems.size).clear()
                spamItems.addAll(item.toList())
                received = item.size
            }

            // 리스트 갱신하기
            spamListLiveData.postValue(spamItems)

            Timber.d("loaded page : $page")

            // This compares the size of this page against 20 (the total when nothing was decoded).
            if(received < 20) {
                isLastPage = true
            }

            // The next page is recomputed from the total. For example, 45 items gives 45 / 20 + 1
            // = 3.
            page = (spamItems.size / 20) + 1
            Timber.d("next page : $page")

            // 프로그래스바 제거
            resetProgress()
            // Loading false is posted only on success. The error path calls only resetProgress.
            loading.postValue(false)
        }) { throwable: Throwable ->
            // 프로그래스바 제거
            resetProgress()

            // 에러
            Timber.e(throwable)
        }
    }

    // getArticle(Int) 위치값의 게시물 정보 가져오기
    fun getArticle(position: Int): ArticleItem? {
        // Returns null before the first list is posted. A position outside the list throws
        // IndexOutOfBoundsException.
        return articleList.value?.get(position)
    }
}
