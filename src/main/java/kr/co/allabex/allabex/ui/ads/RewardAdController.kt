/*
 * Base activity for rewarded ads. initAdMob preloads an AdMob ad and marks it ready through
 * adState. showAds and showRewardAd then show it at once, wait up to 5000 ms for a load still in
 * flight, or start a direct load that shows the ad as soon as it arrives. When a direct AdMob load
 * fails, loadPangleAd requests a Pangle ad instead. The fields are shared with the listener
 * classes, which set rewardEarned, rewardInfo and pangleRewarded when a reward is earned. The
 * companion also builds a bottom sheet that offers a subscription or runs a given callback.
 */
package kr.co.allabex.allabex.ui.ads

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.PremiumDialogInfo
import kr.co.allabex.allabex.databinding.DialogBottomPremiumBinding
import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.ui.my.subscription.PremiumSubsActivity
import kr.co.allabex.allabex.utils.DeviceUtils
import kr.co.allabex.allabex.utils.SoundUtils
import timber.log.Timber

open class RewardAdController : BaseActivity() {
    /**
     * Assigned in each AdMob onAdLoaded before adState.enabled becomes true, so the !! in the show
     * paths holds whenever enabled is true.
     */
    var rewardedAd:RewardedAd? = null
    /**
     * Reset to false by showRewardAd and by both direct loads. Set to true only by the
     * earned-reward listeners of the showRewardAd paths.
     */
    var rewardEarned = false
    /**
     * A fresh notifier is made for each load, and only initAdMob's onAdLoaded sets enabled. It
     * stays null until initAdMob or a direct load runs, and the show paths treat null as not
     * ready.
     */
    var adState : ChangeNotifier? = null
    var rewardInfo : AdInfo? = null  // 보상 타입 저장

    /**
     * True only from the start of initAdMob until its load succeeds or fails. The show paths use
     * it to choose between waiting and loading directly.
     */
    var isLoading = false
    /**
     * When true, the next showAds or showRewardAd skips the preloaded ad and starts a direct load,
     * which clears the flag again.
     */
    var loadFailed = false  // 광고 로드 실패했는지 체크
    var loadErrorMessage: String? = null
    /**
     * Set by the waiting listener just before it shows the ad, so the 5000 ms timeout does not
     * start a second load.
     */
    var pendingShow = false  // 광고 표시 대기 중인지 체크

    var pangleAd: PAGRewardedAd? = null
    /**
     * Reset by loadPangleAd before each Pangle request and set by PangleRewardListener, so it
     * reflects only the current Pangle ad.
     */
    var pangleRewarded = false
    /**
     * Reused only by initAdMob; the direct loads build a new request each time.
     */
    val adRequest = AdRequest.Builder().build()

    // 구독 페이지 결과 대기 런처
    val subsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { _ ->
        finish()
    }

    // 광고 시청 전 안내 다이얼로그 표시
    protected fun showFraudInfo(infoData: PremiumDialogInfo?, callback: () -> Unit) {
        showFraudInfoDialog(this, infoData, callback)
    }
    
    /**
     * Whatever result the subscription screen returns, subsLauncher finishes this activity.
     */
    fun openSubscription() {
        val intent = Intent(this, PremiumSubsActivity::class.java)
        subsLauncher.launch(intent)
    }



