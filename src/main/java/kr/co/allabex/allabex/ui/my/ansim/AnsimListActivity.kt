/*
 * Hosts the ansim list screen on top of the rewarded-ad base class, sharing one AnsimListViewModel
 * with its fragments. onCreate inflates the binding, passes the "isPremiumUser" extra to the view
 * model and observes two values. The item list sets the count shown in the title, and listDone
 * shows or hides the whole layout. It then starts loading the list. The system back button and the
 * toolbar up arrow both go through handleBack, which either returns from the write screen to the
 * list or finishes with a closing animation.
 */
package kr.co.allabex.allabex.ui.my.ansim

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.navigation.Navigation
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.AnsimListBinding
import kr.co.allabex.allabex.ui.ads.RewardAdController
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class AnsimListActivity : RewardAdController() {

    private lateinit var binding: AnsimListBinding
    private val viewModel: AnsimListViewModel by viewModel()

    companion object {
        const val INITIAL_FLAG = 0
    }

    private fun handleBack() {
        // The host must contain R.id.nav_host_fragment with a NavController, or this lookup
        // throws.
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        val currentDestination = navController.currentDestination?.id

        when (currentDestination) {
            // AnsimWriteFragment 에서는 목록 화면으로 이동
            R.id.ansimWriteFragment -> navController.navigate(R.id.action_ansim_write_to_list)

            // 그 외 모든 경우(AnsimListFragment 포함)는 액티비티 종료
            else -> finish()
        }
    }

    override fun finish() {
        super.finish()
        // Runs on every finish, including the one from handleBack, so leaving always plays the
        // close animation.
        overridePendingTransition(R.anim.activity_close_in, R.anim.activity_close_out)
    }

    // the fragments' actions run once the rewarded ad has been watched
    fun showAd(callback: kr.co.allabex.allabex.ui.ads.AdLoadCallback) = showRewardAd(callback)

    override fun onBackPressed() {
        handleBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        binding = AnsimListBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@AnsimListActivity
            vm = viewModel
        }
        // Set before loadAnsimList at the end of onCreate, so the view model has the flag before
        // loading starts; a missing extra means false.
        viewModel.isPremiumUser = intent.getBooleanExtra("isPremiumUser", false)
        setContentView(binding.root)
        setupToolbar(binding.toolbar, R.drawable.ic_arrow_back_black)

        viewModel.ansimItemsView.observe(this) { monitoringLis ->
            Timber.d("monitoringLis size : ${monitoringLis.size}")
            // Reads the LiveData's current value instead of the lambda argument; a null value
            // gives 0, so three items show "3".
            val size = viewModel.ansimItemsView.value?.size ?: 0
            binding.titleText.text = "${size}"
        }

        viewModel.listDone.observe(this) { isDone ->
            if (isDone == true) binding.rootLayout.visibility = View.VISIBLE
            else {
                // Any value other than true, including null, hides the layout, so the screen stays
                // blank until loading reports done.
                binding.rootLayout.visibility = View.GONE
            }
        }

        observeViewModel(viewModel)
        viewModel.loadAnsimList()
    }

    // 메뉴 아이템 선택 처리
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar up arrow follows the same rule as the back button.
                handleBack()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
