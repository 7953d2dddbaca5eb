/*
 * Base screen for a search result: it reads the keyword and masking mode from the launching
 * intent, listens to the view model's UI messages to raise notice or name-check dialogs, and sends
 * fraud searches through the view model's repository. requestFraudSearch shows a loading
 * indicator, logs an analytics event, then subscribes to the repository call with response and
 * error consumers that are given this activity. showPremiumDialog builds a bottom sheet whose
 * buttons depend on the dialog info's button type and hand the chosen reward back through an
 * AdEventListener. The toolbar's up action and the back key call restartApp when this screen is
 * the task root.
 */
package kr.co.allabex.allabex.ui.search.result

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import kr.co.allabex.allabex.App
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.PremiumRequestInfo
import kr.co.allabex.allabex.data.model.ProgressDialogModel
import kr.co.allabex.allabex.databinding.DialogBottomPremiumBinding
import kr.co.allabex.allabex.interface_.AdEventListener
import kr.co.allabex.allabex.ui.ads.AdInfo
import kr.co.allabex.allabex.ui.ads.RewardAdController
import kr.co.allabex.allabex.ui.my.profile.NameAuthActivity
import kr.co.allabex.allabex.ui.base.EmptyCallback
import kr.co.allabex.allabex.utils.DialogHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

open class SearchResultActivity : RewardAdController() {


    companion object {
        /**
         * Masking mode used when the intent carries no "enc" extra.
         */
        private const val DEFAULT_VALUE3 = 0
    }

    /**
     * Assigned in onCreate; requestFraudSearch logs through it, so calling that method before
     * onCreate would throw an uninitialized-property error.
     */
    lateinit var mFirebaseAnalytics: FirebaseAnalytics

    private val gson = Gson()



    private val searchViewModel: SearchResultViewModel by viewModel()