    // 광고 로드
    fun initAdMob(rewardCallback: AdLoadCallback) {

        Timber.d("initAdMob 진입")
        // Resetting these together starts a new load cycle. The new ChangeNotifier carries no
        // listener from the previous one.
        isLoading = true
        loadFailed = false
        adState = ChangeNotifier()
        pendingShow = false

        // Ads play muted in silent or vibrate mode without headphones, when isRingAudible is true.
        MobileAds.setAppMuted(SoundUtils.isRingAudible(this))  // 광고 음소거 여부도 핸드폰에 맞춰서

        // 매니페스트 메타데이터에서 광고 ID 읽어오기 Start
        var adUnitId: String? = null
        try {
            // The ad unit ID comes from the manifest meta-data key admob_unit_id. If metaData is
            // null or the lookup throws, adUnitId stays null and the error is only logged.
            val ai = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            val bundle = ai.metaData
            adUnitId = bundle?.getString("admob_unit_id")
        } catch (e: Exception) {
            Timber.e(e)
        }
        // end
        val finalAdUnitId = adUnitId ?: ""    // 광고 ID가 없으면 빈 문자열 사용
        // The result arrives later through this callback, so isLoading stays true until one of its
        // methods runs.
        RewardedAd.load(this, finalAdUnitId, adRequest, object : RewardedAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                // Failure clears isLoading without touching adState, so a listener waiting in
                // showAds is never called. Its 5000 ms timeout then sees pendingShow false and
                // starts a direct load.
                isLoading = false
                super.onAdFailedToLoad(adError)
                Timber.d("onAdFailedToLoad 1: ${adError.message}")
                loadFailed = true  // 로드 실패!
                try {
                    val format = getString(R.string.ads_init_error)
                    // The error code and message fill the two format arguments of ads_init_error.
                    // A NullPointerException here is logged, and loadErrorMessage keeps its
                    // previous value.
                    loadErrorMessage = java.lang.String.format(
                        format,
                        *arrayOf(
                            adError.code,
                            adError.message
                        )
                    )
                }
                catch (e: NullPointerException) { Timber.e(e) }
            }

            override fun onAdLoaded(ad: RewardedAd) {
                Timber.d("onAdLoaded 1")
                rewardedAd = ad
                // FullScreenAdCallback receives the callback given to initAdMob, together with
                // this controller.
                ad.fullScreenContentCallback = FullScreenAdCallback(this@RewardAdController, rewardCallback)

                // enabled must be true before onChange runs, because the waiting listener in the
                // show paths checks it before showing the ad.
                adState?.apply {
                    enabled = true
                    listener?.onChange()
                }
                isLoading = false
            }
        })
    }



    // 광고 시청
    fun showAds(advalue: String, type: String, adLoadCallback: AdLoadCallback?) {
        Timber.d("showAds, advalue : $advalue, type : $type")
        // With no network, the error is shown and no state changes.
        if (!DeviceUtils.isNetworkConnected()) {
            showNetworkError();return}

        // Cleared so that only a reward earned during this showing sets rewardInfo.
        rewardInfo = null

        if (loadFailed) {
            // 이전 로드 실패! 직접 로드 시도...
            startDirectAdsWithInfo(advalue, type, adLoadCallback) ;return
        }

        // Example: after initAdMob's load succeeded, enabled is true and the ad is shown at once
        // with AdRewardListener type 0.
        if (adState?.enabled == true) {
            // 광고 준비 완료! 바로 표시
            rewardedAd!!.show(this, AdRewardListener(this,advalue, type, 0))
        } else {
            Timber.d("The rewarded ad wasn't loaded yet, isloading 2 : $isLoading")
            // While the preload is still running, a listener waits for it. If onAdLoaded arrives
            // within 5000 ms, the ad is shown and pendingShow blocks the timeout; otherwise the
            // timeout starts a direct load with the same advalue and type.
            if (isLoading==true) {
                // 로딩 중 → 세션으로 대기
                connectServer(isSilentMode = true)
                // This replaces any earlier listener on the notifier and shows nothing unless
                // enabled is true when onChange runs.
                adState?.listener = FunctionChangeListener {
                    stopSession()  // 1회성 session
                    // 완료 후 실행할 코드
                    if (adState?.enabled == true) {
                        pendingShow = true
                        rewardedAd!!.show(this, AdRewardListener(this, advalue, type, 1))
                    }
                }
                // 타임아웃
                Handler(Looper.getMainLooper()).postDelayed(
                    { if (!pendingShow) startDirectAdsWithInfo(advalue, type, adLoadCallback) }, 5000
                )
            } else {
                // 초기 로드 전 → 즉시 재시도
                startDirectAdsWithInfo(advalue, type, adLoadCallback)
            }
        }
    }


    // 광고 로드해서 보상 지급
    fun showRewardAd(adLoadCallback: AdLoadCallback?) {
        // Same flow as showAds, but the reward is recorded in rewardEarned instead of rewardInfo.
        if (!DeviceUtils.isNetworkConnected()) { showNetworkError();return }

        rewardEarned = false

        if (loadFailed) {
            startDirectAds(adLoadCallback);return
        }

        if (adState?.enabled == true) {
            rewardedAd!!.show(this, RewardListener(this, 0))
        } else {
            Timber.d("The rewarded ad wasn't loaded yet, is loading 1 : $isLoading")
            if (isLoading==true) {
                connectServer(isSilentMode = true)
                adState?.listener = FunctionChangeListener {
                    stopSession()  // 1회성 session
                    // 완료 후 실행할 코드
                    if (adState?.enabled == true) {
                        pendingShow = true
                        // Sets the same flag that RewardListener sets in the other paths.
                        rewardedAd!!.show(this, OnUserEarnedRewardListener { rewardEarned = true }) }
                }
                // If the preload has not shown the ad within 5000 ms, a direct load takes its
                // place.
                Handler(Looper.getMainLooper()).postDelayed({ if (!pendingShow) startDirectAds(adLoadCallback) }, 5000)
            } else {
                startDirectAds(adLoadCallback) } }
    }

    // 광고 로드
    private fun startDirectAdsWithInfo(advalue: String, type: String, adLoadCallback: AdLoadCallback?) {
        // Loads a new AdMob ad and shows it as soon as it arrives through DirectAdLoadCallback,
        // which keeps advalue and type for rewardInfo.
        connectServer(isSilentMode = true)
        Timber.d("startDirectAds 진입 2")
        rewardEarned = false
        loadFailed = false
        adState?.listener = null
        // After this replacement, a preload that finishes late marks the new notifier enabled, but
        // that notifier has a null listener, so nothing is shown.
        adState = ChangeNotifier()
        pendingShow = false
        MobileAds.setAppMuted(SoundUtils.isRingAudible(this))

        // ADMOB 광고 ID 로드
        var adId: String? = null
        try {
            val ai = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            val bundle = ai.metaData
            adId = bundle?.getString("admob_unit_id")
        } catch (e: Exception) { Timber.e(e) }
        val rewardEnabled = adId ?: ""

        // 광고 로드
        RewardedAd.load(
            this,
            rewardEnabled,
            AdRequest.Builder().build(),
            DirectAdLoadCallback(
                advalue,
                type,
                this,
                adLoadCallback
            )
        )
    }

    // 광고 로드
    private fun startDirectAds(adLoadCallback: AdLoadCallback?) {
        // Same steps as startDirectAdsWithInfo, except the shown ad reports through RewardListener
        // and a failure falls back to Pangle with no rewardInfo.
        connectServer(isSilentMode = true)
        Timber.d("startDirectAds 진입 1")
        loadFailed = false
        rewardEarned = false
        adState?.listener = null
        adState = ChangeNotifier()
        pendingShow = false
        MobileAds.setAppMuted(SoundUtils.isRingAudible(this))

        // 매니페스트 메타데이터에서 광고 ID 읽어오기 Start
        var adUnitId: String? = null
        try {
            val ai = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            val bundle = ai.metaData
            adUnitId = bundle?.getString("admob_unit_id")
        } catch (e: Exception) { Timber.e(e)}
        // end
        val finalAdUnitId = adUnitId ?: ""
        RewardedAd.load(this, finalAdUnitId, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            @SuppressLint("StringFormatMatches")
            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                stopSession()
                Timber.d("onAdFailedToLoad 2 : $adError")
                loadFailed = true
                try {
                    val format = getString(R.string.ads_init_error)
                    loadErrorMessage = java.lang.String.format(
                        format,
                        *arrayOf(
                            adError.code,
                            adError.message
                        )
                    )
                }
                catch (e: NullPointerException) { Timber.e(e) }
                // Passing null rewardInfo means PangleRewardLoadListener receives no reward data
                // from this path.
                loadPangleAd(this@RewardAdController, null, adLoadCallback)
            }

            override fun onAdLoaded(rewardedAd: RewardedAd) {
                super.onAdLoaded(rewardedAd)
                stopSession()
                Timber.d("onAdLoaded 2")
                this@RewardAdController.rewardedAd = rewardedAd
                // adLoadCallback must be non-null when the ad loads, since the !! throws
                // otherwise.
                rewardedAd.fullScreenContentCallback = FullScreenAdCallback(this@RewardAdController, adLoadCallback!!)
                // The ad is shown as soon as it loads, with RewardListener type 1 setting
                // rewardEarned.
                this@RewardAdController.rewardedAd!!.show(
                    this@RewardAdController,
                    RewardListener(
                        this@RewardAdController,
                        1
                    )
                )
            }
        })
    }


    // 직접 로드
    private class DirectAdLoadCallback(
        private val advalue: String,
        private val type: String,
        private val activity: RewardAdController,
        private val callback: AdLoadCallback?
    ) : RewardedAdLoadCallback() {
        /**
         * Before falling back to Pangle, rewardInfo is built from advalue and type so
         * PangleRewardLoadListener receives it. Unlike the AdMob path, it is filled before any
         * reward is earned.
         */
        @SuppressLint("StringFormatMatches")
        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            super.onAdFailedToLoad(loadAdError)
            activity.stopSession()
            Timber.d("onAdFailedToLoad 3 : $loadAdError")
            activity.loadFailed = true
            try {
                activity.loadErrorMessage = java.lang.String.format(
                    activity.getString(R.string.ads_init_error),
                    loadAdError.code,
                    loadAdError.message
                )
            } catch (e: NullPointerException) { Timber.e(e)}
            activity.rewardInfo = AdInfo().apply { title = advalue; url = this@DirectAdLoadCallback.type }

            loadPangleAd(activity, activity.rewardInfo, callback)
        }

        override fun onAdLoaded(ad: RewardedAd) {
            super.onAdLoaded(ad)
            activity.stopSession()
            Timber.d("onAdLoaded 3")
            activity.rewardedAd = ad
            // callback must be non-null here, as in startDirectAds.
            ad.fullScreenContentCallback = FullScreenAdCallback(activity, callback!!)
            activity.rewardedAd!!.show(
                activity,
                OnUserEarnedRewardListener {
                    // rewardInfo is set only once the user earns the reward; closing early leaves
                    // it null, as showAds cleared it.
                    activity.rewardInfo = AdInfo().apply { title = advalue; url = this@DirectAdLoadCallback.type }
                }
            )
        }
    }

    companion object {
        // Pangle 광고 로드
        private fun loadPangleAd(activity: RewardAdController, rewardInfo: AdInfo?, callback: AdLoadCallback?) {
            // pangleRewarded is reset before the request, so a reward from an earlier Pangle ad
            // cannot count for this one.
            activity.connectServer(isSilentMode = true)
            activity.pangleRewarded = false
            Timber.d("initPangleAds 진입")
            // The load result goes to PangleRewardLoadListener with the same activity, rewardInfo
            // and callback.
            PAGRewardedAd.loadAd("YOUR_PANGLE_PLACEMENT_ID", PAGRewardedRequest(), PangleRewardLoadListener(activity, rewardInfo, callback))
        }

        /**
         * Alias of showFraudInfoDialog with the same arguments.
         */
        fun show(activity: RewardAdController, infoData: PremiumDialogInfo?, callback: () -> Unit) = showFraudInfoDialog(activity, infoData, callback)

        /**
         * A null infoData shows the invalid_request toast and no dialog.
         */
        fun showFraudInfoDialog(activity: RewardAdController, infoData: PremiumDialogInfo?, callback: () -> Unit) {

            // 빈 경우 처리
            if (infoData == null) { activity.showToastRes(R.string.invalid_request); return}

            // Dialog 초기화
            val bottomSheetDialog = BottomSheetDialog(activity, R.style.CheatBottomSheetDialogTheme)
            val binding = DialogBottomPremiumBinding.inflate(activity.layoutInflater)
            bottomSheetDialog.setContentView(binding.root)
            // Tapping outside closes the sheet without running the callback.
            bottomSheetDialog.setCanceledOnTouchOutside(true)

            // 주요 텍스트 용도별 필드 채우기
            binding.txtTitle.text = infoData.titleText
            binding.txtMain.text = infoData.mainText

            // 추가글 null, 공백 처리
            if (!infoData.addText.isNullOrEmpty()) {
                // If addText is null or empty, txtAdditional keeps the visibility set by the
                // layout.
                binding.txtAdditional.text = infoData.addText
                binding.txtAdditional.visibility = View.VISIBLE
            }

            // "가입" 버튼
            binding.btnLeft.apply {
                setText(R.string.btn_premium_signup)
                setOnClickListener {
                    // The sheet is dismissed before the subscription screen opens; returning from
                    // that screen finishes the activity.
                    bottomSheetDialog.dismiss()
                    activity.openSubscription()
                }
            }

            // 버튼 2용 조건부 동작 ( 2번째 버튼 동작 정의)
            binding.btnRight.apply {
                text = infoData.btnText
                // Type 0 dismisses the sheet before invoking the callback.
                setOnClickListener(
                    CallbackClickListener(
                        bottomSheetDialog,
                        callback,
                        0
                    )
                )
            }

            // 프리미엄 값이 없어 항상 두 버튼 레이아웃이 표시됨
            val isPremium: Boolean? = null
            val twoButtonLayout = binding.layoutBottomTwoBtn
            val fullButton = binding.btnPremiumFull
            if (isPremium == true) {
                fullButton.visibility = View.VISIBLE
                twoButtonLayout.visibility = View.GONE
            } else {
                fullButton.visibility = View.GONE
                twoButtonLayout.visibility = View.VISIBLE
            }

            // 다이얼로그 표시
            bottomSheetDialog.show()
        }
    }
}
