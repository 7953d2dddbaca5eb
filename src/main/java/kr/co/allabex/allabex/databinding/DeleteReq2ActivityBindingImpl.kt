/*
 * Binds the deletion-request screen's views to a DeleteReq2ViewModel and a DeleteReq2Activity.
 * Setting either variable ORs a bit into mDirtyFlags and requests a rebind. executeBindings then
 * clears the flags under the lock. From the bits it copied, it attaches the three click callbacks
 * once and shows or hides the form views from the view model's login state. Clicks land in
 * _internalCallbackOnClick, which reads the current activity at click time and acts on that
 * activity's own binding, so a new activity needs no view update.
 */
package kr.co.allabex.allabex.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.generated.callback.ClickCallback
import kr.co.allabex.allabex.generated.callback.ClickCallback.ClickCallbackListener
import kr.co.allabex.allabex.ui.help.deleteRequest.DeleteReq2Activity
import kr.co.allabex.allabex.ui.help.deleteRequest.DeleteReq2ViewModel

class DeleteReq2ActivityBindingImpl : DeleteReq2Binding, ClickCallbackListener {
    /**
     * Bit 0x1 marks a new view model, 0x2 a new activity and 0x4 a full rebind. It starts at -1
     * (all bits set) until the constructor's invalidateAll narrows it to 0x4, and it is read and
     * written only under synchronized(this).
     */
    var mDirtyFlags: Long = -1
    val layoutTermsContainer: LinearLayout
    val layoutCheckAll: LinearLayout
    /**
     * The second constructor argument of each callback selects a branch of
     * _internalCallbackOnClick: 1 for allCheckListener, 2 for singleCheckListener and 3 for
     * submitListener.
     */
    val singleCheckListener: ClickCallback?
    val allCheckListener: ClickCallback?
    val submitListener: ClickCallback?

