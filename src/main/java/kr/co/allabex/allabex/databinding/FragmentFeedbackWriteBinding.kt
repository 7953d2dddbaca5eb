/*
 * Binds the feedback-writing fragment: a header from the view model's title, the number of loaded
 * feedback entries, a formatted count text and a submit button. Setting the view model or fragment
 * sets bits in dirtyFlags and requests a rebind. executeBindings takes those bits under a lock and
 * rewrites the texts only for a new view model or a full invalidation. Submitting goes through a
 * click callback that checks the typed text. It then either sends the text through the view
 * model's repository for premium users or shows a reward-ad dialog that leads to the submit
 * action.
 */
package kr.co.allabex.allabex.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.textfield.TextInputEditText
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.generated.callback.ClickCallback
import kr.co.allabex.allabex.ui.my.feedback.FeedbackListActivity
import kr.co.allabex.allabex.ui.my.feedback.FeedbackListViewModel
import kr.co.allabex.allabex.ui.my.feedback.FeedbackSubmitAction
import kr.co.allabex.allabex.ui.my.feedback.FeedbackWriteConsumer
import kr.co.allabex.allabex.ui.my.feedback.FeedbackWriteErrorConsumer
import kr.co.allabex.allabex.ui.my.feedback.FeedbackWriteFragment
import kr.co.allabex.allabex.ui.my.feedback.ShowFeedbackListAction
import kr.co.allabex.allabex.ui.ads.RewardAdController

