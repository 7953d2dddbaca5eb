/*
 * Hosts the contacts search tab. It builds its view binding by hand, attaches a
 * SearchContactsAdapter driven by the activity-scoped SearchTabsViewModel, and redraws the list
 * whenever contactsLiveData emits. onCreateView must run before onViewCreated, because the
 * observer registered there uses the adapter and binding that onCreateView creates. The binding
 * exists only between onCreateView and onDestroyView, while the adapter field outlives the view.
 */
package kr.co.allabex.allabex.ui.search.tabs

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.FragmentSearchContactsBinding
import kr.co.allabex.allabex.databinding.SimpleLayoutBinding
import timber.log.Timber

class SearchContactsFragment : ScrollableTabFragment() {

    // view model shared with the hosting activity, created through the Koin factory
    private val viewModelDelegate: Lazy<SearchTabsViewModel> = createViewModelLazy(
        SearchTabsViewModel::class,
        { requireActivity().viewModelStore },
        factoryProducer = {
            com.velviria.common.api.KoinHelpers.viewModelFactory(requireActivity(), SearchTabsViewModel::class, _COROUTINE.a.E(this))
        }
    )
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever the fragment has no
     * view.
     */
    private var binding: FragmentSearchContactsBinding? = null
    private var adapter: SearchContactsAdapter? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v: View = inflater.inflate(R.layout.fragment_search_contacts, container, false)
        // missingId starts at the first view looked up and moves to recyclerView only once
        // layout_empty is found, so the exception names whichever view is absent.
        var missingId = R.id.layout_empty
        val emptyView = ViewBindings.findChildViewById<View>(v, R.id.layout_empty)
        if (emptyView != null) {
            val emptyBinding = SimpleLayoutBinding(emptyView as LinearLayout)
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(v, R.id.recyclerView)
            if (recyclerView != null) {
                binding = FragmentSearchContactsBinding(v as RelativeLayout, emptyBinding, recyclerView)

                // Reading viewModelDelegate.value here creates the view model, or fetches it from
                // the activity's store.
                adapter = SearchContactsAdapter(viewModelDelegate.value)
                binding!!.recyclerView.adapter = adapter!!
                return binding!!.root
            }
            missingId = R.id.recyclerView
        }
        val resourceName = v.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    @SuppressLint("Recycle")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, which
        // happens before binding is set to null.
        viewModelDelegate.value.contactsLiveData.observe(viewLifecycleOwner) { contacts ->
            Timber.d("contact observed")
            // The adapter reads the live list on every bind and has no diffing, so each emission
            // redraws the whole list.
            adapter!!.notifyDataSetChanged()
            // The empty-state layout shows only for an empty list; the RecyclerView still shows
            // its header row in either case.
            if (contacts.isEmpty()) {
                binding?.includedLayout?.rootLayout!!.visibility = View.VISIBLE
            } else {
                binding?.includedLayout?.rootLayout!!.visibility = View.GONE
            }
        }

    }

    /**
     * Overrides the ScrollableTabFragment accessor. It is only valid while the view exists,
     * because binding is null outside that window.
     */
    override fun getRecyclerView(): RecyclerView {
        return binding?.recyclerView!!
    }
}
