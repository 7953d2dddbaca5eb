/*
 * Shows the user's grade list: it inflates the binding, wires the toolbar and observes the view
 * model's loading, error and empty flags to toggle views. It feeds grades and grade info to their
 * consumer objects, then starts the first load. loadFirstPage is also the retry action, so it
 * resets the flags before each request.
 */
package kr.co.allabex.allabex.ui.my.profile

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.ActivityMyGradeBinding
import kr.co.allabex.allabex.ui.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyGradeActivity : BaseActivity() {

    lateinit var binding: ActivityMyGradeBinding
    private val viewModel by viewModel<MyGradeViewModel>()
    lateinit var gradeAdapter: MyGradeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyGradeBinding.inflate(layoutInflater)
        binding.activity = this
        binding.viewModel = viewModel
        setContentView(binding.root)
        setupToolbar(binding.toolbar, R.drawable.ic_arrow_back_black)

        // Registers the observers shared through BaseActivity before the screen-specific ones
        // below.
        observeViewModel(viewModel)
        viewModel.loadingState.observe(this) {
            if (it == true) {
                binding.profileInfo.loadingView.visibility = View.VISIBLE
            } else {
                binding.profileInfo.loadingView.visibility = View.GONE
            }
        }
        viewModel.errorState.observe(this) {
            if (it == true) {
                binding.searchBar.errorView.visibility = View.VISIBLE
                // The retry listener is set again each time errorState turns true, replacing the
                // previous listener.
                binding.searchBar.retryButton.setOnClickListener {
                   loadFirstPage()
                }
            } else {
                binding.searchBar.errorView.visibility = View.GONE
            }
        }
        // The container is shown only while emptyState is true and is hidden on false or null.
        viewModel.emptyState.observe(this) {
            if (it == true) {
                binding.container.visibility = View.VISIBLE
            } else {
                binding.container.visibility = View.GONE
            }
        }
        gradeAdapter = MyGradeAdapter(viewModel)
        binding.recyclerView.adapter = gradeAdapter

        viewModel.grades.observe(this, MyGradeListConsumer(this))

        viewModel.gradeInfoLive.observe(this, MyGradeNameBinder(this))

        loadFirstPage()

    }

    fun loadFirstPage() {
        // Loading is set to true and error to false before the request starts, so a retry hides
        // the error view right away.
        viewModel.loadingState.postValue(true)
        viewModel.errorState.postValue(false)
        viewModel.page = 1
        viewModel.loadGrades()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes the screen instead of navigating to a parent activity.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
