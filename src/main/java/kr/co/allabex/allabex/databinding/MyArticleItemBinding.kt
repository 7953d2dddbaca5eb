/*
 * Binds one row of a list of the user's articles from three inputs: a view model, the row's item
 * and its position. Each setter stores its value, sets its own dirty bit and requests a rebind,
 * and invalidateAll sets a fourth bit. executeBindings consumes these bits and recomputes only the
 * groups that depend on a changed input. Badge, thumbnail and title visibility come from the view
 * model, the thumbnail image and status visibility from the view model and position, and the texts
 * and status colour from the item.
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
import kr.co.allabex.allabex.api.model.MyArticleContent
import kr.co.allabex.allabex.ui.adapter.ViewBindingAdapters
import kr.co.allabex.allabex.ui.my.article.MyArticleViewModel

class MyArticleItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ItemMyArticleBinding(bindingComponent, root, bindings[2] as ImageView?, bindings[1] as ImageView?, bindings[4] as TextView?, bindings[5] as TextView?, bindings[8] as TextView?, bindings[3] as TextView?) {
    /**
     * Bits are 0x1 for the view model, 0x2 for the item, 0x4 for the position and 0x8 for a full
     * invalidate; -1 sets them all before the first pass.
     */
    var dirtyFlags: Long = -1

    constructor(view: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, sViewsWithIds))

    override fun setViewModel(viewModel: MyArticleViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(20)
        super.requestRebind()
    }

    override fun setItem(item: MyArticleContent?) {
        this.item = item
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(10)
        super.requestRebind()
    }

    override fun setPosition(position: Int?) {
        this.position = position
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(14)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var flags = 0L
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0
        }
        val localViewModel = viewModel
        val item = item
        val position = position
        var thumbnailVisibility = 0
        var badgeVisibility = 0
        var titleVisibility = 0
        var badgeSource: Any? = null
        var fraudItemVisibility = 0
        var thumbnailRes = 0
        // Mask 0xd covers the view model, position or invalidate bits. Visibility values 0 and 8
        // are View.VISIBLE and View.GONE; with a null view model they stay 0, so those views
        // remain visible.
        if (flags and 0xdL != 0L) {
            // For boardType "fraud" the badge is hidden and the thumbnail shown, and for any other
            // type the reverse; the title is visible only for "bbs" or "reply".
            if (flags and 0x9L != 0L && localViewModel != null) {
                badgeVisibility = if (localViewModel.boardType == "fraud") 8 else 0
                val boardTypeCode = localViewModel.getBoardCode()
                // Board type 1 shows the profile photo, board type 2 the comment icon
                badgeSource = if (boardTypeCode == 1) {
                    localViewModel.profilePhoto.value
                } else if (boardTypeCode == 2) {
                    R.drawable.ic_item_my_comment
                } else {
                    null
                }
                thumbnailVisibility = if (localViewModel.boardType == "fraud") 0 else 8
                titleVisibility = if (localViewModel.boardType != "bbs" && localViewModel.boardType != "reply") 8 else 0
            }
            // A null position unboxes to 0. Only board code 4 supplies an itemGroupCode; any other
            // code, or no article at that position, leaves it null, so thumbnailRes unboxes to 0.
            val safeUnboxPosition = ViewDataBinding.safeUnbox(position)
            var itemGroupCode: Int? = null
            if (localViewModel != null) {
                if (localViewModel.getBoardCode() == 4) {
                    val articleAt = localViewModel.getArticleAt(safeUnboxPosition)
                    if (articleAt != null) {
                        itemGroupCode = articleAt.itemGroupCode
                    }
                }
                fraudItemVisibility = localViewModel.getFraudItemVisibility(safeUnboxPosition)
            }
            thumbnailRes = ViewDataBinding.safeUnbox(itemGroupCode)
        }
        // Mask 0xa covers the item or invalidate bits. For example, setItem alone gives flags 0x2,
        // which fails both 0x9 and 0xd, so only the texts and colour below are rebound.
        val itemFlags = flags and 0xaL
        var formattedRegistrationDate: String? = null
        var formattedBbsId: String? = null
        var fraudColorRes = 0
        var fraudStatusText: String? = null
        // A null item leaves the texts null and the colour resource 0, and these values are still
        // applied below.
        if (itemFlags != 0L && item != null) {
            formattedBbsId = item.formattedBbsId
            fraudColorRes = item.fraudColorRes
            fraudStatusText = item.fraudStatusText
            formattedRegistrationDate = item.formattedRegistrationDate
        }
        if (flags and 0x9L != 0L) {
            thumbnail.visibility = thumbnailVisibility
            badgeImage.visibility = badgeVisibility
            with(ViewBindingAdapters) { badgeImage.loadCircleProfile(badgeSource, null) }
            title.visibility = titleVisibility
        }
        if (flags and 0xdL != 0L) {
            with(ViewBindingAdapters) { thumbnail.bindImageRes(thumbnailRes) }
            fraudStatus.visibility = fraudItemVisibility
        }
        if (itemFlags != 0L) {
            // The title view is given the item's formattedRegistrationDate.
            TextViewBindingAdapter.setText(title, formattedRegistrationDate)
            TextViewBindingAdapter.setText(bbsId, formattedBbsId)
            TextViewBindingAdapter.setText(fraudStatus, fraudStatusText)
            with(ViewBindingAdapters) { fraudStatus.bindTextColor(fraudColorRes) }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Bit 0x8 is part of all three masks (0x9, 0xa, 0xd), so the next pass rebinds every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8
        }
        super.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int,
                                      `object`: Any?,
                                      fieldId: Int): Boolean {
        return false
    }

    /**
     * Ids 20, 10 and 14 go to the view model, item and position setters and return true; any other
     * id returns false.
     */
    override fun setVariable(variableId: Int,
                             variable: Any?): Boolean {
        if (20 == variableId) {
            setViewModel(variable as MyArticleViewModel?)
        } else if (10 == variableId) {
            setItem(variable as MyArticleContent?)
        } else if (14 == variableId) {
            setPosition(variable as Int?)
        } else {
            return false
        }
        return true
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // Only these views are looked up by id; slots 0 to 5 are the views whose tags init
            // clears.
            sViewsWithIds.put(R.id.layout_img, 6)
            sViewsWithIds.put(R.id.layout_write_info, 7)
            sViewsWithIds.put(R.id.txt_title, 8)
        }
    }

    /**
     * Clears the tags that mapBindings used to find these views, sets the root tag, and then
     * invalidateAll schedules the first full bind.
     */
    init {
        thumbnail.setTag(null)
        badgeImage.setTag(null)
        (bindings[0] as LinearLayout).setTag(null)
        title.setTag(null)
        bbsId.setTag(null)
        fraudStatus.setTag(null)
        setRootTag(root)
        invalidateAll()
    }
}
