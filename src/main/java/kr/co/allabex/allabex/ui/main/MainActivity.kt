package kr.co.allabex.allabex.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavController
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tnkfactory.ad.InterstitialAdItem
import com.zenrovel.cashbutton.product.button.LaunchButtonBuilder
import com.zenrovel.sdk.cashbutton.ui.CashButtonLayout
import kr.co.allabex.allabex.App
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.ui.community.main.CommunityFragment
import kr.co.allabex.allabex.ui.help.main.HelpFragment
import kr.co.allabex.allabex.ui.message.room.MsgListFragment
import kr.co.allabex.allabex.ui.my.main.MyFragment
import kr.co.allabex.allabex.ui.search.main.SearchFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Bottom-navigation shell over the five main tabs, with the cash button and the entry popup.
 * Extras: myPage opens the My tab, paper the chat tab (either as a Boolean or as the text "true"),
 * and linkInsideApp marks an opening from an in-app link, which shows no entry popup.
 */
class MainActivity : BaseActivity() {

    val viewModel: MainViewModel by viewModel()
    lateinit var navController2: NavController

    /** The notice dialog of the search tab; at most one is kept. */
    var noticeDialog: AlertDialog? = null

    /** Set by LaunchButtonListener once the cash button is launched. */
    var cashButtonLayout: CashButtonLayout? = null
        set(value) {
            field = value
            syncCashButtonVisibility()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        observeViewModel(viewModel)
        navController2 = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // The tab graph is built here: Debian's aapt has no res/navigation.
        navController2.graph = navController2.createGraph(startDestination = R.id.navigation_search) {
            fragment<SearchFragment>(R.id.navigation_search)
            fragment<CommunityFragment>(R.id.navigation_community)
            fragment<MsgListFragment>(R.id.navigation_chat)
            fragment<HelpFragment>(R.id.navigation_help_center)
            fragment<MyFragment>(R.id.navigation_my)
        }

        // Each item navigates through its own click listener; the view's selection is only
        // mirrored from the current destination, so a refused click leaves the selection as it is.
        val navView = findViewById<BottomNavigationView>(R.id.nav_view)
        navView.setOnItemSelectedListener { false }
        navController2.addOnDestinationChangedListener { _, destination, _ ->
            navView.menu.findItem(destination.id)?.isChecked = true
        }
        // Without a member key, chat and My ask for login instead of opening.
        val loggedIn = !viewModel.userRepository.getMemberKey().isNullOrEmpty()
        navView.menu.findItem(R.id.navigation_search).setOnMenuItemClickListener(BottomNavSearchListener(this, 1))
        navView.menu.findItem(R.id.navigation_community).setOnMenuItemClickListener(BottomNavCommunityListener(this, 0))
        navView.menu.findItem(R.id.navigation_chat).setOnMenuItemClickListener(BottomNavChatListener(this, if (loggedIn) 1 else 0))
        navView.menu.findItem(R.id.navigation_help_center).setOnMenuItemClickListener(BottomNavCommunityListener(this, 2))
        navView.menu.findItem(R.id.navigation_my).setOnMenuItemClickListener(BottomNavCommunityListener(this, if (loggedIn) 0 else 1))

        viewModel.unreadChatCountLiveData.observe(this) { count ->
            navView.getOrCreateBadge(R.id.navigation_chat).apply {
                isVisible = (count ?: 0) > 0
                number = count ?: 0
            }
        }
        onBackPressedDispatcher.addCallback(this) {
            cashButtonLayout?.onBackPressed(MainBackPressedListener(this@MainActivity)) ?: handleBackPress()
        }

        viewModel.fetchFcmToken()
        if (loggedIn) viewModel.fetchChatCount()
        viewModel.fetchBankNamesAndOfficialPhones()
        if (viewModel.bannerRepository.getCButtonData()?.showBool == true) {
            LaunchButtonBuilder.Builder(this).build(LaunchButtonBuilderListener(this))
        }

        // A recreated activity keeps its tab and shows no second popup.
        if (savedInstanceState != null) return
        val extras = intent.extras
        if (loggedIn && extras?.get("myPage")?.toString() == "true") {
            navController2.navigate(R.id.navigation_my)
        } else if (loggedIn && extras?.get("paper")?.toString() == "true") {
            navController2.navigate(R.id.navigation_chat)
        }
        if (extras?.getBoolean("linkInsideApp") != true) showEnterPopup()
    }

    /** Shows the entry banner, or the TNK interstitial, once its time limit has passed. */
    private fun showEnterPopup() {
        val banner = viewModel.bannerRepository.getEnterBannerData() ?: return
        val now = System.currentTimeMillis()
        if (banner.showBool != true) return
        if (now - viewModel.bannerRepository.loadLastClosedTimeEnterPopup() < (banner.timeLimitMinutes ?: 0) * 60_000L) return
        // The "do not show today" button disables the banner for a day.
        val disabledAt = viewModel.bannerRepository.loadBannerDisabledStartTimeMillis(banner.bannerId)
        if (disabledAt != null && now - disabledAt < 24 * 60 * 60_000L) return
        when {
            banner.showType == "tnk" -> InterstitialAdItem(this, "YOUR_TNK_PLACEMENT_ID").apply {
                setListener(TnkAdListener(this@MainActivity, false))
                load()
            }
            banner.fullSize == true -> EnterBannerFullscreenDialog().show(supportFragmentManager, null)
            else -> SmallPopupDialogFragment().show(supportFragmentManager, null)
        }
    }

    /** The AdMob interstitial that App keeps loaded, shown when the TNK ad fails. */
    fun showSecondaryAd() {
        App.instance.interstitialAd?.show(this)
    }

    fun toggleCashButton(enabled: Boolean) {
        cashButtonLayout?.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    /** Shows the cash button only while the server's banner data allows it. */
    fun syncCashButtonVisibility() {
        toggleCashButton(viewModel.bannerRepository.getCButtonData()?.showBool == true)
    }

    /**
     * Back from another tab returns to the search tab. On the search tab the app closes, through
     * the exit banner when it is due.
     */
    fun handleBackPress() {
        if (navController2.currentDestination?.id != R.id.navigation_search) {
            syncCashButtonVisibility()
            navController2.popBackStack(R.id.navigation_search, false)
            return
        }
        val exitBanner = viewModel.bannerRepository.getExitBannerData()
        val shownAt = viewModel.bannerRepository.loadLastClosedTimeEndPopup()
        if (exitBanner?.showBool == true && System.currentTimeMillis() - shownAt >= (exitBanner.reexposureSec ?: 0) * 1000L) {
            startActivity(Intent(this, EndBannerActivity::class.java))
        }
        finish()
    }
}
