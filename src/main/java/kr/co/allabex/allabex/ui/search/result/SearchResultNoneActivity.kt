/*
 * Shows a search result screen from a SearchContent passed in the intent under "fraudSearchData"
 * and redraws its premium sections each time viewModel.resultData emits. The resultData observer
 * first counts the premium sections through checkPremiumDataNum, which posts to loginStatus; the
 * loginStatus observer then shows or hides layoutHasData. It then styles the period buttons, fills
 * the pie chart and grade rows, and builds the menu rows. A pendingResult event opens a new result
 * screen and finishes this one, and messageEvent opens the premium dialog through requestReward.
 * Tooltips open in bottom sheets through showTooltip, and reward results come back through
 * postRewardData, which starts a new fraud search.
 */
package kr.co.allabex.allabex.ui.search.result

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.MPPointF
import com.google.android.material.bottomsheet.BottomSheetDialog
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.LayoutInfo
import kr.co.allabex.allabex.api.model.SearchContent
import kr.co.allabex.allabex.databinding.ActivitySearchResultNoneBinding
import kr.co.allabex.allabex.databinding.BadgeInfoBinding
import kr.co.allabex.allabex.databinding.SearchResultAddRowBinding
import kr.co.allabex.allabex.databinding.LayoutGradeCommentInfoBinding
import kr.co.allabex.allabex.databinding.LayoutPrepayPhoneInfoBinding
import kr.co.allabex.allabex.databinding.LayoutTwoNumberInfoBinding
import kr.co.allabex.allabex.databinding.PremiumTooltipBinding
import kr.co.allabex.allabex.databinding.PremiumTooltipCommentBinding
import kr.co.allabex.allabex.databinding.RelativeLayoutBinding
import kr.co.allabex.allabex.databinding.RootLayoutBinding
import kr.co.allabex.allabex.databinding.LPremiumInfoMarketRankBinding
import kr.co.allabex.allabex.databinding.LTradeAnalyzeInfoBinding
import kr.co.allabex.allabex.interface_.AdEventListener
import kr.co.allabex.allabex.ui.ads.AdInfo
import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.ui.search.grade.GradeListActivity
import timber.log.Timber

/**
 * viewModel, showPremiumDialog, showAds and requestFraudSearch are used here but not declared in
 * this class, so they come from SearchResultActivity.
 */
class SearchResultNoneActivity : SearchResultActivity() {

    /**
     * Assigned first in onCreate; reading it before onCreate runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivitySearchResultNoneBinding

    /**
     * Each of these sub-bindings is an included layout taken from binding in onCreate, before any
     * observer is registered that uses them.
     */
    private lateinit var tradeAnalysisBinding: LTradeAnalyzeInfoBinding       // 거래성공률 분석
    private lateinit var prepayPhoneBinding: LayoutPrepayPhoneInfoBinding     // 선불폰 정보
    private lateinit var marketRankBinding: LPremiumInfoMarketRankBinding          // 조회처 현황
    /**
     * Set only when a non-normal result is drawn, and reassigned on every emission; each use
     * through !! comes after that assignment in the same block.
     */
    private var pieChart: PieChart? = null
    private lateinit var gradeInfoBinding: LayoutGradeCommentInfoBinding       //등급 평가
    private lateinit var badgeInfoBinding: BadgeInfoBinding            // 배지 정보
    private lateinit var twoNumberBinding: LayoutTwoNumberInfoBinding         // 투넘버 정보

