/*
 * Lists the members the user has blocked: onCreate binds BlockListViewModel to the layout, hands
 * it to BlockListAdapter and redraws the list whenever blockListData changes, then loadBlockList
 * starts the request.
 */
package kr.co.allabex.allabex.ui.my.block

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.BlockListBinding
import kr.co.allabex.allabex.ui.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class BlockListActivity : BaseActivity() {
    val viewModel: BlockListViewModel by viewModel()
    /**
     * Nullable, but it is assigned in onCreate before any use, which is why the later calls assert
     * it with !!.
     */
    var binding: BlockListBinding? = null
    var adapter: BlockListAdapter? = null

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.activity_close_in, R.anim.activity_close_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)

        binding = BlockListBinding.inflate(layoutInflater).apply { setViewModel(this@BlockListActivity.viewModel) }
        setContentView(binding!!.root)
        observeViewModel(viewModel)
        setupToolbar(binding!!.toolbar, R.drawable.ic_arrow_back_black)

        adapter = BlockListAdapter(viewModel)
        binding!!.recyclerView.adapter = adapter
        // The adapter reads blockListData from the view model itself, so this observer only has to
        // call notifyDataSetChanged.
        viewModel.blockListData.observe(this) { adapter!!.notifyDataSetChanged() }
        // emptyState drives listContainer's visibility: true shows it, and false removes it from
        // the layout with GONE.
        viewModel.emptyState.observe(this) { binding!!.listContainer.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.loadBlockList()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
