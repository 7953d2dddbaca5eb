/*
 * Runs the home search screen: it inflates a SearchBinding layout, attaches a Koin-supplied
 * SearchViewModel, and opens the search tabs activity whenever the search bar is tapped. Menu,
 * content and banner lists are filled by observers that are registered once the view exists. The
 * view model drives dialogs through one-shot Event values: a true searchEnabledEvent runs a chain
 * of permission, overlay, user and daily-dismissal checks, and may republish the last banner item
 * as cheatItemEvent, whose observer builds the one-button dialog. Each resume refetches home data
 * and restarts banner auto-scroll, and each pause stops scrolling and cancels the three counter
 * animators.
 */
package kr.co.allabex.allabex.ui.search.main

import android.annotation.SuppressLint
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.text.format.DateUtils
import android.util.Pair
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.HomeDialog
import kr.co.allabex.allabex.databinding.DialogBlueRightOnebuttonBinding
import kr.co.allabex.allabex.databinding.SearchBinding
import kr.co.allabex.allabex.ui.base.BaseFragment
import kr.co.allabex.allabex.ui.base.KillProcessAction
import kr.co.allabex.allabex.ui.main.FraudVerifyStartAction
import kr.co.allabex.allabex.ui.main.MainActivity
import kr.co.allabex.allabex.ui.main.NoOpAction
import kr.co.allabex.allabex.ui.search.tabs.SearchTabsActivity
import kr.co.allabex.allabex.utils.DialogHelper
import kr.co.allabex.allabex.utils.Event
import kr.co.allabex.allabex.utils.PermissionHelper
import kr.co.allabex.allabex.utils.TextValueAnimator
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class SearchFragment : BaseFragment() {
    /**
     * The battery-optimization dialog last built here; it is checked before building another, so a
     * second event does not stack a duplicate dialog.
     */
    var dialog2: AlertDialog? = null
    var binding: SearchBinding? = null
    val viewModel: SearchViewModel by viewModel()

    var adapter: MenuAdapter? = null
    var bannerAdapter: BannerPagerAdapter? = null

    /**
     * Cancelled in onPause, so no counter animation keeps running while the screen is not in
     * front.
     */
    var counterAnimator: TextValueAnimator? = null
    var secondCounterAnimator: TextValueAnimator? = null
    var thirdCounterAnimator: TextValueAnimator? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment's container adds the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_search, container, false)

        binding!!.setFragment(this)
        binding!!.vm = viewModel

        observeViewModel(viewModel)
        // Returning true consumes every touch, so the input never takes focus or raises the
        // keyboard. Only ACTION_UP opens the tabs, so one tap starts the activity once and not
        // again on the down event.
        binding!!.searchBar.searchLayout.searchInput.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                openSearchTabs()
            }
            true
        }

        binding!!.searchBar.searchLayout.searchIcon.setOnClickListener {
            openSearchTabs()
        }

        binding!!.searchBar.searchButton.setOnClickListener {
            openSearchTabs()
        }

        // Any earlier notice dialog on MainActivity is dismissed before it is replaced, so the
        // activity keeps at most one reference. Missing title, text or button fields become empty
        // strings instead of skipping the dialog.
        viewModel.cheatEnabledEvent.observe(viewLifecycleOwner, { event ->
            event.getContentIfNotHandled()?.let {
                if (it) {
                    if (!isAdded) return@let
                    // Assumes the host activity is MainActivity; any other host would throw
                    // ClassCastException here.
                    val mainActivity = activity as MainActivity
                    val title = viewModel.lastCheatItem?.title.orEmpty()
                    val main = viewModel.lastCheatItem?.main.orEmpty()
                    val btnText = viewModel.lastCheatItem?.btn.orEmpty()

                    mainActivity.noticeDialog?.dismiss()
                    mainActivity.noticeDialog = DialogHelper.createTwoButtonDialog(
                        mainActivity,
                        title,
                        mainText = main,
                        rightText = btnText,
                        leftTextRes = R.string.verify_main_alert_cancel,
                        isCancelable = false,
                        callbackPositive = FraudVerifyStartAction(mainActivity),
                        callbackNegative = NoOpAction
                    )
                }
            }
        })

        // Although the event is named for login, a true value shows the non-cancelable
        // update-required dialog, whose only button runs KillProcessAction.
        viewModel.loginRequiredEvent.observe(viewLifecycleOwner, { event ->
            event.getContentIfNotHandled()?.let {
                if (it) {
                    with(binding!!.root.context) {
                        if (isAdded) {
                            // 강제 업데이트 필요시
                            DialogHelper.showSingleButtonDialog(
                                this,
                                titleRes = R.string.dialog_title_update_required, mainTextRes = R.string.dialog_main_update_required,
                                confirmTextRes = R.string.ok, isCancelable = false, callback = KillProcessAction(this)
                            )
                        }
                    }
                }
            }
        })

        viewModel.cheatItemEvent.observe(viewLifecycleOwner, { event ->
            event.getContentIfNotHandled()?.let { item: HomeDialog ->
                Timber.d("배터리 최적화 다이얼로그 띄움")

                // If a dialog from an earlier event is still visible, this event is dropped
                // instead of opening a second copy.
                if (dialog2 != null && dialog2?.isShowing == true) {
                    Timber.d("배터리 최적화 다이얼로그 이미 떠 있음")
                    return@let
                }
                val title = item.title
                val main = item.main
                val btn = item.btn
                // All three texts are needed. If any is null or empty, no dialog is built and
                // dialog2 keeps its old value.
                if (title.isNullOrEmpty() || main.isNullOrEmpty() || btn.isNullOrEmpty()) {
                    Timber.d("배터리 최적화 다이얼로그 정보 없음")
                    return@let
                }
                val cancelDialogAction = BatteryAlertDisableAction(this)
                val okDialogAction = BatteryOptimizationAction(this)
                // 닫히면 cancelDialogAction, 확인 버튼은 okDialogAction 실행
                dialog2 = context?.let { ctx ->
                    val dialogBinding = DialogBlueRightOnebuttonBinding.inflate(LayoutInflater.from(ctx))
                    dialogBinding.txtTitle.text = title
                    dialogBinding.txtMain.text = main
                    dialogBinding.btnOk.text = btn
                    val dialog = AlertDialog.Builder(ctx)
                        .setView(dialogBinding.root)
                        .setCancelable(false)
                        .create()
                    // The transparent window background lets the custom layout's own shape show.
                    // The no-title feature is requested before show(), because window features
                    // must be set before the dialog's content is created.
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
                    // Every dismiss runs cancelDialogAction. Tapping OK therefore runs
                    // okDialogAction first, and then cancelDialogAction through dismiss().
                    dialog.setOnDismissListener { cancelDialogAction() }
                    dialogBinding.btnOk.setOnClickListener {
                        okDialogAction()
                        dialog.dismiss()
                    }
                    // show() throws BadTokenException when the activity window is already gone.
                    // The error is only logged, and dialog2 still holds the dialog even though it
                    // is not showing.
                    try {
                        dialog.show()
                        dialog.window?.setGravity(Gravity.CENTER)
                    } catch (e: WindowManager.BadTokenException) {
                        Timber.e(e)
                    }
                    dialog
                }
            }
        })

        viewModel.searchEnabledEvent.observe(viewLifecycleOwner, { event ->
            event.getContentIfNotHandled()?.let {
                if (it) {
                    if (!isAdded) return@let
                    val context = binding!!.root.context
                    // Each failed check only logs and stops. The dialog is reached only when
                    // permissions and overlay are granted, no donation or name check is pending,
                    // and the dialog was not dismissed today.
                    if (!PermissionHelper.isRequiredPermissionGranted()) {
                        Timber.d("필수 권한 허용안해서 배터리 최적화 안 띄움")
                    } else if (!Settings.canDrawOverlays(context)) {
                        Timber.d("다른 앱 위에 그리기 허용안해서 배터리 최적화 안 띄움")
                    } else {
                        val userRepository = viewModel.userRepo
                        if (userRepository.isNeedDonation()) {
                            Timber.d("니드 도네이션, 배터리 최적화 안 띄움")
                        } else if (userRepository.isNeedNameCheck()) {
                            Timber.d("실명 인증 안해서 배터리 최적화 안 띄움")
                        } else {
                            val disabledStartTime = viewModel.bannerRepo.loadBatteryAlertDisabledStartTimeMillis()
                            // A null stored time counts as not dismissed today. A time stored
                            // earlier today skips the dialog, while one from yesterday lets the
                            // chain go on.
                            if (disabledStartTime?.let { time -> DateUtils.isToday(time) } ?: false) {
                                Timber.d("배터리 최적화 오늘 다시 보지 않기")
                            } else {
                                val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
                                // Only an app that is still under battery optimization moves on to
                                // the dialog.
                                if (!powerManager.isIgnoringBatteryOptimizations(context.packageName)) {
                                    val item: HomeDialog? = viewModel.lastBannerItem
                                    if (item != null) {
                                        // Setting value directly, on the main thread, delivers the
                                        // item at once to the cheatItemEvent observer above, which
                                        // builds the dialog.
                                        viewModel.cheatItemEvent.value = Event(item)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })
        logScreenView(binding!!.root.context, "SearchFragment")
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding views after they are destroyed.
        // Binding-based code after this point would throw.
        binding = null
        adapter = null
    }

    override fun onPause() {
        // Auto-scroll and counters are stopped before super.onPause, while the binding is still
        // set.
        binding!!.searchBar.bannerPager.pauseAutoScroll()
        counterAnimator?.cancel2()
        secondCounterAnimator?.cancel2()
        thirdCounterAnimator?.cancel2()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        Timber.d("get Home Data")
        // Home data is fetched again on every resume, so returning from another screen refreshes
        // the content.
        viewModel.homeRepo.fetchHomeData()
            .subscribe(HomeResponseConsumer(viewModel), HomeErrorConsumer(viewModel))
        binding!!.searchBar.bannerPager.resumeAutoScroll()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = Navigation.findNavController(binding!!.root)

        binding!!.resultList.layoutManager = LinearLayoutManager(context)
        adapter = MenuAdapter(viewModel)
        binding!!.resultList.adapter = adapter!!

        viewModel.contentAlias.observe(viewLifecycleOwner, HomeContentObserver(this))
        viewModel.menuListAlias.observe(viewLifecycleOwner, MenuListObserver(this))

        // The pager starts with an empty list; BannerListObserver fills it when bannerListAlias
        // emits.
        bannerAdapter = BannerPagerAdapter(arrayListOf())
        binding!!.searchBar.bannerPager.setAdapter(bannerAdapter!!)
        viewModel.bannerListAlias.observe(viewLifecycleOwner, BannerListObserver(this))

        Timber.d("get Banner Data")
        // Stored banner data is posted so the pager has items without waiting for a fetch.
        // postValue delivers later on the main thread, after the observer above is registered.
        viewModel.bannerRepo.loadBannerData()?.let {
            viewModel.bannerListData.postValue(it.homeBanners)
        } ?: Timber.d("banner is null")

    }

    fun openSearchTabs() {
        val context = binding!!.root.context
        val intent = Intent(context, SearchTabsActivity::class.java)
        // Pairs three views with transition names for a shared-element animation. The target
        // screen's views need the same names for the animation to match.
        val options = ActivityOptions.makeSceneTransitionAnimation(
            this.context as MainActivity,
            Pair.create<View, String>(binding!!.searchBar.backgroundBlue, getString(R.string.transition_main_background_blue)),
            Pair.create<View, String>(binding!!.searchBar.searchLayout.searchContainer, getString(R.string.transition_main_search_layout)),
            Pair.create<View, String>(binding!!.searchBar.txtTitle, getString(R.string.transition_main_txt_title))
        )
        startActivity(intent, options.toBundle())
    }


    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Does nothing when either the animator or the text is null. The end callback writes the
         * exact final text over the animated value. If starting fails, the text is set at once
         * instead.
         */
        fun animateText(animator: TextValueAnimator?, textView: TextView, text: String?) {
            if (animator != null && text != null) {
                try {
                    animator.setEndCallback(object : TextValueAnimator.EndCallback {
                        override fun onEnd() {
                            textView.text = text
                        }
                    }) // 애니 끝나면 여기서 값을 다시 설정해줌
                    animator.start2()
                } catch (e: Exception) {
                    Timber.e(e)
                    textView.text = text
                }
            }
        }

        fun createCounterAnimator(view: TextView, numberStr: String?): TextValueAnimator? {
            Timber.d("getAnimateCounter, numberStr : $numberStr")
            if (numberStr.isNullOrEmpty()) return null
            // Commas are removed and the animation starts at two-thirds of the value, using
            // integer division. For "1,500": 1500/3*2 = 1000, counting up to 1500. For "2": 2/3*2
            // = 0. Text that is not a number throws NumberFormatException.
            val start: Long = numberStr?.replace(",", "")?.toLong()!! / 3 * 2
            val end: Long = numberStr?.replace(",", "")?.toLong()!!
            // Start equals end only for "0", so zero gets no animator and the caller's text stays
            // as it is.
            if (start == end) return null
            return TextValueAnimator(TextValueAnimator.Builder(view).apply {
                require(start != end) { "Count start and end must be different" }
                startValue = start
                endValue = end
                // A factor of 4 gives a strong ease-out, so most of the count happens early.
                interpolator = DecelerateInterpolator(4.0f) // 끝으로 갈수록 천천히 증가하는 애니메이션
            })
        }
    }

    /**
     * Registered in a property initializer, because registerForActivityResult must be called
     * before the fragment is created. Any result, whatever its code, calls
     * handleBatteryAlertClosed.
     */
    val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.handleBatteryAlertClosed()
        }

    /**
     * InstantSpinnerActivity returns the chosen row of spinner_array_instant_search (phone, account,
     * site) under "pos"; each kind is searched from the search tabs screen.
     */
    val instantSpinnerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val items = resources.getStringArray(R.array.spinner_array_instant_search)
            // A missing intent or extra gives -1. Only RESULT_OK with an index inside the array
            // opens the tabs; for example, pos 5 with three items is ignored. The chosen item is
            // only logged.
            val pos = it.data?.getIntExtra("pos", -1) ?: -1
            if (it.resultCode == android.app.Activity.RESULT_OK && pos in items.indices) {
                Timber.d("instant search: ${items[pos]}")
                openSearchTabs()
            }
        }

}