    /**
     * Registered as a property initializer so that registration happens before the activity
     * starts, which the Activity Result API requires; openGradeList launches it.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        androidx.activity.result.CallbackDispatcher(this, 29)::onActivityResult
    )

    companion object {
        // Passed as the action code of the two click listeners set up in onCreate, while the
        // listeners set later get explicit codes.
        private const val DEFAULT_CODE = 0
    }

    /**
     * The order matters: the bindings and their variables are set before setContentView, the
     * observers are registered before the intent extra is read, and the extra is read last, so a
     * missing extra still ends the screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchResultNoneBinding.inflate(layoutInflater)
        tradeAnalysisBinding = binding.layoutTradeAnalyzeInfo
        prepayPhoneBinding = binding.layoutPrepayPhoneInfo
        twoNumberBinding = binding.layoutTwoNumberInfo
        badgeInfoBinding = binding.layoutBadgeInfo
        marketRankBinding = binding.layoutMarketRankInfo
        gradeInfoBinding = binding.layoutGradeCommentInfo

        // Each binding gets the activity and the view model so its layout expressions can read
        // data and call back into this class.
        binding.activity = this
        binding.viewModel = viewModel

        tradeAnalysisBinding.activity = this
        tradeAnalysisBinding.viewModel = viewModel

        prepayPhoneBinding.viewModel = viewModel
        prepayPhoneBinding.btnPrepayDetail.setOnClickListener(ResultActionClickListener(activity = this, DEFAULT_CODE) )

        twoNumberBinding.viewModel = viewModel
        twoNumberBinding.btnTwoNumberInfo.setOnClickListener(ResultSearchClickListener(activity = this, DEFAULT_CODE) )

        badgeInfoBinding.activity = this
        badgeInfoBinding.viewModel = viewModel

        marketRankBinding.activity = this
        marketRankBinding.viewModel = viewModel

        gradeInfoBinding.activity = this
        gradeInfoBinding.viewModel = viewModel

        setContentView(binding.root)
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Both the status bar scrim and the expanded title use the trans colour, so neither shows
        // while the toolbar is expanded.
        binding.collapsingToolbar.setStatusBarScrimResource(R.color.trans)
        binding.collapsingToolbar.setExpandedTitleColor(ContextCompat.getColor(this, R.color.trans))

        // The emitted value is ignored and resultData.value is read again inside, so every step
        // below sees the latest value.
        viewModel.resultData.observe(this) { _ ->
            checkPremiumDataNum()
            // Re-evaluates every binding expression of the main layout against the new result.
            binding.invalidateAll()

            // 거래내역분석 텍스트 세팅
            viewModel.getPeriodCode()?.let{ periodCode ->
                if(periodCode != 0) {
                    // A null or zero period code leaves both buttons as they were. Code 3 gives
                    // btnAll the white rounded background and bold text and makes btnRecent
                    // clickable with action 1. Any other code, e.g. 6, selects btnRecent, sets its
                    // text to "최근 6개월" and makes it unclickable.
                    if (periodCode == 3) {
                        binding.btnAll.setTextColor(ContextCompat.getColor(binding.root.context, R.color.navy_dark))
                        binding.btnRecent.setTextColor(ContextCompat.getColor(binding.root.context, R.color.white))

                        binding.btnAll.setBackgroundResource(R.drawable.rounded_full_white_8)
                        binding.btnRecent.setBackgroundResource(0)

                        // Each setSpan call sits in its own try, so a failure there is only logged
                        // and the rest of the styling still runs.
                        val btnAllSpannable = binding.btnAll.text as Spannable
                        try {
                            btnAllSpannable.setSpan(StyleSpan(Typeface.BOLD), 0,  btnAllSpannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        } catch (e: Exception) {
                            Timber.e(e)
                        }

                        val btnRecentSpannable = binding.btnRecent.text as Spannable
                        try {
                            btnRecentSpannable.setSpan(StyleSpan(Typeface.NORMAL), 0,  btnRecentSpannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        } catch (e: Exception) {
                            Timber.e(e)
                        }

                        binding.btnRecent.setOnClickListener(ResultActionClickListener(activity = this, action = 1))
                        binding.btnRecent.isClickable = true
                    } else {

                        binding.btnAll.setTextColor(ContextCompat.getColor(binding.root.context, R.color.indigo))
                        binding.btnRecent.setTextColor(ContextCompat.getColor(binding.root.context, R.color.navy_dark))

                        binding.btnRecent.setBackgroundResource(R.drawable.rounded_full_white_8)
                        binding.btnAll.setBackgroundResource(0)

                        // Setting the text here replaces the old string, so the bold span added
                        // below covers the new label, e.g. "최근 6개월" for code 6.
                        binding.btnRecent.text = java.lang.String.format("최근 %s개월", periodCode)

                        val btnAllSpannable = binding.btnAll.text as Spannable
                        try {
                            btnAllSpannable.setSpan(StyleSpan(Typeface.NORMAL), 0,  btnAllSpannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        } catch (e: Exception) {
                            Timber.e(e)
                        }

                        val btnRecentSpannable = binding.btnRecent.text as Spannable
                        try {
                            btnRecentSpannable.setSpan(StyleSpan(Typeface.BOLD), 0,  btnRecentSpannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        } catch (e: Exception) {
                            Timber.e(e)
                        }

                        binding.btnRecent.isClickable = false
                    }
                }
            }

            // 일반 결과로 표시되는 경우 프리미엄 영역 비표시
            if(viewModel.resultData.value?.isNormalFlagged() == true) {
                // A normal-flagged result hides these three layouts and skips all premium binding,
                // so the chart, grade rows and menu rows keep whatever they showed before.
                binding.layoutContent.visibility = View.GONE
                binding.layoutHasData.visibility = View.GONE
                binding.layoutStatus.visibility = View.GONE
            } else {
                // The sub-bindings are refreshed only on the premium path, after their shared
                // viewModel holds the new result.
                tradeAnalysisBinding.invalidateAll()
                prepayPhoneBinding.invalidateAll()
                twoNumberBinding.invalidateAll()
                marketRankBinding.invalidateAll()
                gradeInfoBinding.invalidateAll()
                badgeInfoBinding.invalidateAll()
                // These listeners are set again on every emission. setOnClickListener replaces the
                // previous listener, so they do not pile up.
                tradeAnalysisBinding.btnTradeAnalyze.setOnClickListener(ResultMenuClickListener(activity = this, 2))

                prepayPhoneBinding.btnPrepayInfo.setOnClickListener(ResultActionClickListener(activity = this,  action = 3))

                twoNumberBinding.btnTwoNumberDetail.setOnClickListener(ResultSearchClickListener(activity = this, action = 3))

                badgeInfoBinding.btnBadgeInfo.setOnClickListener(ResultMenuClickListener(activity = this, action = 3))

                marketRankBinding.imgEmpty.setOnClickListener(ResultSearchClickListener(activity = this, action = 4))

                // 차트 attribute 설정
                pieChart = binding.layoutMarketRankInfo.chart
                // The chart is set up again on each emission. With percent values on, each slice
                // shows its share of the total instead of its raw value.
                pieChart!!.setUsePercentValues(true)

                pieChart!!.description.isEnabled = false
                pieChart!!.setExtraLeftOffset(0f) // (왼쪽 여백)
                pieChart!!.setExtraTopOffset(0f) // (위쪽 여백)
                pieChart!!.setExtraRightOffset(10f) // (오른쪽 여백)
                pieChart!!.setExtraBottomOffset(0f) // (아래쪽 여백)

                pieChart!!.setDragDecelerationFrictionCoef(0.95f)

                pieChart!!.setDrawHoleEnabled(true)
                pieChart!!.setHoleColor(Color.WHITE)
                // MPAndroidChart takes the hole radius as a percent of the chart radius, so 58
                // leaves a ring that covers the outer 42 percent.
                pieChart!!.setHoleRadius(58f)

                val l = pieChart!!.legend
                l.verticalAlignment = Legend.LegendVerticalAlignment.CENTER
                l.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
                l.orientation = Legend.LegendOrientation.VERTICAL
                l.setDrawInside(false)
                l.xEntrySpace = 12f
                l.yEntrySpace = 12f
                // Moves the right-aligned vertical legend left by 30 and down by 14, outside the
                // chart area because drawInside is false.
                l.xOffset = -30f
                l.yOffset = 14f

                // entry label styling
                pieChart!!.setDrawEntryLabels(false)

                // One entry per rank item. If rankInfo is null, both lists below stay empty and
                // the chart gets a data set with no slices.
                val entries: ArrayList<PieEntry> = ArrayList()

                // 조회처 이름 및 비율 목록
                val partyList = ArrayList<String>()
                viewModel.resultData.value?.searchRankStatistics?.searchRankStatisticsArray?.rankInfo?.let { rankList ->
                    for (rank in rankList) {
                        // A null category becomes an empty label and a null percent becomes 0f.
                        // Both lists are built from the same rankList, so they have the same
                        // length and index i pairs them.
                        partyList.add(rank.category ?: "")
                    }
                }
                val parties = partyList.toTypedArray()

                val valueList = ArrayList<Float>()
                viewModel.resultData.value?.searchRankStatistics?.searchRankStatisticsArray?.rankInfo?.let { rankList ->
                    for (rank in rankList) {
                        valueList.add(rank.percent ?: 0f)
                    }
                }
                val value = valueList.toTypedArray()

                // For example, ranks [(A, 60), (B, null)] give entries (60, "A") and (0, "B").
                for (i in parties.indices) {
                    entries.add(PieEntry(value[i], parties[i]))
                }

                val dataSet = PieDataSet(entries, "")
                dataSet.setDrawIcons(false)
                // A slice space of 0 dp draws the slices with no gap between them.
                dataSet.sliceSpace = com.github.mikephil.charting.utils.Utils.convertDpToPixel(0f)
                dataSet.iconsOffset = MPPointF(0f, 40f)
                dataSet.selectionShift = 5f

                // Five colours are given. When there are more slices than colours, MPAndroidChart
                // reuses them in order by index modulo the list size.
                val colors: ArrayList<Int> = ArrayList()
                colors.add(ContextCompat.getColor(this@SearchResultNoneActivity, R.color.chart_yellow1))
                colors.add(ContextCompat.getColor(this@SearchResultNoneActivity, R.color.chart_orange1))
                colors.add(ContextCompat.getColor(this@SearchResultNoneActivity, R.color.chart_green1))
                colors.add(ContextCompat.getColor(this@SearchResultNoneActivity, R.color.chart_lightblue1))
                colors.add(ContextCompat.getColor(this@SearchResultNoneActivity, R.color.chart_blue1))
                dataSet.colors = colors

                val data = PieData(dataSet)
                // PercentFormatter formats the percent that the chart computes. Values 60 and 20
                // have a total of 80, so they show as 75 % and 25 %.
                data.setValueFormatter(PercentFormatter(pieChart!!))
                data.setValueTypeface(null)
                data.setValueTextColor(ContextCompat.getColor(this@SearchResultNoneActivity, R.color.white))

                pieChart!!.data = data

                // undo all highlights
                pieChart!!.highlightValues(null)

                // Redraws the chart with the new data and with the highlights cleared.
                pieChart!!.invalidate()

                // 등급 문의하기 한줄평 영역
                gradeInfoBinding.emptyLayout.removeAllViews()

                // emptyLayout is cleared just above, so a later emission rebuilds the rows instead
                // of adding them a second time.
                val gradeList = viewModel.resultData.value?.gradeInfo?.gradeInfoArray?.gradeList
                if(!gradeList.isNullOrEmpty()) {
                    for ((pos, grade) in gradeList.withIndex()) {
                        // A grade with a null comment shows a fixed deletion notice instead of an
                        // empty row.
                        val oneLine = grade.comment ?: "요청에 의해 삭제된 평가입니다."
                        // Inflated with no parent, so the layout params from the XML root are
                        // dropped; the params are set by hand below before the view is added.
                        val view: View = layoutInflater.inflate(R.layout.item_premium_grade_oneline, null, false)

                        val root = view as LinearLayout
                        root.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)

                        // img_profile is only checked for presence. Each required child that is
                        // missing throws a NullPointerException that names the resource.
                        ViewBindings.findChildViewById<ImageView>(view, R.id.img_profile)
                            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.img_profile))
                        val bottomLine: View = ViewBindings.findChildViewById<View>(view, R.id.line_bottom)
                            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.line_bottom))
                        val txtOneline: TextView = ViewBindings.findChildViewById<TextView>(view, R.id.txt_oneline)
                            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txt_oneline))
                        txtOneline.text = oneLine

                        // The last row hides its bottom divider. With three grades, only the row
                        // at pos 2 has none.
                        if(pos == gradeList.size - 1) {
                            bottomLine.visibility = View.GONE
                        }
                        gradeInfoBinding.emptyLayout.addView(root)
                    }
                }

                // 추가 메뉴 세팅
                viewModel.resultData.value?.let{
                    // If premiumMenuInfo is null, none of the rows below is touched and each keeps
                    // its layout's visibility. Each menu item that is null hides its row, and each
                    // item that is present is bound and gets a click handler.
                    it.premiumMenuInfo?.let { premiumMenu ->

                        premiumMenu.theotherpartyInfo?.let{ detailInfo ->
                            bindInfoRow(binding.layoutAddTheotherparty, detailInfo.layoutInfo)
                            // Runs even when bindInfoRow has hidden the row because layoutInfo was
                            // null, so a hidden row still gets its background and listener.
                            binding.layoutAddTheotherparty.goDetailButton.setBackgroundResource(R.drawable.rounded_blue5)
                            binding.layoutAddTheotherparty.rootLayout.setOnClickListener(ResultMenuClickListener(activity = this, 1))

                        } ?: run { binding.layoutAddTheotherparty.rootLayout.visibility =  View.GONE }

                        // 캡쳐 검색요청
                        premiumMenu.captureInfo?.let{ detailInfo ->
                            bindInfoRow(binding.layoutAddCaptureSearch, detailInfo.layoutInfo)
                            binding.layoutAddCaptureSearch.goDetailButton.setBackgroundResource(R.drawable.rounded_blue5)
                            binding.layoutAddCaptureSearch.rootLayout.setOnClickListener(ResultActionClickListener(activity = this, action = 2))

                        } ?: run { binding.layoutAddCaptureSearch.rootLayout.visibility =  View.GONE }

                        // 피드백
                        premiumMenu.ansimInfo?.let{ detailInfo ->
                            bindInfoRow(binding.layoutAddFeedback, detailInfo.layoutInfo)
                            binding.layoutAddFeedback.goDetailButton.setBackgroundResource(R.drawable.rounded_blue)
                            // The feedback, report and account rows use listeners from an external
                            // widget package. Each is built with a numeric code (13, 15 or 10),
                            // this activity and the menu's detail info.
                            binding.layoutAddFeedback.rootLayout.setOnClickListener(com.zenrovel.sdk.cashbutton.core.widget.ActionClickListener(13, this, detailInfo))

                        } ?: run { binding.layoutAddFeedback.rootLayout.visibility =  View.GONE }

                        // 신고하기
                        premiumMenu.watchFraudInfo?.let{ detailInfo ->
                            bindInfoRow(binding.layoutAddReport, detailInfo.layoutInfo)
                            binding.layoutAddReport.goDetailButton.setBackgroundResource(R.drawable.rounded_blue)
                            binding.layoutAddReport.rootLayout.setOnClickListener(com.zenrovel.sdk.cashbutton.core.widget.TypedClickListener(15, this, detailInfo))

                        } ?: run { binding.layoutAddReport.rootLayout.visibility =  View.GONE }

                        // 계좌
                        premiumMenu.accountValidityInfo?.let{ detailInfo ->
                            bindInfoRow(binding.layoutAddAccount, detailInfo.layoutInfo)
                            binding.layoutAddAccount.goDetailButton.setBackgroundResource(R.drawable.rounded_blue)
                            binding.layoutAddAccount.rootLayout.setOnClickListener(com.zenrovel.sdk.cashbutton.core.widget.ClickActionListener(10, this, detailInfo))

                        } ?: run { binding.layoutAddAccount.rootLayout.visibility =  View.GONE }

                        // 주소
                        premiumMenu.addressSearchInfo?.let{ detailInfo ->

                            bindInfoRow(binding.layoutAddAddress, detailInfo.layoutInfo)
                            // The address row gets a green button background, while feedback,
                            // report and account use rounded_blue and the first two rows use
                            // rounded_blue5.
                            binding.layoutAddAddress.goDetailButton.setBackgroundResource(R.drawable.rounded_green)
                            binding.layoutAddAddress.rootLayout.setOnClickListener(ResultSearchClickListener(activity = this,  action = 2))

                        } ?: run { binding.layoutAddAddress.rootLayout.visibility =  View.GONE }
                    }
                }
            }
        }

        // 검색결과 데이터 존재에 따른 뷰 활성화 변경
        viewModel.loginStatus.observe(this) { hasData ->
            Timber.d("hasData : $hasData")
            // loginStatus carries the "has premium data" flag posted by checkPremiumDataNum. The
            // section shows only when that flag is true and the result is not normal-flagged, so a
            // normal result always keeps it hidden.
            if(hasData && viewModel.resultData.value?.isNormalFlagged() != true){
                binding.layoutHasData.visibility = View.VISIBLE
            } else {
                binding.layoutHasData.visibility = View.GONE
            }
        }

        // 검색결과 리다이렉션을 위한 이벤트
        viewModel.pendingResult.observe(this) { searchData ->
            if(searchData != null) {
                // Only a result with no fraudAnalysis, and no durumiInfo or a durumiInfo with
                // durumiCount 0, reopens this screen; any other result goes to the fraud screen. This
                // screen finishes either way, so the new one replaces it.
                val intent = if (searchData.fraudAnalysis == null && (searchData.durumiInfo == null || searchData.durumiInfo?.durumiCount == 0)) {
                    Intent(this, SearchResultNoneActivity::class.java)
                } else {
                    Intent(this, SearchResultFraudActivity::class.java)
                }
                // The new screen reads the result under the same "fraudSearchData" key that this
                // screen reads at the end of onCreate.
                intent.putExtra("searchType", viewModel.keyword)
                intent.putExtra("fraudSearchData", searchData)

                startActivity(intent)
                finish()
            }
        }

        // 프리미엄 상세 팝업 오픈
        viewModel.messageEvent.observe(this) { isShow ->
            if (isShow.getContentIfNotHandled() == true) {
                // The event's content is taken through getContentIfNotHandled, and only a true
                // value opens the dialog, for viewModel.selectedCategory with isAd true.
                requestReward(viewModel.selectedCategory, true)
            }
        }

        // 전달받은 검색결과 데이터로 화면 세팅
        intent.getParcelableExtra<SearchContent>("fraudSearchData")?.let { content ->
            Timber.d("setContent : $content")
            // postValue delivers the content later on the main thread, not during this call.
            viewModel.resultLiveData.postValue(content)
            // The feedback button appears only when the repository reports a first result;
            // otherwise it stays hidden.
            if (viewModel.searchRepository.getIsFirstResult()) {
                binding.feedbackButton.visibility = View.VISIBLE
                binding.feedbackButton.setOnClickListener(ResultSearchClickListener(activity = this, action = 1))
            } else {
                binding.feedbackButton.visibility = View.GONE
            }
        } ?: run {
            // A missing extra shows a short toast and finishes the screen, so nothing is drawn.
            Toast.makeText(this, "정상적인 조회 결과가 아닙니다.", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    /**
     * Copies titleText into mainText, mainText into additionalText and buttonText into the button.
     * A null info hides the whole row and sets no text.
     */
    private fun bindInfoRow(item: SearchResultAddRowBinding, info: LayoutInfo?) {
        info?.let {
            item.mainText.text = it.titleText
            item.additionalText.text = it.mainText
            item.goDetailButton.text = it.buttonText
        } ?: run {
            item.rootLayout.visibility = View.GONE
        }
    }

