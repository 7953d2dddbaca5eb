/*
 * Shows a paged list of shopping feed offers and reports impression URLs as rows become visible.
 * requestFeed looks up the device ADID and calls ApiFeed. FeedListCallback then puts the page into
 * FeedListAdapter, after which reloadImpressions and the scroll listener pass each visible row's
 * impression URLs to loadImpression. Row clicks either open CPC and CPM links directly or start a
 * participation flow; when that flow opens an external browser, ParticipateCallback stores the
 * item's data so onResume can check participation when the user returns. A receiver registered in
 * onCreate and removed in onDestroy marks a row completed when a reward broadcast reports
 * participation.
 */
package com.zenrovel.sdk.cashbutton.ui.common.feed.s2s.content

import android.app.Activity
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
import com.zenrovel.sdk.cashbutton.core.entity.miscellaneous.RecyclerViewScroller
import com.zenrovel.sdk.cashbutton.core.entity.network.response.feed.ResFeedListEntity
import com.zenrovel.sdk.cashbutton.core.entity.network.response.feed.ResFeedParticipate
import com.zenrovel.sdk.cashbutton.core.entity.network.response.feed.item.FeedItemsData
import com.zenrovel.sdk.cashbutton.core.entity.parcel.FeedViewParcel
import com.zenrovel.sdk.cashbutton.core.extension.isAlive
import com.zenrovel.sdk.cashbutton.core.extension.setFillPointIcon
import com.zenrovel.sdk.cashbutton.core.flow.FlowerBroadcast
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.FeedImpressionEnvelopeTaskQueue
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showToast
import com.zenrovel.sdk.cashbutton.core.platform.IDeviceADIDListener
import com.zenrovel.sdk.cashbutton.core.platform.PlatformDeviceManager
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiFeed
import com.zenrovel.sdk.cashbutton.core.widget.ComplexListView
import com.zenrovel.sdk.cashbutton.core.widget.InnerToastView
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyFeedListFragmentBinding
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyListRowFeedContentBinding
import com.zenrovel.sdk.cashbutton.support.ContextExtension.showToast
import com.zenrovel.sdk.cashbutton.support.PlatformExtension.toPX
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer
import com.zenrovel.sdk.cashbutton.ui.common.feed.s2s.FeedSectionFragment
import com.zenrovel.sdk.cashbutton.ui.common.feed.s2s.FeedViewActivity
import com.zenrovel.sdk.cashbutton.ui.common.main.AvtDashBoardMainActivity
import com.zenrovel.sdk.cashbutton.ui.common.main.MainBaseFragment
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * Lifecycle order matters: onCreate registers the receiver, onCompleteViewBinding wires the list
 * and makes the first request, onResume handles the return from an external browser, and onDestroy
 * disposes queues and unregisters the receiver.
 */
internal class FeedShoppingListFragment : MainBaseFragment<AvtcbLyFeedListFragmentBinding>() {
    companion object {
        /**
         * Prefix used in the log messages written from this class.
         */
        internal const val NAME = "Feed#FeedShoppingListFragment"
        internal const val CODE = "00000"
        fun createInstance(): FeedShoppingListFragment = FeedShoppingListFragment()
    }

    /**
     * Most recently started impression queue; each loadImpression call replaces it, so earlier
     * queues are reached only through startedImpressionQueues.
     */
    private var impressionTaskQueue: FeedImpressionEnvelopeTaskQueue? = null
    /**
     * Every queue this fragment has started, kept so onDestroy can dispose all of them and not
     * just the latest one.
     */
    private val startedImpressionQueues = mutableListOf<FeedImpressionEnvelopeTaskQueue>()
    /**
     * URLs treated as already reported; loadImpression drops any URL found here. It is null until
     * the first loadImpression call and set back to null in onDestroy.
     */
    internal var loadedImpressionUrl: MutableList<String>? = null

