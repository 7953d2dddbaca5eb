package kr.co.allabex.allabex.databinding

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.appbar.CollapsingToolbarLayout
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.SearchContent
import kr.co.allabex.allabex.generated.callback.ClickCallback
import kr.co.allabex.allabex.ui.base.BaseActivity
import kr.co.allabex.allabex.ui.registration.SelectFraudRegActivity
import kr.co.allabex.allabex.ui.search.fraudList.FraudListActivity
import kr.co.allabex.allabex.ui.search.result.SearchResultFraudActivity
import kr.co.allabex.allabex.ui.search.result.SearchResultViewModel
import timber.log.Timber

/**
 * Binds the fraud search result screen. The os array comes from mapBindings with 31 slots: slot 0
 * is the root, 1 to 7 are tagged views, 8 to 15 are the eight included layouts and 16 to 30 are
 * views found through VIEW_IDS. Changing a layout index means changing this cast list too.
 */
class ActivitySearchResultFraudBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
):
    ActivitySearchResultFraudBinding(
        component, view,
        os[25] as TextView,
        os[3] as LinearLayout,
        os[6] as RelativeLayout,
        os[22] as TextView,
        os[23] as TextView,
        os[18] as CollapsingToolbarLayout,
        os[24] as LinearLayout,
        os[29] as View,
        os[8] as FraudAnalysisBinding,
        os[14] as LFraudInfoCallRecBinding,
        os[11] as FraudInformationBinding,
        os[13] as SearchResultBinding,
        os[15] as LFraudInfoOnetransferBinding,
        os[12] as LFraudInfoTrackingBinding,
        os[7] as LinearLayout,
        os[9] as LayoutPrepayPhoneInfoBinding,
        os[30] as RelativeLayout,
        os[10] as LayoutTwoNumberInfoBinding,
        os[19] as Toolbar,
        os[27] as TextView,
        os[26] as TextView,
        os[2] as TextView,
        os[5] as TextView,
        os[4] as TextView,
        os[1] as TextView), ClickCallback.ClickCallbackListener {
    @JvmField
    val mCallback1: ClickCallback
    @JvmField
    val mCallback2: ClickCallback
    /**
     * Bits 0x1 to 0x80 mark one include each, 0x100 the view model, 0x200 the activity and 0x400 a
     * full invalidation. Starting at -1 keeps every bit set until init calls invalidateAll.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * The count 31 must match the slot count that INCLUDES and VIEW_IDS cover.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component, view, ViewDataBinding.mapBindings(component, view, 31, INCLUDES, VIEW_IDS)
    )

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        headerInclude.setLifecycleOwner(lifecycleOwner)
        prepayInclude.setLifecycleOwner(lifecycleOwner)
        actionInclude.setLifecycleOwner(lifecycleOwner)
        menuInclude.setLifecycleOwner(lifecycleOwner)
        contentInclude.setLifecycleOwner(lifecycleOwner)
        buttonInclude.setLifecycleOwner(lifecycleOwner)
        tabInclude.setLifecycleOwner(lifecycleOwner)
        phoneInclude.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * This binding's own flags are checked first, under the lock, and each include reports its own
     * pending state after that. Any single pending include makes the whole screen pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (headerInclude.hasPendingBindings()) {
            return true
        }
        if (prepayInclude.hasPendingBindings()) {
            return true
        }
        if (actionInclude.hasPendingBindings()) {
            return true
        }
        if (menuInclude.hasPendingBindings()) {
            return true
        }
        if (contentInclude.hasPendingBindings()) {
            return true
        }
        if (buttonInclude.hasPendingBindings()) {
            return true
        }
        if (tabInclude.hasPendingBindings()) {
            return true
        }
        return if (phoneInclude.hasPendingBindings()) {
            true
        } else false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This is a plain assignment, not an OR, so earlier partial bits are dropped. The
            // 0x400 bit alone makes executeBindings redo everything.
            mDirtyFlags = 0x400L
        }
        headerInclude.invalidateAll()
        prepayInclude.invalidateAll()
        actionInclude.invalidateAll()
        menuInclude.invalidateAll()
        contentInclude.invalidateAll()
        buttonInclude.invalidateAll()
        tabInclude.invalidateAll()
        phoneInclude.invalidateAll()
        requestRebind()
    }

    /**
     * Only field id 0, a change to the whole include object, marks it dirty. Changes to single
     * fields return false and are left to the include's own binding.
     */
    private fun onChangeHeaderInclude(headerInclude: FraudAnalysisBinding?, i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
    }

    private fun onChangeActionInclude(actionInclude: LayoutTwoNumberInfoBinding?, i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        return true
    }

    private fun onChangePrepayInclude(prepayInclude: LayoutPrepayPhoneInfoBinding?, i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        return true
    }

    private fun onChangeMenuInclude(menuInclude: FraudInformationBinding?, i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
    }

    private fun onChangeTabInclude(tabInclude: LFraudInfoCallRecBinding?, i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        return true
    }

    private fun onChangePhoneInclude(phoneInclude: LFraudInfoOnetransferBinding?, i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        return true
    }

    private fun onChangeButtonInclude(buttonInclude: SearchResultBinding?, i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        return true
    }

    private fun onChangeContentInclude(contentInclude: LFraudInfoTrackingBinding?, i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        return true
    }

    /**
     * The local field id picks the include, and the dirty bit is always 1 shl id. For example, id
     * 3 (prepay) sets 0x8. Unknown ids return false.
     */
    override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        when (i) {
            0 -> return onChangeHeaderInclude(obj as FraudAnalysisBinding?, i2)
            1 -> return onChangeMenuInclude(obj as FraudInformationBinding?, i2)
            2 -> return onChangeActionInclude(obj as LayoutTwoNumberInfoBinding?, i2)
            3 -> return onChangePrepayInclude(obj as LayoutPrepayPhoneInfoBinding?, i2)
            4 -> return onChangeTabInclude(obj as LFraudInfoCallRecBinding?, i2)
            5 -> return onChangePhoneInclude(obj as LFraudInfoOnetransferBinding?, i2)
            6 -> return onChangeButtonInclude(obj as SearchResultBinding?, i2)
            7 -> return onChangeContentInclude(obj as LFraudInfoTrackingBinding?, i2)
        }
        return false
    }

    /**
     * Id 20 sets the view model and id 19 sets the activity. Any other id returns false, so the
     * caller knows the variable does not belong to this layout.
     */
    override fun setVariable(i: Int, obj: Any?): Boolean {
        var z = true
        if (20 == i) {
            setViewModel(obj as SearchResultViewModel?)
        } else if (19 != i) {
            z = false
        } else {
            setFraudActivity(obj as SearchResultFraudActivity?)
        }
        return z
    }

    /**
     * onClick reads fraudActivity when a click happens, so no view property is refreshed from it
     * in executeBindings.
     */
    override fun setFraudActivity(fraudActivity: SearchResultFraudActivity?) {
        this.fraudActivity = fraudActivity
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200L
        }
        notifyPropertyChanged(19)
        super.requestRebind()
    }

    override fun setViewModel(viewModel: SearchResultViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(20)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // The flags are read and cleared under one lock. A setter that runs during binding then
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = this.viewModel
        // 0x400 marks the first binding, 0x100 a changed view model
        val viewModelDirty = dirtyFlags and 0x500L
        // All visibilities default to 0 (visible) and all texts to null. With a null view model, a
        // dirty pass makes every section visible and clears the three texts.
        var analysisVisibility = 0
        var nameVisibility = 0
        var prepayVisibility = 0
        var fraudInfoVisibility = 0
        var callRecordVisibility = 0
        var oneTransferVisibility = 0
        var linkVisibility = 0
        var twoNumberVisibility = 0
        var trackingVisibility = 0
        var serverMsgVisibility = 0
        var address: String? = null
        var fraudCountText: String? = null
        var summaryName: String? = null
        if (viewModelDirty != 0L && viewModel != null) {
            serverMsgVisibility = viewModel.getViewVisibility(R.id.txt_server_msg)
            analysisVisibility = viewModel.getLayoutVisibility(R.id.layout_fraud_analysis)
            address = viewModel.getMaskedName()
            if (!viewModel.isNameValid) {
                // 8 hides the view and leaves no space for it. A valid name keeps the default of
                // visible.
                nameVisibility = 8
            }
            prepayVisibility = viewModel.getLayoutVisibility(R.id.layout_prepay_phone_info)
            fraudInfoVisibility = viewModel.getLayoutVisibility(R.id.layout_fraud_info)
            // The summary is the result's normalInfo; its cheat count is the case count.
            val resultData = viewModel.resultData.value
            val summary = resultData?.normalInfo
            val fraudCount: Number? = summary?.cheatCount
            // The count is cut to an Int and placed between two fixed labels, so 3.7 shows as 3. A
            // missing summary or count gives "" rather than null.
            fraudCountText = if (fraudCount != null) {
                "\ud53c\ud574\uc0ac\ub840 " + fraudCount.toInt() + "\uac74"
            } else {
                ""
            }
            // resultData is read a second time here. The text is the server message (txt_server_msg);
            // a missing summary or message gives "".
            val resultData1 = viewModel.resultData.value
            summaryName = resultData1?.normalInfo?.showMsg ?: ""
            callRecordVisibility = viewModel.getLayoutVisibility(R.id.layout_fraud_call_record)
            oneTransferVisibility = viewModel.getLayoutVisibility(R.id.layout_fraud_one_transfer)
            linkVisibility = viewModel.getLayoutVisibility(R.id.layout_fraud_link)
            twoNumberVisibility = viewModel.getLayoutVisibility(R.id.layout_two_number_info)
            trackingVisibility = viewModel.getLayoutVisibility(R.id.layout_fraud_realtime_tracking)
        }

        // Click listeners are attached only on the first pass or after invalidateAll, because the
        // callbacks never change.
        if ((dirtyFlags and 0x400L) != 0L) {
            this.infoContainer.setOnClickListener(this.mCallback1)
            this.topContainer.setOnClickListener(this.mCallback2)
        }
        // Views are written only when the view model changed or on a full pass. A change to the
        // activity alone leaves them as they are.
        if (viewModelDirty != 0L) {
            this.headerInclude.getRoot().visibility = analysisVisibility
            this.tabInclude.getRoot().visibility = callRecordVisibility
            this.menuInclude.getRoot().visibility = fraudInfoVisibility
            this.buttonInclude.getRoot().visibility = linkVisibility
            this.phoneInclude.getRoot().visibility = oneTransferVisibility
            this.contentInclude.getRoot().visibility = trackingVisibility
            this.prepayInclude.getRoot().visibility = prepayVisibility
            this.actionInclude.getRoot().visibility = twoNumberVisibility
            TextViewBindingAdapter.setText(this.nameText, address)
            this.addressText.visibility = nameVisibility
            TextViewBindingAdapter.setText(this.priceText, fraudCountText)
            TextViewBindingAdapter.setText(this.dateText, summaryName)
            this.dateText.visibility = serverMsgVisibility
        }
        // Includes are executed on every pass whatever the flags are. Each include skips its own
        // work when it has nothing pending.
        ViewDataBinding.executeBindingsOn(this.headerInclude)
        ViewDataBinding.executeBindingsOn(this.prepayInclude)
        ViewDataBinding.executeBindingsOn(this.actionInclude)
        ViewDataBinding.executeBindingsOn(this.menuInclude)
        ViewDataBinding.executeBindingsOn(this.contentInclude)
        ViewDataBinding.executeBindingsOn(this.buttonInclude)
        ViewDataBinding.executeBindingsOn(this.tabInclude)
        ViewDataBinding.executeBindingsOn(this.phoneInclude)
    }

    /**
     * Id 1 comes from infoContainer and opens the fraud list. Id 2 comes from topContainer and
     * opens registration. Nothing happens while no activity is set.
     */
    override fun _internalCallbackOnClick(i: Int, view: View?) {
        if (i == 1) {
            val fraudActivity: SearchResultFraudActivity? = this.fraudActivity
            if (fraudActivity != null) {
                // A logged-out user only sees the login dialog, and no list screen is started.
                if (false == fraudActivity.viewModel.isUserLoggedIn()) {
                    BaseActivity.showLoginRequiredDialog(fraudActivity, null, null)
                    return
                }
                // The crypto extra is an int, 1 or 0, while isEncrypted and isName are booleans.
                // isEncrypted is true only for maskingMode 1.
                val z = fraudActivity.viewModel.keyword == "crypto"
                Timber.d(androidx.activity.result.LogText.labelAndNumber("encryptSearch : ", if (z) 1 else 0))
                val intent = Intent(fraudActivity, FraudListActivity::class.java)
                intent.putExtra("keyword", fraudActivity.viewModel.getTargetName())
                intent.putExtra("crypto", if (z) 1 else 0)
                intent.putExtra("period", fraudActivity.viewModel.getPeriodCode())
                intent.putExtra("isEncrypted", fraudActivity.viewModel.maskingMode == 1)
                intent.putExtra("isName", fraudActivity.viewModel.isNameValid)
                fraudActivity.startActivity(intent)
            }
        } else if (i == 2) {
            val fraudActivity2: SearchResultFraudActivity? = this.fraudActivity
            if (fraudActivity2 != null) {
                val intent2 = Intent(fraudActivity2, SelectFraudRegActivity::class.java)
                fraudActivity2.startActivity(intent2)
            }
        }
    }

    /**
     * Clearing the binding tags keeps these views from being matched again. setContainedBinding
     * makes each include rebind as part of this binding.
     */
    init {
        (os[0] as RelativeLayout).setTag(null)
        this.infoContainer.setTag(null)
        this.topContainer.setTag(null)
        setContainedBinding(headerInclude)
        setContainedBinding(tabInclude)
        setContainedBinding(menuInclude)
        setContainedBinding(buttonInclude)
        setContainedBinding(phoneInclude)
        setContainedBinding(contentInclude)
        this.footer.setTag(null)
        setContainedBinding(prepayInclude)
        setContainedBinding(actionInclude)
        this.nameText.setTag(null)
        this.addressText.setTag(null)
        this.priceText.setTag(null)
        this.dateText.setTag(null)
        setRootTag(view)
        // Both callbacks must exist before invalidateAll, because the first pass attaches them as
        // listeners.
        mCallback2 = ClickCallback(this, 2)
        mCallback1 = ClickCallback(this, 1)
        invalidateAll()
    }

    companion object {
        /**
         * 31 slots, matching the count given to mapBindings.
         */
        private val INCLUDES: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(31)
        @JvmField
        val VIEW_IDS: SparseIntArray = SparseIntArray()

        init {
            // The layout at index 7 holds the eight includes. Their names, slot indexes 8 to 15
            // and layout ids must stay in the same order.
            INCLUDES.setIncludes(
                7,
                arrayOf("l_fraud_analysis", "l_fraud_info_prepay_phone", "l_fraud_info_twonum", "l_fraud_information", "l_fraud_info_tracking", "l_fraud_info_link", "l_fraud_info_call_rec", "l_fraud_info_onetransfer"),
                intArrayOf(8, 9, 10, 11, 12, 13, 14, 15),
                intArrayOf(
                    R.layout.l_fraud_analysis,
                    R.layout.l_fraud_info_prepay_phone,
                    R.layout.l_fraud_info_twonum,
                    R.layout.l_fraud_information,
                    R.layout.l_fraud_info_tracking,
                    R.layout.l_fraud_info_link,
                    R.layout.l_fraud_info_call_rec,
                    R.layout.l_fraud_info_onetransfer
                )
            )
            // These ids have no binding tag. Mapping them to slots 16 to 30 is what lets the cast
            // list reach them.
            VIEW_IDS.put(R.id.main_content, 16)
            VIEW_IDS.put(R.id.appbar, 17)
            VIEW_IDS.put(R.id.collapsing_toolbar, 18)
            VIEW_IDS.put(R.id.toolbar, 19)
            VIEW_IDS.put(R.id.scrollView, 20)
            VIEW_IDS.put(R.id.layout_premium_normal_info, 21)
            VIEW_IDS.put(R.id.btn_period_3, 22)
            VIEW_IDS.put(R.id.btn_period_6, 23)
            VIEW_IDS.put(R.id.layoutDurumi, 24)
            VIEW_IDS.put(R.id.btnDurumi, 25)
            VIEW_IDS.put(R.id.txtDurumiTop, 26)
            VIEW_IDS.put(R.id.txtDurumiBottom, 27)
            VIEW_IDS.put(R.id.layout_header_premium, 28)
            VIEW_IDS.put(R.id.layout_empty_bottom, 29)
            VIEW_IDS.put(R.id.layout_scroll_tooltip, 30)
        }
    }
}
