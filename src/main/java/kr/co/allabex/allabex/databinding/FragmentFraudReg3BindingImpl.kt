package kr.co.allabex.allabex.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.generated.callback.OnClickListener
import kr.co.allabex.allabex.ui.registration.FraudReg3Fragment
import kr.co.allabex.allabex.utils.Event

/**
 * Binding for the third step of fraud registration. titleText acts as the submit button and
 * galleryImage opens the image picker.
 */
class FragmentFraudReg3BindingImpl private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : FragmentFraudReg3Binding(component, view, (os[2] as TextView?), (os[6] as EditText?), (os[8] as FrameLayout?), (os[4] as View?), (os[10] as RecyclerView?)), OnClickListener.Listener {

    /**
     * Created on first bind and reused afterwards; only its fragment reference is updated.
     */
    var submitListener: SubmitClickListener? = null
    var dirtyFlags: Long = -1

    val galleryClickCallback: OnClickListener

    constructor(
        view: View,
        component: DataBindingComponent?
    ) : this(component, view, ViewDataBinding.mapBindings(component, view, 12, null, sViewsWithIds))

    override fun _internalCallbackOnClick(i: Int, view: View?) {
        fragment?.requestImagePick()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var value: SubmitClickListener? = null
        val fragment = this.fragment
        // If no fragment is set, value stays null and the title's click listener is cleared.
        if (dirtyFlags and 0x3L != 0L && fragment != null) {
            var submitClickListener = this.submitListener
            if (submitClickListener == null) {
                submitClickListener = SubmitClickListener()
                this.submitListener = submitClickListener
            }
            submitClickListener.value = fragment
            value = submitClickListener
        }
        if (dirtyFlags and 0x3L != 0L)
            this.titleText.setOnClickListener(value)
        // Bit 0x2 is set only by invalidateAll, so the gallery callback is attached once per full
        // rebind.
        if (dirtyFlags and 0x2L != 0L)
            this.galleryImage.setOnClickListener(this.galleryClickCallback)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x2L }
        requestRebind()
    }

    override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (19 == variableId) {
            setFragment(value as FraudReg3Fragment?)
        } else return false
        return true
    }

    override fun setFragment(fragment: FraudReg3Fragment?) {
        this.fragment = fragment
        synchronized(this) {
            this.dirtyFlags = dirtyFlags or 0x1
        }
        notifyPropertyChanged(19)
        super.requestRebind()
    }


    val galleryImage: ImageView

    init {
        this.titleText.tag = null
        (os[0] as RelativeLayout).tag = null
        this.galleryImage = os[1] as ImageView
        this.galleryImage.tag = null
        setRootTag(view)

        this.galleryClickCallback = OnClickListener(this, 1)
        invalidateAll()
    }

    companion object {

        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
                .apply {
                    put(R.id.layout_header, 3);
                    put(R.id.line_header, 4);
                    put(R.id.layout_main, 5);
                    put(R.id.edit_content, 6);
                    put(R.id.header_attached, 7);
                    put(R.id.frame_attached, 8);
                    put(R.id.mygallery, 9);
                    put(R.id.recyclerView, 10);
                    put(R.id.layout_notice_attach, 11);
                }
        }
    }

    /**
     * Checks the typed summary before anything is submitted. It needs a fragment with a non-null
     * binding, or the !! throws.
     */
    class SubmitClickListener : View.OnClickListener {
        var value: FraudReg3Fragment? = null

        override fun onClick(view: View) {
            val fragment = this.value!!
            val fraudReg3ViewModel = fragment.viewModel
            val value = fragment.binding!!.inputText.text.toString()

            // Spaces don't count towards the minimum length
            if (value.replace(" ", "").length < 10)
                fraudReg3ViewModel.showMessage("사건 개요를 10자 이상 작성해 주세요.")
            else {
                // The text is saved to the view model and the registration model before the
                // attachment check, so it is kept even when the error event fires.
                fraudReg3ViewModel.fileAlertText.value = value
                fraudReg3ViewModel.fraudRegModel?.content = value
                // A null attachment list counts as zero, which raises the error event instead of
                // submitting.
                if ((fraudReg3ViewModel.attachedItems.value?.size ?: 0) < 1)
                    fraudReg3ViewModel.errorEvent.postValue(Event(true))
                else
                    fraudReg3ViewModel.submitAttachments()
            }
        }
    }
}
