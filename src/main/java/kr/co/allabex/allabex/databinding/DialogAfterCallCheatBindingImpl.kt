package kr.co.allabex.allabex.databinding

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.generated.callback.ClickCallback
import kr.co.allabex.allabex.ui.registration.FraudRegActivity
import kr.co.allabex.allabex.ui.search.fraudAllList.FraudAllListActivity
import kr.co.allabex.allabex.ui.survey.AfterCallActivityCheat
import kr.co.allabex.allabex.ui.survey.AfterCallViewModel
import kr.co.allabex.allabex.utils.TextHelper

/**
 * Binds the screen shown after a call. It has three clickable views and no included layouts.
 */
class DialogAfterCallCheatBindingImpl private constructor(
    component: DataBindingComponent?, root: View, os: Array<Any?>
) : DialogAfterCallCheatBinding(
    component, root,
    os[3] as TextView,
    os[2] as TextView,
    os[5] as TextView
), ClickCallback.ClickCallbackListener {

    // Handles onClick on the close button
    @JvmField
    val mCallback1: ClickCallback
    // Handles onClick on the search text view
    @JvmField
    val mCallback2: ClickCallback
    // Handles onClick on the registration text view
    @JvmField
    val mCallback3: ClickCallback

    @JvmField
    val closeButton: RelativeLayout

    /**
     * 0x1 marks a new activity and 0x2 a full invalidation. -1 keeps all bits set until init runs.
     */
    @JvmField
    var mDirtyFlags = -1L

    /**
     * Seven slots and no includes. Only the ids in VIEW_IDS are found outside the tagged views.
     */
    constructor(root: View, component: DataBindingComponent?) : this(
        component, root, ViewDataBinding.mapBindings(component, root, 7, null, VIEW_IDS)
    )

    init {
        titleText.setTag(null)
        subtitleText.setTag(null)
        (os[0] as RelativeLayout).setTag(null)
        this.closeButton = os[1] as RelativeLayout
        this.closeButton.setTag(null)
        setRootTag(root)
        mCallback2 = ClickCallback(this, 2) // search the contact
        mCallback3 = ClickCallback(this, 3) // register a fraud report
        mCallback1 = ClickCallback(this, 1) // close the screen
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This is a plain assignment, so only 0x2 survives. That bit alone attaches the
            // listeners again.
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * No observable fields are bound, so no change ever asks for a rebind.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (19 == variableId) {
            setActivity(variable as AfterCallActivityCheat?)
        } else {
            return false
        }
        return true
    }

    override fun setActivity(activity: AfterCallActivityCheat?) {
        this.activity = activity
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(19)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        // Listeners are attached only on a full pass. Setting the activity (0x1) does not attach
        // them again, because clicks read activity when they happen.
        if ((dirtyFlags and 0x2L) != 0L) {
            // initialize callback
            this.titleText.setOnClickListener(mCallback3)
            this.subtitleText.setOnClickListener(mCallback2)
            this.closeButton.setOnClickListener(mCallback1)
        }
    }

    override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?) {
        when(sourceId) {
            1 -> { // close the screen
                activity?.apply {
                    // Every close, search or register path first cancels all of this app's
                    // notifications.
                    val notifyManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
                    notifyManager?.cancelAll()

                    // 0, 0 closes the screen with no transition animation.
                    overridePendingTransition(0, 0)
                    finish()
                }
            }
            2 -> { // open the result page after search
                activity?.apply {
                    val notifyManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
                    notifyManager?.cancelAll()

                    val contactItem = number
                    val contactItemOther = account
                    val contactItemUrl = url

                    // The contact falls back from number to account to url. A value is skipped
                    // when it is null, empty or the literal string "null". Only the number is
                    // normalized.
                    val contactStr = when {
                        contactItem != null && contactItem != "" && contactItem != "null" -> {
                            TextHelper.normalizePhoneNumber(contactItem)
                        }
                        contactItemOther != null && contactItemOther != "" && contactItemOther != "null" -> {
                            contactItemOther
                        }
                        contactItemUrl != null && contactItemUrl != "" && contactItemUrl != "null" -> {
                            contactItemUrl
                        }
                        else -> null
                    }

                    // Nothing happens unless both a contact and a contactType are present.
                    contactStr?.let {
                        // The type alone picks the target. With type "url", even a phone number
                        // goes to the URL list with bbsid "fraud_url". Any other type searches
                        // through the view model.
                        contactType?.let { type ->
                            when (type) {
                                "url" -> {
                                    val intent = Intent(this, FraudAllListActivity::class.java)
                                    intent.putExtra("keyword", contactStr)
                                    intent.putExtra("bbsid", "fraud_url")
                                    startActivity(intent)
                                }
                                else -> {
                                    val viewModel = viewModelDelegate.value as AfterCallViewModel

                                    viewModel.search(contactStr)
                                }
                            }
                        }
                    }
                }
            }
            3 -> { // register a fraud report for the number
                activity?.apply {
                    val notifyManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
                    notifyManager?.cancelAll()

                    Intent(this, FraudRegActivity::class.java).also {
                        // The raw number is passed through, so it can be null or "null" when the
                        // account or url was the real contact.
                        it.putExtra("mNum", number)
                    }.also { intent ->
                        overridePendingTransition(R.anim.go_next_in, R.anim.go_next_out)
                        startActivity(intent)
                        // Finishing right after the start leaves no after-call screen to go back
                        // to.
                        finish()
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Slots 4 to 6 belong to views that carry ids but no binding tags.
         */
        @JvmField
        val VIEW_IDS = SparseIntArray().apply {
            put(R.id.txt_name, 4)
            put(R.id.txt_num, 5)
            put(R.id.txt_main, 6)
        }
    }

}
