package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.api.model.PaperRoom;
import kr.co.allabex.allabex.ui.adapter.ViewBindingAdapters;
import kr.co.allabex.allabex.ui.message.room.MsgRoomViewModel;

/**
 * Binds one message-room row from viewModel.getRoom(position). The image and badge views come from
 * the superclass as imageView and titleView.
 */
public final class MsgRoomItemBinding extends ItemMsgRoomBinding {

  @Nullable
  public static final SparseIntArray viewIdMap;

  static {
    // These views have an id but no binding expression. Slots 6 and 7 follow the root (slot 0) and
    // the five bound views (slots 1 to 5).
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.layout_room, 6);
    viewIdMap.put(R.id.layout_top, 7);
  }

  // views
  @NonNull
  public final TextView tvUserName;
  @NonNull
  public final TextView tvContent;
  @NonNull
  public final TextView tvDate;

  /**
   * -1 marks every bit dirty until the constructor's invalidateAll narrows it to 0x4.
   */
  public long dirtyFlags = -1L;

  public MsgRoomItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // 8 is the slot count: the root, five bound views and the two ids in viewIdMap.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
  }

  private MsgRoomItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ImageView) bindings[1]
        , (TextView) bindings[4]
    );
    // The binding tags only let mapBindings locate the views. They are cleared once the views are
    // captured.
    this.imageView.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.tvUserName = (TextView) bindings[2];
    this.tvUserName.setTag(null);
    this.tvContent = (TextView) bindings[3];
    this.tvContent.setTag(null);
    this.tvDate = (TextView) bindings[5];
    this.tvDate.setTag(null);

    this.titleView.setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x4 is the invalidate-all bit. 0x1 is viewModel and 0x2 is position, and executeBindings
      // tests all three with the mask 0x7.
      this.dirtyFlags = 0x4L;
    }
    this.requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 20 and 14 are the same ids passed to notifyPropertyChanged for viewModel and position. Any
    // other id returns false.
    if (20 == variableId) {

      setViewModel((MsgRoomViewModel) variable);
    } else if (14 == variableId) {

      setPosition((Integer) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(@Nullable MsgRoomViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {

      // The field is written before the flag is set, so executeBindings, which reads
      // this.viewModel after taking the flags, sees the new value.
      this.dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  public final void setPosition(@Nullable Integer Position) {
    this.mPosition = Position;
    synchronized (this) {

      this.dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String viewModelGetRoomIsNullTargetMemberPhotoTargetMemberPhoto = null;
    String viewModelGetRoomIsNullRegisterDate = null;
    int viewModelGetRoomIsNullUnreadCountIntViewVISIBLEViewGONE = 0;
    String viewModelGetRoomIsNullUnreadCount = null;
    Integer viewModelGetRoomIsNullUnreadCountInt = null;
    String viewModelGetRoomIsNullTargetNicTargetNic = null;
    String viewModelGetRoomIsNullContentContent = null;
    Integer viewModelGetRoomIsNullUnreadCountCount = null;
    PaperRoom viewModelGetRoom = null;
    MsgRoomViewModel viewModel = this.mViewModel;
    Integer position = this.mPosition;


    // Any of the three bits recomputes every value. With a null viewModel every local keeps its
    // initial value: texts are set to null, and the badge visibility stays 0, which equals
    // View.VISIBLE.
    if ((dirtyFlags & 0x7L) != 0) {
      // A null position unboxes to 0, so getRoom is asked for index 0.
      int positionValue = ViewDataBinding.safeUnbox(position);

      if (viewModel != null) {
        // read viewModel.getRoom(position).getRegisterDate()
        viewModelGetRoom = viewModel.getRoom(positionValue);
        if (viewModelGetRoom != null) {
          viewModelGetRoomIsNullRegisterDate = viewModelGetRoom.getRegisterDate();
        }
        // The empty-string fallbacks keep null out of the date, count, nickname and content texts.
        // Only the photo URL may stay null.
        if (viewModelGetRoomIsNullRegisterDate == null) {
          viewModelGetRoomIsNullRegisterDate = "";
        }

        // read viewModel.getRoom(position).getUnreadCount().toString()
        viewModelGetRoom = viewModel.getRoom(positionValue);
        if (viewModelGetRoom != null) {
          viewModelGetRoomIsNullUnreadCountCount = viewModelGetRoom.getUnreadCount();
        }
        if (viewModelGetRoomIsNullUnreadCountCount != null) {
          viewModelGetRoomIsNullUnreadCount = viewModelGetRoomIsNullUnreadCountCount.toString();
        }
        if (viewModelGetRoomIsNullUnreadCount == null) {
          viewModelGetRoomIsNullUnreadCount = "";
        }

        // read viewModel.getRoom(position).getTargetMemberPhoto()
        viewModelGetRoom = viewModel.getRoom(positionValue);
        if (viewModelGetRoom != null) {
          viewModelGetRoomIsNullTargetMemberPhotoTargetMemberPhoto = viewModelGetRoom.getTargetMemberPhoto();
        }

        // read viewModel.getRoom(position).getTargetNic()
        viewModelGetRoom = viewModel.getRoom(positionValue);
        if (viewModelGetRoom != null) {
          viewModelGetRoomIsNullTargetNicTargetNic = viewModelGetRoom.getTargetNic();
        }
        if (viewModelGetRoomIsNullTargetNicTargetNic == null) {
          viewModelGetRoomIsNullTargetNicTargetNic = "";
        }

        // read viewModel.getRoom(position).getContent()
        viewModelGetRoom = viewModel.getRoom(positionValue);
        if (viewModelGetRoom != null) {
          viewModelGetRoomIsNullContentContent = viewModelGetRoom.getContent();
        }
        if (viewModelGetRoomIsNullContentContent == null) {
          viewModelGetRoomIsNullContentContent = "";
        }

        // read viewModel.getRoom(position).getUnreadCount() > 0
        viewModelGetRoom = viewModel.getRoom(positionValue);
        if (viewModelGetRoom != null) {
          viewModelGetRoomIsNullUnreadCountInt = viewModelGetRoom.getUnreadCount();
        }
        // A missing room or a null count counts as 0, which hides the badge. For example, 3 shows
        // the badge with the text "3".
        int unreadCount = viewModelGetRoomIsNullUnreadCountInt != null ? viewModelGetRoomIsNullUnreadCountInt : 0;
        viewModelGetRoomIsNullUnreadCountIntViewVISIBLEViewGONE = unreadCount > 0 ? View.VISIBLE : View.GONE;
      }
    }
    // This uses the same mask as above, so views are written exactly when their values were
    // recomputed.
    if ((dirtyFlags & 0x7L) != 0) {
      ViewBindingAdapters.loadCircleProfile(this.imageView, viewModelGetRoomIsNullTargetMemberPhotoTargetMemberPhoto, null);
      TextViewBindingAdapter.setText(this.tvUserName, viewModelGetRoomIsNullTargetNicTargetNic);
      TextViewBindingAdapter.setText(this.tvContent, viewModelGetRoomIsNullRegisterDate);
      TextViewBindingAdapter.setText(this.tvDate, viewModelGetRoomIsNullContentContent);
      TextViewBindingAdapter.setText(this.titleView, viewModelGetRoomIsNullUnreadCount);
      this.titleView.setVisibility(viewModelGetRoomIsNullUnreadCountIntViewVISIBLEViewGONE);
    }
  }
}
