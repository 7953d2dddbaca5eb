package kr.co.allabex.allabex.databinding

import android.content.Intent
import android.net.Uri
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.gridlayout.widget.GridLayout
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.generated.callback.ClickCallback
import kr.co.allabex.allabex.ui.adapter.ViewBindingAdapters
import kr.co.allabex.allabex.ui.my.subscription.PremiumSubsActivity
import kr.co.allabex.allabex.ui.my.subscription.PremiumSubsViewModel

/**
 * Binding for the premium subscription screen. mapBindings fills os: slots 0-12 come from views
 * tagged in the layout, and slots 13-33 come from sViewsWithIds.
 */
class ActivityPremiumSubsBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : ActivityPremiumSubsBinding(
    bindingComponent,
    view,
    os[12] as TextView,
    os[7] as TextView,
    os[13]?.let { SimpleLinearBinding.bind(it as View) },
    os[14]?.let { ReconnectLayoutBinding.bind(it as View) },
    os[28] as LinearLayout,
    os[29] as LinearLayout,
    os[33] as GridLayout,
    os[31] as LinearLayout,
    os[6] as LinearLayout,
    os[16] as LinearLayout,
    os[17] as RadioButton,
    os[18] as RadioButton,
    os[15] as Toolbar,
    os[11] as TextView,
    os[30] as TextView,
    os[2] as TextView,
    os[4] as TextView,
    os[5] as TextView,
    os[3] as TextView,
    os[19] as TextView,
    os[32] as TextView,
    os[27] as TextView),
        ClickCallback.Listener {
    // bit 1 = viewModel, bit 2 = activity, bit 4 = everything
    @JvmField
    var mDirtyFlags: Long = -1
    @JvmField
    val txtPremiumPrice: TextView
    @JvmField
    val layoutPremiumMonth: LinearLayout
    @JvmField
    val layoutPremiumYear: LinearLayout
    @JvmField
    val PremiumMonthClickCallback: ClickCallback
    @JvmField
    val PremiumYearClickCallback: ClickCallback
    @JvmField
    val PremiumClickCallback: ClickCallback
    @JvmField
    val GoogleClickCallback: ClickCallback
    @JvmField
    val RestoreClickCallback: ClickCallback

    // The slot count of 34 must be one more than the highest index in sViewsWithIds (33).
    // Otherwise os is too short for the casts in the primary constructor.
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 34, null, sViewsWithIds)
    )

    init {
        // Clears the layout tag mapBindings used to locate each bound view. After this the tag is
        // free, and the view is reached only through this binding.
        this.btnRestore.setTag(null)
        this.btnGoogle.setTag(null)
        this.layoutRestartSubscription.setTag(null)
        (os[0] as CoordinatorLayout).setTag(null)
        (os[1] as RelativeLayout).setTag(null)
        txtPremiumPrice = os[10] as TextView
        this.txtPremiumPrice.setTag(null)
        layoutPremiumMonth = os[8] as LinearLayout
        this.layoutPremiumMonth.setTag(null)
        layoutPremiumYear = os[9] as LinearLayout
        this.layoutPremiumYear.setTag(null)
        this.txtPremiumMonth.setTag(null)
        this.txtNickname.setTag(null)
        this.txtPremiumAdd.setTag(null)
        this.txtPremiumHeader.setTag(null)
        this.txtSubsStatus.setTag(null)
        setRootTag(view)
        // listeners
        PremiumMonthClickCallback = ClickCallback(this, 2)
        PremiumYearClickCallback = ClickCallback(this, 3)
        PremiumClickCallback = ClickCallback(this, 4)
        GoogleClickCallback = ClickCallback(this, 1)
        RestoreClickCallback = ClickCallback(this, 5)
        // Schedules the first pass with the "everything" bit. This is what attaches the click
        // listeners below.
        invalidateAll()
    }

    public override fun invalidateAll() {
        synchronized(this) {
            // Only bit 4 is set. Both masks in executeBindings include it, so every section runs
            // on the next pass.
            mDirtyFlags = 0x4L
        }
        requestRebind();
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    // Id 20 is the view model and id 19 is the activity. Any other id returns false and changes
    // nothing.
    public override fun setVariable(variableId: Int, variable: Any?)  : Boolean {
        var variableSet = true;
          if (20 == variableId) {
            setViewModel(variable as PremiumSubsViewModel?)
        }
        else if (19 == variableId) {
            setActivity(variable as PremiumSubsActivity?)
        }
        else {
            variableSet = false
        }
            return variableSet;
    }

    public override fun setViewModel(viewModel: PremiumSubsViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(20)
        super.requestRebind()
    }
    public override fun setActivity(activity: PremiumSubsActivity?) {
        this.mActivity = activity
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(19)
        super.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int)  : Boolean {
        return false;
    }

    public override fun executeBindings(): Unit {
        var mDirtyFlagsLocalMe : Long
        synchronized(this) {
            // The flags are read and cleared under the lock. A setter that runs during binding
            // sets fresh bits and causes another pass instead of being lost.
            mDirtyFlagsLocalMe = mDirtyFlags
            mDirtyFlags = 0x0L
        }
        val viewModel : PremiumSubsViewModel? = mViewModel
        // 0x5 is the viewModel bit plus the "everything" bit. A change to the activity alone (0x2)
        // does not refresh the texts.
        val viewModelDirtyFlags = mDirtyFlagsLocalMe and 0x5L
        var cancelSubsVisibility : Int = 0
        val headerMsg : String?
        val restartSubscriptionVisibility : Int
        val nicknameText : String?
        val benefitMonthText : String?
        val premiumAddVisibility : Int
        val subsStatusColor : Int
        val premiumHeaderVisibility : Int
        val subscriptionStatus : String?
        if (viewModelDirtyFlags != 0L && viewModel != null) {
            headerMsg = viewModel.subsInfoLive.value?.subscriptionDetail?.headerMsg ?: ""
            restartSubscriptionVisibility = viewModel.getViewVisibility(R.id.layout_restart_subscription)
            // fall back to the profile name when no nickname is set
            val nickname : String? = viewModel.nickname.value
            // An empty nickname counts as missing, the same as null.
            nicknameText = if (nickname.isNullOrEmpty()) viewModel.userRepository.getProfileName() else nickname
            cancelSubsVisibility = viewModel.getViewVisibility(R.id.btn_cancel_subs)
            val benefitMonth = viewModel.subsInfoLive.value?.benefitStatus?.benefitMonth
            // toInt() truncates, so 3 gives "(3" plus the escaped suffix and ")". When there is no
            // benefit month the text is empty.
            benefitMonthText = if (benefitMonth != null) "(" + benefitMonth.toInt() + "\uc6d4)" else ""
            premiumAddVisibility = viewModel.getViewVisibility(R.id.txt_premium_add)
            // A paymentType of 1 gives white; any other value, including unset, gives yellow.
            subsStatusColor = if (viewModel.paymentType == 1) R.color.white else R.color.yellow
            premiumHeaderVisibility = viewModel.getViewVisibility(R.id.txt_premium_header)
            val subsInfo = viewModel.subsInfoLive.value
            // A missing subscription info and a null status both show an empty string.
            subscriptionStatus = if (subsInfo != null) (subsInfo.subscriptionStatus ?: "") else ""
        } else {
            headerMsg = null
            restartSubscriptionVisibility = 0
            subsStatusColor = 0
            premiumAddVisibility = 0
            premiumHeaderVisibility = 0
            subscriptionStatus = null
            nicknameText = null
            benefitMonthText = null
        }
        // The callbacks never change after construction, so they are attached only on a full
        // invalidation.
        if ((mDirtyFlagsLocalMe and 0x4L) != 0L) {
            this.btnRestore.setOnClickListener(this.RestoreClickCallback)
            this.btnGoogle.setOnClickListener(this.GoogleClickCallback)
            this.txtPremiumPrice.setOnClickListener(this.PremiumClickCallback)
            this.layoutPremiumMonth.setOnClickListener(this.PremiumMonthClickCallback)
            this.layoutPremiumYear.setOnClickListener(this.PremiumYearClickCallback)
        }
        if (viewModelDirtyFlags != 0L) {
            this.btnRestore.setVisibility(cancelSubsVisibility)
            this.layoutRestartSubscription.setVisibility(restartSubscriptionVisibility)
            TextViewBindingAdapter.setText(this.txtPremiumMonth, benefitMonthText)
            TextViewBindingAdapter.setText(this.txtNickname, nicknameText)
            this.txtPremiumAdd.setVisibility(premiumAddVisibility)
            TextViewBindingAdapter.setText(this.txtPremiumHeader, headerMsg)
            this.txtPremiumHeader.setVisibility(premiumHeaderVisibility)
            TextViewBindingAdapter.setText(this.txtSubsStatus, subscriptionStatus)
            with(ViewBindingAdapters) { this@ActivityPremiumSubsBindingImpl.txtSubsStatus.bindTextColor(subsStatusColor) }
        }
    }

    // Listener Stub Implementations
    public override fun _internalCallbackOnClick(sourceId: Int, view: View?) : Unit {
        // Every branch does nothing while no activity is set.
        when (sourceId) {
            1 -> {
                val activity = mActivity
                if (activity != null) {
                    val subscriptionType = activity.viewModel.subsInfoLive.value?.subscriptionDetail?.subscriptionType
                    // Only the "google" subscription type opens the manage URL; other types ignore
                    // this click.
                    if (subscriptionType == "google") {
                        activity.startActivity(Intent("android.intent.action.VIEW", Uri.parse(activity.viewModel.getManageUrl())))
                    }
                }
            }
            2 -> {
                val activity = mActivity
                if (activity != null) {
                    // Throws if the activity's binding is null.
                    activity.binding!!.radioPremiumMonth.performClick()
                }
            }
            3 -> {
                val activity = mActivity
                if (activity != null) {
                    activity.binding!!.radioPremiumYear.performClick()
                }
            }
            4 -> {
                val activity = mActivity
                if (activity != null) {
                    val sku = activity.viewModel.defaultSku
                    if (sku != null) {
                        val model = activity.viewModel
                        val memberUid = model.userRepository.getMemberUid()
                        // A null member uid is passed to buySku as an empty string.
                        val memberUidText = if (memberUid != null) memberUid.toInt().toString() else ""
                        model.subsRepository.buySku(activity, sku, memberUidText)
                    }
                }
            }
            // For the "google" and "pass" types, this opens an external page and closes the screen
            // with no transition animation. Other types ignore the click.
            5 -> {
                val activity = mActivity
                if (activity != null) {
                    val subscriptionType = activity.viewModel.subsInfoLive.value?.subscriptionDetail?.subscriptionType
                    if (subscriptionType == "google") {
                        activity.startActivity(Intent("android.intent.action.VIEW", Uri.parse(activity.viewModel.getManageUrl())))
                        activity.finish()
                        activity.overridePendingTransition(0, 0)
                    } else if (subscriptionType == "pass") {
                        activity.startActivity(Intent("android.intent.action.VIEW",
                                Uri.parse("https://billing.example/out.php")))
                        activity.finish()
                        activity.overridePendingTransition(0, 0)
                    }
                }
            }
        }
    }

// Maps layout ids of views that have no binding expressions to their os slots (13-33).
public companion object {
            @JvmField
            val sViewsWithIds : SparseIntArray = SparseIntArray()

            init{
                sViewsWithIds.put(R.id.http_page_loading_layout, 13)
                sViewsWithIds.put(R.id.http_page_reconnection_layout, 14)
                sViewsWithIds.put(R.id.toolbar, 15)
                sViewsWithIds.put(R.id.layout_subs_none, 16)
                sViewsWithIds.put(R.id.radio_premium_month, 17)
                sViewsWithIds.put(R.id.radio_premium_year, 18)
                sViewsWithIds.put(R.id.txt_subs_func, 19)
                sViewsWithIds.put(R.id.img_list_1, 20)
                sViewsWithIds.put(R.id.img_list_2, 21)
                sViewsWithIds.put(R.id.img_list_3, 22)
                sViewsWithIds.put(R.id.img_list_4, 23)
                sViewsWithIds.put(R.id.img_list_5, 24)
                sViewsWithIds.put(R.id.img_list_6, 25)
                sViewsWithIds.put(R.id.layout_register, 26)
                sViewsWithIds.put(R.id.txt_subs_table, 27)
                sViewsWithIds.put(R.id.layout_benefit_table, 28)
                sViewsWithIds.put(R.id.layout_cancel_notice, 29)
                sViewsWithIds.put(R.id.txt_cancel_notice, 30)
                sViewsWithIds.put(R.id.layout_premium_ongoing, 31)
                sViewsWithIds.put(R.id.txt_subs_status, 32)
                sViewsWithIds.put(R.id.layout_premium_benefit_status, 33)
            }

    }

}
