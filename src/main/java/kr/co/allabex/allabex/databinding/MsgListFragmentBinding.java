/*
 * Binds the chat room list screen, which embeds an empty-list layout and a loading-list layout as
 * child bindings. A bit mask records what changed: 0x1 and 0x2 for the two children, 0x4 for the
 * view model, and 0x10 for a full invalidation. setViewModel and invalidateAll set bits and
 * request a rebind. executeBindings then takes and clears the mask, pushes message resources into
 * both children when the view model or a full refresh is involved, and runs the children's own
 * bindings.
 */
package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.ui.message.room.MsgListFragment;
import kr.co.allabex.allabex.ui.message.room.MsgRoomViewModel;

public final class MsgListFragmentBinding extends FragmentHomeMessageBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // Slot 1 holds the two included layouts, which land in slots 2 and 3. The named views take
    // slots 4 to 6, giving the 7 slots passed to mapBindings.
    sIncludes.setIncludes(1, 
            new String[] {"layout_empty_list", "layout_loading_list"},
            new int[] {2, 3},
            new int[] {R.layout.layout_empty_list,
            R.layout.layout_loading_list});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 4);
    sViewsWithIds.put(R.id.toolbar, 5);
    sViewsWithIds.put(R.id.listRoom, 6);
  }

  public long mDirtyFlags = -1L;

  public MsgListFragmentBinding(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private MsgListFragmentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (ImageResourceBinding) bindings[2], (IntegerValueBinding) bindings[3], (RecyclerView) bindings[6], (Toolbar) bindings[5]);
    // Registering the children links them to this binding, so their rebinds run through it.
    setContainedBinding(this.emptyListLayout);
    setContainedBinding(this.loadingListLayout);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    ((RelativeLayout) bindings[1]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x10L;
    }
    // The children are invalidated too, so a full refresh redraws their views as well.
    emptyListLayout.invalidateAll();
    loadingListLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (emptyListLayout.hasPendingBindings()) {
        return true;
    }
    if (loadingListLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 20 and 19 are both accepted. The fragment under id 19 is cast, which throws on a wrong
    // type, but it is not kept.
    if (20 == variableId) {
      setViewModel((MsgRoomViewModel) variable);
    }
    else if (19 == variableId) {
      MsgListFragment fragment = (MsgListFragment) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable MsgRoomViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x4 marks the view model as changed; executeBindings tests it through the 0x14 mask.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onLoadingListChanged((IntegerValueBinding) object, fieldId);
      case 1 :
        return onEmptyListChanged(fieldId);
    }
    return false;
  }
  private boolean onLoadingListChanged(IntegerValueBinding LoadingListLayout, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  public boolean onEmptyListChanged(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The mask is copied and cleared under the lock, so changes that arrive during the pass stay
      // set for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int emptyListMsg = 0;
    int loadingListMsg = 0;
    MsgRoomViewModel viewModel = this.viewModel;

    // 0x14 is the view model bit 0x4 plus the full-refresh bit 0x10. Example: after invalidateAll
    // the mask is 0x10, and 0x10 & 0x14 is nonzero, so both children get values. After only a
    // child change (0x1), 0x1 & 0x14 is 0 and the setters are skipped.
    if ((dirtyFlags & 0x14L) != 0) {
        // With a null view model both ids stay 0, and that 0 is still pushed to the children.
        if (viewModel != null) {
          emptyListMsg = R.string.empty_chat_list;
          loadingListMsg = R.string.loading_chat_list;
        }
    }
    if ((dirtyFlags & 0x14L) != 0) {
      this.emptyListLayout.setResourceId(emptyListMsg);
      this.loadingListLayout.setCount(loadingListMsg);
    }
    // The children run on every pass, whatever the mask, so their own pending changes are flushed.
    executeBindingsOn(emptyListLayout);
    executeBindingsOn(loadingListLayout);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    emptyListLayout.setLifecycleOwner(lifecycleOwner);
    loadingListLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void refresh() {
  }
}