    constructor(
        root: View,
        bindingComponent: DataBindingComponent?
    ) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, sViewsWithIds))

    /**
     * mapBindings fills a 22-slot array. Slots 0 to 6 are views found by their layout binding
     * tags, and slots 7 to 21 come from sViewsWithIds. The casts hand them to the superclass in
     * the order it declares its view fields.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View?,
        bindings: Array<Any?>
    ) : super(
        bindingComponent, root,
        bindings[6] as TextView?,
        bindings[2] as LinearLayout?,
        bindings[19] as MaterialCheckBox?,
        bindings[13] as MaterialCheckBox?,
        bindings[15] as MaterialCheckBox?,
        bindings[17] as MaterialCheckBox?,
        bindings[21] as TextInputEditText?,
        bindings[20] as TextInputEditText?,
        bindings[5] as TextInputLayout?,
        bindings[12] as ImageView?,
        bindings[4] as TextInputLayout?,
        bindings[7] as Toolbar?,
        bindings[8] as TextView?,
        bindings[9] as TextView?,
        bindings[10] as TextView?,
        bindings[16] as TextView?,
        bindings[18] as TextView?
    ) {
        // Tagged views have their tags cleared once mapped. The root cast uses !! and the two
        // LinearLayout casts are non-null, so a layout missing any of these views throws here.
        this.submitText.setTag(null)
        this.formLayout.setTag(null)
        this.emailInputLayout.setTag(null)
        (bindings[0] as CoordinatorLayout?)!!.setTag(null)
        this.layoutTermsContainer = bindings[1] as LinearLayout
        this.layoutTermsContainer.setTag(null)
        this.layoutCheckAll = bindings[3] as LinearLayout
        this.layoutCheckAll.setTag(null)
        this.nameInputLayout.setTag(null)
        setRootTag(root)
        // The listeners are created before invalidateAll because the rebind it requests attaches
        // these fields to views; if they were built afterwards, the views would get null
        // listeners.
        singleCheckListener = ClickCallback(this, 2)
        allCheckListener = ClickCallback(this, 1)
        submitListener = ClickCallback(this, 3)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This replaces the flags rather than ORing into them. 0x4 alone selects both blocks
            // of executeBindings, since 0x4 is part of the 0x5 mask.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Returns true only for the two ids this binding handles (20 for the view model, 19 for
        // the activity), so the caller can tell when a variable was not taken.
        if (20 == variableId) {
            setViewModel(variable as DeleteReq2ViewModel?)
        } else if (19 == variableId) {
            setActivity(variable as DeleteReq2Activity?)
        } else {
            return false
        }
        return true
    }

    override fun setViewModel(viewModel: DeleteReq2ViewModel?) {
        // The field is written before the flag is set, so the rebind the flag triggers reads the
        // new model.
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(20)
        super.requestRebind()
    }

    override fun setActivity(activity: DeleteReq2Activity?) {
        this.mActivity = activity
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(19)
        super.requestRebind()
    }

    /**
     * @return true if the flag was set and the data binding OnRebindCallback should be called.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        // The flags are copied and cleared in one locked step. A setter that runs during the
        // binding pass sets fresh bits that the next pass picks up, instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.mViewModel
        // Both values stay 0, which is View.VISIBLE, when the view model is null, so a dirty pass
        // with no model shows all five views.
        var viewModelTokenRepositoryIsLoggedInViewGONEViewVISIBLE = 0
        var viewModelTokenRepositoryIsLoggedInViewVISIBLEViewGONE = 0
        if ((dirtyFlags and 0x5L) != 0L && viewModel != null) {
            // read viewModel.tokenRepository.isLoggedIn() ? View.GONE : View.VISIBLE
            viewModelTokenRepositoryIsLoggedInViewGONEViewVISIBLE =
                if (viewModel.tokenRepository.isLoggedIn()) View.GONE else View.VISIBLE
            viewModelTokenRepositoryIsLoggedInViewVISIBLEViewGONE =
                if (viewModel.tokenRepository.isLoggedIn()) View.VISIBLE else View.GONE
        }
        // Only a full invalidate carries 0x4, so the listeners are attached once rather than on
        // every variable change.
        if ((dirtyFlags and 0x4L) != 0L) {
            submitText.setOnClickListener(submitListener)
            formLayout.setOnClickListener(allCheckListener)
            layoutCheckAll.setOnClickListener(singleCheckListener)
        }
        // Example: for a logged-in user, submitText, emailInputLayout, layoutTermsContainer and
        // nameInputLayout are hidden and layoutCheckAll is shown; when logged out, all five are
        // inverted. A new activity alone (flag 0x2) skips this block.
        if ((dirtyFlags and 0x5L) != 0L) {
            submitText.setVisibility(viewModelTokenRepositoryIsLoggedInViewGONEViewVISIBLE)
            emailInputLayout.setVisibility(viewModelTokenRepositoryIsLoggedInViewGONEViewVISIBLE)
            layoutTermsContainer.setVisibility(viewModelTokenRepositoryIsLoggedInViewGONEViewVISIBLE)
            layoutCheckAll.setVisibility(viewModelTokenRepositoryIsLoggedInViewVISIBLEViewGONE)
            nameInputLayout.setVisibility(viewModelTokenRepositoryIsLoggedInViewGONEViewVISIBLE)
        }
    }

    /**
     * Each branch reads mActivity at click time and does nothing when it is null; binding!! throws
     * if the activity holds no binding.
     */
    override fun _internalCallbackOnClick(callingViewId: Int, view: View?) {
        when (callingViewId) {
            2 -> {
                val activity = this.mActivity
                if (activity != null) {
                    activity.binding!!.checkBoxFirst.isChecked = !activity.binding!!.checkBoxFirst.isChecked
                }
            }

            // isAllAgreed is read once, before any write, so all three boxes get the same value.
            // If everything is agreed, all three are cleared; otherwise all three are checked.
            1 -> {
                val activity1 = this.mActivity
                if (activity1 != null) {
                    val allAgreed = activity1.isAllAgreed()
                    activity1.binding!!.checkBoxSecond.isChecked = !allAgreed
                    activity1.binding!!.checkBoxThird.isChecked = !allAgreed
                    activity1.binding!!.checkBoxFourth.isChecked = !allAgreed
                }
            }

            // Passes the current text of the detail and email inputs, plus the agreement result,
            // to the activity's view model.
            3 -> {
                val activity2 = this.mActivity
                if (activity2 != null) {
                    val viewModel = activity2.viewModel
                    val allAgreed = activity2.isAllAgreed()
                    viewModel.submitRequest(
                        activity2.binding!!.detailInput.text.toString(),
                        activity2.binding!!.emailInput.text.toString(), allAgreed
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Maps view ids that have no binding tag to their slot in the mapBindings array. It is
         * shared by every instance and filled once when the companion is initialized.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.toolbar, 7)
            sViewsWithIds.put(R.id.txt_header_1, 8)
            sViewsWithIds.put(R.id.txt_header_2, 9)
            sViewsWithIds.put(R.id.txt_header_3, 10)
            sViewsWithIds.put(R.id.txt_header_4, 11)
            sViewsWithIds.put(R.id.img_check_all, 12)
            sViewsWithIds.put(R.id.checkbox_agree_1, 13)
            sViewsWithIds.put(R.id.txt_terms_1, 14)
            sViewsWithIds.put(R.id.checkbox_agree_2, 15)
            sViewsWithIds.put(R.id.txt_terms_2, 16)
            sViewsWithIds.put(R.id.checkbox_agree_3, 17)
            sViewsWithIds.put(R.id.txt_terms_3, 18)
            sViewsWithIds.put(R.id.checkbox, 19)
            sViewsWithIds.put(R.id.edit_name, 20)
            sViewsWithIds.put(R.id.edit_email, 21)
        }
    }
}
