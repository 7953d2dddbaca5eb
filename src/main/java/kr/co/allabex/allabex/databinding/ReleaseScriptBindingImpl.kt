/*
 * Binds a re-release completion screen to a ReleaseScriptViewModel. The title is rendered from
 * HTML and the subtitle is set as plain text, both taken from the value of completeResultLive. The
 * next button is hidden when the view model has no message HTML. Only the view model is kept, and
 * setting it sets a dirty bit. executeBindings reads the current LiveData value on each pass,
 * because no observer is registered here, so a later value appears only after another rebind.
 */
package kr.co.allabex.allabex.databinding

import android.os.Build
import android.text.Html
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.ui.search.fraudDetail.reRelease.ReleaseScriptFragment3
import kr.co.allabex.allabex.ui.search.fraudDetail.reRelease.ReleaseScriptViewModel

class ReleaseScriptBindingImpl private constructor(_bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : FraudReRelease3Binding(_bindingComponent, root, bindings[6] as TextView?, bindings[3] as LinearLayout?, bindings[5] as TextView?, bindings[2] as TextView?, bindings[1] as TextView?) {

    /**
     * Maps 7 slots: the root at 0, tagged views at 1–3, and the views from sViewsWithIds at 4–6.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds))

    // generated setters
    // the fragment is not used by this layout
    override fun initialize() {
    }

    /**
     * Id 20 stores the view model, id 19 is accepted after a cast to ReleaseScriptFragment3, and
     * any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (20 == variableId) {
            setViewModel(variable as ReleaseScriptViewModel?)
        } else if (19 == variableId) {
            variable as ReleaseScriptFragment3?
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 0x1 falls inside the 0x5 mask that executeBindings tests, so a new view model refreshes
     * the texts and the button on the next pass.
     */
    override fun setViewModel(ViewModel: ReleaseScriptViewModel?) {
        mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(20)
        super.requestRebind()
    }

    /**
     * Mask 0x5 covers the view-model bit 0x1 and the invalidate bit 0x4, and both lead to the same
     * refresh.
     */
    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModelCompleteResultLiveGetValueMessageSub: String?
        val viewModelCompleteResultLiveGetValueMessageTitle: String?
        var nextButtonVisibility = View.VISIBLE
        val viewModel: ReleaseScriptViewModel? = mViewModel
        // A missing result, or a missing field in it, becomes an empty string. A null view model
        // instead leaves both texts null.
        if ((dirtyFlags and 0x5L) != 0L && viewModel != null) {
            viewModelCompleteResultLiveGetValueMessageSub = viewModel.completeResultLive.value?.msgSub ?: ""
            viewModelCompleteResultLiveGetValueMessageTitle = viewModel.completeResultLive.value?.msgTitle ?: ""
            val messageHtml = viewModel.getMessageHtml()
            // Null or empty HTML hides the button with INVISIBLE, which keeps its space in the
            // layout. Otherwise the button stays VISIBLE, including when the view model is null.
            if (messageHtml == null || messageHtml.length == 0) {
                nextButtonVisibility = View.INVISIBLE
            }
        } else {
            viewModelCompleteResultLiveGetValueMessageSub = null
            viewModelCompleteResultLiveGetValueMessageTitle = null
        }
        if ((dirtyFlags and 0x5L) != 0L) {
            this.nextButton.setVisibility(nextButtonVisibility)
            TextViewBindingAdapter.setText(bottomText, viewModelCompleteResultLiveGetValueMessageSub)
            // The two-argument Html.fromHtml with FROM_HTML_MODE_LEGACY needs API 24, so older
            // devices use the one-argument form. A null title is parsed as an empty string.
            this.titleText.setText(if (Build.VERSION.SDK_INT < 24) Html.fromHtml(viewModelCompleteResultLiveGetValueMessageTitle ?: "") else Html.fromHtml(viewModelCompleteResultLiveGetValueMessageTitle ?: "", Html.FROM_HTML_MODE_LEGACY))
        }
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
     * Resets the flags to 0x4 alone, which drops a pending 0x1. Both bits lie inside the 0x5 mask,
     * so no refresh is lost.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * No observable fields are tracked, so a field change never causes a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    // dirty flag
    @JvmField
    var mDirtyFlags = -0x1L

    companion object {
        /**
         * Slots 4–6 are for the info image, the bottom text and the next button, all found by id.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.img_info, 4)
            sViewsWithIds.put(R.id.txt_bottom, 5)
            sViewsWithIds.put(R.id.btn_next, 6)
        }
    }

    /**
     * Clears the tags on the three bound views and the root, tags the root with this binding, then
     * invalidates so the first pass sets the button and both texts.
     */
    init {
        this.nextButton.setTag(null)
        val __temp_View0: RelativeLayout = bindings.get(0) as RelativeLayout
        __temp_View0.setTag(null)
        this.bottomText.setTag(null)
        this.titleText.setTag(null)
        setRootTag(root)
        invalidateAll()
    }
}