    /**
     * Public accessor for the Koin-injected view model, so listeners and consumers outside this
     * class can reach its repositories and state.
     */
    val viewModel: SearchResultViewModel
        get() = searchViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)

        observeViewModel(viewModel)
        // keyword comes from the "searchType" extra and may be null; requestFraudSearch compares
        // it with "crypto" to set the crypto flag.
        viewModel.keyword = intent.getStringExtra("searchType")
        viewModel.maskingMode = intent.getIntExtra("enc", DEFAULT_VALUE3)

        with(viewModel) {
            // Only the message types "name_check" and "normal" raise a dialog; any other type,
            // including null, is ignored. A null name-check text becomes an empty string, while a
            // null "normal" text is passed through unchanged.
            uiState.observe(this@SearchResultActivity) { msg ->
                when (msg.type) {
                    "name_check" -> {
                        showNameCheckDialog(msg.msg ?: "")
                    }
                    "normal" -> {
                        DialogHelper.showSingleButtonDialog(this@SearchResultActivity,
                            titleRes = R.string.dialog_title_notice,
                            mainText = msg.msg,
                            confirmTextRes = R.string.dialog_btn_ok,
                            isCancelable = false) { }
                    }
                }
            }
        }
    }




    /**
     * Runs a fraud search for keyword. rewardEnc only tags the analytics event, rewardType
     * supplies the category, type and title sent to the repository, and mask is only logged. The
     * loading indicator shown here is not dismissed anywhere in this method.
     */
    fun requestFraudSearch(rewardEnc: String?, keyword: String?, rewardType: AdInfo?, mask: String?) {
        Timber.d("fraudSearch 진입, keyword :  $keyword, rewardType : $rewardType, enc : $mask")
        val progressMsg = getString(R.string.progress_search)
        App.getInstance().showLoading(this@SearchResultActivity, progressMsg, false, EmptyCallback)

        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "fraud_search")
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, rewardEnc)
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "button")
        // Records the search as a select-content event with rewardEnc as the item id before the
        // request is sent.
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)

        // For the "period" category no previous result token is sent; for any other category,
        // including a null rewardType, the token from the currently loaded result is passed, and
        // it is null until a result has arrived.
        with(viewModel) {
            // Stored on the view model before the request; it is null when no reward info is
            // given.
            selectedCategory = rewardType?.url
            showProgress(ProgressDialogModel(isShowing = false, isCancelable = false))
            // The crypto flag is 1 only when the view model keyword is exactly "crypto".
            searchRepository.fetchFraudSearch(
                keyword,
                0,
                if (this.keyword == "crypto") 1 else 0,
                0,
                rewardType?.type,
                null,
                rewardType?.title,
                when (rewardType?.url) {
                    "period" -> null
                    else -> resultData.value?.fraudResultEnc
                },
                null
            ).subscribe(SearchResponseConsumer(this), SearchErrorConsumer(this))
        }
    }

    /** Asks for real-name authentication; the right button opens NameAuthActivity. */
    fun showNameCheckDialog(msg: String) {
        showTwoButtonSheet(msg, getString(R.string.dialog_btn_ok), {}) {
            startActivity(Intent(this, NameAuthActivity::class.java))
        }
    }

    //region 프리미엄 가입 유도 바텀시트
    fun showPremiumDialog(rewardURL: String?, premiumInfo: PremiumRequestInfo, isVisualPremium: Boolean, callback: AdEventListener) {
        // Nothing is shown when premiumDialogInfo is null; inside this block, titleText, mainText,
        // addText, buttonType and the button texts are read from that dialog info.
        with(premiumInfo.premiumDialogInfo) {
            if (this != null) {
                val adType = premiumInfo.premiumRequestType
                val requirePoint = premiumInfo.premiumPoint

                val dialog = BottomSheetDialog(this@SearchResultActivity, R.style.CheatBottomSheetDialogTheme)
                val sheetBinding = DialogBottomPremiumBinding.inflate(layoutInflater)
                dialog.setContentView(sheetBinding.root)

                val txtAdditional: TextView = sheetBinding.txtAdditional
                dialog.setCanceledOnTouchOutside(true)

                try {
                    sheetBinding.txtTitle.text = titleText
                    sheetBinding.txtMain.text = mainText

                    // The extra text line keeps its inflated state unless addText is non-null and
                    // non-empty.
                    if (addText != null && addText != "") {
                        txtAdditional.text = addText
                        txtAdditional.visibility = View.VISIBLE
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }

                Timber.e("내 포인트 : + ${viewModel.userRepository.getMemberPoint()}, 필요 포인트 : $requirePoint")

                val bottomTwoBtnLayout = sheetBinding.layoutBottomTwoBtn
                val btnLeft = sheetBinding.btnLeft
                val btnRight = sheetBinding.btnRight

                val btnPremiumFull = sheetBinding.btnPremiumFull
                //시각화 프리미엄이 아니고 buttonType == point일 때, 포인트 버튼 생성
                if (!isVisualPremium && buttonType == "point") {
                    btnPremiumFull.visibility = View.GONE

                    // Both two-button layouts put the subscription signup on the left button.
                    btnLeft.setText(R.string.btn_premium_signup)
                    btnLeft.setOnClickListener {
                        dialog.dismiss()
                        openSubscription()
                    }

                    btnRight.text = btnPointText
                    btnRight.setOnClickListener {
                        dialog.dismiss()
                        // For the point choice, the sheet is dismissed first, then the callback
                        // receives reward type 0 together with the current result data.
                        callback.onAdEvent(AdInfo().apply {
                            title = adType
                            url = rewardURL
                            type = 0
                        }, viewModel.resultData.value)
                    }

                    bottomTwoBtnLayout.visibility = View.VISIBLE
                }
                //buttonType == ad일 때, AD버튼 생성
                else if (buttonType == "ad") {
                    btnPremiumFull.visibility = View.GONE

                    bottomTwoBtnLayout.visibility = View.VISIBLE


                    btnLeft.setText(R.string.btn_premium_signup)
                    btnLeft.setOnClickListener {
                        dialog.dismiss()
                        openSubscription()
                    }

                    btnRight.text = btnAdText
                    btnRight.setOnClickListener {
                        dialog.dismiss()
                        // Unlike the point path, type keeps its AdInfo default and no result data
                        // is passed.
                        callback.onAdEvent(AdInfo().apply {
                            title = adType
                            url = rewardURL
                        }, null)
                    }
                } else {
                    bottomTwoBtnLayout.visibility = View.GONE

                    btnPremiumFull.visibility = View.VISIBLE
                    btnPremiumFull.setText(R.string.btn_premium_signup)
                    btnPremiumFull.setOnClickListener(com.zenrovel.sdk.cashbutton.core.widget.ActionClickListener(10, dialog, this@SearchResultActivity))
                }

                dialog.show()
            }
        }
    }
    //endregion

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.apply {
            // Adds one share item with id 756 in group 18; onOptionsItemSelected matches on that
            // id.
            add(18, 756, 0, "Share").apply {
                setIcon(R.drawable.ic_share_white_24dp)
                setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            756 -> {
                // Shares the current result's link, which is null if no result has loaded; this
                // branch then falls through to the superclass call.
                shareLink(viewModel.resultData.value?.normalInfo?.shareLink, "cheat_detail")
            }

            android.R.id.home -> {
                // restartApp is called before finish only when this activity is the task root, and
                // the item is then reported as handled.
                if (isTaskRoot) {
                    restartApp()
                }
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // This is the same task-root check as the up action, but here it runs after the default
        // back handling.
        super.onBackPressed()
        if (isTaskRoot) {
            restartApp()
        }
    }

    override fun finish() {
        super.finish()
        // Applied on every finish, including the up-navigation path, so that closing this screen
        // uses the close animations.
        overridePendingTransition(R.anim.activity_close_in, R.anim.activity_close_out)
    }
}
