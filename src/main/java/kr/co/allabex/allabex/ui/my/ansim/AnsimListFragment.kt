/*
 * Shows the ansim items in a RecyclerView, using the same view model instance as the host
 * activity. onCreateView inflates the binding and sets up the list. It then ties observers to the
 * view lifecycle: list updates, the loading dialog, fraud-search events and business results. Each
 * fraud-search event opens one of two result screens, and each business result opens a verify
 * dialog. Both event observers act only when getContentIfNotHandled returns content. onDestroyView
 * dismisses the app-wide progress indicator and drops the binding.
 */
package kr.co.allabex.allabex.ui.my.ansim

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import kr.co.allabex.allabex.App
import kr.co.allabex.allabex.databinding.FragmentAnsimListBinding
import kr.co.allabex.allabex.ui.base.BaseFragment
import kr.co.allabex.allabex.ui.search.result.SearchResultFraudActivity
import kr.co.allabex.allabex.ui.search.result.SearchResultNoneActivity
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import timber.log.Timber

class AnsimListFragment : BaseFragment() {

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Scoped to the activity, so this is the instance the activity loads in onCreate.
     */
    val viewModel: AnsimListViewModel by activityViewModel()
    /**
     * Nullable because onDestroyView clears it; the `!!` uses assume the view still exists.
     */
    var binding: FragmentAnsimListBinding? = null
    lateinit var adapter: AnsimListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.d("onCreateView 호출")
        binding = FragmentAnsimListBinding.inflate(inflater, container, false).apply {
            fragment = this@AnsimListFragment
            vm = viewModel
        }

        observeViewModel(viewModel)

        initAnsimList()

        // 목록이 갱신되면 화면에 반영한다.
        viewModel.ansimItemsView.observe(viewLifecycleOwner, AnsimListUpdater(this))

        // 다이얼로그
        viewModel.showDialog.observe(viewLifecycleOwner, LoadingObserver(this))

        viewModel.fraudSearchLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { fraudSearchData ->
                val fraud = fraudSearchData.needsFraudCheck()
                // needsFraudCheck picks the fraud result screen when true and the no-result screen
                // otherwise; both receive the data as "fraudSearchData".
                val intent = if (fraud) {
                    Intent(binding!!.root.context, SearchResultFraudActivity::class.java)
                } else {
                    Intent(binding!!.root.context, SearchResultNoneActivity::class.java)
                }
                intent.putExtra("fraudSearchData", fraudSearchData)
                startActivity(intent)
            }
        }

        viewModel.businessResult.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { phoneNumber ->
                showFraudVerifyDialog(binding!!.root.context, phoneNumber)
            }
        }

        return binding!!.root
    }

    private fun initAnsimList() {
        Timber.d("initAnsimList")

        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(binding!!.root.context)
            adapter = AnsimListAdapter(viewModel)
            this@AnsimListFragment.adapter = adapter as AnsimListAdapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears any progress indicator still shown through App.instance so it does not outlive
        // the view.
        App.instance.dismissProgress()
        binding = null
    }
}
