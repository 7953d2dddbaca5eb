/*
 * Shows the fraud-focused search result screen: it inflates one root layout and wires its
 * sub-layouts to the shared view model. It then redraws the screen every time
 * `viewModel.resultData` emits. Each emission restyles the period header and then takes one of two
 * paths. The Durumi path shows the bottom bar. The other path rebuilds five lists of rows (cheat
 * patterns, tracking, links, one-won transfers, call records) and re-attaches section click
 * listeners. Tooltips, premium detail loading and reward handling read the same `resultData`, so
 * they reflect the most recent emission.
 */
package kr.co.allabex.allabex.ui.search.result

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.SearchContent
import kr.co.allabex.allabex.databinding.FraudAnalysisBinding
import kr.co.allabex.allabex.databinding.FraudInformationBinding
import kr.co.allabex.allabex.databinding.ItemCheatPatternBinding
import kr.co.allabex.allabex.databinding.ItemFraudCallRecordBinding
import kr.co.allabex.allabex.databinding.ItemFraudLinkBinding
import kr.co.allabex.allabex.databinding.ItemFraudRealtimeTrackingBinding
import kr.co.allabex.allabex.databinding.ItemWonTransferBinding
import kr.co.allabex.allabex.databinding.LayoutPrepayPhoneInfoBinding
import kr.co.allabex.allabex.databinding.LayoutTwoNumberInfoBinding
import kr.co.allabex.allabex.databinding.PremiumTooltipBinding
import kr.co.allabex.allabex.databinding.SearchResultBinding
import kr.co.allabex.allabex.databinding.LFraudInfoCallRecBinding
import kr.co.allabex.allabex.databinding.LFraudInfoOnetransferBinding
import kr.co.allabex.allabex.databinding.ActivitySearchResultFraudBinding
import kr.co.allabex.allabex.databinding.LFraudInfoTrackingBinding
import kr.co.allabex.allabex.interface_.AdEventListener
import kr.co.allabex.allabex.ui.ads.AdInfo
import kr.co.allabex.allabex.utils.DateFormatUtils
import kr.co.allabex.allabex.utils.LinkRouter
import timber.log.Timber

/**
 * Extends `SearchResultActivity`, from which it uses `viewModel`, the action listener classes,
 * `showPremiumDialog`, `showAds` and `requestFraudSearch`.
 */
class SearchResultFraudActivity : SearchResultActivity() {

    /**
     * Set only in `onCreate`. Reading `binding` before that assignment throws, because the getter
     * force-unwraps this field.
     */
    private var _binding: ActivitySearchResultFraudBinding? = null
    val binding: ActivitySearchResultFraudBinding get() = _binding!!

    /**
     * Each of these bindings is a child binding of `binding` and is assigned in `onCreate`. Any
     * use before `onCreate` throws an uninitialized-property exception.
     */
    lateinit var fraudInformationBinding: FraudInformationBinding
    lateinit var fraudTrackingBinding: LFraudInfoTrackingBinding
    lateinit var fraudLinkBinding: SearchResultBinding
    lateinit var fraudCallRecBinding: LFraudInfoCallRecBinding
    lateinit var fraudOneTransferBinding: LFraudInfoOnetransferBinding
    lateinit var fraudAnalysisBinding: FraudAnalysisBinding

    lateinit var fraudPrepayPhoneBinding: LayoutPrepayPhoneInfoBinding
    lateinit var fraudTwoNumBinding: LayoutTwoNumberInfoBinding

