/*
 * Shows the member's point balance and a paged point history list. onCreate binds the activity and
 * PointListViewModel, formats the balance from the repository, attaches a PointListAdapter that
 * reads its rows from the view model, and requests the first page. Each liveList update redraws
 * the whole list, and the scroll listener asks for further pages near the end.
 */
package kr.co.allabex.allabex.ui.my.point

import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velviria.common.api.KoinHelpers
import java.text.DecimalFormat
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.PointListBinding
import kr.co.allabex.allabex.ui.base.BaseActivity
import timber.log.Timber

class PointListActivity : BaseActivity() {
    // View model is resolved through the activity's Koin scope
    val viewModel: PointListViewModel by ViewModelLazy(
        PointListViewModel::class,
        { viewModelStore },
        { KoinHelpers.viewModelFactory(this, PointListViewModel::class, _COROUTINE.a.E(this)) }
    )
    private var binding: PointListBinding? = null

    /**
     * Set when the user starts dragging and cleared after each page request, so one drag triggers
     * at most one load.
     */
    private var userScrolled = false

    private var adapter: PointListAdapter? = null

    /**
     * Applies the closing transition after finishing, matching the opening transition set in
     * onCreate.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.activity_close_in, R.anim.activity_close_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)

        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_point_list,
            null,
            false,
            DataBindingUtil.getDefaultComponent()
        )
        val pointBinding = binding!!
        pointBinding.setActivity(this)
        pointBinding.viewModel = viewModel
        setContentView(pointBinding.root)

        setupToolbar(pointBinding.toolbar, R.drawable.ic_arrow_back_black)

        // Formats the balance with grouping, so 1234567 becomes "1,234,567", and any exception
        // falls back to empty text.
        val pointRemains = try {
            val memberPoint = viewModel.userRepository.getMemberPoint()
            DecimalFormat("#,###").format(memberPoint)
        } catch (e : Exception) {
            Timber.e(e)
            ""
        }

        pointBinding.pointText.text = pointRemains

        viewModel.apply {
            pointBinding.recyclerView.layoutManager = LinearLayoutManager(this@PointListActivity)
            adapter = PointListAdapter(viewModel)
            pointBinding.recyclerView.adapter = adapter!!
            // The adapter takes its count and rows from the view model, so a full
            // notifyDataSetChanged follows every list update.
            liveList.observe(this@PointListActivity) {
                Timber.d("point list size : ${it.size}")
                adapter!!.notifyDataSetChanged()
            }
        }

        pointBinding.recyclerView.addOnScrollListener(scrollListener)

        // Requests page 1 at startup, and later pages come only from the scroll listener.
        viewModel.loadNextPage()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                userScrolled = true
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val manager = recyclerView.layoutManager as LinearLayoutManager
            val lastVisibleInListview = manager.findLastVisibleItemPosition()
            val totalItemCount = manager.itemCount
            // Triggers once the last visible position is five or fewer from the end, for
            // example position 15 or later of 20 items.
            val lastInList = lastVisibleInListview >= totalItemCount - 5
            // Lists with fewer than 15 items never request more pages. A load fires only after a
            // user drag, not from layout or programmatic scrolling.
            if (lastInList && lastVisibleInListview < totalItemCount && totalItemCount >= 15 && userScrolled) {
                viewModel.loadNextPage()
                userScrolled = false
            }
        }
    }
}
