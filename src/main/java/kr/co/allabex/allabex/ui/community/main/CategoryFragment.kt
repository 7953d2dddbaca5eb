/*
 * Hosts the category list page. It inflates its layout, binds the shared CommunityViewModel, and
 * builds a CategoryAdapter over that model. It also observes articleItemsLive so that the whole
 * list redraws on each change.
 */
package kr.co.allabex.allabex.ui.community.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.FragmentFeedCategoryBinding
import kr.co.allabex.allabex.ui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber

class CategoryFragment: BaseFragment() {


    /**
     * Koin's sharedViewModel returns the activity-scoped instance, so every fragment in the same
     * activity that asks for it gets the same data.
     */
    private val viewModel: CommunityViewModel by sharedViewModel()
    private var binding: FragmentFeedCategoryBinding? = null
    
    private var categoryAdapter: CategoryAdapter? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<FragmentFeedCategoryBinding>(inflater, R.layout.fragment_feed_category, container, false).apply {
            this.onRefresh()
            this.setViewModel(this@CategoryFragment.viewModel)
            this@CategoryFragment.observeViewModel(this@CategoryFragment.viewModel)
            // The adapter is created before the observer below is registered, which the non-null
            // assertion inside the observer depends on.
            this@CategoryFragment.categoryAdapter = CategoryAdapter(this@CategoryFragment.viewModel)
            this.recyclerView.adapter = this@CategoryFragment.categoryAdapter
            /** 데이터 변경시 Adapter 에 전파
             * 데이터가 변경됐을 경우, View 가 re-draw 되도록 notifyDataSetChanged() 처리 해줘야 함
             * */
            this@CategoryFragment.viewModel.articleItemsLive.observe(viewLifecycleOwner, Observer { itemList ->
                Timber.d("category list size : ${itemList.size}")
                // A full refresh is needed because the header and footer positions depend on the
                // list size, so any size change moves the footer.
                categoryAdapter!!.notifyDataSetChanged()
            })
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null // 해제 시켜주지 않으면 Fragment라서 메모리 누수가 생깁니다.
    }



}