    /**
     * Runs the setup steps in a fixed order. It creates the bindings, hands `this` and `viewModel`
     * to the root and every sub-layout, then installs the toolbar. It registers observers and only
     * then posts the intent data, so the first result reaches an observer that already exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The sub-layout bindings below are pulled out of this root binding, so it must be
        // inflated first.
        _binding = ActivitySearchResultFraudBinding.inflate(layoutInflater)
        fraudAnalysisBinding = binding.layoutFraudAnalysis

        fraudPrepayPhoneBinding = binding.layoutPrepayPhoneInfo
        fraudTwoNumBinding = binding.layoutTwoNumberInfo

        fraudInformationBinding = binding.layoutFraudInfo
        fraudTrackingBinding = binding.layoutFraudRealtimeTracking
        fraudLinkBinding = binding.layoutFraudLink
        fraudCallRecBinding = binding.layoutFraudCallRecord
        fraudOneTransferBinding = binding.layoutFraudOneTransfer

        // Giving each layout the activity lets its expressions call the public handlers of this
        // class, such as the `show...Tooltip` methods.
        binding.fraudActivity = this
        binding.viewModel = viewModel

        fraudAnalysisBinding.activity = this
        fraudInformationBinding.activity = this
        fraudTrackingBinding.activity = this
        fraudLinkBinding.activity = this
        fraudCallRecBinding.activity = this
        fraudOneTransferBinding.activity = this

        fraudAnalysisBinding.viewModel = viewModel

        fraudPrepayPhoneBinding.viewModel = viewModel
        // The first buttons are wired once here. The second buttons and the section listeners are
        // wired on each non-Durumi emission further down.
        fraudPrepayPhoneBinding.firstButton.setOnClickListener(ResultActionListener(this, 0))

        fraudTwoNumBinding.viewModel = viewModel
        fraudTwoNumBinding.firstButton.setOnClickListener(TwoNumberActionListener(this, 0))

        fraudInformationBinding.viewModel = viewModel
        fraudTrackingBinding.viewModel = viewModel
        fraudLinkBinding.viewModel = viewModel
        fraudCallRecBinding.viewModel = viewModel
        fraudOneTransferBinding.viewModel = viewModel

        setContentView(binding.root)
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A transparent scrim and a transparent expanded-title colour keep the collapsing toolbar
        // from drawing a status-bar tint or a visible expanded title.
        binding.collapsingToolbar.setStatusBarScrimResource(R.color.trans)
        binding.collapsingToolbar.setExpandedTitleColor(ContextCompat.getColor(this, R.color.trans))

        // Redraws on each non-null result. A null emission changes nothing on screen.
        viewModel.resultData.observe(this) {
            if (it != null) {
                // Requests a rebind of the root layout so that its bound expressions pick up the
                // new result.
                binding.invalidateAll()

                // A period code of null or 0 skips the header restyling entirely. A code of 3
                // highlights the subtitle. Any other code replaces the title with a recent-months
                // label.
                val periodCode = viewModel.getPeriodCode()
                if (periodCode != null && periodCode != 0) {
                    // For code 3 the subtitle gets the white rounded background and bold text. The
                    // title turns white with no background and normal weight, and it becomes
                    // clickable through `TwoNumberActionListener` with index 3.
                    if (periodCode == 3) {
                        val red = ContextCompat.getColor(binding.root.context, R.color.red_dark)
                        binding.subtitle.setTextColor(red)
                        val white = ContextCompat.getColor(binding.root.context, R.color.white)
                        binding.titleText.setTextColor(white)

                        binding.subtitle.setBackgroundResource(R.drawable.rounded_full_white_8)
                        binding.titleText.setBackgroundResource(0)

                        // The casts to `Spannable` sit outside the try blocks, so only the
                        // `setSpan` calls are guarded and logged. The span covers the whole text,
                        // from 0 to its length.
                        val subtitleSpannable = binding.subtitle.text as Spannable
                        val subtitleLength = binding.subtitle.text.length
                        try {
                            subtitleSpannable.setSpan(
                                StyleSpan(Typeface.BOLD),
                                0,
                                subtitleLength,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                        val titleSpannable = binding.titleText.text as Spannable
                        val titleLength = binding.titleText.text.length
                        try {
                            titleSpannable.setSpan(
                                StyleSpan(Typeface.NORMAL),
                                0,
                                titleLength,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        } catch (e: Exception) {
                            Timber.e(e)
                        }

                        binding.titleText.setOnClickListener(TwoNumberActionListener(this, 3))
                        binding.titleText.isClickable = true
                    } else {
                        // For any other non-zero code, both texts turn dark red and the title
                        // takes the rounded background. Bold moves to the title, and the title
                        // stops being clickable.
                        val red = ContextCompat.getColor(binding.root.context, R.color.red_dark)
                        binding.subtitle.setTextColor(red)
                        val red2 = ContextCompat.getColor(binding.root.context, R.color.red_dark)
                        binding.titleText.setTextColor(red2)

                        binding.titleText.setBackgroundResource(R.drawable.rounded_full_white_8)
                        binding.subtitle.setBackgroundResource(0)

                        // The period code is used directly as the month count. For example, a code
                        // of 6 gives the text "최근 6개월".
                        val recent = "최근 ${periodCode}개월"
                        binding.titleText.text = recent

                        val subtitleSpannable = binding.subtitle.text as Spannable
                        val subtitleLength = binding.subtitle.text.length
                        try {
                            subtitleSpannable.setSpan(
                                StyleSpan(Typeface.NORMAL),
                                0,
                                subtitleLength,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                        val titleSpannable = binding.titleText.text as Spannable
                        val titleLength = binding.titleText.text.length
                        try {
                            titleSpannable.setSpan(
                                StyleSpan(Typeface.BOLD),
                                0,
                                titleLength,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        } catch (e: Exception) {
                            Timber.e(e)
                        }

                        binding.titleText.isClickable = false

                    }
                }

                // Decides whether the Durumi view replaces the regular result sections.
                val durumiInfo = viewModel.resultData.value?.durumiInfo

                // The Durumi view shows only when `durumiCount` is above 0. It is still suppressed
                // when `fraudAnalysis` exists and `cheatCount` is at least 1. Worked cases: count
                // 2, analysis present, cheatCount 1 gives false. Count 2, analysis present,
                // cheatCount 0 gives true. Count 2 with no analysis gives true. A null count is
                // treated as 0 and gives false.
                val durumiVisible = if ((durumiInfo?.durumiCount ?: 0) > 0) {
                    if (viewModel.resultData.value?.fraudAnalysis != null) {
                        /**
                         * durumiCount > 0 이더라도 fraudAnalysis가 있고 cheatCount가 1 이상이면
                         * durumi를 보여주지 않고 기존과 동일하게 결과 뷰를 보여주어야 한다.
                         */
                        if ((viewModel.resultData.value?.normalInfo?.cheatCount
                                ?: 0) >= 1
                        ) false else true
                    } else {
                        true
                    }
                } else {
                    false
                }

                // In the Durumi branch none of the sub-bindings or lists below are refreshed. Only
                // the header, the bottom bar and the divider change.
                if (durumiVisible) {
                    viewModel.resultData.value?.durumiInfo?.let { durumi ->
                        // Visible Durumi
                        if (durumi.durumiContent == null) {
                            // With no `durumiContent`, the header shows the button HTML, and the
                            // count and score texts show the top and bottom strings. A null button
                            // string becomes an empty header.
                            val button = durumi.durumiButton ?: ""
                            // Below API 24 (N), the deprecated one-argument `fromHtml` is used.
                            // From API 24 on, legacy mode is passed explicitly. The same split
                            // repeats in every HTML conversion in this class.
                            val htmlButton = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                @Suppress("DEPRECATION")
                                Html.fromHtml(button)
                            } else {
                                Html.fromHtml(button, Html.FROM_HTML_MODE_LEGACY)
                            }
                            binding.header.text = htmlButton
                            binding.countText.text = durumi.durumiTop
                            binding.scoreText.text = durumi.durumiBottom
                        } else {
                            // When content is present it fills the header alone. The count and
                            // score texts are left as they were.
                            val content = durumi.durumiContent ?: ""
                            val htmlContent = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                @Suppress("DEPRECATION")
                                Html.fromHtml(content)
                            } else {
                                Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY)
                            }
                            binding.header.text = htmlContent
                        }

                        // A null or empty `durumiUrl` attaches no click listener to the header.
                        // Any other value attaches an action listener with code 11 that carries
                        // the Durumi object.
                        if (durumi.durumiUrl == null || durumi.durumiUrl == "") {
                            // do nothing
                        } else {
                            binding.header.setOnClickListener(
                                com.zenrovel.sdk.cashbutton.core.widget.ActionClickListener(11, this, durumi)
                            )
                        }
                    }
                    // The bottom bar is shown, and the info container and footer are hidden. The
                    // divider is painted red to mark the Durumi state.
                    binding.bottomBar.visibility = View.VISIBLE
                    binding.infoContainer.visibility = View.GONE
                    binding.footer.visibility = View.GONE

                    val red = ContextCompat.getColor(binding.root.context, R.color.red)
                    binding.divider.setBackgroundColor(red)
                } else {
                    // Durumi가 없을 때: 하위 바인딩을 갱신하고 각 목록을 다시 채운다.
                    fraudAnalysisBinding.invalidateAll()
                    // Every sub-layout is invalidated so that its bound fields re-read the new
                    // result before the hand-built lists below are refilled.
                    fraudPrepayPhoneBinding.invalidateAll()
                    fraudTwoNumBinding.invalidateAll()
                    fraudInformationBinding.invalidateAll()
                    fraudTrackingBinding.invalidateAll()
                    fraudLinkBinding.invalidateAll()
                    fraudCallRecBinding.invalidateAll()
                    fraudOneTransferBinding.invalidateAll()

                    // Each list container is cleared first, because rows are appended on every
                    // emission and would otherwise pile up.
                    val vParent = fraudAnalysisBinding.layoutCheatPattern
                    vParent.removeAllViewsInLayout()

                    // The comma-separated `cheatPattern` string becomes one row per token. For
                    // example, "fraud_crypto,cheat_game" gives two rows. A null value at any step
                    // gives an empty list and no rows.
                    val list =
                        viewModel.resultData.value?.fraudAnalysis?.fraudAnalysisArray?.cheatPattern?.split(
                            ","
                        )
                            ?: arrayListOf()
                    val inflater = layoutInflater

                    for (i in list.indices) {
                        // Any token that is not matched below keeps these default cheat string and
                        // icon. Tokens are compared exactly, without trimming, so " cheat_game"
                        // also gets the default.
                        var patternId = R.string.fraud_type_cheat
                        var patternImgId = R.drawable.ic_fraud_type_cheat_black

                        when (list[i]) {
                            "fraud_crypto" -> {
                                patternId = R.string.fraud_type_crypto
                                patternImgId = R.drawable.ic_fraud_type_crypto_black
                            }
                            "cheat_game" -> {
                                patternId = R.string.fraud_type_game
                                patternImgId = R.drawable.ic_fraud_type_game_black
                            }
                            "nomanners" -> {
                                patternId = R.string.fraud_type_nomanner
                                patternImgId = R.drawable.ic_fraud_type_nomanner_black
                            }
                        }

                        // The row is inflated without a parent and then added to the container by
                        // hand.
                        val viewChild =
                            inflater.inflate(R.layout.item_cheat_pattern, null, false)
                        val viewItemBinding = ItemCheatPatternBinding.bind(viewChild)

                        // Only the first row shows the section header. Later rows hide it, so the
                        // header appears once at the top.
                        if (i == 0) {
                            viewItemBinding.txtHeader.visibility = View.VISIBLE
                        } else {
                            viewItemBinding.txtHeader.visibility = View.GONE
                        }

                        viewItemBinding.imgFraudType.setImageResource(patternImgId)
                        viewItemBinding.txtFraudType.setText(patternId)

                        vParent.addView(viewItemBinding.root)
                    }

                    val vParent2 = fraudTrackingBinding.layoutList
                    vParent2.removeAllViewsInLayout()

                    // A null or empty chaser list leaves the tracking container empty.
                    val list2 = viewModel.resultData.value?.chaserInfo?.chaserList
                    val inflater2 = layoutInflater
                    if (list2.isNullOrEmpty()) {
                        // nothing
                    } else {
                        for (i in list2.indices) {
                            val viewChild = inflater2.inflate(
                                R.layout.item_fraud_realtime_tracking,
                                null,
                                false
                            )
                            val viewItemBinding =
                                ItemFraudRealtimeTrackingBinding.bind(viewChild)
                            // Sets each row's inner layout to fill the width and wrap its height.
                            // The same layout parameters are repeated for the link, transfer and
                            // call rows.
                            viewItemBinding.linearLayout.layoutParams = RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )

                            // Each tracking row shows the site, the subject and the register date,
                            // formatted by `DateFormatUtils.formatDotDate`.
                            list2[i].let { realTimeItem ->
                                viewItemBinding.txtHeader.text = realTimeItem.cheatSite
                                viewItemBinding.txtMain.text = realTimeItem.subject
                                viewItemBinding.txtDate.text =
                                        DateFormatUtils
                                            .formatDotDate(realTimeItem.registerDate)

                                // A null `addData`, or the literal text "null", leaves the row
                                // inert. Otherwise the row gets an action listener with code 12
                                // that carries the item.
                                if (realTimeItem.addData == null || realTimeItem.addData == "null") {
                                    viewItemBinding.linearLayout.isClickable = false
                                } else {
                                    viewItemBinding.linearLayout.setOnClickListener(
                                        com.zenrovel.sdk.cashbutton.core.widget.ActionClickListener(
                                            12,
                                            this,
                                            realTimeItem
                                        )
                                    )
                                    viewItemBinding.linearLayout.isClickable = true
                                }
                            }

                            // The bottom divider is hidden on the last row only. For a three-item
                            // list, only index 2 hides it. The same rule applies to the other
                            // lists below.
                            if (i == list2.size - 1) {
                                viewItemBinding.lineBottom.visibility = View.GONE
                            }

                            vParent2.addView(viewItemBinding.root)
                        }
                    }

                    val vParent3 = fraudLinkBinding.layoutList
                    vParent3.removeAllViewsInLayout()

                    // Builds the joint-response link rows in the same way as the tracking rows,
                    // but without the site header.
                    val list3 =
                        viewModel.resultData.value?.fraudJointResponseInfo?.fraudJointResponseInfoList
                    val inflater3 = layoutInflater
                    if (list3.isNullOrEmpty()) {
                        // nothing
                    } else {
                        for (i in list3.indices) {
                            val viewChild = inflater3.inflate(R.layout.item_fraud_link, null, false)
                            val itemBinding = ItemFraudLinkBinding.bind(viewChild)
                            itemBinding.linearLayout.layoutParams = RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )

                            list3[i].let { item ->
                                itemBinding.txtMain.text = item.subject
                                itemBinding.txtDate.text =
                                        DateFormatUtils
                                            .formatDotDate(item.registerDate)

                                // The inert-row rule matches the tracking list, but the click
                                // listener here is built with code 9 and also carries the item.
                                if (item.addData == null || item.addData == "null") {
                                    itemBinding.linearLayout.isClickable = false
                                } else {
                                    itemBinding.linearLayout.isClickable = true
                                    itemBinding.linearLayout.setOnClickListener(
                                        com.zenrovel.sdk.cashbutton.core.widget.ClickActionListener(
                                            9,
                                            this,
                                            item
                                        )
                                    )
                                }
                            }

                            if (i == list3.size - 1) {
                                itemBinding.lineBottom.visibility = View.GONE
                            }

                            vParent3.addView(itemBinding.root)
                        }
                    }

                    val vParent4 = fraudOneTransferBinding.layoutList
                    vParent4.removeAllViewsInLayout()

                    // Builds the one-won transfer rows. A null or empty list leaves the container
                    // empty.
                    val list4 = viewModel.resultData.value?.account1WonInfo?.account1wonList
                    val inflater4 = layoutInflater
                    if (list4.isNullOrEmpty()) {
                        // nothing
                    } else {
                        for (i in list4.indices) {
                            val viewChild = inflater4.inflate(R.layout.item_won_transfer, null, false)
                            val itemBinding = ItemWonTransferBinding.bind(viewChild)
                            itemBinding.linearLayout.layoutParams = RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )

                            val item = list4[i]
                            // Only a `success` value of exactly 1 counts as success. A null, 0 or
                            // any other value picks red and the failed icon.
                            val success = item.success
                            val content = item.successString
                            itemBinding.txtMain.text = content
                            // 마지막 두 글자(결과)를 색상과 굵기로 강조
                            if ((content?.length ?: 0) > 2) {
                                // Only text longer than two characters gets spans, which are
                                // placed on a spannable made from the row's text. A null or short
                                // text is shown plain.
                                val spannable = SpannableString.valueOf(itemBinding.txtMain.text)
                                val colorId = if (success != null && success == 1) {
                                    R.color.blue
                                } else {
                                    R.color.red
                                }
                                val context = binding.root.context
                                // The colour and bold spans both cover the last two characters.
                                // For example, a 10-character text is styled from index 8 to index
                                // 10. Any failure while setting a span is logged, and the row is
                                // still added.
                                val colorStart = itemBinding.txtMain.length() - 2
                                val colorEnd = itemBinding.txtMain.length()
                                try {
                                    spannable.setSpan(
                                        ForegroundColorSpan(
                                            ContextCompat.getColor(context, colorId)
                                        ),
                                        colorStart,
                                        colorEnd,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                } catch (e: Exception) {
                                    Timber.e(e)
                                }
                                val boldStart = itemBinding.txtMain.length() - 2
                                val boldEnd = itemBinding.txtMain.length()
                                try {
                                    spannable.setSpan(
                                        StyleSpan(Typeface.BOLD),
                                        boldStart,
                                        boldEnd,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                } catch (e: Exception) {
                                    Timber.e(e)
                                }
                            }

                            itemBinding.imgCallType.setImageResource(
                                if (item.success != null && item.success == 1)
                                    R.drawable.ic_won_transfer_success
                                else
                                    R.drawable.ic_won_transfer_failed
                            )
                            // The timestamp is shown as received, without the date formatting used
                            // in the tracking and link lists.
                            itemBinding.txtDate.text = item.timestamp
                            if (i == list4.size - 1) {
                                itemBinding.lineBottom.visibility = View.GONE
                            }

                            vParent4.addView(itemBinding.root)
                        }
                    }

                    val vParent5 = fraudCallRecBinding.layoutList
                    vParent5.removeAllViewsInLayout()

                    // Builds the call-record rows. A null or empty list leaves the container
                    // empty.
                    val list5 = viewModel.resultData.value?.callAnswerInfo?.callAnswerList
                    val inflater5 = layoutInflater
                    if (list5.isNullOrEmpty()) {
                        // nothing
                    } else {
                        for (i in list5.indices) {
                            val viewChild = inflater5.inflate(R.layout.item_fraud_call_record, null, false)
                            val itemBinding = ItemFraudCallRecordBinding.bind(viewChild)
                            itemBinding.linearLayout.layoutParams = RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )

                            // Only a `boolValue` of exactly true shows the answered icon. A false
                            // or null value shows the missed icon.
                            itemBinding.imgCallType.setImageResource(
                                if (list5[i].boolValue == true)
                                    R.drawable.ic_fraud_call_done
                                else
                                    R.drawable.ic_fraud_call_missed
                            )
                            itemBinding.txtMain.text = list5[i].answerString
                            itemBinding.txtDate.text = list5[i].timestamp
                            if (i == list5.size - 1) {
                                itemBinding.lineBottom.visibility = View.GONE
                            }

                            vParent5.addView(itemBinding.root)
                        }
                    }

                    // Section listeners are re-attached on every non-Durumi emission. The index
                    // passed to each listener class tells apart which section's click it handles.
                    fraudAnalysisBinding.analysisButton.setOnClickListener(
                        AnalysisActionListener(
                            this,
                            0
                        )
                    )
                    fraudPrepayPhoneBinding.secondButton.setOnClickListener(
                        ResultActionListener(this, 1)
                    )
                    fraudTwoNumBinding.secondButton.setOnClickListener(
                        TwoNumberActionListener(
                            this,
                            1
                        )
                    )
                    fraudInformationBinding.tooltipButton.setOnClickListener(
                        AnalysisActionListener(this, 1)
                    )
                    fraudTrackingBinding.layoutSecond.setOnClickListener(
                        ResultActionListener(
                            this,
                            2
                        )
                    )
                    fraudLinkBinding.resultLayout.setOnClickListener(
                        TwoNumberActionListener(
                            this,
                            2
                        )
                    )
                    fraudCallRecBinding.callButton.setOnClickListener(
                        AnalysisActionListener(this, 2)
                    )
                    fraudOneTransferBinding.secondSection.setOnClickListener(
                        ResultActionListener(this, 3)
                    )
                }
            }
        }

        // The event wrapper hands its content over at most once. A value of true then reloads the
        // detail for the currently selected category, with the completion popup.
        viewModel.messageEvent.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                if (it) {
                    loadFraudDetail(viewModel.selectedCategory, true)
                }
            }
        }

        // The screen requires a `SearchContent` under "fraudSearchData". Without it, the user sees
        // a toast and the activity finishes.
        val initialData = intent.getParcelableExtra<SearchContent>("fraudSearchData")
        if (initialData == null) {
            Toast.makeText(this, "정상적인 조회 결과가 아닙니다.", Toast.LENGTH_SHORT).show()
            finish()
        } else {
            Timber.e("setContent : $initialData")
            // `postValue` delivers the data on the main thread after this call returns, so it
            // reaches observers that are already registered. This posts to `resultLiveData`, not
            // to the `resultData` observed above.
            viewModel.resultLiveData.postValue(initialData)

            // When the repository reports a first result, a clickable overlay is shown that is
            // handled by `ResultActionListener` with index 4. Otherwise the overlay stays hidden.
            if (viewModel.searchRepository.getIsFirstResult()) {
                binding.overlay.visibility = View.VISIBLE
                binding.overlay.setOnClickListener(ResultActionListener(this, 4))
            } else {
                binding.overlay.visibility = View.GONE
            }
        }
    }

    /**
     * The tooltip handlers take a `View` so that they fit a click-handler signature. They ignore
     * it and pass a fixed key to `showTooltip`.
     */
    fun showFraudCallTooltip(v: View) {
        showTooltip("fraudCallRecord")
    }

    fun showFraudInfoAnalysisTooltip(v: View) {
        showTooltip("informationAnalysis")
    }

    fun showFraudLinkTooltip(v: View) {
        showTooltip("fraudLink")
    }

    fun showRealtimeTrackingTooltip(v: View) {
        showTooltip("realtimeTracking")
    }

    fun showOneTransferTooltip(v: View) {
        showTooltip("oneTransfer")
    }

    /**
     * Routes the "cheat_link" key through `LinkRouter`, using the root view's context and a null
     * second argument.
     */
    fun btnLinkOnClick(v: View) {
        LinkRouter.openLink(
            binding.root.context,
            null,
            "cheat_link"
        )
    }

    /**
     * Does nothing when `getDetailModel` returns null for the category. Otherwise it opens the
     * premium dialog with a listener that chooses between an ad and a direct premium search.
     */
    fun loadFraudDetail(category: String?, withCompletePopup: Boolean) {
        viewModel.getDetailModel(category)?.let { item ->
            showPremiumDialog(
                category,
                item,
                withCompletePopup,
                object : AdEventListener {
                    override fun onAdEvent(adInfo: AdInfo, content: SearchContent?) {

                        // A null content shows an ad using the ad's title and URL, both
                        // force-unwrapped, so both must be non-null here. Otherwise the search
                        // reuses the content's keyword and encrypted result.
                        if (content == null) {
                            showAds(adInfo.title!!, adInfo.url!!, SearchResultRewardRetryCallback(this@SearchResultFraudActivity))
                        } else {
                            requestFraudSearch("premiumFraud", content.normalInfo?.searchKeyword, adInfo, content.fraudResultEnc)
                        }
                    }
                }
            )
        }

    }

    /**
     * Needs both `url` and `title` on the ad. If either is null, the call only logs, so a null
     * `adInfo` also ends here.
     */
    fun handleRewardResult(adInfo: AdInfo?) {
        if (adInfo?.url == null || adInfo.title == null) {
            Timber.e("getRewardProcess rewardType null")
        } else {
            Timber.e("getRewardProcess rewardType server : ${adInfo.url}, local : ${adInfo.url}, adViewBit : ${adInfo.type}")

            if (adInfo.url != null) {
                // Sets the ad type to 1 before the request, so `requestFraudSearch` receives the
                // updated object.
                adInfo.type = 1
            } else {
                return
            }

            // Uses the keyword and encrypted result of the latest `resultData` emission, not any
            // content passed along with the reward.
            requestFraudSearch("premiumFraud", viewModel.resultData.value?.normalInfo?.searchKeyword, adInfo, viewModel.resultData.value?.fraudResultEnc)
        }

    }

    /**
     * Builds a bottom sheet whose title and body depend on the key. Every `return` inside the
     * `when` exits before `show`, so the sheet is never displayed for an unknown key or for
     * missing data.
     */
    fun showTooltip(tooltip: String) {
        val dialog = BottomSheetDialog(binding.root.context, R.style.CheatBottomSheetDialogTheme)
        val bindTooltip = PremiumTooltipBinding.inflate(layoutInflater)

        bindTooltip.apply {
            when (tooltip) {
                "prepayPhone" -> {
                    // A null prepaid-phone text returns early, so no sheet appears. The two-number
                    // key follows the same rule.
                    viewModel.getPrepayPhoneNumber()?.let { phone ->
                        titleView.setText(R.string.tooltip_title_prepaid_phone)
                        contentView.text = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            @Suppress("DEPRECATION")
                            Html.fromHtml(phone)
                        } else {
                            Html.fromHtml(phone, Html.FROM_HTML_MODE_LEGACY)
                        }
                    } ?: return
                }

                "twoNumber" -> {
                    viewModel.getTwoNumber()?.let { number ->
                        titleView.setText(R.string.tooltip_title_two_num)
                        val spannedText = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            @Suppress("DEPRECATION")
                            Html.fromHtml(number)
                        } else {
                            Html.fromHtml(number, Html.FROM_HTML_MODE_LEGACY)
                        }
                        contentView.text = spannedText
                    } ?: return
                }

                "informationAnalysis" -> {
                    // The analysis, call-record and one-transfer tooltips need a non-empty
                    // `msgTooltip`. A null or empty message returns without showing a sheet.
                    val msgTooltip = viewModel.resultData.value?.informationAnalysis?.msgTooltip

                    if (msgTooltip.isNullOrEmpty()) {
                        return
                    }

                    titleView.setText(R.string.tooltip_title_information_analysis)
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        @Suppress("DEPRECATION")
                        contentView.text = Html.fromHtml(msgTooltip)
                    } else {
                        contentView.text =
                            Html.fromHtml(msgTooltip, Html.FROM_HTML_MODE_LEGACY)
                    }
                }

                "fraudCallRecord" -> {
                    val msgTooltip = viewModel.resultData.value?.callAnswerInfo?.msgTooltip
                    if (msgTooltip.isNullOrEmpty()) {
                        return
                    }

                    titleView.setText(R.string.tooltip_title_fraud_call_record)
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        @Suppress("DEPRECATION")
                        contentView.text = Html.fromHtml(msgTooltip)
                    } else {
                        contentView.text =
                            Html.fromHtml(msgTooltip, Html.FROM_HTML_MODE_LEGACY)
                    }

                    // An image URL, when present, is loaded with Glide into the icon, and the icon
                    // is made visible. Without one, the icon keeps its layout default.
                    val imgTooltip = viewModel.resultData.value?.callAnswerInfo?.imgTooltip

                    if (!imgTooltip.isNullOrEmpty()) {
                        Glide
                            .with(this@SearchResultFraudActivity)
                            .load(imgTooltip)
                            .into(bindTooltip.icon)

                        bindTooltip.icon.visibility = View.VISIBLE
                    }
                }

                "oneTransfer" -> {
                    val msgTooltip = viewModel.resultData.value?.account1WonInfo?.msgTooltip

                    if (msgTooltip.isNullOrEmpty()) {
                        return
                    }

                    titleView.setText(R.string.tooltip_title_onetransfer)
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        @Suppress("DEPRECATION")
                        contentView.text = Html.fromHtml(msgTooltip)
                    } else {
                        contentView.text =
                            Html.fromHtml(msgTooltip, Html.FROM_HTML_MODE_LEGACY)
                    }

                    val imgTooltip = viewModel.resultData.value?.account1WonInfo?.imgTooltip

                    if (!imgTooltip.isNullOrEmpty()) {
                        Glide
                            .with(this@SearchResultFraudActivity)
                            .load(imgTooltip)
                            .into(bindTooltip.icon)

                        bindTooltip.icon.visibility = View.VISIBLE
                    }
                }

                "fraudLink" -> {
                    titleView.setText(R.string.tooltip_title_fraud_link)

                    // When the response carries no notice, the body falls back to the fixed link
                    // tooltip string.
                    viewModel.resultData.value?.fraudJointResponseInfo?.fraudJointResponseNotice?.let {
                        contentView.text = it
                    } ?: run {
                        contentView.setText(R.string.tooltip_main_fraud_link)
                    }
                }

                "realtimeTracking" -> {
                    // Uses only string resources, so this tooltip always shows regardless of the
                    // result data.
                    titleView.setText(R.string.tooltip_title_fraud_realtime_tracking)
                    contentView.setText(R.string.tooltip_main_fraud_realtime_tracking)
                }

                else -> {
                    return
                }
            }
        }

        // Touching outside the sheet dismisses it.
        dialog.setContentView(bindTooltip.root)
        dialog.setCanceledOnTouchOutside(true)

        dialog.show()
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
