/*
 * One list fragment serves every offer wall tab. It keeps the server's full list for the current
 * sort in offerWallList and the current tab in tab, and each redraw cuts the rows for that tab
 * with makeOfferwallList. showTab fetches only when no list is held yet, so switching tabs reuses
 * the cached list, while choosing a sort always fetches again. Tapping a title row toggles its
 * section in PrefRepository.OfferWall's hidden list and redraws. Tapping an ad stores openedItem
 * and launches OfferWallViewActivity through viewLauncher. If the result is OK and carries a
 * different journey state, the item is moved with changeSection and the list is redrawn. showTab
 * must be called at least once before anything shows, because showList returns while tab is null.
 */
package com.zenrovel.sdk.cashbutton.ui.common.offerwall

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.OfferWallJourneyType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResOfferWallList
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.item.OfferWallItemEntity
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.item.OfferWallTabEntity
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiAdvertising
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer

/**
 * One offer wall tab's list: the server's list is asked once per sort and cut per tab by
 * ResOfferWallList.makeOfferwallList. A section title hides or shows its section; an ad opens
 * OfferWallViewActivity, whose journey state comes back and moves the ad (changeSection).
 */
class OfferWallListFragment : Fragment() {
    /**
     * Starts as the first entry of sorts, and it is sent to the server as the sort key.
     */
    var selectedSort: String = "recommend"
    /**
     * Null until showTab is first called.
     */
    private var tab: OfferWallTabEntity? = null
    /**
     * Null before the first success and again after a failure; that null is what makes showTab
     * fetch.
     */
    private var offerWallList: ResOfferWallList? = null
    /**
     * Set just before the launch so the result callback knows which item it refers to.
     */
    private var openedItem: OfferWallItemEntity? = null
    /**
     * Pairs of server sort key and label. Their order must match the sort bar's children, because
     * showList indexes this array by child position.
     */
    private val sorts = arrayOf("recommend" to "추천순", "reward" to "캐시 많은 순")

