/*
 * Holds the home screen's state. This covers the repositories used by the response consumers and
 * actions, LiveData for content, menu and banners, Event streams for search, verification, dialog
 * and login prompts, and the two last-seen dialogs. HomeResponseConsumer fills most of these;
 * observers and MenuAdapter read them.
 */
package kr.co.allabex.allabex.ui.search.main

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import kr.co.allabex.allabex.api.model.BannerResult
import kr.co.allabex.allabex.api.model.Content
import kr.co.allabex.allabex.api.model.HomeDialog
import kr.co.allabex.allabex.api.model.HomeMenu
import kr.co.allabex.allabex.data.repositories.BannerRepository
import kr.co.allabex.allabex.data.repositories.FraudSearchRepository
import kr.co.allabex.allabex.data.repositories.HomeRepository
import kr.co.allabex.allabex.data.repositories.SettingsRepository
import kr.co.allabex.allabex.data.repositories.TokenRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.base.BaseViewModel
import kr.co.allabex.allabex.utils.Event

class SearchViewModel(
    val homeRepo: HomeRepository,
    val bannerRepo: BannerRepository,
    val tokenRepo: TokenRepository,
    val userRepo: UserRepository,
    val fraudSearchRepo: FraudSearchRepository,
    val settingsRepo: SettingsRepository
) : BaseViewModel() {
    /**
     * Both are set from each successful home response. lastBannerItem is also read by
     * HomeResponseConsumer to decide whether to post searchEnabledEvent.
     */
    var lastCheatItem: HomeDialog? = null
    var lastBannerItem: HomeDialog? = null
    /**
     * One Gson instance, used by HomeResponseConsumer to parse the decoded home content.
     */
    val gson: Gson = Gson()
    val searchEnabledEvent: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val contentData = MutableLiveData<Content>()
    /**
     * Each alias points to the same MutableLiveData object, so posting under either name updates
     * both.
     */
    val contentAlias = contentData
    val menuListData = MutableLiveData<List<HomeMenu>>()

    val menuListAlias = menuListData
    val bannerListData = MutableLiveData<List<BannerResult.HomeBanner>>()
    val bannerListAlias = bannerListData
    val cheatEnabledEvent: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val cheatItemEvent: MutableLiveData<Event<HomeDialog>> = MutableLiveData()
    /**
     * Posted by HomeResponseConsumer when the home response returns code -7.
     */
    val loginRequiredEvent: MutableLiveData<Event<Boolean>> = MutableLiveData()

    /** Closing the battery settings screen snoozes the battery alert like closing its dialog. */
    fun handleBatteryAlertClosed() =
        bannerRepo.saveBatteryAlertDisabledStartTimeMillis(System.currentTimeMillis())
}
