/*
 * Hosts the offer wall's tab bar and a single child OfferWallListFragment in cb_offerwall_list.
 * When the view is created, the child is added if absent, and the tab list is re-synced through
 * AppDataStore.OfferwallTab. Each time that sync calls back, the tab bar is rebuilt from tabList
 * and showTab runs. selectedTab is an index into tabList. showTab marks that tab as selected and
 * hands it to the child, which fetches the list or redraws from its cache.
 */
package com.zenrovel.sdk.cashbutton.ui.common.offerwall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppDataStore

/** The dashboard's OFFERWALL tab: the server's offer wall tabs over the list of the chosen one. */
class OfferWallMainFragment : Fragment() {
    /**
     * Kept across tab bar rebuilds; it is checked against tabList only in showTab.
     */
    var selectedTab: Int = 0

    companion object {
        @JvmStatic
        fun onTabClick(target: OfferWallMainFragment, position: Int, view: View?) {
            target.selectedTab = position
            target.showTab()
        }
    }

    /**
     * A getter, so each access looks the child up again in the child fragment manager.
     */
    private val listFragment: OfferWallListFragment?
        get() = childFragmentManager.findFragmentById(R.id.cb_offerwall_list) as? OfferWallListFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.cb_fragment_offerwall_main, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (listFragment == null) {
            // commitNow adds the child synchronously, so listFragment can find it by the time
            // showTab runs. After recreation the restored child is found, and none is added.
            childFragmentManager.beginTransaction().replace(R.id.cb_offerwall_list, OfferWallListFragment()).commitNow()
        }
        // The tab list is asked again each time; on failure the stored one is kept.
        AppDataStore.OfferwallTab.synchronization {
            // The view may be gone by the time the sync calls back.
            val tabBar = this.view?.findViewById<LinearLayout>(R.id.cb_offerwall_tabs) ?: return@synchronization
            // Cleared first, so repeated syncs do not add the tabs twice.
            tabBar.removeAllViews()
            AppDataStore.OfferwallTab.tabList.forEachIndexed { index, tab ->
                tabBar.addView(TextView(tabBar.context).apply {
                    text = tab.tabName
                    setPadding(24, 16, 24, 16)
                    setOnClickListener(OfferWallMainClickListener(this@OfferWallMainFragment, index, 0))
                })
            }
            showTab()
        }
    }

    private fun showTab() {
        // An out-of-range index returns without any change, e.g. selectedTab 3 when only 2 tabs
        // exist.
        val tab = AppDataStore.OfferwallTab.tabList.getOrNull(selectedTab) ?: return
        val tabBar = view?.findViewById<LinearLayout>(R.id.cb_offerwall_tabs) ?: return
        for (i in 0 until tabBar.childCount) tabBar.getChildAt(i).isSelected = i == selectedTab
        listFragment?.showTab(tab)
    }
}