    /**
     * Sends impression requests for the given URLs, skipping those already in loadedImpressionUrl;
     * called for each visible row by reloadImpressions and by the scroll listener.
     */
    private fun loadImpression(urls: MutableList<String>?) {
        // The list is created before the empty check, so it exists even when the first call brings
        // no URLs.
        if (loadedImpressionUrl == null) {
            loadedImpressionUrl = mutableListOf()
        }

        if (urls.isNullOrEmpty()) {
            return
        }

        // only urls that were not reported yet
        val requestTargetUrl = urls.toMutableList().apply {
            // Example: urls [a, b, c] with loadedImpressionUrl holding [b] leaves [a, c]; a copy
            // is filtered, so the caller's list is not changed.
            removeAll { loadedImpressionUrl?.contains(it) == true }
        }

        // When every URL is already loaded, nothing is queued, so scrolling back over rows already
        // seen sends no repeats from here.
        if (requestTargetUrl.isEmpty()) {
            return
        }

        // The queue gets its own copy of the targets, while the callback is given the filtered
        // list and a reference to the fragment.
        impressionTaskQueue = FeedImpressionEnvelopeTaskQueue(
            requestTargetUrl.toMutableList(),
            ImpressionCallback(requestTargetUrl, this)
        )

        // The queue is recorded before execute, so onDestroy disposes it even while it is still
        // running.
        impressionTaskQueue?.let { startedImpressionQueues.add(it) }
        impressionTaskQueue?.execute()
    }

    /**
     * While false, updateData replaces feedList, so the first response sets the list; onLoadMore
     * sets it to true so later pages are appended.
     */
    private var isAppend: Boolean = false

