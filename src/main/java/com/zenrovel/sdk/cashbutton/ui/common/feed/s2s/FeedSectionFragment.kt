/*
 * Shows a two-tab feed section inside the dashboard activity. A ViewPager2 holds an ad-based
 * content list and a shopping list, and a TabLayout is labelled from feedTabs. All setup happens
 * in onCompleteViewBinding, which stops early if the parent activity is gone or the user's age is
 * not verified, so no adapter or listeners are attached in those cases. The two public empty flags
 * share one check: once both are true, the parent FeedMainFragment is asked to land on its news
 * fragment. A tips bubble fades in while a preference flag is set and is turned off for good by
 * its close button.
 */
package com.zenrovel.sdk.cashbutton.ui.common.feed.s2s

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.buzzvil.BenefitBehavior
import com.zenrovel.sdk.cashbutton.core.common.MessageDialogHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.FeedSectionType
import com.zenrovel.sdk.cashbutton.core.extension.getInAppPointName
import com.zenrovel.sdk.cashbutton.core.extension.isAlive
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyFeedSectionFragmentBinding
import com.zenrovel.sdk.cashbutton.support.AnimationExtension.fadeIn
import com.zenrovel.sdk.cashbutton.support.CommonExtension.toHtml
import com.zenrovel.sdk.cashbutton.support.PlatformExtension.isAlwaysFinishActivitiesEnabled
import com.zenrovel.sdk.cashbutton.support.ViewExtension.toVisible
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer
import com.zenrovel.sdk.cashbutton.ui.common.feed.s2s.content.FeedContentListFragment
import com.zenrovel.sdk.cashbutton.ui.common.feed.s2s.content.FeedShoppingListFragment
import com.zenrovel.sdk.cashbutton.ui.common.main.AvtDashBoardMainActivity
import com.zenrovel.sdk.cashbutton.ui.common.main.MainBaseFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class FeedSectionFragment : MainBaseFragment<AvtcbLyFeedSectionFragmentBinding>() {

    private var feedPagerAdapter: FeedPagerAdapter? = null
    private var currentPagePosition: Int = 0
    /**
     * Only assigning true triggers the check; false just stores. Because landing needs both flags,
     * the second true assignment is what opens news: content true alone does nothing, then
     * shopping true calls the parent.
     */
    var isContentListEmpty: Boolean = false
        set(value) {
            field = value
            if (value) {
                landingNewsFragment()
            }
        }
    var isShoppingListEmpty: Boolean = false
        set(value) {
            field = value
            if (value) {
                landingNewsFragment()
            }
        }
    /**
     * The size drives both the page count and the offscreen limit. Labels are matched to pages by
     * index, so this order must follow the mapping in createFragment.
     */
    private val feedTabs: Array<String> by lazy { arrayOf("광고 적립", "쇼핑 적립") }

    companion object {
        const val CODE: String = "00000"
        const val NAME: String = "Feed#FeedSectionFragment"

        fun createInstance() = FeedSectionFragment()

        @JvmStatic
        fun configureFeedTab(thisRef: FeedSectionFragment, tabLayout: TabLayout, tab: TabLayout.Tab, position: Int) {
            tab.text = thisRef.feedTabs[position]
            tabLayout.run {
                setTabTextColors(
                    Color.parseColor("#0091EA"),
                    Color.parseColor("#0091EA")
                )
                setSelectedTabIndicatorColor(Color.parseColor("#0091EA"))
            }
        }

        @JvmStatic
        private fun onInquiryClick(parentActivity: AvtDashBoardMainActivity, view: View) {
            BenefitBehavior.openInquiry(parentActivity)
        }

        @JvmStatic
        fun onBubbleCloseClick(thisRef: FeedSectionFragment, view: View) {
            // Persisting false keeps the bubble hidden on later binds, since fadeIn only runs
            // while this flag is true.
            PrefRepository.Tips.showFeedTips = false
            thisRef.binding?.avtCpCfhlLyBubbleTips?.toVisible(false)
        }
    }

    var parentFragment: FeedMainFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCompleteViewBinding() {
        (weakParentActivity?.get() as? AvtDashBoardMainActivity)?.let {
            if (it.isAlive().not()) {
                return
            }

            // 사용자 나이 인증 여부 확인
            val ageCheckResult = PrefRepository.Account.ageVerified
            if (ageCheckResult.not()) {
                LogTracer.i { "$NAME -> initFragment -> break { reason: 'ageVerified == false' }" }
                return
            }

            // The warning dialog is shown, but setup still continues after it.
            if (it.isAlwaysFinishActivitiesEnabled) {
                MessageDialogHelper.confirm(
                    it,
                    R.string.zenrovel_string_message_is_always_activity_finished_on_warn_text_2
                ).show()
            }

            // If there is no parent fragment this is null, and landingNewsFragment then quietly
            // does nothing.
            parentFragment = getParentFragment() as FeedMainFragment?
            binding?.avtCpFeedSubtitle?.text = context?.getString(R.string.zenrovel_string_participate_in_feed_and_set_aside_cash_title)
                ?.getInAppPointName()
                ?.toHtml

            binding?.avtCpFeedSubtitleDescription?.text = context
                ?.getString(R.string.zenrovel_string_participate_in_feed_and_set_aside_cash)
                ?.getInAppPointName()

            if (PrefRepository.Tips.showFeedTips) {
                binding?.avtCpCfhlLyBubbleTips?.fadeIn()
            }

            // viewPager를 활용하기 위한 adapter
            feedPagerAdapter = FeedPagerAdapter(
                fragmentManager = childFragmentManager,
                lifecycle = lifecycle
            )
            binding?.avtCpFeedViewpager?.adapter = feedPagerAdapter
            // With two tabs the limit is 1, so the page that is not visible is still created and
            // both lists load right away.
            binding?.avtCpFeedViewpager?.offscreenPageLimit = feedTabs.size - 1
            binding?.avtCpFeedViewpager?.registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        currentPagePosition = position
                    }
                }
            )
            val feedTab = binding?.avtCpFeedTab
            val feedViewPager = binding?.avtCpFeedViewpager
            // The mediator needs both views, so tabs stay unlabelled if either binding view is
            // missing.
            if (feedTab != null && feedViewPager != null) {
                TabLayoutMediator(
                    feedTab,
                    feedViewPager
                ) { tab, position ->
                    configureFeedTab(this, feedTab, tab, position)
                }.attach()
            }
            // The activity captured by let is passed on, so the inquiry opens against the same
            // activity that passed the checks above.
            binding?.avtCpCfhlFeedInquiry?.setOnClickListener { view -> onInquiryClick(it, view) }
            binding?.avtCpCfhlIvBubbleNotifyClose?.setOnClickListener { view -> onBubbleCloseClick(this, view) }

        }
    }

    inner class FeedPagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {
        /** ViewPager2 Adapter
         * - s2s 광고형 적립 선택시, FeedContentListFragment 을 호출함
         * - s2s 쇼핑형 적립 선택시, FeedShoppingListFragment 을 호출함
         */
        override fun createFragment(position: Int): Fragment {
            // A position equal to FeedSectionType.CONTENT.value gets the content list; every other
            // position gets the shopping list.
            return if (position == FeedSectionType.CONTENT.value) {
                FeedContentListFragment.createInstance()
            } else {
                FeedShoppingListFragment.createInstance()
            }
        }

        override fun getItemCount(): Int = feedTabs.size
    }

    /**
     * Any throwable from the parent's call is logged and swallowed, so it does not propagate back
     * out of the flag setters.
     */
    private fun landingNewsFragment() {
        try {
            // ContentFragment가 비었으면 true, shoppingFragmnet가 비었으면 true
            // 두개 다 true일 경우 뉴스프래그맨트를 연다
            if (isContentListEmpty && isShoppingListEmpty) {
                parentFragment?.landingNewsFragment()
            }
        } catch (throwable: Throwable) {
            LogTracer.e { "$NAME -> FeedMainFragment exception # $throwable # " }
        }
    }

}
