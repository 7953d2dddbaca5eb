/*
 * Shows reported articles under six tabs (five article categories and a spam-number list) and
 * fills them from FraudAllListViewModel. onCreate binds the layout, then observes the view model's
 * loading, detail-event and list LiveData, and starts the first fetch from the "bbsid" and
 * "keyword" intent extras. A tab click sets viewModel.category, resets page and isLastPage, then
 * refetches from page 1. Scrolling to the bottom asks for the next page of the current category.
 * Paging state (category, page, isLastPage, articles) lives in the view model and is shared by the
 * tab, scroll and startup paths.
 */
package kr.co.allabex.allabex.ui.search.fraudAllList

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.FraudAllListActivityBinding
import kr.co.allabex.allabex.ui.ads.RewardAdController
import kr.co.allabex.allabex.ui.certificate.ViewClickListener
import kr.co.allabex.allabex.ui.search.fraudDetail.FraudDetailActivity
import kr.co.allabex.allabex.utils.LinkRouter
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class FraudAllListActivity : RewardAdController() {

    // ViewModel 이니셜라이즈
    val viewModel: FraudAllListViewModel by viewModel()

    // DataBinding 관련 변수
    lateinit var binding: FraudAllListActivityBinding

    // 리사이클러 뷰 관련 변수
    private var adapter: FraudAllListAdapter? = null

    // 자동 로딩 리스너 (스크롤 시작)
    private val scrollListener =
        NestedScrollView.OnScrollChangeListener { v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            // 스크롤이 끝까지 왔는지 확인
            val clOffset = binding.clBottomMenu.height.toDouble()
            // The last child of the NestedScrollView is its scrolling content, and v is assumed
            // non-null.
            val view: View = v!!.getChildAt(v.childCount - 1)
            // The bottom-menu height is subtracted so content hidden behind that menu counts as
            // the end. With child bottom 3000, view height 1800, scrollY 1000 and menu 200, diff
            // is 0 and a load starts. The article tabs then request page articles.size / 20 + 1,
            // so 40 loaded items ask for page 3. The spam tab uses the view model's own page, and
            // any other category does nothing.
            val diff = view.bottom - (v.height + v.scrollY + clOffset).toInt()

            // 스크롤이 끝까지 도달 안함
            if(diff > 0) return@OnScrollChangeListener

            // 스크롤 끝까지 도달함
            when(viewModel.category) {
                "cheat" -> viewModel.fetchArticles((viewModel.articles.size / 20) + 1,
                    viewModel.category, null)
                "nomanners" -> viewModel.fetchArticles((viewModel.articles.size / 20) + 1,
                    viewModel.category, null)
                "cheat_game" -> viewModel.fetchArticles((viewModel.articles.size / 20) + 1,
                    viewModel.category, null)
                "fraud_crypto" -> viewModel.fetchArticles((viewModel.articles.size / 20) + 1,
                    viewModel.category, null)
                "fraud_url" -> viewModel.fetchArticles((viewModel.articles.size / 20) + 1,
                    viewModel.category, null)
                "spam" -> viewModel.fetchSpamList()
            }
        }

    /**
     * Holds the 1-based index of the last clicked tab. It starts at 0 and onCreate does not set
     * it, so the first click on the initially styled tab still reloads.
     */
    var selectedTab = 0

    /**
     * Takes a 1-based tab index and applies the checked style and selected state to that tab only.
     * Any value outside 1–6 leaves every tab unchecked.
     */
    private fun updateTabStyles(selected: Int) {
        val resIds = arrayOf(
            R.style.style_tab_fraud_spam_list_top_unchecked, // 사기신고
            R.style.style_tab_fraud_spam_list_top_unchecked, // 계정, 아이템
            R.style.style_tab_fraud_spam_list_top_unchecked, // 노매너
            R.style.style_tab_fraud_spam_list_top_unchecked, // 가상화폐
            R.style.style_tab_fraud_spam_list_top_unchecked, // 악성URL
            R.style.style_tab_fraud_spam_list_top_unchecked  // 발신번호
        )
        // The isSelected flags let state-based drawables on each tab follow the selection.
        val checkeds = arrayOf(false, false, false, false, false, false)

        val checkedStyleId = R.style.style_tab_fraud_spam_list_top_checked

        when (selected) {
            // For example, selected = 3 checks slot 2, which is tvTabItems.
            1 -> { resIds[0] = checkedStyleId; checkeds[0] = true }
            2 -> { resIds[1] = checkedStyleId; checkeds[1] = true }
            3 -> { resIds[2] = checkedStyleId; checkeds[2] = true }
            4 -> { resIds[3] = checkedStyleId; checkeds[3] = true }
            5 -> { resIds[4] = checkedStyleId; checkeds[4] = true }
            6 -> { resIds[5] = checkedStyleId; checkeds[5] = true }
            else -> {}
        }

        // 스타일 적용
        binding.tvTabReport.setTextAppearance(resIds[0])
        binding.tvTabNomanners.setTextAppearance(resIds[1])
        binding.tvTabItems.setTextAppearance(resIds[2])
        binding.tvTabCoin.setTextAppearance(resIds[3])
        binding.tvTabWeb.setTextAppearance(resIds[4])
        binding.tvTabSpamNumber.setTextAppearance(resIds[5])

        // 체크 적용
        binding.tvTabReport.isSelected = checkeds[0]
        binding.tvTabNomanners.isSelected = checkeds[1]
        binding.tvTabItems.isSelected = checkeds[2]
        binding.tvTabCoin.isSelected = checkeds[3]
        binding.tvTabWeb.isSelected = checkeds[4]
        binding.tvTabSpamNumber.isSelected = checkeds[5]
    }

    /**
     * index is the 1-based tab number, matching the mapping in onCreate.
     */
    fun onTabClicked(index: Int, v: View){
        // 같은 탭 머물면 재동작 하지 않음
        if(selectedTab == index) return

        // 탭 클릭하면 스타일(크기, 컬러) 변경 시키기
        selectedTab = index
        // Styles are updated before the fetch, so the tab changes at once even while the list is
        // loading.
        updateTabStyles(index)

        // index 값에 맞춰서 타입 변경 결정
        when (index) {
            // Any index outside 1–6 falls back to "cheat".
            1 -> viewModel.category = "cheat"
            2 -> viewModel.category = "cheat_game"
            3 -> viewModel.category = "nomanners"
            4 -> viewModel.category = "fraud_crypto"
            5 -> viewModel.category = "fraud_url"
            6 -> viewModel.category = "spam"
            else -> viewModel.category = "cheat"
        }

        Timber.d("click pos: $index")

        // 데이터 가져오기
        if(index == 6){
            // isLastPage must be cleared because both fetch methods return early while it is still
            // true from the previous tab. fetchSpamList reads page itself, so page = 1 also shows
            // the progress bar and clears old spam items.
            viewModel.page = 1
            viewModel.isLastPage = false
            viewModel.fetchSpamList()
        }
        else{
            // fetchArticles takes its page number as an argument, so passing 1 here is what
            // restarts the list.
            viewModel.page = 1
            viewModel.isLastPage = false
            viewModel.fetchArticles(1, viewModel.category, null)
        }
    }

    override fun finish() {
        super.finish()
        // The closing animation is set right after super.finish() so it applies to this activity's
        // exit.
        overridePendingTransition(R.anim.activity_close_in, R.anim.activity_close_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 액티비티 오픈 모션
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)

        // 데이터 바인딩 정의
        // activity_fraud_all_list.xml과 연동
        binding = FraudAllListActivityBinding.inflate(layoutInflater)
        // Exposes this activity and the view model to the layout's binding expressions.
        binding.activity = this
        binding.vm = viewModel
        setContentView(binding.root)

        // 툴바 세팅
        setupToolbar(binding.toolbar, R.drawable.ic_arrow_back_black)

        // 툴바 클릭 리스너
        binding.toolbar.setOnClickListener(ViewClickListener(this, ViewClickListener.ACTION_LIST_SCROLL_UP))

        /** 액티비티 오픈 로직 시작 */

        // ViewModel 등록
        observeViewModel(viewModel)

        // 게시글 상세 화면으로 이동
        viewModel.detailEvent.observe(this) {
            if (it) {
                // Only showBit == 1 shows the info dialog, then a reward ad, then the detail
                // screen. A null article or any other value opens the detail screen directly.
                val showInfo = viewModel.selectedArticle?.showBit?.let { it == 1 } ?: false
                if(showInfo) {
                    showFraudInfo(viewModel.selectedArticle) {
                        showRewardAd {
                            val intent = Intent(this, FraudDetailActivity::class.java)
                            intent.putExtra("content", viewModel.detailContent)
                            startActivity(intent)
                        }
                    }
                } else {
                    val intent = Intent(this, FraudDetailActivity::class.java)
                    intent.putExtra("content", viewModel.detailContent)
                    startActivity(intent)
                }
            }
        }

        // 로딩 관련
        viewModel.loading.observe(this) {loading ->
            if(loading){
                // loading is only posted true for page-1 requests, so the list is hidden only on a
                // fresh load, not while paging.
                binding.rvList.visibility = View.GONE
                binding.progressBar.root.visibility = View.VISIBLE
            }else {
                binding.progressBar.root.visibility = View.GONE
                binding.rvList.visibility = View.VISIBLE
            }
        }

        // 리스트 반영하는 곳
        // 매니저 정의
        val layoutManager = LinearLayoutManager(this)
        binding.rvList.layoutManager = layoutManager

        // 사기신고 리스트 아답터 등록
        adapter = FraudAllListAdapter(this, viewModel)
        binding.rvList.adapter = adapter

        // 사기신고 / 노매너 / 계정,아이템 / 가상화폐 / 악성 URL 리스트 반영
        viewModel.articleList.apply {
            observe(this@FraudAllListActivity) {
                Timber.d("article list size : ${it.size}")
                // adapter is assigned above before any observer can fire, so the non-null
                // assertion holds. The whole list is redrawn on each change.
                adapter!!.notifyDataSetChanged()
            }
        }

        // 발신번호 리스트 반영
        viewModel.spamList.apply {
            // The spam list shares the same adapter, which picks the data source from the view
            // model's category.
            observe(this@FraudAllListActivity) {
                Timber.d("spam list size : ${it.size}")
                adapter!!.notifyDataSetChanged()
            }
        }

        // 스크롤 이벤트 등록
        binding.nsContent.setOnScrollChangeListener(scrollListener)

        // 인텐트로 넘어온 게시글 정보 분석하여 리스트 불러오기 시작
        if (intent.hasExtra("bbsid")) {
            // A "bbsid" extra replaces the default "cheat" category and selects the tab to open
            // on.
            val bbsid = intent.getStringExtra("bbsid")
            if (bbsid != null) viewModel.category = bbsid
        }

        // This reverses onTabClicked's mapping. An unknown category keeps its value but styles tab
        // 1.
        val tab = when(viewModel.category){
            "cheat" -> 1
            "cheat_game" -> 2
            "nomanners" -> 3
            "fraud_crypto" -> 4
            "fraud_url" -> 5
            "spam" -> 6
            else -> 1
        }

        updateTabStyles(tab)

        // The keyword extra is only used for article categories. An empty or missing keyword loads
        // the plain list.
        if(viewModel.category == "spam"){
            viewModel.fetchSpamList()
        }
        else if(intent.hasExtra("keyword") && intent.getStringExtra("keyword").isNullOrEmpty().not()){
            viewModel.fetchArticles(1, viewModel.category, intent.getStringExtra("keyword"))
        }
        else{
            viewModel.fetchArticles(1, viewModel.category, null)
        }
    }

    /** onOptionsItemSelected */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home arrow closes the screen through finish(), which plays the close
        // animation.
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
   }

    /**
     * 게시글 등록하기
     */
    fun btnFraudRegOnClick(v: View) {
        // Opens the registration screen through LinkRouter with FLAG_ACTIVITY_CLEAR_TOP.
        LinkRouter.navigate(
            context = this,
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP,
            bbsId = "fraudRegist"
        )
    }
}
