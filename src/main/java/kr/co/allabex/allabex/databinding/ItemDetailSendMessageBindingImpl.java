package kr.co.allabex.allabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import kr.co.allabex.allabex.R;

/**
 * Message detail binding that fills the date, timeline and unread views from the view model for
 * one position.
 */
public final class ItemDetailSendMessageBindingImpl extends ItemDetailSendMessageBinding  {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Views with an id but no binding expression get slots 4 and 5 of the bindings array.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.detail_message_layout_right, 4);
    sViewsWithIds.put(R.id.detail_textViewMessageBody_Right, 5);
  }

  public ItemDetailSendMessageBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
      // mapBindings fills 6 slots: 0 is the root layout, 1 to 3 are the bound text views, and 4
      // and 5 are the views listed in sViewsWithIds.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private ItemDetailSendMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
      this.dateText.setTag(null);
      this.contentText.setTag(null);
      ((android.widget.LinearLayout) bindings[0]).setTag(null);
      this.countText.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 alone makes everything bind, since executeBindings tests mask 0x7, which covers
        // view model 0x1, count 0x2 and this bit.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 20 and 14 match the values passed to notifyPropertyChanged in the two setters; any other
    // id returns false.
    if (20 == variableId) {
      setViewModel((kr.co.allabex.allabex.ui.message.detail.MsgDetailViewModel) variable);
    }
    else if (14 == variableId) {
      setUnreadCount((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable kr.co.allabex.allabex.ui.message.detail.MsgDetailViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }
  @Override
  public void setUnreadCount(@Nullable java.lang.Integer UnreadCount) {
    // The count is kept in unreadCount and is read back as the position argument for every view
    // model call.
    this.unreadCount = UnreadCount;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    kr.co.allabex.allabex.ui.message.detail.MsgDetailViewModel viewModel = this.viewModel;
    java.lang.Integer unreadCount = this.unreadCount;
    java.lang.String viewModelTimeTex = null;
    java.lang.String viewModelDateTe = null;
    int viewModelDetailTimelineP = 0;
    // With a null view model the texts stay null and both visibilities stay 0, which is
    // View.VISIBLE, so the views show empty.
    int viewModelTxtUnreadPosit = 0;

    if ((dirtyFlags & 0x7L) != 0) {


        // safeUnbox turns a null count into 0, so a missing count is read as position 0.
        if (viewModel != null) {
          // read viewModel.getTimeText(safeUnbox(unreadCount))
          viewModelTimeTex = viewModel.getTimeText(androidx.databinding.ViewDataBinding.safeUnbox(unreadCount));
          // read viewModel.getDividerVisibility(R.id.detail_timeline,safeUnbox(unreadCount))
          viewModelDetailTimelineP = viewModel.getDividerVisibility(kr.co.allabex.allabex.R.id.detail_timeline, androidx.databinding.ViewDataBinding.safeUnbox(unreadCount));
          // read viewModel.getDividerVisibility(R.id.txt_unread,safeUnbox(unreadCount))
          viewModelTxtUnreadPosit = viewModel.getDividerVisibility(kr.co.allabex.allabex.R.id.txt_unread, androidx.databinding.ViewDataBinding.safeUnbox(unreadCount));
          // read viewModel.getDateText(safeUnbox(unreadCount))
          viewModelDateTe = viewModel.getDateText(androidx.databinding.ViewDataBinding.safeUnbox(unreadCount));
        }
        }
    // Every text and visibility is rewritten on any dirty bit, because each value depends on both
    // the model and the count.
    if ((dirtyFlags & 0x7L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, viewModelTimeTex);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, viewModelDateTe);
      this.contentText.setVisibility(viewModelDetailTimelineP);
      this.countText.setVisibility(viewModelTxtUnreadPosit);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