    // 평점 및 등급 Activity 연동
    fun openGradeList() {

        // A signed-out user gets the login dialog, and the grade list is not
        // opened.
        if (!viewModel.isUserLoggedIn()) {
            BaseActivity.showLoginRequiredDialog(
                this,
                onCancel = null,
                onLogin = null,
            )
            return
        }

        // The keyword comes from normalInfo.searchKeyword and is passed as null when the result or
        // its normalInfo is absent.
        val intent = Intent(this, GradeListActivity::class.java)
        intent.putExtra("keyword", viewModel.resultData.value?.normalInfo?.searchKeyword)
        resultLauncher.launch(intent)
    }

    /**
     * Does anything only when both url and title are non-null. For url "feedback" it asks the view
     * model for feedback. For any other url, "period" included, it sets ad.type to 1 and starts a
     * "premiumNone" fraud search with the current keyword and fraudResultEnc.
     */
    fun postRewardData(ad: AdInfo?) {
        if (ad?.url != null && ad.title != null) {
            Timber.d("getRewardProcess rewardType server : " + ad.url + ", local : " + ad.url + ", adViewBit : " + ad.type)

            when (ad.url ?: return) {
                "period" -> {
                    ad.type = 1
                    requestFraudSearch("premiumNone", viewModel.resultData.value?.normalInfo?.searchKeyword, ad, viewModel.resultData.value?.fraudResultEnc)
                }

                "feedback" -> {
                    viewModel.requestFeedback(this)
                }

                else -> {
                    ad.type = 1
                    requestFraudSearch("premiumNone", viewModel.resultData.value?.normalInfo?.searchKeyword, ad, viewModel.resultData.value?.fraudResultEnc)
                }
            }
        } else {
            Timber.d("getRewardProcess rewardType null")
        }
    }

