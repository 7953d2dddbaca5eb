/*
 * Shows a paged list of feed content items, fetches pages from the server, and reports impressions
 * and participation for them. Loading starts in onCompleteViewBinding. requestFeed gets the
 * advertising ID through RequestFeedAdidCallback, requestApi calls ApiFeed.getList with the
 * current cursor, and FeedListEnvelopeCallback puts the items into FeedListAdapter and loads
 * impressions for the rows on screen. FeedScrollListener fetches further pages and loads
 * impressions whenever scrolling stops. A click either opens the item's URL directly or starts a
 * participation flow. An external-browser visit is checked in onResume, and a reward broadcast
 * caught by actionReceiver marks the row completed.
 */
package com.zenrovel.sdk.cashbutton.ui.common.feed.s2s.content

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.buzzvil.BenefitBehavior
import com.zenrovel.sdk.cashbutton.core.entity.base.FeedADType
import com.zenrovel.sdk.cashbutton.core.entity.base.FeedRewardConditionType
import com.zenrovel.sdk.cashbutton.core.entity.base.FeedSectionType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.feed.item.FeedItemsData
import com.zenrovel.sdk.cashbutton.core.entity.parcel.FeedViewParcel
import com.zenrovel.sdk.cashbutton.core.extension.isAlive
import com.zenrovel.sdk.cashbutton.core.extension.setFillPointIcon
import com.zenrovel.sdk.cashbutton.core.flow.FlowerBroadcast
import com.zenrovel.sdk.cashbutton.core.network.FeedImpressionEnvelopeTaskQueue
import com.zenrovel.sdk.cashbutton.core.platform.PlatformDeviceManager
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiFeed
import com.zenrovel.sdk.cashbutton.core.widget.ComplexListView
import com.zenrovel.sdk.cashbutton.core.widget.InnerToastView
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyFeedListFragmentBinding
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyListRowFeedContentBinding
import com.zenrovel.sdk.cashbutton.support.PlatformExtension
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer
import com.zenrovel.sdk.cashbutton.ui.common.feed.s2s.FeedSectionFragment
import com.zenrovel.sdk.cashbutton.ui.common.feed.s2s.FeedViewActivity
import com.zenrovel.sdk.cashbutton.ui.common.main.AvtDashBoardMainActivity
import com.zenrovel.sdk.cashbutton.ui.common.main.MainBaseFragment
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class FeedContentListFragment : MainBaseFragment<AvtcbLyFeedListFragmentBinding>() {

    companion object {
        const val NAME = "Feed#FeedContentListFragment"
        const val CODE = "00000"

        fun createInstance(): FeedContentListFragment = FeedContentListFragment()
    }

    /**
     * Set in onCompleteViewBinding from the host fragment. FeedListEnvelopeCallback writes
     * isContentListEmpty on it after the first page.
     */
    var parentFragment: FeedSectionFragment? = null
    /**
     * Holds the URLs whose impression queue has completed. It is null before the first
     * loadImpression call and again after onDestroy; while null, FeedImpressionCallback records
     * nothing.
     */
    var loadedImpressionUrl: MutableList<String>? = null

    init {
        LogTracer.i(message = FeedInitLogMessage)
    }
    /**
     * participationUrl, position and rewardCondition are filled by ParticipateCallback after an
     * external-browser launch. onResume reads them to check and report participation for that row.
     */
    var participationUrl: String? = null
    var position = 0
    /**
     * Starts as false. FeedScrollListener's onLoadMore sets it to true, and while it is true
     * FeedListAdapter.updateData appends pages instead of replacing the list.
     */
    var isAppend = false
    var feedListAdapter = FeedListAdapter()
    /**
     * Paging cursor passed to ApiFeed.getList. It starts empty for the first page, and each
     * successful response overwrites it with the server's cursor.
     */
    var cursor: String = ""
    /**
     * Set by ParticipateCallback when a landing URL is opened outside the app. onResume handles it
     * once and then clears it.
     */
    var isOpendOutBrowser = false
    var rewardCondition: FeedRewardConditionType = FeedRewardConditionType.NONE

    /**
     * Queues impression requests for the given URLs, skipping any already recorded as loaded. A
     * null or empty list sends nothing. Duplicates inside one call are kept: with loaded = [a] and
     * input [a, b, b], the queue gets [b, b].
     */
    fun loadImpression(impressionUrls: List<String>?) {
        // Created lazily, so a call after onDestroy has nulled it starts again from an empty
        // record.
        if (loadedImpressionUrl == null) {
            loadedImpressionUrl = mutableListOf()
        }

        if (!impressionUrls.isNullOrEmpty()) {
            val unLoadedUrl = mutableListOf<String>()
            impressionUrls.forEach {
                if (loadedImpressionUrl?.contains(it) != true) {
                    unLoadedUrl.add(it)
                }
            }

            if (unLoadedUrl.isNotEmpty()) {
                // The queue gets its own copy from toMutableList, while the callback keeps
                // unLoadedUrl. Whatever the queue does to its list, exactly these URLs are
                // recorded on completion.
                val queue = FeedImpressionEnvelopeTaskQueue(unLoadedUrl.toMutableList(), FeedImpressionCallback(unLoadedUrl, this))
                // Every queue started is kept, so onDestroy disposes them all.
                impressionTaskQueue = queue
                startedImpressionQueues.add(queue)
                queue.execute()
            }
        }
    }

    /**
     * The most recently started queue, also disposed in onDestroy.
     */
    private var impressionTaskQueue: FeedImpressionEnvelopeTaskQueue? = null
    private val startedImpressionQueues = mutableListOf<FeedImpressionEnvelopeTaskQueue>()

    /**
     * Guards unregisterReceiver so that it only unregisters after registerReceiver has run.
     */
    private var isRegisterReceiver = false
    /**
     * Listens for FlowerBroadcast.ACTION_NAME_FEED_CONTENT_REWARD_SEND through actionReceiver. It
     * is called from onCreate, so it stays active for the fragment's lifetime, not only while the
     * fragment is visible.
     */
    private fun registerReceiver() {
        try {
            context?.let {
                val actions = IntentFilter()
                actions.addAction(FlowerBroadcast.ACTION_NAME_FEED_CONTENT_REWARD_SEND)
                // The overload taking RECEIVER_NOT_EXPORTED exists from API 33 and limits delivery
                // to broadcasts from this app. Older versions use the two-argument form.
                if (Build.VERSION.SDK_INT >= 33) {
                    it.registerReceiver(actionReceiver, actions, Context.RECEIVER_NOT_EXPORTED)
                } else {
                    it.registerReceiver(actionReceiver, actions)
                }
            }
        } catch (throwable: Throwable) {
            LogTracer.e(message = RegisterErrorLogMessage(throwable))
        }
        isRegisterReceiver = true

    }
    /**
     * Starts a page fetch. It retrieves the advertising ID, and RequestFeedAdidCallback then
     * decides whether to call requestApi. isReload is false for the first load and true from
     * load-more; it passes through unchanged to FeedListEnvelopeCallback. Nothing happens if the
     * activity is gone or not alive.
     */
    fun requestFeed(isReload: Boolean = false) {
        weakActivity?.get()?.let { activity ->
            if (activity.isAlive()) {
                PlatformDeviceManager.retrieveDeviceADID(activity, RequestFeedAdidCallback(activity, this, isReload)::onAdvertiseIdResult)
            }
        }
    }

    /**
     * Fetches up to listLimitCount items after cursor. The birthday parameter is the string
     * resource formatted with the stored birth year. FeedListEnvelopeCallback receives the result
     * and updates cursor and the adapter. This method checks weakParentActivity, while requestFeed
     * checks weakActivity.
     */
    fun requestApi(adid: String?, isReload: Boolean) {
        weakParentActivity?.get()?.let { activity ->
            if (activity.isAlive()) {
                ApiFeed.getList(
                    adid = adid,
                    count = AppConstants.Setting.Feed.listLimitCount,
                    cursor = cursor,
                    mediationId = PrefRepository.App.feedContentMID,
                    birthday = String.format(activity.getString(R.string.zenrovel_string_feed_request_param_birthday), PrefRepository.Account.birthYear),
                    gender = PrefRepository.Account.gender.value,
                    listener = FeedListEnvelopeCallback(this, isReload)
                )
            }
        }
    }

    /**
     * Backing list for FeedListAdapter. updateData replaces or appends to it, setCompleted marks
     * entries in it, and onDestroy clears it.
     */
    private var feedList = mutableListOf<FeedItemsData>()
    /**
     * Marks a row completed when a reward broadcast arrives. Both extras are strings:
     * feed_participated must parse as true (toBoolean accepts only "true", in any case), and
     * feed_item_position must parse as an Int. A non-numeric position, or an index outside
     * feedList, throws inside the try and is swallowed, leaving the row and the cash unchanged.
     */
    private val actionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (context != null && intent != null) {
                when (intent.action) {
                    FlowerBroadcast.ACTION_NAME_FEED_CONTENT_REWARD_SEND -> {
                        val participated = intent.extras?.getString("feed_participated")
                        val itemPosition = intent.extras?.getString("feed_item_position")
                        itemPosition?.let {
                            participated?.let {
                                try {
                                    if (participated.toBoolean()) {
                                        feedListAdapter.setCompleted(itemPosition.toInt())
                                        // Cash is refreshed only after a confirmed participation;
                                        // a false flag leaves both the row and the cash untouched.
                                        AppDataStore.Cash.synchronization()
                                    }
                                } catch (ignore: Throwable) { }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The isRegisterReceiver check stops a second call from unregistering a receiver that is no
     * longer registered, which Android reports by throwing.
     */
    private fun unregisterReceiver() {
        LogTracer.i(message = UnregisterLogMessage)
        if (isRegisterReceiver == true) {
            try {
                context?.unregisterReceiver(actionReceiver)
                isRegisterReceiver = false
            } catch (throwable: Throwable) {
                LogTracer.e(message = UnregisterErrorLogMessage(throwable))
            }
        }
    }

    /**
     * Runs once the binding exists. It wires the list's layout manager, adapter, scroll listener
     * and first-row spacing, shows the loading state, and then fetches the first page. The scroll
     * listener gets the same LinearLayoutManager, so its paging and visible-range checks apply to
     * this list.
     */
    override fun onCompleteViewBinding() {
        LogTracer.i(message = ViewBindingLogMessage)

        weakParentActivity?.get()?.let { activity ->
            if (activity.isAlive()) {
                // The parent must be a FeedSectionFragment or absent. A parent of another type
                // throws ClassCastException here. No parent gives null, and
                // FeedListEnvelopeCallback then skips the empty-list report.
                parentFragment = getParentFragment() as FeedSectionFragment?
                val linearLayoutManager = LinearLayoutManager(activity)
                binding?.avtCpFeedList?.let {
                    it.listHasFixedSize = true
                    it.listLayoutManager = linearLayoutManager
                    it.listAdapter = feedListAdapter
                    it.listAddOnScrollListener = FeedScrollListener(linearLayoutManager, this, it)
                    // PlatformExtension.getToPX(25) as an Int, used only as the first row's top
                    // offset.
                    it.listAddItemDecoration = SpacesItemDecoration(PlatformExtension.getToPX(25).toInt())
                    it.setStatus(ComplexListView.ComplexStatus.LOADING)
                }
                requestFeed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LogTracer.i(message = CreateLogMessage)
        super.onCreate(savedInstanceState)
        // Registering in onCreate, before any view exists, lets reward broadcasts mark entries in
        // feedList even while the fragment is not resumed.
        try {
            registerReceiver()
        } catch (ignore: Throwable) {
        }
    }

    /**
     * Disposes every started impression queue, drops the loaded-URL record and the list, then
     * unregisters the receiver. Nulling loadedImpressionUrl makes any later
     * FeedImpressionCallback.onComplete record nothing. Exceptions are swallowed.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            startedImpressionQueues.forEach { it.dispose() }
            startedImpressionQueues.clear()
            impressionTaskQueue?.dispose()
            impressionTaskQueue = null
            loadedImpressionUrl?.clear()
            loadedImpressionUrl = null
            feedList.clear()

            unregisterReceiver()
        } catch (ignore: Throwable) {
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs only after ParticipateCallback opened an external browser. The check proceeds only
        // when in-app browsing is off and the reward condition is ACTION. The result and the saved
        // row position go to FlowerBroadcast.requestFeedContentRewardSend. The flag is cleared in
        // every case, so a later resume does not check again.
        if (isOpendOutBrowser) {
            LogTracer.i { "Feed#FeedContentListFragment -> onResume ->{ useInAppBrowser: ${AppConstants.Setting.Feed.useInAppBrowser}, rewardCondition: $rewardCondition } " }
            // Opened in an external browser: ask the server whether the action was completed
            if (!AppConstants.Setting.Feed.useInAppBrowser && rewardCondition == FeedRewardConditionType.ACTION) {
                BenefitBehavior.checkParticipated(participationUrl) { participated ->
                    FlowerBroadcast.requestFeedContentRewardSend(participated, position)
                }
            }
            isOpendOutBrowser = false
        }
    }

    /**
     * Adapter over the fragment's feedList. As an inner class it reads and replaces that list
     * directly, so data changes go through updateData or setCompleted to get a matching notify
     * call.
     */
    inner class FeedListAdapter : RecyclerView.Adapter<FeedListAdapter.FeedViewHolder>() {
        /**
         * Bounds-checked lookup used for impression loading. For a list of 3, position 2 returns
         * the item and 3 returns null. For -1, which findFirstVisibleItemPosition gives before
         * layout, the size check passes on a non-empty list, indexing throws, and the catch
         * returns null.
         */
        fun getItem(position: Int): FeedItemsData? {
            return try {
                if ((feedList.size > 0) && (feedList.size - 1 >= position)) {
                    feedList[position]
                } else {
                    null
                }
            } catch (ignore: Exception) {
                null
            }
        }

        override fun onBindViewHolder(holder: FeedViewHolder, position: Int) {
            // Indexes feedList directly, unlike getItem, because RecyclerView only binds positions
            // below getItemCount.
            holder.viewBind(feedList[position], position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedViewHolder {
            val itemBinding = AvtcbLyListRowFeedContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FeedViewHolder(itemBinding)
        }

        inner class FeedViewHolder(private val itemBinding: AvtcbLyListRowFeedContentBinding) : RecyclerView.ViewHolder(itemBinding.root) {

            /**
             * Fills one row from the item's creative and sets its click action; an item without a
             * creative gets only the reward count.
             */
            fun viewBind(item: FeedItemsData, position: Int) {
                val fragmentThis = this@FeedContentListFragment

                item.creative?.let { creative ->
                    fragmentThis.glider?.load(creative.imageUrl)
                        ?.apply(RequestOptions().transform(RoundedCorners(PlatformExtension.getToPX(4).toInt())))
                        ?.into(itemBinding.itemMainImage)
                    fragmentThis.glider?.load(creative.iconUrl)
                        ?.apply(RequestOptions().transform(RoundedCorners(PlatformExtension.getToPX(4).toInt())))
                        ?.into(itemBinding.itemIconImage)
                    itemBinding.itemMainTitle.text = creative.title
                    itemBinding.itemDescription.text = creative.description

                    itemBinding.itemRewardIcon.setFillPointIcon(R.color.avt_theme_0091EA, R.color.avt_theme_FFFFFF)
                    // Both visibilities are set every time because holders are reused: a holder
                    // that showed a completed item must show the reward again for an uncompleted
                    // one.
                    if (item.isCompleted) {
                        itemBinding.rewardContainer.visibility = View.GONE
                        itemBinding.rewardParticipatedContainer.visibility = View.VISIBLE
                    } else {
                        itemBinding.rewardContainer.visibility = View.VISIBLE
                        itemBinding.rewardParticipatedContainer.visibility = View.GONE
                    }

                    itemBinding.root.setOnClickListener {
                        // CPM and CPC items open clickUrl directly; every other type goes through
                        // a participation flow built on a FeedViewParcel.
                        when (item.type) {
                            FeedADType.CPM,
                            FeedADType.CPC -> {
                                fragmentThis.weakActivity?.get()?.let { activity ->
                                    if (activity.isAlive()) {
                                        // The row is marked participated and completed only when a
                                        // default browser exists. The toast appears only on the
                                        // first click, since isParticipate is set right after it.
                                        if (BenefitBehavior.hasDefaultBrowser(activity)) {
                                            if (!item.isParticipate) {
                                                InnerToastView.show(activity, activity.getString(R.string.zenrovel_string_reward_feed_request_complete_message))
                                            }
                                            item.isParticipate = true
                                            setCompleted(position)
                                        }
                                        // Cash is synchronized one second after the click, whether
                                        // or not the row was marked.
                                        Handler(Looper.getMainLooper()).postDelayed({
                                            AppDataStore.Cash.synchronization()
                                        }, 1000L)

                                        // If no activity can open clickUrl, startActivity throws.
                                        // The exception is only logged, and the row keeps any
                                        // completion mark set above.
                                        try {
                                            val openUri = Intent(Intent.ACTION_VIEW)
                                            openUri.data = Uri.parse(creative.clickUrl)
                                            fragmentThis.startActivity(openUri)
                                        } catch (throwable: Throwable) {
                                            LogTracer.i { "Feed#FeedContentListFragment -> ActionView:Exception '${throwable.message}'" }
                                        }
                                    }
                                }
                            }

                            else -> {
                                fragmentThis.weakActivity?.get()?.let { activity ->
                                    if (activity.isAlive() && fragmentThis.available) {
                                        // The parcel carries the stored adid, the media ID, the
                                        // item's reward condition, its participation-check URL and
                                        // the row position, along with the creative title, item id
                                        // and payload.
                                        val feedViewParcel = FeedViewParcel(
                                            PrefRepository.Account.adid,
                                            creative.title,
                                            item.id,
                                            item.payload,
                                            PrefRepository.App.feedContentMID,
                                            item.rewardCondition,
                                            item.checkParticipationUrl,
                                            position,
                                            FeedSectionType.CONTENT
                                        )
                                        LogTracer.i(message = ActionViewLogMessage)
                                        // With the in-app browser the parcel goes to
                                        // FeedViewActivity. Otherwise requestParticipateFeed runs,
                                        // and ParticipateCallback opens the landing URL and saves
                                        // the state that onResume checks.
                                        if (AppConstants.Setting.Feed.useInAppBrowser) {
                                            FeedViewActivity.start(activity, feedViewParcel)
                                        } else {
                                            BenefitBehavior.requestParticipateFeed(feedViewParcel, ParticipateCallback(fragmentThis, position, item, activity))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Set outside the creative block, so it is updated even for items without a
                // creative.
                itemBinding.itemRewardCount.text = item.reward.toString()
            }

        }

        /**
         * Called by RequestFeedAdidCallback when the ID is invalid or ad tracking is limited. The
         * list shows EMPTY instead of staying in LOADING, because no request follows.
         */
        fun setLimitTrackingView() {
            weakActivity?.get()?.let { activity ->
                if (activity.isAlive()) {
                    binding?.avtCpFeedList?.setStatus(ComplexListView.ComplexStatus.EMPTY)
                }
            }
        }

        /**
         * Marks the entry and rebinds its row so it shows the participated badge. position must
         * lie within feedList, otherwise this throws.
         */
        fun setCompleted(position: Int) {
            feedList[position].isCompleted = true
            notifyItemChanged(position)
        }

        /**
         * With isAppend false the adapter adopts the given list itself, so
         * FeedListEnvelopeCallback passes a fresh copy. With isAppend true, a page of 10 after 20
         * rows gives 30. The whole list is redrawn in both cases.
         */
        fun updateData(items: MutableList<FeedItemsData>) {
            if (isAppend) {
                feedList.addAll(items)
            } else {
                feedList = items
            }
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = feedList.size
    }

    inner class SpacesItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
        /**
         * Only adapter position 0 gets a top offset. Other rows get none from this decoration,
         * since RecyclerView zeroes outRect before each getItemOffsets call.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            /* Top margin only for the first item */
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = space
            }
        }
    }
}
