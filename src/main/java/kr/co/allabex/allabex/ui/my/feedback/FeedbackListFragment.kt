/*
 * Shows the feedback list in a RecyclerView and reacts to view-model events raised on that screen.
 * onCreateView inflates the binding and registers the base observers. initFeedbackList then
 * attaches the adapter, observes feedbackList through FeedbackListUpdater, and starts the
 * repository fetch, whose consumers write into the shared view model. Search results, unwrapped
 * with getContentIfNotHandled, open either the fraud activity or the no-result activity, and
 * business messages open a verify dialog.
 */
package kr.co.allabex.allabex.ui.my.feedback

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.FeedbackListBinding
import kr.co.allabex.allabex.ui.base.BaseFragment
import kr.co.allabex.allabex.ui.search.result.SearchResultFraudActivity
import kr.co.allabex.allabex.ui.search.result.SearchResultNoneActivity
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import timber.log.Timber

class FeedbackListFragment : BaseFragment() {

    /**
     * Activity-scoped, so it is the same instance the host activity and the write fragment use.
     */
    private val viewModel by activityViewModel<FeedbackListViewModel>()
    /**
     * Set in onCreateView and cleared in onDestroyView; the !! reads below assume the view still
     * exists.
     */
    var binding: FeedbackListBinding? = null
    var adapter: FeedbackListAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_feedback_list, container, false)
        binding?.apply {
            fragment = this@FeedbackListFragment
            vm = viewModel
        }
        observeViewModel(viewModel)
        initFeedbackList()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so a destroyed view is not held while the fragment stays on the back
        // stack.
        binding = null
    }

    private fun initFeedbackList() {
        Timber.d("initFeedbackList")

        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            // Inside apply, a bare adapter means the RecyclerView's property, so the qualified
            // this is needed to store the same instance in the fragment field.
            adapter = FeedbackListAdapter(viewModel).also { 
                this@FeedbackListFragment.adapter = it
            }
        }

        // 데이터 변화를 관찰하고 UI를 업데이트
        viewModel.feedbackList.observe(viewLifecycleOwner, FeedbackListUpdater(this))
        // The returned subscription is not kept, so the request starts again on every
        // onCreateView, and its result reaches the list only through the view model.
        viewModel.fraudSearchRepository.fetchFeedbackList().subscribe(FeedbackListResponseConsumer(viewModel), FeedbackListErrorConsumer(viewModel))

        // needsFraudCheck picks the destination activity, and the data travels as the
        // fraudSearchData Parcelable extra.
        viewModel.fraudSearchLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { fraudSearchData ->
                // 검색 결과 액티비티로 이동
                val intent = if (fraudSearchData.needsFraudCheck()) {
                    Intent(binding!!.root.context, SearchResultFraudActivity::class.java)
                } else {
                    Intent(binding!!.root.context, SearchResultNoneActivity::class.java)
                }
                intent.putExtra("fraudSearchData", fraudSearchData as Parcelable?)
                startActivity(intent)
            }
        }
        
        // Each unhandled business message is shown in a verify dialog built from the view's
        // context.
        viewModel.businessResult.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { message ->
                showFraudVerifyDialog(binding!!.root.context, message)
            }
        }
    }

}
