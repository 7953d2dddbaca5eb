/*
 * Hosts the search screen: a search box above three ViewPager2 pages (call logs, recent searches,
 * contacts) linked to a TabLayout. Input and click events go to listener objects built with this
 * activity. One-shot LiveData results from SearchTabsViewModel open a result screen, show a toast
 * or show a dialog. At creation the device contacts are read on a background thread and posted
 * into the view model for the contacts tab.
 */
package kr.co.allabex.allabex.ui.search.tabs

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.data.model.ContactModel
import kr.co.allabex.allabex.databinding.ActivityHomeSearchNewPageBinding
import kr.co.allabex.allabex.ui.ads.RewardAdController
import kr.co.allabex.allabex.ui.certificate.ViewClickListener
import kr.co.allabex.allabex.ui.community.main.TabConfigurator
import kr.co.allabex.allabex.ui.search.result.SearchResultFraudActivity
import kr.co.allabex.allabex.ui.search.result.SearchResultNoneActivity
import kr.co.allabex.allabex.utils.DialogHelper.createTwoButtonDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class SearchTabsActivity : RewardAdController() {
    /**
     * Turns off the exit transition, matching the enter transition turned off in onCreate.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    /**
     * Position of the last selected tab; onTabReselected checks it before scrolling that tab back
     * to the top.
     */
    private var lastPosition: Int = 0
    /**
     * Kept so a new card-result dialog can dismiss the previous one first and dialogs do not
     * stack.
     */
    private var searchDialog: AlertDialog? = null
    lateinit var binding: ActivityHomeSearchNewPageBinding
    val searchViewModel by viewModel<SearchTabsViewModel>()
    private lateinit var viewPager2: ViewPager2

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(0, 0)


        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_home_search_new_page,
            null,
            false
        )
        setContentView(binding.root)

        observeViewModel(searchViewModel)

        viewPager2 = binding.viewPager

        // Set up the ViewPager2 with an adapter
        viewPager2.adapter = SearchTabsAdapter(this)

        // Set up TabLayout and link it with ViewPager2
        val titles = listOf(R.string.search_tab_call_logs, R.string.search_tab_recent_search, R.string.search_tab_contacts)
        // Titles are given in page order: call logs, recent searches, contacts.
        val tabLayoutMediator = TabLayoutMediator(
            binding.tabLayout,
            viewPager2,
            TabConfigurator(1, titles)
        )
        // Until attach is called the TabLayout has no tabs; attaching builds them from the adapter
        // and keeps tab and page selection in sync.
        tabLayoutMediator.attach()

        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Changing page hides the soft keyboard left open by the search box.
                hideKeyboard()
            }
        })

        binding.headerImage.setOnClickListener(SearchTabsClickListener(this, 0))
        binding.layoutInput.editMainSearch.setOnTouchListener { _, _ ->
            focusInputDelayed(binding.layoutInput.editMainSearch)
            // Returning false leaves the touch unconsumed, so the EditText still handles it
            // normally.
            false
        }
        binding.layoutInput.editMainSearch.setOnEditorActionListener(SearchTabsEditorListener(this))
        binding.layoutInput.editMainSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {}

            override fun onTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
                // The clear button shows only while there is text: typing "a" makes it VISIBLE,
                // and deleting back to empty makes it GONE.
                binding.layoutInput.btnClear.visibility = if (arg0.isEmpty()) View.GONE else View.VISIBLE
            }

            override fun afterTextChanged(arg0: Editable) {}
        })
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                lastPosition = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {
                val position = tab.position
                Timber.d("tab reselected position : $position, lastPosition : $lastPosition")
                if (lastPosition == position) {
                    // Looks up the page fragment by the tag "f" plus its position; if none is
                    // found or it is not a ScrollableTabFragment, the safe cast gives null and
                    // nothing scrolls.
                    val currentFragment = supportFragmentManager.findFragmentByTag("f$position") as? ScrollableTabFragment
                    currentFragment?.getRecyclerView()?.let { recyclerView ->
                        recyclerView.scrollToPosition(0)
                    }
                }
            }
        })

        binding.layoutInput.btnClear.setOnClickListener(SearchTabsClickListener(this, 1))
        binding.layoutInput.btnBack.setOnClickListener(ViewClickListener(this, ViewClickListener.ACTION_SEARCH_ALL_SUBMIT))

        // Content is acted on only when getContentIfNotHandled returns non-null. Content needing a
        // fraud check opens SearchResultFraudActivity, and anything else opens
        // SearchResultNoneActivity, with the content passed as "fraudSearchData".
        searchViewModel.fraudSearchLiveData.observe(this) {
            it.getContentIfNotHandled()?.let { searchContent ->
                val intent = if (searchContent.needsFraudCheck()) {
                    Intent(binding.root.context, SearchResultFraudActivity::class.java)
                } else {
                    Intent(binding.root.context, SearchResultNoneActivity::class.java)
                }
                intent.putExtra("fraudSearchData", searchContent)

                startActivity(intent)
            }
        }

        searchViewModel.businessResult.observe(this) {
            it.getContentIfNotHandled()?.let { message ->
                showFraudVerifyDialog(message, null, null)
            }
        }

        // Toasts are skipped once the activity is finishing.
        searchViewModel.phoneResult.observe(this) {
            it.getContentIfNotHandled()?.let { message ->
                if (!isFinishing) {
                    showToastSafely(message)
                }
            }
        }

        searchViewModel.cardResult.observe(this) {
            it.getContentIfNotHandled()?.let { message ->
                if (!isFinishing) {
                    // The positive button goes to ShowAdAction together with a SearchRetryAction
                    // for this activity; the negative button does nothing.
                    val retryAction = SearchRetryAction(this)
                    searchDialog?.dismiss()
                    searchDialog = createTwoButtonDialog(this,
                        mainText = message,
                        titleRes = R.string.dialog_title_notice,
                        leftTextRes = R.string.dialog_btn_cancel,
                        rightTextRes = R.string.dialog_btn_show_ads,
                        isCancelable = true,
                        callbackPositive = ShowAdAction(this, retryAction),
                        callbackNegative = {}
                    )
                }
            }
        }

        // Only logged-in users get the search box focused on entry.
        if (searchViewModel.tokenRepository.isLoggedIn()) {
            binding.layoutInput.editMainSearch.requestFocus()
            focusInputDelayed(binding.layoutInput.editMainSearch)
        }

        // Load the device contacts for the contacts tab off the main thread
        val model = searchViewModel
        val context = binding.root.context
        // Runs in the view model's scope on the IO dispatcher, so the contacts query stays off the
        // main thread and is tied to the view model rather than this activity instance.
        model.viewModelScope.launch(Dispatchers.IO) {
            val contacts = mutableListOf<ContactModel>()
            try {
                // A null cursor leaves the list empty; use closes the cursor even if reading
                // throws.
                context.contentResolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    arrayOf(
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER
                    ),
                    null,
                    null,
                    null
                )?.use { cursor ->
                    while (cursor.moveToNext()) {
                        // Column indexes follow the projection: 0 is the display name, 1 the
                        // number.
                        contacts.add(ContactModel(cursor.getString(0), cursor.getString(1), null))
                    }
                }
            } catch (e: SecurityException) {
                // Without contacts permission the query throws SecurityException. It is logged,
                // and the list read so far is still posted, empty if the query itself failed.
                Timber.e(e)
            }
            // postValue because this runs on a background thread; setValue is allowed only on the
            // main thread.
            model.contactsLiveData.postValue(contacts)
        }
    }
}
