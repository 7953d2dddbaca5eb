/*
 * Binds the member page: it fills the profile text, photo and login-type badge from a view model,
 * and wires eleven menu views to click callbacks that open screens or bottom sheets through the
 * fragment. Setters set dirty bits under a lock and request a rebind. executeBindings copies the
 * bits, recomputes every shown value when the view model changed or a full invalidate is pending,
 * and attaches listeners only on a full invalidate. Each ClickCallback carries a numeric id that
 * _internalCallbackOnClick switches on, reading mFragment and its view model when the click fires.
 */
package kr.co.allabex.allabex.databinding

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import kr.co.allabex.allabex.App
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.MemberProfile
import kr.co.allabex.allabex.generated.callback.ClickCallback
import kr.co.allabex.allabex.ui.adapter.ViewBindingAdapters
import kr.co.allabex.allabex.ui.help.settings.ServiceSettingsActivity
import kr.co.allabex.allabex.ui.my.ansim.AnsimListActivity
import kr.co.allabex.allabex.ui.my.article.single.MyArticleActivity
import kr.co.allabex.allabex.ui.my.article.tabs.MyArticleTabsActivity
import kr.co.allabex.allabex.ui.my.feedback.FeedbackListActivity
import kr.co.allabex.allabex.ui.my.main.MyFragment
import kr.co.allabex.allabex.ui.my.main.MyViewModel
import kr.co.allabex.allabex.ui.my.profile.ProfileInfoActivity
import kr.co.allabex.allabex.ui.my.spam.SpamListActivity
import kr.co.allabex.allabex.ui.my.subscription.PremiumSubsActivity
import kr.co.allabex.allabex.ui.my.webLogin.WebLoginActivity
import kr.co.allabex.allabex.ui.webview.WebViewActivity
import kr.co.allabex.allabex.utils.DialogHelper

/**
 * Slots 1, 23, 2, 21, 9, 8, 12, 11, 6 and 5 of the 24-entry view array go to the superclass. Slots
 * 0, 3, 4, 7 and 10 to 20 are read in the init block.
 */
class MyFragmentBindingImpl private constructor(view: View, bindingComponent: DataBindingComponent?, bindings: Array<Any?>) : MyFragmentBinding(bindingComponent, view, bindings[1] as RelativeLayout, bindings[23] as ImageView, bindings[2] as ImageView, bindings[21] as Toolbar, bindings[9] as TextView, bindings[8] as TextView, bindings[12] as TextView, bindings[11] as TextView, bindings[6] as TextView, bindings[5] as TextView), ClickCallback.ClickListener {

    /**
     * Maps 24 views; the three listed in sViewsWithIds take slots 21 to 23.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 24, null, sViewsWithIds))

    /**
     * Bits: 0x2 means the view model changed, 0x4 the fragment changed and 0x8 a full invalidate.
     * The starting value of -1 leaves everything pending until invalidateAll sets it to 0x8.
     */
    var mDirtyFlags = -1L

    val menuMannerLayout: LinearLayout

    val menuPremiumLayout: LinearLayout

    val menuAnsimLayout: LinearLayout

    val menuFeedbackLayout: LinearLayout

    val menuSpamLayout: LinearLayout

    val menuFraudArticleLayout: LinearLayout

    val menuBbsLayout: LinearLayout

    val menuWebLoginLayout: LinearLayout

    val menuSettingsLayout: LinearLayout

    val snsLayout: RelativeLayout

    val snsIconView: ImageView

    val fraudPreventLayout: LinearLayout

    val premiumClickListener: ClickCallback

    val fraudPreventClickListener: ClickCallback

    val webLoginClickListener: ClickCallback

    val fraudArticleClickListener: ClickCallback

    val feedbackClickListener: ClickCallback

    val ansimClickListener: ClickCallback

    val mannerClickListener: ClickCallback

    val settingsClickListener: ClickCallback

    val profileClickListener: ClickCallback

    val bbsClickListener: ClickCallback

    val spamClickListener: ClickCallback