    /**
     * Registered as a field initialiser, so registration happens during construction, before the
     * fragment is created, as the Activity Result API requires.
     */
    private val viewLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val item = openedItem ?: return@registerForActivityResult
        // A missing intent or a missing extra both yield -1.
        val state = result.data?.getIntExtra(OfferWallViewActivity.KEY_JOURNEY_STATE, -1) ?: -1
        // The list is redrawn only on RESULT_OK and only when the returned value differs from the
        // item's current state value; a cancel, or the same state coming back, changes nothing.
        if (result.resultCode == Activity.RESULT_OK && state != item.journeyState.value) {
            offerWallList?.changeSection(item, OfferWallJourneyType.from(state))
            showList()
        }
    }

    companion object {
        /** A section's title row: hides the section (keeps its title) or shows it again, for this tab. */
        @JvmStatic
        fun onTabItemClick(target: OfferWallListFragment, sectionKey: String, position: Int, view: View?) {
            // Toggles membership. For example, with hidden ["t1A"], the key "t1A" is removed and
            // the key "t1B" gives "t1A,t1B". The list is read through hiddenSections and written
            // back as one comma-joined hiddenSectionValue.
            val hidden = PrefRepository.OfferWall.hiddenSections.toMutableList()
            if (!hidden.remove(sectionKey)) hidden += sectionKey
            PrefRepository.OfferWall.hiddenSectionValue = hidden.joinToString(",")
            target.showList()
        }

        @JvmStatic
        fun onSortItemClick(target: OfferWallListFragment, sort: String, position: Int, view: View?) {
            // A sort change always fetches again. The current tab is kept and redrawn when the
            // response arrives.
            target.selectedSort = sort
            target.requestList()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.cb_fragment_offerwall_list, container, false).apply {
            val sortBar = findViewById<LinearLayout>(R.id.cb_offerwall_sorts)
            // One TextView per sort, in the same order as sorts, carrying its sort key and index
            // to the listener.
            sorts.forEachIndexed { index, (sort, label) ->
                sortBar.addView(TextView(context).apply {
                    text = label
                    setPadding(24, 8, 24, 8)
                    setOnClickListener(OfferWallActionClickListener(this@OfferWallListFragment, sort, index, 0))
                })
            }
        }

    fun showTab(tab: OfferWallTabEntity) {
        this.tab = tab
        // A tab switch reuses the cached list, so it makes no server call.
        if (offerWallList == null) requestList() else showList()
    }

    fun requestList() {
        ApiAdvertising.getOfferwallList(selectedSort, object : IEnvelopeCallback<ResOfferWallList> {
            override fun onSuccess(success: ResOfferWallList) {
                // The response is stored even while the view is gone; showList then just returns,
                // and a later showTab draws from the cached list.
                offerWallList = success
                showList()
            }

            override fun onFailure(failure: EnvelopeFailure) {
                LogTracer.e { "OfferWallListFragment -> requestList -> onFailure -> ${failure.rawValue}" }
                // Clearing the list makes the next showTab fetch again, and removing the adapter
                // stops stale rows from showing.
                offerWallList = null
                view?.findViewById<RecyclerView>(R.id.cb_offerwall_recycler)?.adapter = null
                // After detach the context is null, so no toast is shown.
                context?.let { Toast.makeText(it, "목록을 불러오지 못했습니다", Toast.LENGTH_SHORT).show() }
            }
        })
    }

    fun showList() {
        // Drawing needs the list, the tab and the view; if any one is missing, nothing happens.
        val list = offerWallList ?: return
        val tab = tab ?: return
        val recycler = view?.findViewById<RecyclerView>(R.id.cb_offerwall_recycler) ?: return
        // Marks the chosen sort. This assumes the bar holds exactly one child per entry in sorts.
        view?.findViewById<LinearLayout>(R.id.cb_offerwall_sorts)?.let { bar ->
            for (i in 0 until bar.childCount) bar.getChildAt(i).isSelected = sorts[i].first == selectedSort
        }
        // Each redraw builds a new adapter from a fresh cut for the tab, so hidden sections and
        // moved ads are shown right away.
        recycler.adapter = OfferWallAdapter(this, tab, list.makeOfferwallList(tab))
    }

    /** Rows of makeOfferwallList: titles (viewType 1 and 3) and ads (0 and 2). */
    class OfferWallAdapter(
        private val fragment: OfferWallListFragment,
        private val tab: OfferWallTabEntity,
        private val items: List<OfferWallItemEntity>,
    ) : RecyclerView.Adapter<OfferWallAdapter.OfferWallContentViewHolder>() {

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            OfferWallContentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cb_list_row_offerwall, parent, false))

        override fun onBindViewHolder(holder: OfferWallContentViewHolder, position: Int) {
            val item = items[position]
            val title = holder.itemView.findViewById<TextView>(R.id.cb_offerwall_row_title)
            val reward = holder.itemView.findViewById<TextView>(R.id.cb_offerwall_row_reward)
            val action = holder.itemView.findViewById<TextView>(R.id.cb_offerwall_row_action)
            // Title rows show a name and count, with empty reward and action columns.
            if (item.viewType == 1 || item.viewType == 3) {
                // For example, a section titled "Games" with 4 offers shows as "Games (4)".
                title.text = "${item.title} (${item.sectionOfferwallCount})"
                reward.text = ""
                action.text = ""
                // The hide key is what makeOfferwallList checks: the tab ID, then the section name
                // (category titles carry their ID in sectionID).
                val key = tab.tabID + item.sectionName.ifEmpty { item.sectionID }
                holder.itemView.setOnClickListener(OfferWallItemClickListener(fragment, key, position, 0))
            } else {
                // displayTitle is used when it is set; otherwise the plain title is shown.
                title.text = item.displayTitle.ifEmpty { item.title }
                reward.text = "+${item.reward}"
                // The two completed states replace the server's action label with fixed text;
                // every other state shows actionName.
                action.text = when (item.journeyState) {
                    OfferWallJourneyType.COMPLETED_REWARDED -> "적립 완료"
                    OfferWallJourneyType.COMPLETED_FAILED -> "참여 불가"
                    else -> item.actionName
                }
                holder.itemView.setOnClickListener(MemberOutConfirmClickListener(this, item, 0, holder))
            }
        }

        class OfferWallContentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            companion object {
                /** Opens the ad; its journey state comes back to the list. */
                @JvmStatic
                fun onContentClick(adapter: OfferWallAdapter, item: OfferWallItemEntity, holder: OfferWallContentViewHolder, view: View?) {
                    val fragment = adapter.fragment
                    // Must be set before launch, because the result callback reads openedItem, not
                    // the returned intent, to find the item.
                    fragment.openedItem = item
                    // requireContext throws if the fragment is not attached when the row is
                    // tapped.
                    fragment.viewLauncher.launch(OfferWallViewActivity.intent(fragment.requireContext(), item.advertiseID))
                }
            }
        }
    }
}
