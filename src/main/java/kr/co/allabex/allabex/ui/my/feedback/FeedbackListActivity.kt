/*
 * Hosts the feedback screens in a navigation host and shares its FeedbackListViewModel with the
 * fragments, since they request it activity-scoped. onCreate binds the toolbar layout, sets up the
 * toolbar and view-model observers, and then copies the isPremiumUser extra into the view model.
 * Back handling depends on the current destination: from the write screen it navigates to the
 * list, and from anywhere else it finishes the activity. Opening and closing transitions are
 * paired here, with the closing pair applied in finish.
 */
package kr.co.allabex.allabex.ui.my.feedback

import android.os.Bundle
import android.view.MenuItem
import androidx.navigation.Navigation
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.FeedbackListToolbarBinding
import kr.co.allabex.allabex.ui.ads.RewardAdController
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeedbackListActivity : RewardAdController() {

    private lateinit var binding: FeedbackListToolbarBinding
    private val viewModel by viewModel<FeedbackListViewModel>()
    
    companion object {
        const val DEFAULT_VALUE2 = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Plays the entrance animation pair; finish applies the matching closing pair.
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        binding = FeedbackListToolbarBinding.inflate(layoutInflater)
        binding.apply {
            // With a lifecycle owner set, LiveData expressions in the layout update on their own.
            lifecycleOwner = this@FeedbackListActivity
            vm = viewModel
        }
        setContentView(binding.root)
        setupToolbar(binding.toolbar, R.drawable.ic_arrow_back_black)
        observeViewModel(viewModel)
        
        // A missing extra yields false; the fragments read this flag through the shared view
        // model.
        viewModel.isPremiumUser = intent.getBooleanExtra("isPremiumUser", false)

    }

    // the fragments' actions run once the rewarded ad has been watched
    fun showAd(callback: kr.co.allabex.allabex.ui.ads.AdLoadCallback) = showRewardAd(callback)

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow takes the same path as the system back button.
        return if (item.itemId == android.R.id.home) {
            handleBackNavigation()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // super is not called, so back never pops the navigation stack by default;
        // handleBackNavigation decides instead.
        handleBackNavigation()
    }
    
    private fun handleBackNavigation() {
        // Resolves the NavController of the nav_host_fragment container, which only exists after
        // setContentView.
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        val currentDestination = navController.currentDestination?.id
        
        // A null destination also falls through to else and finishes the activity.
        when (currentDestination) {
            R.id.feedbackWriteFragment -> {
                // 등록 화면에서는 목록으로 돌아가기
                navController.navigate(R.id.action_feedback_write_to_list)
            }
            else -> {
                // 목록 화면에서는 액티비티 종료
                finish()
            }
        }
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the closing animation replaces the default exit transition
        // for every finish call, not just back presses.
        overridePendingTransition(R.anim.activity_close_in, R.anim.activity_close_out)
    }
}