    companion object {
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.toolbar, 21)
            sViewsWithIds.put(R.id.layout_benefit, 22)
            sViewsWithIds.put(R.id.img_banner, 23)
        }
    }

    init {
        rootLayout.tag = null
        imageTwo.tag = null
        (bindings[0] as CoordinatorLayout).tag = null
        menuMannerLayout = bindings[10] as LinearLayout
        menuMannerLayout.tag = null
        menuPremiumLayout = bindings[13] as LinearLayout
        menuPremiumLayout.tag = null
        menuAnsimLayout = bindings[14] as LinearLayout
        menuAnsimLayout.tag = null
        menuFeedbackLayout = bindings[15] as LinearLayout
        menuFeedbackLayout.tag = null
        menuSpamLayout = bindings[16] as LinearLayout
        menuSpamLayout.tag = null
        menuFraudArticleLayout = bindings[17] as LinearLayout
        menuFraudArticleLayout.tag = null
        menuBbsLayout = bindings[18] as LinearLayout
        menuBbsLayout.tag = null
        menuWebLoginLayout = bindings[19] as LinearLayout
        menuWebLoginLayout.tag = null
        menuSettingsLayout = bindings[20] as LinearLayout
        menuSettingsLayout.tag = null
        snsLayout = bindings[3] as RelativeLayout
        snsLayout.tag = null
        snsIconView = bindings[4] as ImageView
        snsIconView.tag = null
        fraudPreventLayout = bindings[7] as LinearLayout
        fraudPreventLayout.tag = null
        textOne.tag = null
        textTwo.tag = null
        textThree.tag = null
        textFour.tag = null
        textFive.tag = null
        textSix.tag = null
        setRootTag(view)
        // Callback ids are 1 profile, 2 fraud prevent, 3 manner, 4 premium, 5 ansim, 6 feedback, 7
        // spam, 8 fraud article, 9 bbs, 10 web login and 11 settings. _internalCallbackOnClick
        // maps each id to its action, so the ids must stay distinct.
        premiumClickListener = ClickCallback(this, 4)
        fraudPreventClickListener = ClickCallback(this, 2)
        webLoginClickListener = ClickCallback(this, 10)
        fraudArticleClickListener = ClickCallback(this, 8)
        feedbackClickListener = ClickCallback(this, 6)
        ansimClickListener = ClickCallback(this, 5)
        mannerClickListener = ClickCallback(this, 3)
        settingsClickListener = ClickCallback(this, 11)
        profileClickListener = ClickCallback(this, 1)
        bbsClickListener = ClickCallback(this, 9)
        spamClickListener = ClickCallback(this, 7)
        // The first bind attaches the listeners. Because 0x8 lies inside mask 0xa, it also fills
        // every value from the view model.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized (this) {
            // Assigning drops earlier bits, but 0x8 alone triggers both the listener pass and the
            // data pass.
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            11 -> {
                value as MemberProfile?
            }
            20 -> {
                setViewModel(value as MyViewModel?)
            }
            19 -> {
                setFragment(value as MyFragment?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Bit 0x4 is tested by neither mask in executeBindings, so a new fragment changes no views.
     * Clicks still use it because they read mFragment when fired.
     */
    override fun setFragment(Fragment: MyFragment?) {
        mFragment = Fragment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(19)
        super.requestRebind()
    }

    /**
     * Bit 0x2 lies inside mask 0xa, so the next executeBindings re-reads every value from the view
     * model.
     */
    override fun setViewModel(ViewModel: MyViewModel?) {
        mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(20)
        super.requestRebind()
    }

    override fun executeBindings() {
        var mDirtyFlagsLocal = 0L
        // The flags are copied and cleared under the lock; bits set during binding wait for the
        // next pass.
        synchronized(this) {
            mDirtyFlagsLocal = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewModel
        // If the view model is null, these defaults are applied as they stand: null text,
        // snsLayout visible, and icon id 0.
        var ViewModelProfilePhoto: String? = null
        var viewModelMannerCommentCount: String? = null
        var viewModelNickName: String? = null
        var viewModelMannerCommentTitle: String? = null
        var viewModelUserRepositorySnsLoginTypeIsEmpty = false
        var viewModelFraudPreventCount: String? = null
        var viewModelUserRepositoryMemberMsg: String? = null
        var viewModelFraudPreventTitle: String? = null
        var viewModelUserRepositorySnsLoginTypeAndroidDrawableIcGoogleSmallAndroidDrawableIcKakaoSmallAndroidDrawableIcNaverSmallInt0 = 0
        // Mask 0xa covers the view-model bit (0x2) and the full-invalidate bit (0x8).
        if (mDirtyFlagsLocal and 0xaL != 0L) {
            viewModel?.let {
                ViewModelProfilePhoto = it.profilePhoto.value
                // Counts become strings, and null becomes an empty string; for example, 3 gives
                // "3".
                viewModelMannerCommentCount = it.mannerCommentCount.value?.toString() ?: ""
                val nickName = it.nickName.value ?: ""
                // A null or empty nickname shows the nickname_none string instead.
                viewModelNickName = if (nickName.isEmpty()) App.instance.getString(R.string.nickname_none) else nickName
                viewModelMannerCommentTitle = it.mannerCommentTitle.value ?: ""
                viewModelUserRepositorySnsLoginTypeIsEmpty = it.userRepository.getSnsLoginType().isNullOrEmpty()
                viewModelFraudPreventCount = it.fraudPreventCount.value?.toString() ?: ""
                val memberMsg = it.userRepository.getMemberMsg()
                // A null or empty member message falls back to the greeting_msg_none string.
                viewModelUserRepositoryMemberMsg = if (memberMsg.isNullOrEmpty()) App.instance.getString(R.string.greeting_msg_none) else memberMsg
                viewModelFraudPreventTitle = it.fraudPreventTitle.value ?: ""

                // Maps the login type to an icon. Any other value, for example "email" or null,
                // yields null, which safeUnbox turns into 0.
                viewModelUserRepositorySnsLoginTypeAndroidDrawableIcGoogleSmallAndroidDrawableIcKakaoSmallAndroidDrawableIcNaverSmallInt0 = ViewDataBinding.safeUnbox(when (it.userRepository.getSnsLoginType()) {
                    "naver" -> R.drawable.ic_naver_small
                    "kakao" -> R.drawable.ic_kakao_small
                    "google" -> R.drawable.ic_google_small
                    else -> null
                })
            }
        }
        // Listeners are attached only on a full invalidate, since the callback objects never
        // change.
        if (mDirtyFlagsLocal and 0x8L != 0L) {
            rootLayout.setOnClickListener(profileClickListener)
            menuMannerLayout.setOnClickListener(mannerClickListener)
            menuPremiumLayout.setOnClickListener(premiumClickListener)
            menuAnsimLayout.setOnClickListener(ansimClickListener)
            menuFeedbackLayout.setOnClickListener(feedbackClickListener)
            menuSpamLayout.setOnClickListener(spamClickListener)
            menuFraudArticleLayout.setOnClickListener(fraudArticleClickListener)
            menuBbsLayout.setOnClickListener(bbsClickListener)
            menuWebLoginLayout.setOnClickListener(webLoginClickListener)
            menuSettingsLayout.setOnClickListener(settingsClickListener)
            fraudPreventLayout.setOnClickListener(fraudPreventClickListener)
        }
        // Pushes the values computed above to the views under the same 0xa condition.
        if (mDirtyFlagsLocal and 0xaL != 0L) {

            with(ViewBindingAdapters) { imageTwo.loadCircleProfile(
            ViewModelProfilePhoto, null) }
            // The badge row is hidden only when the login type is null or empty.
            snsLayout.visibility = if (viewModelUserRepositorySnsLoginTypeIsEmpty) View.GONE else View.VISIBLE
            with(ViewBindingAdapters) { snsIconView.bindImageRes(
            viewModelUserRepositorySnsLoginTypeAndroidDrawableIcGoogleSmallAndroidDrawableIcKakaoSmallAndroidDrawableIcNaverSmallInt0) }
            TextViewBindingAdapter.setText(textOne, viewModelFraudPreventCount)
            TextViewBindingAdapter.setText(textTwo, viewModelFraudPreventTitle)
            TextViewBindingAdapter.setText(textThree, viewModelMannerCommentCount)
            TextViewBindingAdapter.setText(textFour, viewModelMannerCommentTitle)
            TextViewBindingAdapter.setText(textFive, viewModelUserRepositoryMemberMsg)
            TextViewBindingAdapter.setText(textSix, viewModelNickName)
        }

    }

    /**
     * Each branch does nothing while mFragment is null.
     */
    override fun _internalCallbackOnClick(viewId: Int, sourceView: View?) {
        when (viewId) {
            1 -> {
                mFragment?.let {
                        val intent = Intent(it.context, ProfileInfoActivity::class.java).apply {
                            // Passes the view model's memberInfo value as it is when the click
                            // fires.
                            putExtra("memberInfoContent", it.viewModel.memberInfo.value)
                        }
                        it.startActivity(intent)
                }
            }
            2 -> {
                mFragment?.showBottomSheet("fraudPrevent")
            }
            3 -> {
                mFragment?.showBottomSheet("mannerComment")
            }
            4 -> {
                mFragment?.let {
                    // subscriptionEnableType picks the action: 1 opens the subscription screen, 2
                    // opens a web page at needDonationUrl, 3 shows a notice sheet with
                    // subscriptionDisableMsg. Missing benefit data or any other value does
                    // nothing.
                    when (it.viewModel.memberBenefit.value?.subscriptionEnableType) {
                        1 -> {
                            it.startActivity(Intent(it.context, PremiumSubsActivity::class.java))
                        }
                        2 -> {
                            val intent = Intent(it.context, WebViewActivity::class.java).apply {
                                putExtra("title", it.getString(R.string.title_donation))
                                putExtra("link", it.viewModel.memberBenefit.value?.needDonationUrl)
                                putExtra("closeDisabled", false)
                            }
                            it.startActivity(intent)
                        }
                        3 -> {
                            DialogHelper.showBottomSheetSingleButton(it.context, R.string.dialog_title_notice,
                                mainText = it.viewModel.memberBenefit.value?.subscriptionDisableMsg) {}
                        }
                        else -> {}
                    }
                }
            }
            5 -> {
                mFragment?.let {
                    val intent = Intent(it.context, AnsimListActivity::class.java).apply {
                        // isPremiumUser is true only when subscriptionBit equals 1; missing
                        // benefit data gives false.
                        putExtra("isPremiumUser", it.viewModel.memberBenefit.value?.subscriptionBit == 1)
                    }
                    it.startActivity(intent)
                }
            }
            6 -> {
                mFragment?.let {
                    val intent = Intent(it.context, FeedbackListActivity::class.java).apply {
                        // Uses the same premium test as the ansim branch.
                        putExtra("isPremiumUser", it.viewModel.memberBenefit.value?.subscriptionBit == 1)
                    }
                    it.startActivity(intent)
                }
            }
            7 -> {
                mFragment?.let {
                    it.startActivity(Intent(it.context, SpamListActivity::class.java))
                }
            }
            8 -> {
                mFragment?.let {
                    val intent = Intent(it.context, MyArticleActivity::class.java).apply {
                        // Case 8 and case 9 open different activities and pass type "fraud" and
                        // "bbs" respectively.
                        putExtra("type", "fraud")
                    }
                    it.startActivity(intent)
                }
            }
            9 -> {
                mFragment?.let {
                    val intent = Intent(it.context, MyArticleTabsActivity::class.java).apply {
                        putExtra("type", "bbs")
                    }
                    it.startActivity(intent)
                }
            }
            10 -> {
                mFragment?.let {
                    it.startActivity(Intent(it.context, WebLoginActivity::class.java))
                }
            }
            11 -> {
                mFragment?.let {
                    it.startActivity(Intent(it.context, ServiceSettingsActivity::class.java))
                }
            }
        }
    }
}
