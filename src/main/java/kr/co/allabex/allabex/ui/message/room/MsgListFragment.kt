/*
 * Screen that lists message rooms. Data binding wires the layout to MsgRoomViewModel.
 * onViewCreated observes the view model's empty, loading and room-list LiveData, builds the
 * adapter, and then starts the first load. Every view access goes through the nullable binding, so
 * observer callbacks that arrive after onDestroyView do nothing. Results from activities started
 * with the launcher are forwarded to a CallbackDispatcher.
 */
package kr.co.allabex.allabex.ui.message.room

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.FragmentHomeMessageBinding
import kr.co.allabex.allabex.ui.base.BaseFragment
import kr.co.allabex.allabex.ui.community.lists.ClickDispatcher
import org.koin.androidx.viewmodel.ext.android.viewModel

class MsgListFragment : BaseFragment() {
    val viewModel: MsgRoomViewModel by viewModel()
    /**
     * Set in onCreateView and nulled in onDestroyView, so the fragment holds no views while it has
     * no view.
     */
    var binding: FragmentHomeMessageBinding? = null
    private var adapter: MsgRoomAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentHomeMessageBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@MsgListFragment
            viewModel = this@MsgListFragment.viewModel
        }
        // The early return only skips screen-view logging; the inflated root is returned either
        // way.
        val context = binding?.root?.context ?: return binding?.root
        logScreenView(context, "MsgListFragment")
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel(viewModel)

        setHasOptionsMenu(true)
        (activity as AppCompatActivity).setSupportActionBar(binding?.toolbar)

        binding?.let {
            it.toolbar.setOnClickListener(ClickDispatcher(this, 6))
        }

        // empty-state
        viewModel.emptyState.observe(viewLifecycleOwner) {
            // True shows the empty layout with the review-empty image; false hides it without
            // touching the image.
            if (it) {
                binding?.let {
                    it.emptyListLayout.imageView.setImageResource(R.drawable.ic_review_empty)
                    it.emptyListLayout.root.visibility = View.VISIBLE
                }
            } else {
                binding?.emptyListLayout?.root?.visibility = View.GONE
            }
        }
        // loading-state
        viewModel.loadingState.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                binding?.loadingListLayout?.root?.visibility = View.VISIBLE
            } else {
                binding?.loadingListLayout?.root?.visibility = View.GONE
            }
        }
        // call adapter
        adapter = MsgRoomAdapter(viewModel, this).also { roomAdapter ->
            binding?.recyclerView?.adapter = roomAdapter
        }
        // The adapter reads size and rows straight from roomLiveData, so each posted list redraws
        // every row rather than computing a diff. The adapter must exist before this observer
        // fires.
        viewModel.roomLiveData.observe(viewLifecycleOwner) {
            adapter?.notifyDataSetChanged()
        }
        // data load
        viewModel.loadRoomList()
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is
     * constructed, which satisfies the Activity Result API rule that registration must happen
     * before the fragment starts.
     */
    val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        androidx.activity.result.CallbackDispatcher(this, 22)::onActivityResult
    )
}