    /**
     * Shows nothing when getDetailModel returns null for the category. In the dialog's callback, a
     * null rewardContent plays an ad with the ad's title and url, and a non-null one starts a
     * fraud search with the keyword and encrypted result of that content.
     */
    fun requestReward(category: String?, isAd: Boolean) {
        viewModel.getDetailModel(category)?.let{
            showPremiumDialog(category, it, isAd,
                object: AdEventListener {
                    override fun onAdEvent(ad: AdInfo, rewardContent: SearchContent?) {
                        if (rewardContent == null) {
                            showAds(ad.title!!, ad.url!!, ResultAdReloadListener(this@SearchResultNoneActivity))
                        } else {
                            requestFraudSearch("premiumNone", rewardContent.normalInfo?.searchKeyword, ad, rewardContent.fraudResultEnc)
                        }
                    }
                }
            )
        }
    }

    // 모든 툴팁 표시 함수
    fun showTooltip(category: String) {
        // Each category builds its own binding type, and view.root works on all of them because
        // each is a ViewBinding. An unknown category, or a category whose text is null or empty,
        // returns before any dialog is shown.
        val bottomSheetDialog = BottomSheetDialog(binding.root.context, R.style.CheatBottomSheetDialogTheme)
        val view = when(category) {
            "safety" -> {
                val premiumMenu = viewModel.resultData.value?.normalInfo?.noticeInfo
                PremiumTooltipBinding.inflate(layoutInflater).apply {
                    premiumMenu?.let { tooltip ->
                        this@apply.tvTitle.text = tooltip.msgTooltipTitle
                        this@apply.tvContent.text = tooltip.msgTooltipMain
                    }
                }
            }

            "twoNumber" -> {
                // With no two-number description, the method returns and no sheet appears.
                val desc = viewModel.getTwoNumber() ?: return
                PremiumTooltipBinding.inflate(layoutInflater).apply {
                    this@apply.tvTitle.text = "투넘버 국번호란?"

                    // Before Android N, fromHtml has no flags parameter. FROM_HTML_MODE_LEGACY
                    // gives the same legacy parsing on newer versions.
                    this@apply.tvContent.text =
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            Html.fromHtml(desc)
                        } else {
                            Html.fromHtml(desc, Html.FROM_HTML_MODE_LEGACY)
                        }
                }
            }

            "prepayPhone" -> {
                val desc = viewModel.getPrepayPhoneNumber() ?: return
                PremiumTooltipBinding.inflate(layoutInflater).apply {
                    this@apply.tvTitle.text = "선불폰이란?"
                    this@apply.tvContent.text =
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            Html.fromHtml(desc)
                        } else {
                            Html.fromHtml(desc, Html.FROM_HTML_MODE_LEGACY)
                        }
                }
            }