    /**
     * Lets unregisterReceiver skip the context call when no registration ran; it is cleared only
     * after a successful unregister.
     */
    private var isRegisterReceiver = false
    /**
     * Listens for the shopping reward action and marks the reported row completed; both extras
     * arrive as strings and must be parsed.
     */
    private val actionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (context == null || intent == null) {
                return
            }
            if (intent.action == FlowerBroadcast.ACTION_NAME_FEED_SHOPPING_REWARD_SEND) {
                val activity = weakActivity?.get()
                // Broadcasts that arrive after the host activity is gone are ignored, so no list
                // update is attempted for a screen that no longer exists.
                if (activity == null || !activity.isAlive()) {
                    return
                }
                val feedParticipated = intent.extras?.getString("feed_participated")
                val feedItemPosition = intent.extras?.getString("feed_item_position")

                // The code acts only when both extras are present; if either is missing, the list
                // stays unchanged.
                if (feedParticipated != null && feedItemPosition != null) {
                    // Parse and index errors are swallowed. A non-numeric position throws in
                    // toInt, and an out-of-range one throws in setCompleted; either way nothing is
                    // updated. Example: participated "true" with position "3" marks row 3
                    // completed and syncs cash, while "false" does nothing.
                    runCatching {
                        if (feedParticipated.toBoolean()) {
                            feedListAdapter.setCompleted(feedItemPosition.toInt())
                            AppDataStore.Cash.synchronization()
                        }
                    }
                }

            }
        }
    }

    /**
     * Parent section fragment, set in onCompleteViewBinding; it is told whether the first page
     * came back empty.
     */
    var sectionFragment: FeedSectionFragment? = null
    /**
     * Set by ParticipateCallback after the landing page opens externally; onResume reads it and
     * resets it.
     */
    internal var isOpendOutBrowser = false
    /**
     * The participation-check URL, list position and reward condition of the item last opened in
     * an external browser, stored for onResume.
     */
    private var participationUrl: String? = null
    private var position: Int = 0
    private var rewardCondition: FeedRewardConditionType = FeedRewardConditionType.NONE

    /**
     * Runs once the view binding exists: wires the list, shows the loading state, then asks for
     * the first page.
     */
    override fun onCompleteViewBinding() {
        LogTracer.i { CompleteViewBindingLog() }
        val activity = weakActivity?.get() ?: return

        if (!activity.isAlive()) return

        // Uses an as cast: a null parent gives null, but a parent of any other type throws
        // ClassCastException.
        sectionFragment = parentFragment as FeedSectionFragment?

        val layoutManager = LinearLayoutManager(activity)

        // The list is configured before requestFeed, so the adapter and scroll listener are in
        // place when data arrives.
        binding?.avtCpFeedList?.apply {
            setListHasFixedSize(true)
            setListLayoutManager(layoutManager as LinearLayoutManager)
            setListAdapter(feedListAdapter)
            setListAddOnScrollListener(FeedScrollListener(layoutManager, this@FeedShoppingListFragment, this))
            // Adds 25dp above the first row only; see SpacesItemDecoration.
            setListAddItemDecoration(SpacesItemDecoration(25.toPX.toInt()))
            setStatus(ComplexListView.ComplexStatus.LOADING)
        }

        requestFeed()
    }

    /**
     * The receiver is registered here rather than with the view, so it lives across the fragment's
     * whole create-to-destroy span.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        LogTracer.i { CreateLog() }
        super.onCreate(savedInstanceState)
        // Any registration error is ignored, so fragment creation still completes.
        runCatching {
            registerReceiver()
        }
    }

    /**
     * The steps run in order inside one runCatching, so if one step throws, the steps after it are
     * skipped.
     */
    override fun onDestroy() {
        super.onDestroy()

        runCatching {
            // Disposes every queue this fragment started, including the one held in
            // impressionTaskQueue.
            startedImpressionQueues.forEach { it.dispose() }
            startedImpressionQueues.clear()
            impressionTaskQueue?.dispose()
            impressionTaskQueue = null
            loadedImpressionUrl?.clear()
            loadedImpressionUrl = null
            unregisterReceiver()
            feedList.clear()
        }
    }

    /**
     * Handles the return from an external browser opened by ParticipateCallback.
     */
    override fun onResume() {
        super.onResume()
        if (isOpendOutBrowser) {
            LogTracer.i { "$NAME -> onResume ->{ useInAppBrowser: ${AppConstants.Setting.Feed.useInAppBrowser}, rewardCondition: $rewardCondition } " }
            // Participation is checked only when items open outside the app and the reward needs
            // an action; otherwise only the flag is cleared.
            if (!AppConstants.Setting.Feed.useInAppBrowser && rewardCondition == FeedRewardConditionType.ACTION) {
                // Relies on participationUrl and position saved by ParticipateCallback, so those
                // must be set before the fragment resumes.
                BenefitBehavior.checkParticipated(
                    participationUrl,
                ) { isAchieved ->
                    FlowerBroadcast.requestFeedShoppingRewardSend(
                        isAchieved,
                        position
                    )
                }
            }
            // Reset so later resumes, for example after the screen turns back on, do not check the
            // same item again.
            isOpendOutBrowser = false
        }
    }

    /**
     * Registers actionReceiver for the shopping reward action on the fragment's context; without a
     * context, no registration is made.
     */
    private fun registerReceiver() {
        try {
            context?.let { ctx ->
                val filter = IntentFilter().apply {
                    addAction(FlowerBroadcast.ACTION_NAME_FEED_SHOPPING_REWARD_SEND)
                }
                // From API 33 the overload with a flag is used; RECEIVER_NOT_EXPORTED keeps
                // broadcasts from other apps out.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ctx.registerReceiver(
                        /* receiver = */ actionReceiver,
                        /* filter = */
                        filter,
                        Context.RECEIVER_NOT_EXPORTED
                    )
                } else {
                    ctx.registerReceiver(
                        /* receiver = */ actionReceiver,
                        /* filter = */
                        filter
                    )
                }
            }
            LogTracer.i { RegisterReceiverSuccessLog() }
        } catch (e: Throwable) {
            LogTracer.e { "$NAME -> registerReceivers #Exception: $e" }
        }
        isRegisterReceiver = true
    }

    /**
     * Called from onDestroy; errors such as an unknown receiver are logged and leave the flag set.
     */
    private fun unregisterReceiver() {
        LogTracer.i { UnregisterReceiverLog() }
        if (isRegisterReceiver) {
            try {
                context?.unregisterReceiver(actionReceiver)
                isRegisterReceiver = false
            } catch (e: Throwable) {
                LogTracer.e { "$NAME -> unregisterReceivers -> exception: $e" }
            }
        }
    }

    /**
     * A single adapter instance created with the fragment, so the receiver and callbacks can reach
     * it before the view exists.
     */
    var feedListAdapter: FeedListAdapter = FeedListAdapter()
    /**
     * Backing data for the adapter; updateData replaces or extends it, and onDestroy clears it.
     */
    private var feedList: MutableList<FeedItemsData> = mutableListOf()
    /**
     * Paging cursor: empty for the first page, then set from each successful response and sent
     * with the next request.
     */
    private var cursor: String = ""

    /**
     * Fetches one page: first resolves the device ADID, then calls ApiFeed with the current
     * cursor. isReload is false for the first page and true for load-more, and it only changes how
     * FeedListCallback handles the result.
     */
    internal fun requestFeed(isReload: Boolean = false) {
        // Uses an as cast: a missing parent activity returns early, while a parent that is not
        // AvtDashBoardMainActivity throws.
        val activity = weakParentActivity?.get() as AvtDashBoardMainActivity? ?: return

        if (!activity.isAlive()) return

        PlatformDeviceManager.requestDeviceADID(activity, false, object : IDeviceADIDListener {
            // Without an ADID no request is made; a toast is shown and the list switches to its
            // EMPTY state.
            override fun onFailure() {
                val activity = weakActivity?.get() ?: return

                if (!activity.isAlive()) return

                InnerToastView.show(activity, R.string.zenrovel_string_turn_off_personal_optimization_selection_for_ads2)
                feedListAdapter.setLimitTrackingView()
            }

            // Each callback reads the weak activity again, because the lookup may finish after the
            // screen is gone.
            override fun onSuccess(adid: String) {
                val activity = weakActivity?.get() ?: return
                if (!activity.isAlive()) return
                // The birth parameter is the birth year formatted into a string-resource template;
                // the callback holds the fragment and isReload for handling the response.
                ApiFeed.getShoppingList(
                    adid = PrefRepository.Account.adid,
                    limit = AppConstants.Setting.Feed.listLimitCount,
                    cursor = cursor,
                    mid = PrefRepository.App.feedShoppingMID,
                    optionalBirth = activity.getString(R.string.zenrovel_string_feed_request_param_birthday)
                        .format(PrefRepository.Account.birthYear),
                    optionalGender = PrefRepository.Account.gender.value,
                    callback = FeedListCallback(this@FeedShoppingListFragment, isReload)
                )
            }
        })
    }

    /**
     * Sends impressions for rows on screen after a page arrives. On the first page (isReload
     * false) it walks 0..lastVisible, since the list starts at the top; for example, lastVisible 4
     * covers rows 0 to 4. After load-more it walks only first..lastVisible, such as 10..14.
     */
    private fun reloadImpressions(fragment: FeedShoppingListFragment, isReload: Boolean) {
        val manager = fragment.binding?.avtCpFeedList?.listLayoutManager
        // Only a LinearLayoutManager provides the visible range; any other manager is logged and
        // skipped.
        if (manager is LinearLayoutManager) {
            if (isReload) {
                val firstVisiblePos = manager.findFirstVisibleItemPosition()
                val lastVisiblePos = manager.findLastVisibleItemPosition()
                LogTracer.i { "$NAME -> { firstVisiblePos: $firstVisiblePos / lastVisiblePos: $lastVisiblePos }" }
                // If nothing is visible, both positions are RecyclerView.NO_POSITION (-1), and
                // getItem returns null for -1, so nothing is sent.
                for (position in firstVisiblePos..lastVisiblePos) {
                    fragment.feedListAdapter.getItem(position)?.apply {
                        fragment.loadImpression(this.impressionUrls)
                    }
                }
            } else {
                val lastVisiblePos = manager.findLastVisibleItemPosition()
                LogTracer.i { "$NAME -> { lastVisiblePos: $lastVisiblePos }" }
                // With lastVisiblePos at -1, the range 0..-1 is empty.
                for (position in 0..lastVisiblePos) {
                    fragment.feedListAdapter.getItem(position)?.apply {
                        fragment.loadImpression(this.impressionUrls)
                    }
                }
            }
        } else {
            LogTracer.e { RequestNoLayoutManagerLog() }
        }
    }

    /**
     * Handles the server response for an item opened outside the app: opens the landing URL, then
     * stores what onResume needs to check participation.
     */
    private class ParticipateCallback(
        private val fragment: FeedShoppingListFragment,
        private val position: Int,
        private val entity: FeedItemsData,
        private val activity: Activity
    ) : IEnvelopeCallback<ResFeedParticipate> {
        override fun onSuccess(success: ResFeedParticipate) {
            // Returns when available is false, so no activity is started and no state is stored.
            if (!fragment.available) return

            LogTracer.i { "$NAME -> requestParticipateFeed(outBrowser) -> onSuccess { landingURL : ${success.feedParticipateEntity.landingUrl} }" }
            // ACTION_VIEW with the landing URL lets the system choose the app, normally a browser.
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(success.feedParticipateEntity.landingUrl)
            }
            fragment.startActivity(intent)
            // Stored right after startActivity; onResume reads these values once the user comes
            // back.
            fragment.apply {
                isOpendOutBrowser = true
                this.position = this@ParticipateCallback.position
                participationUrl = entity.checkParticipationUrl
                rewardCondition = entity.rewardCondition
            }
        }

        private fun showFailureToast(activity: Activity, failure: EnvelopeFailure) {
            activity.showToast(failure.serverMessage, 0)
        }

        override fun onFailure(failure: EnvelopeFailure) {
            if (!fragment.available) return
            LogTracer.e { "$NAME -> requestParticipateFeed(outBrowser) -> onFailure{ ${failure.rawValue} }" }
            // Only ERROR failures show a toast, and other failure types are only logged; the toast
            // is posted through leakHandler rather than shown inside the callback.
            if (failure.failureType == Envelope.FailureType.ERROR) {
                fragment.leakHandler.post {
                    showFailureToast(activity, failure)
                }
            }
        }
    }

    /**
     * Declared as an inner class, so it reads feedList and binding of the enclosing fragment
     * directly.
     */
    inner class FeedListAdapter : RecyclerView.Adapter<FeedListAdapter.FeedViewHolder>() {
        inner class FeedViewHolder(private val itemBinding: AvtcbLyListRowFeedContentBinding) : RecyclerView.ViewHolder(itemBinding.root) {
            /**
             * Fills a row from entity; position is captured for the click handlers, which pass it
             * to setCompleted and to the participation parcel.
             */
            fun viewBind(entity: FeedItemsData, position: Int) {
                // Images, texts, state and click handling are set only when the item has a
                // creative; the reward count below is set either way.
                entity.creative?.let { creative ->
                    this@FeedShoppingListFragment.glider?.let { glider ->
                        glider.load(creative.imageUrl)
                            ?.apply(
                                RequestOptions().transform(
                                    RoundedCorners(4.toPX.toInt())
                                )
                            )
                            ?.into(itemBinding.itemMainImage)
                    }

                    // Both images use 4dp rounded corners, and nothing loads when glider is null.
                    this@FeedShoppingListFragment.glider?.let { glider ->
                        glider.load(creative.iconUrl)
                            ?.apply(
                                RequestOptions().transform(
                                    RoundedCorners(4.toPX.toInt())
                                )
                            )
                            ?.into(itemBinding.itemIconImage)
                    }

                    itemBinding.itemMainTitle.text = creative.title

                    itemBinding.itemDescription.text = creative.description

                    itemBinding.itemRewardIcon.setFillPointIcon(R.color.avt_theme_0091EA, R.color.avt_theme_FFFFFF)

                    // Completed rows show the participated container instead of the reward
                    // container; both branches set both views because holders are reused.
                    if (entity.isCompleted) {
                        itemBinding.rewardContainer.visibility = View.GONE
                        itemBinding.rewardParticipatedContainer.visibility = View.VISIBLE
                    } else {
                        itemBinding.rewardContainer.visibility = View.VISIBLE
                        itemBinding.rewardParticipatedContainer.visibility = View.GONE
                    }

                    // Click behaviour depends on ad type: CPC and CPM open clickUrl directly,
                    // while every other type goes through a participation flow.
                    itemBinding.root.setOnClickListener {
                        when (entity.type) {
                            FeedADType.CPC, FeedADType.CPM -> {
                                val activity = this@FeedShoppingListFragment.weakActivity?.get()
                                if (activity != null && activity.isAlive()) {
                                    // With a default browser, the item is marked participated and
                                    // completed right away, before the URL opens; the toast
                                    // appears only on the click that first sets isParticipate.
                                    if (BenefitBehavior.hasDefaultBrowser(activity) == true) {
                                        LogTracer.e { "$NAME -> synchronization -> item<click> -> entity.isParticipate ${entity.isParticipate}" }
                                        if (entity.isParticipate.not()) {
                                            InnerToastView.show(
                                                activity,
                                                activity.getString(R.string.zenrovel_string_reward_feed_request_complete_message)
                                            )
                                        }
                                        entity.isParticipate = true
                                        setCompleted(position)
                                    }
                                    // Cash is synced one second later, whether or not a default
                                    // browser exists.
                                    Handler(Looper.getMainLooper()).postDelayed({ AppDataStore.Cash.synchronization() }, 1000L)
                                    // runCatching ignores failures such as a malformed URL or no
                                    // app able to open it.
                                    runCatching {
                                        val i = Intent(Intent.ACTION_VIEW).apply {
                                            data = Uri.parse(creative.clickUrl)
                                        }
                                        this@FeedShoppingListFragment.startActivity(i)
                                    }
                                }
                            }

                            else -> {
                                val activity = this@FeedShoppingListFragment.weakActivity?.get()
                                // Other types also require available to be true before the parcel
                                // is built.
                                if (activity != null && activity.isAlive() && available) {
                                    // The parcel carries everything the participation request
                                    // needs, including position, so a later reward can mark this
                                    // row.
                                    val parcel = FeedViewParcel(
                                        adid = PrefRepository.Account.adid,
                                        title = creative.title,
                                        feedID = entity.id,
                                        payload = entity.payload,
                                        mid = PrefRepository.App.feedShoppingMID,
                                        rewardCondition = entity.rewardCondition,
                                        checkParticipationUrl = entity.checkParticipationUrl,
                                        position = position,
                                        sectionType = FeedSectionType.SHOPPING
                                    )
                                    LogTracer.i { ParticipateFeedClickLog() }
                                    // With in-app browsing, the parcel goes to FeedViewActivity;
                                    // otherwise the participation request is sent and
                                    // ParticipateCallback opens the landing page.
                                    if (AppConstants.Setting.Feed.useInAppBrowser) {
                                        FeedViewActivity.start(activity, parcel)
                                    } else {
                                        BenefitBehavior.requestParticipateFeed(
                                            parcel,
                                            ParticipateCallback(this@FeedShoppingListFragment, position, entity, activity)
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // Set outside the creative block, so the count is refreshed even for items without
                // a creative.
                itemBinding.itemRewardCount.text = entity.reward.toString()
            }

        }

        /**
         * Counts feedList, read through the enclosing fragment each time, so a replaced list is
         * picked up.
         */
        override fun getItemCount(): Int = feedList.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedViewHolder {
            val binding = AvtcbLyListRowFeedContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FeedViewHolder(binding)
        }

        override fun onBindViewHolder(holder: FeedViewHolder, position: Int) {
            holder.viewBind(feedList[position], position)
        }

        /**
         * Used when no ADID is available: switches the list view to its EMPTY status.
         */
        fun setLimitTrackingView() {
            binding?.avtCpFeedList?.setStatus(ComplexListView.ComplexStatus.EMPTY)
        }

        /**
         * Appends when isAppend is true and otherwise takes data as the new list; the whole list
         * is then redrawn. Example: 20 rows plus a 20-row page gives 40 rows when appending and 20
         * when not.
         */
        fun updateData(data: MutableList<FeedItemsData>) {
            if (isAppend) {
                feedList.addAll(data)
            } else {
                feedList = data
            }
            notifyDataSetChanged()
        }

        /**
         * Returns the item at position, or null. Example: with size 5, positions 0..4 return items
         * and 5 returns null; a negative position such as -1 throws in the list get, and the catch
         * turns that into null.
         */
        fun getItem(position: Int): FeedItemsData? {
            return try {
                val item = if (feedList.size > 0 && (feedList.size - 1) >= position) {
                    feedList[position]
                } else {
                    null
                }
                item
            } catch (e: Exception) {
                null
            }
        }

        /**
         * Marks one row completed and redraws only that row; an out-of-range position throws to
         * the caller.
         */
        fun setCompleted(position: Int) {
            feedList[position].isCompleted = true
            notifyItemChanged(position)
        }
    }

    /**
     * Drives paging and impression reporting from scroll events on the list.
     */
    private class FeedScrollListener(
        layoutManager: LinearLayoutManager,
        private val fragment: FeedShoppingListFragment,
        private val listView: ComplexListView
    ) : RecyclerViewScroller(layoutManager) {
        /**
         * Turns on append mode and shows a loading dialog. After one second it requests the next
         * page with isReload true, then dismisses the dialog as soon as the request is sent.
         */
        override fun onLoadMore(page: Int, totalItemsCount: Int, recyclerView: RecyclerView) {
            fragment.isAppend = true
            fragment.loadingDialog?.show(false)
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    val activity = fragment.weakActivity?.get()
                    // If the activity is gone by then, no request is made.
                    if (activity == null || !activity.isAlive()) return@postDelayed
                    fragment.requestFeed(isReload = true)
                    fragment.loadingDialog?.dismiss()
                },
                1000L
            )
        }

        /**
         * When scrolling stops, sends impressions for every visible row; loadImpression filters
         * out URLs already loaded.
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            try {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val manager = listView.listLayoutManager
                    if (manager is LinearLayoutManager) {
                        val firstVisiblePos = manager.findFirstVisibleItemPosition()
                        val lastVisiblePos = manager.findLastVisibleItemPosition()
                        LogTracer.i { "$NAME -> { firstVisiblePos: $firstVisiblePos, lastVisiblePos: $lastVisiblePos }" }
                        for (position in firstVisiblePos..lastVisiblePos) {
                            fragment.feedListAdapter.getItem(position)?.apply {
                                this@FeedScrollListener.fragment.loadImpression(this.impressionUrls)
                            }
                        }
                    } else {
                        LogTracer.e { ScrollNoLayoutManagerLog() }
                    }
                }

            } catch (e: Throwable) {
                LogTracer.i { "$NAME -> FeedViewHolder::onScrollStateChanged -> ::${e.printStackTrace()}" }
            }
        }
    }

    /**
     * Receives one page of feed items; isReload is the value that was passed to requestFeed.
     */
    private class FeedListCallback(private val fragment: FeedShoppingListFragment, private val isReload: Boolean) :
        IEnvelopeCallback<ResFeedListEntity> {
        /**
         * On failure the list stays as it is, and a toast is shown if the activity is still alive.
         */
        override fun onFailure(failure: EnvelopeFailure) {
            fragment.weakActivity?.get()?.let { activity ->
                if (!activity.isAlive()) {
                    return@let
                }
                failure.showToast(activity)
            }
        }

        override fun onSuccess(success: ResFeedListEntity) {
            try {
                // The cursor is stored first, so the next load-more continues after this page.
                fragment.cursor = success.feedList.cursor
                val data = success.feedList.items
                // Only the first page decides whether the section is empty; an empty later page
                // does not change it.
                if (isReload.not()) {
                    fragment.sectionFragment?.isShoppingListEmpty = data.isEmpty()
                }
                // A copy is passed, so the adapter's list is separate from the response.
                fragment.feedListAdapter.updateData(data.toMutableList())

                // Deferred with post, so the visible range is read after the list has had a chance
                // to lay out the new rows.
                fragment.binding?.avtCpFeedList?.post {
                    fragment.reloadImpressions(
                        fragment,
                        isReload
                    )
                }
            } catch (e: Throwable) {
                LogTracer.i { "$NAME -> requestFeed # $e #" }
            }

        }
    }

    /**
     * Adds space, in pixels, above the first adapter item only; all other rows get no extra
     * offset.
     */
    inner class SpacesItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = space
            }
        }
    }
}
