/*
 * Screen that lists grades for a keyword passed in the launching intent, backed by the injected
 * list view model. LiveData observers toggle the loading, retry and header views and redraw the
 * adapter. A grade info posted by the view model becomes this activity's OK result. A text watcher
 * enables the send image only while the input has text. The first page is requested at the end of
 * onCreate, after every observer is attached.
 */
package kr.co.allabex.allabex.ui.search.grade

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.ActivityGradeListBinding
import kr.co.allabex.allabex.ui.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class GradeListActivity : BaseActivity() {
    companion object {
        private const val DEFAULT_VALUE = 0
    }

    lateinit var adapter: GradeListAdapter
    lateinit var binding: ActivityGradeListBinding
    val viewModel: GradeListViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)

        // A missing extra leaves the keyword null, and that null is passed on to the grade list
        // request.
        viewModel.keyword = intent.getStringExtra("keyword")

        binding = ActivityGradeListBinding.inflate(layoutInflater).apply {
            activity = this@GradeListActivity
            viewModel = this@GradeListActivity.viewModel
        }
        setContentView(binding.root)
        observeViewModel(viewModel)

        setupToolbar(binding.toolbar, R.drawable.ic_arrow_back_black)

        adapter = GradeListAdapter(viewModel)
        binding.recyclerView.adapter = adapter

        // The adapter reads the list straight from the view model, so each posted list triggers a
        // full redraw.
        viewModel.grades.observe(this) { importedImages ->
            Timber.d("grade list size : ${importedImages.size}")
            adapter.notifyDataSetChanged()
        }

        viewModel.loading.observe(this) { show ->
            if (show) {
                binding.loadingLayout.loadingView.visibility = View.VISIBLE
            } else {
                binding.loadingLayout.loadingView.visibility = View.GONE
            }
        }
        // The retry listener is set again on each true emission and reruns the initial load from
        // page one.
        viewModel.showError.observe(this) { show ->
            if (show) {
                binding.reconnectLayout.reconnectView.visibility = View.VISIBLE
                binding.reconnectLayout.retryButton.setOnClickListener {
                    with(viewModel) {
                        loading.postValue(true)
                        showError.postValue(false)
                        page = 1
                        fetchGrades()
                    }
                }
            } else {
                binding.reconnectLayout.reconnectView.visibility = View.GONE
            }
        }
        // The header is shown only while the view model reports an empty list.
        viewModel.emptyState.observe(this) { show ->
            if (show) {
                binding.headerLayout.visibility = View.VISIBLE
            } else {
                binding.headerLayout.visibility = View.GONE
            }
        }

        // This only records the result; the caller receives it when the activity later finishes.
        viewModel.selectedGrade.observe(this) {
            val resultIntent = Intent().apply {
                putExtra("gradeInfo", it)
            }
            setResult(RESULT_OK, resultIntent)
        }

        viewModel.clearInput.observe(this) {
            // The event is consumed once, so a repeated delivery of the same event does not clear
            // the input again.
            if (it.getContentIfNotHandled() == true) {
                binding.editComment.setText("")
            }
        }
        binding.editComment.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
            // The send image is greyed out and made unclickable while the input is empty.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isEmpty()) {
                    binding.backImage.setImageResource(R.drawable.ic_btn_send_msg_disabled)
                    binding.backImage.isClickable = false
                } else {
                    binding.backImage.setImageResource(R.drawable.ic_btn_send_msg)
                    binding.backImage.isClickable = true
                }
            }
        })

        binding.editComment.setOnTouchListener { _, _ -> false }

        // Loading is shown and the error view hidden before the request. A page of 1 makes the
        // first response replace any items already held.
        with(viewModel) {
            loading.postValue(true)
            showError.postValue(false)
            page = 1
            fetchGrades()
        }
        // Focus is requested right away, then focusInputDelayed is called on the same field.
        binding.editComment.requestFocus()
        focusInputDelayed(binding.editComment)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.activity_close_in, R.anim.activity_close_out)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