class FragmentFeedbackWriteBinding private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : FeedbackWriteBinding(component, view,  os[7] as TextInputEditText, os[2] as TextView, os[1] as TextView), ClickCallback.ClickCallbackListener {
    var dirtyFlags: Long = -1
    val textHeader: TextView
    val buttonSubmit: TextView
    /**
     * Callback id 1 sends button clicks into _internalCallbackOnClick.
     */
    val mCallback131: ClickCallback?
    constructor(view: View, bindingComponent: DataBindingComponent?): this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, viewsWithIds))
    init {
        val layout0: android.widget.LinearLayout = os[0] as LinearLayout
        layout0.tag = null
        val layout1: TextView = os[3] as TextView
        textHeader = layout1
        textHeader.tag = null
        val layout2: TextView = os[4] as TextView
        buttonSubmit = layout2
        buttonSubmit.tag = null
        // submitText and countText are superclass views that executeBindings also writes, so their
        // binding tags are cleared too.
        submitText.tag = null
        countText.tag = null
        setRootTag(view)
        // listeners
        mCallback131 = ClickCallback(this, 1)
        // Sets dirtyFlags to 0x4 so the first pass fills the texts and attaches the button
        // callback.
        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?):Boolean  {
        var variableSet = true
        if (20 == variableId) {
            setViewModel(variable as FeedbackListViewModel?)
        }
        else if (19 == variableId) {
            setFragment(variable as FeedbackWriteFragment?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(ViewModel: FeedbackListViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(20)
        super.requestRebind()
    }

    override fun setFragment(Fragment: FeedbackWriteFragment?) {
        this.mFragment = Fragment
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        // Bit 0x2 changes no view; the fragment is read only when the button is clicked.
        notifyPropertyChanged(19)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var textHeaderAndroidStringEmptyFeedbackListViewModelTitleTextValue: String? = null
        var stringValueOfAndroidStringDefaultInt0FeedbackListViewModelFeedbackListValueSize: String? = null
        var viewModelGetCountText: String? = null
        val ViewModel = this.mViewModel
        // 0x5 matches a new view model (0x1) or full invalidation (0x4).
        if ((dirtyFlags and 0x5L) != 0L && ViewModel != null) {
                // read ViewModel.titleText.value
                textHeaderAndroidStringEmptyFeedbackListViewModelTitleTextValue = ViewModel.titleText.value ?: ""

                // read ViewModel.feedbackList.value
                val viewModelFeedbackListValue = ViewModel.feedbackList.value
                // (ViewModel.feedbackList.value == null) ? 0 : ViewModel.feedbackList.value.size()
                stringValueOfAndroidStringDefaultInt0FeedbackListViewModelFeedbackListValueSize = (viewModelFeedbackListValue?.size ?: 0).toString()

                // read ViewModel.getCountText()
                viewModelGetCountText = ViewModel.countTextWithFormat
            }
        if ((dirtyFlags and 0x5L) != 0L) {
            TextViewBindingAdapter.setText(this.textHeader, textHeaderAndroidStringEmptyFeedbackListViewModelTitleTextValue)
            // The submit text gets the list size as a string: 3 items give 3, and a null list
            // gives 0. A null title gives an empty header.
            TextViewBindingAdapter.setText(this.submitText, stringValueOfAndroidStringDefaultInt0FeedbackListViewModelFeedbackListValueSize)
            TextViewBindingAdapter.setText(this.countText, viewModelGetCountText)
        }
        if ((dirtyFlags and 0x4L) != 0L) {
            // Attached only on full invalidation, so the same callback stays for the life of the
            // binding.
            this.buttonSubmit.setOnClickListener(mCallback131)
        }
    }

    override fun _internalCallbackOnClick(callbackId: Int, view: View?) {
        // fragment
        val fragment = this.mFragment

        // Stays true unless the length check fails, and gates both submit paths.
        var flag = true
        // Without a bound fragment the click is ignored. With one, fragment.binding must be
        // non-null, or the !! throws.
        if(fragment != null) {
            // fragment.viewModel
            val fragmentViewModel = fragment.viewModel
            // fragment.binding
            val fragmentBinding = fragment.binding
            // fragment.binding.feedbackInput.text.toString()
            val fragmentBindingFeedbackInputTextToString = fragmentBinding!!.feedbackInput.text.toString()

            // at least 8 characters besides spaces are required
            if (fragmentBindingFeedbackInputTextToString.replace(" ", "").length < 8) {
                // Example: 12 34 56 7 leaves 7 characters once spaces are removed, so this message
                // is shown; 1234 5678 leaves 8 and goes on.
                fragmentViewModel.showMessage("연락처 또는 계좌번호를 입력해 주세요.")
                flag = false
            }
            if (flag) {
                if(fragment.viewModel.isPremiumUser){
                    val feedbackViewModel = fragment.viewModel
                    val feedbackText = fragment.binding!!.feedbackInput.text.toString()
                    // The text sent is the raw input, spaces included. Both consumers get the view
                    // model so they can handle the result or the error.
                    feedbackViewModel.fraudSearchRepository.fetchFeedback(feedbackText)
                            .subscribe(FeedbackWriteConsumer(feedbackViewModel), FeedbackWriteErrorConsumer(feedbackViewModel))
                }else{
                    // Non-premium users get the reward-ad dialog only when a search summary
                    // exists; otherwise the click ends here.
                    val fraudSearchSummary = fragment.viewModel.fraudSearchSummary
                    if (fraudSearchSummary != null) {
                        // The host activity is cast to FeedbackListActivity, so this fragment must
                        // sit in that activity or the cast throws.
                        val activity = fragment.activity as FeedbackListActivity
                        // The dialog's action is a ShowFeedbackListAction that wraps a
                        // FeedbackSubmitAction for this fragment.
                        RewardAdController.showFraudInfoDialog(activity, fraudSearchSummary, ShowFeedbackListAction(activity, FeedbackSubmitAction(fragment)))
                    }
                }
            }}
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
    companion object {
        @JvmField
        val viewsWithIds: SparseIntArray?
        init {
            // Maps the ids of views found by id to their slots in the 8-slot array from
            // mapBindings.
            viewsWithIds =  SparseIntArray()
            viewsWithIds.put(R.id.img_header, 5)
            viewsWithIds.put(R.id.textFieldKeyword, 6)
            viewsWithIds.put(R.id.edit_keyword, 7)
        }
    }
}
