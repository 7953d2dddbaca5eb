/*
 * Binds one received-message row of a message detail list to a MsgDetailViewModel and a list
 * position. Setting either variable sets its own dirty bit and requests a rebind. executeBindings
 * then reads the row's time, date, divider visibility, partner photo, member type and partner name
 * from the view model at that position and writes them into the views. Because both variables are
 * reread on every pass, a reused row only needs both set again to show new content.
 */
package kr.co.allabex.allabex.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.ui.adapter.ViewBindingAdapters
import kr.co.allabex.allabex.ui.message.detail.MsgDetailViewModel

class MsgDetailItemBindingImpl private constructor(_bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : ItemDetailReceiveMessageBinding(_bindingComponent, root, bindings[4] as TextView?, bindings[5] as TextView?, bindings[1] as TextView?, bindings[7] as View?, bindings[2] as ImageView?, bindings[9] as LinearLayout?, bindings[10] as TextView?) {

    /**
     * 11 slots: root at 0, tagged views 1–5, and id-mapped views 6–10.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds))

    // the partner's name; the message body is the id-mapped view in slot 10
    private val mboundView3: TextView = bindings[3] as TextView

    // generated setters
    override fun setPosition(pos: Int?) {
        // Bit 0x2 marks the position as changed, and property id 14 is the one setVariable maps to
        // setPosition.
        this.position = pos
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(14)
        super.requestRebind()
    }

    /**
     * Id 20 goes to setViewModel and id 14 to setPosition; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (20 == variableId) {
            setViewModel(variable as MsgDetailViewModel?)
        } else if (14 == variableId) {
            setPosition(variable as Int?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 0x1 marks the view model as changed, and notifying id 20 tells observers of this binding
     * about it.
     */
    override fun setViewModel(variable: MsgDetailViewModel?) {
        viewModel = variable
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(20)
        super.requestRebind()
    }

    /**
     * Mask 0x7 covers all three bits, so any change recomputes every value. With a null view model
     * the strings stay null and the divider visibility stays 0, which equals View.VISIBLE.
     */
    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        var viewModelTimeText: String? = null
        var viewModelLinkInfo: String? = null
        var viewModelDateText: String? = null
        var viewModelAmIText: String? = null
        var viewModelTextLineLinkInfo: String? = null
        var viewModelDividerVisibility = 0
        val viewModel: MsgDetailViewModel? = viewModel
        val pos: Int? = position
        if ((dirtyFlags and 0x7L) != 0L) {
            // A null position unboxes to 0, so an unset position binds the first message.
            val safePos = ViewDataBinding.safeUnbox(pos)
            if (viewModel != null) {
                viewModelTimeText = viewModel.getTimeText(safePos)
                viewModelDividerVisibility = viewModel.getDividerVisibility(R.id.detail_timeline, safePos)
                // The message is looked up again for each field. A null message leaves the photo
                // null and the member type empty.
                viewModelLinkInfo = viewModel.getMessage(safePos)?.targetMemberPhoto
                // the partner's text is only shown for messages not sent by the current member
                val isMine = viewModel.getMessage(safePos)?.memberuidSender == viewModel.userRepository.getMemberUid()
                // Starts as empty, so the current member's own messages clear any name left over
                // from a reused row. A null partnerName also leaves it empty.
                viewModelAmIText = ""
                if (!isMine) {
                    val partnerName = viewModel.partnerName
                    if (partnerName != null) {
                        viewModelAmIText = partnerName
                    }
                }
                viewModelDateText = viewModel.getDateText(safePos)
                viewModelTextLineLinkInfo = viewModel.getMessage(safePos)?.targetMemberType ?: ""
            }
        }
        // The views are written under the same mask as the values are computed. Values left null
        // because the view model is null therefore blank the texts instead of keeping old ones.
        if ((dirtyFlags and 0x7L) != 0L) {
            TextViewBindingAdapter.setText(tvSender, viewModelTextLineLinkInfo)
            TextViewBindingAdapter.setText(tvTime, viewModelTimeText)
            TextViewBindingAdapter.setText(tvSubject, viewModelDateText)
            // tvSubject shows the date text and also takes the divider visibility computed for
            // R.id.detail_timeline at this position.
            this.tvSubject.setVisibility(viewModelDividerVisibility)
            // Puts ViewBindingAdapters in scope so its loadCircleProfile extension can be called
            // on ivProfile, with null as the second argument.
            with(ViewBindingAdapters) { ivProfile.loadCircleProfile(viewModelLinkInfo, null) }
            TextViewBindingAdapter.setText(mboundView3, viewModelAmIText)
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
     * Sets only 0x4, which still falls inside the 0x7 mask, so a full refresh follows.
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
         * Slots 6–10 are for views found by id. Only slots 7, 9 and 10 reach the superclass; slots
         * 6 and 8 are mapped but not kept.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.detail_message_layout_left, 6)
            sViewsWithIds.put(R.id.img_empty, 7)
            sViewsWithIds.put(R.id.layout_bubble, 8)
            sViewsWithIds.put(R.id.layout_link_btn, 9)
            sViewsWithIds.put(R.id.detail_textViewMessageBody_Left, 10)
        }
    }

    /**
     * Clears the tags on the bound views and the root, tags the root with this binding, and
     * invalidates so the first pass binds every view.
     */
    init {
        this.tvSender.setTag(null)
        this.tvTime.setTag(null)
        this.tvSubject.setTag(null)
        this.ivProfile.setTag(null)
        val __temp_View0: LinearLayout = bindings.get(0) as LinearLayout
        __temp_View0.setTag(null)
        this.mboundView3.setTag(null)
        setRootTag(root)
        invalidateAll()
    }
}
