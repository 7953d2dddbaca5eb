/*
 * Runs the call log search tab: a CursorLoader reads the device call log newest first and hands
 * the cursor to SearchCallLogAdapter. The contacts list is turned into a number-to-name map posted
 * to extraData, which the adapter reads for names. Map updates, login events and button presses
 * refresh the adapter and the start, hidden and empty layouts from stored preferences.
 * onCreateView sets the binding and observers, and onViewCreated then creates the adapter and
 * starts the loader. The callbacks dereference both with !!, so they rely on that order.
 */
package kr.co.allabex.allabex.ui.search.tabs

import android.annotation.SuppressLint
import android.database.Cursor
import android.os.Bundle
import android.provider.CallLog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import androidx.recyclerview.widget.RecyclerView
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.model.ContactModel
import kr.co.allabex.allabex.databinding.FragmentSearchCallLogsBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import timber.log.Timber

class SearchCallLogsFragment : ScrollableTabFragment(), LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentSearchCallLogsBinding? = null
    /**
     * Created in onViewCreated, yet the observers registered earlier in onCreateView dereference
     * it.
     */
    private var adapter: SearchCallLogAdapter? = null

    val viewModel: SearchTabsViewModel by activityViewModel()

    /**
     * Identifies the loader to LoaderManager. Calling initLoader again with the same id reconnects
     * to the existing loader instead of creating a new one.
     */
    private val loaderId = 0x01

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_search_call_logs, container, false).run {
            binding = FragmentSearchCallLogsBinding.bind(this)
            viewModel.contactsLiveData.observe(viewLifecycleOwner) {
                Timber.d("contact observed")
                // map of phone number to contact name
                val contactMap = HashMap<String, String>()
                val contacts: List<ContactModel>? = viewModel.contactsLiveData.value
                contacts?.forEach { contact ->
                    contactMap[contact.num ?: ""] = contact.name ?: ""
                }
                // postValue delivers later on the main thread, so the extraData observer below
                // triggers the redraw.
                viewModel.extraData.postValue(contactMap)
            }
            viewModel.extraData.observe(viewLifecycleOwner) {
                Timber.d("contactMutableMap observed")
                // The whole list is redrawn, since any visible row's name may have changed.
                adapter!!.notifyDataSetChanged()
            }
            viewModel.loginRequiredEvent.observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.let {
                    adapter!!.notifyDataSetChanged()
                    updateVisibility()
                }
            }

            // After the view model call, the adapter and layouts are refreshed from the stored
            // preferences.
            binding!!.layoutStart.btnLoadCallLogs.setOnClickListener {
                viewModel.startHiddenCallLog()
                adapter!!.notifyDataSetChanged()
                updateVisibility()
            }

            // Clearing the hidden flag makes the item count 1 plus the row count again, hence the
            // refresh.
            binding!!.layoutHidden.btnCancelHide.setOnClickListener {
                viewModel.updateCallLogHiddenFlag(false)
                adapter!!.notifyDataSetChanged()

                updateVisibility()
            }

            binding!!.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        val baseUri = CallLog.Calls.CONTENT_URI
        // A null projection returns all columns, and there is no selection. Sorting by DATE DESC
        // puts the newest calls first, which the adapter's date-header comparison depends on.
        return CursorLoader(binding!!.root.context, baseUri, null, null, null, "${CallLog.Calls.DATE} DESC")
    }

    override fun onLoadFinished(loader: Loader<Cursor>, cursor: Cursor?) {
        Timber.d("swapCursor onLoadFinished")
        adapter!!.run {
            // The loader keeps ownership of the cursor, and the adapter only holds a reference to
            // it.
            this.cursor = cursor
            notifyDataSetChanged()
        }
        updateVisibility()
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {
        Timber.d("swapCursor onLoaderReset null")
        adapter!!.run {
            // The old cursor is about to become invalid, so dropping the reference leaves only the
            // header.
            this.cursor = null
            notifyDataSetChanged()
        }
    }

    @SuppressLint("Recycle")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.run {
            adapter = SearchCallLogAdapter(this, viewModel)

            binding!!.recyclerView.adapter = adapter

            // A probe query runs first, and the loader starts only if it returns a non-null
            // cursor, which use then closes. Exceptions here, such as a SecurityException without
            // call log permission, are logged and the loader is not started.
            try {
                contentResolver.query(
                    CallLog.Calls.CONTENT_URI, null, null, null, "${CallLog.Calls.DATE} DESC"
                )?.use {
                    LoaderManager.getInstance(this@SearchCallLogsFragment).initLoader(loaderId, null, this@SearchCallLogsFragment)
                }
            } catch (ex: Exception) {
                Timber.e(ex)
            }
        }
    }

    /**
     * Hook through which ScrollableTabFragment gets this tab's list.
     */
    override fun getRecyclerView(): RecyclerView {
        return binding!!.recyclerView
    }

    private fun updateVisibility() {
        val isCallLogStarted = viewModel.preferences.getIsCallLogStarted()
        val isCallLogHidden = viewModel.preferences.getIsCallLogHidden()
        // A count of 1 or less means only the header is present: either there are no rows or the
        // log is hidden.
        val isFraudLogData = (adapter!!.itemCount) <= 1

        // start prompt
        binding!!.layoutStart.root.isVisible = !isCallLogStarted

        // recycler
        binding!!.recyclerView.isVisible = isCallLogStarted

        // hidden
        binding!!.layoutHidden.root.isVisible = isCallLogStarted && isCallLogHidden

        // call log empty
        binding!!.layoutEmpty.root.isVisible = isCallLogStarted && !isCallLogHidden && isFraudLogData
    }
}