            "tradeFreq" -> {
                // Inflated with no parent and bound to its root, with no text set from the result.
                val inflatedView = layoutInflater.inflate(R.layout.l_premium_tooltip_trade_rate, null as ViewGroup?, false)
                RelativeLayoutBinding.bind(inflatedView)
            }
            "successRate" -> {
                PremiumTooltipBinding.inflate(layoutInflater).apply {
                    this.tvTitle.text = "거래 성공률"
                    this.tvContent.text = "99%에 가까울수록 긍정적, 50% 이상이면 정상거래 가능성이 있습니다."
                    this.imgPremiumTooltip.visibility = View.VISIBLE
                    // Glide loads the graph drawable into the image, which is made visible only
                    // for this category.
                    Glide.with(binding.root.context).load(R.drawable.ic_tooltip_success_rate_graph).into(this.imgPremiumTooltip)
                }
            }

            "grade" -> {
                val de = viewModel.resultData.value?.gradeInfo

                val gradeInfoMsg = de?.msgTooltip
                // Grade and search-statistics tooltips show only when the server sent a non-empty
                // tooltip message.
                if (gradeInfoMsg.isNullOrEmpty()) return

                PremiumTooltipCommentBinding.inflate(layoutInflater).apply {
                    tvContent.text =
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            Html.fromHtml(gradeInfoMsg)
                        } else {
                            Html.fromHtml(gradeInfoMsg, Html.FROM_HTML_MODE_LEGACY)
                        }
                    // The comment-style sheet has its own close icon, which gets a menu listener
                    // with code 0.
                    imgClose.setOnClickListener(ResultMenuClickListener(this@SearchResultNoneActivity, 0))
                }
            }

            "searchStatistics" -> {
                val data = viewModel.resultData.value?.searchRankStatistics
                val searchStatisticsMsg = data?.msgTooltip

                if (searchStatisticsMsg.isNullOrEmpty()) return

                PremiumTooltipBinding.inflate(layoutInflater).apply {
                    this.tvTitle.text = "조회처란?"
                    this.tvContent.text =
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            Html.fromHtml(searchStatisticsMsg)
                        } else {
                            Html.fromHtml(searchStatisticsMsg, Html.FROM_HTML_MODE_LEGACY)
                        }
                }
            }

            "badge" -> {
                val inflatedView = layoutInflater.inflate(R.layout.l_premium_tooltip_badge, null as ViewGroup?, false)
                RootLayoutBinding.bind(inflatedView)
            }
            else -> return
        }

        // Tapping outside the sheet closes it.
        bottomSheetDialog.setContentView(view.root)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        bottomSheetDialog.show()
    }

    // 표시할 프리미엄 데이터 개수 확인
    private fun checkPremiumDataNum() {
        // Counts the six premium sections whose showType is above 0, with a null section or a null
        // showType counting as 0. For example, trade analysis with showType 1 and grade info with
        // showType 2 give a count of 2, so true is posted. A null result gives 0 and posts false.
        val searchData = viewModel.resultData.value

        val dataCount = if (searchData == null) 0 else
            (if ((searchData.transactionAnalysis?.showType ?: 0) > 0) 1 else 0) +
            (if ((searchData.prepaidPhoneInfo?.showType ?: 0) > 0) 1 else 0) +
            (if ((searchData.twoNumberInfo?.showType ?: 0) > 0) 1 else 0) +
            (if ((searchData.holdingBadge?.showType ?: 0) > 0) 1 else 0) +
            (if ((searchData.searchRankStatistics?.showType ?: 0) > 0) 1 else 0) +
            (if ((searchData.gradeInfo?.showType ?: 0) > 0) 1 else 0)

        Timber.d("checkPremiumDataNum, $dataCount")
        if (dataCount > 0) {
            // postValue delivers the flag later on the main thread, so the loginStatus observer
            // runs after this resultData pass has finished.
            viewModel.loginStatus.postValue(true)
        } else {
            viewModel.loginStatus.postValue(false)
        }
    }

}
