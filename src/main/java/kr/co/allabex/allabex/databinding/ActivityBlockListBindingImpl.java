package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.ui.my.block.BlockListActivity;
import kr.co.allabex.allabex.ui.my.block.BlockListViewModel;

public final class ActivityBlockListBindingImpl extends BlockListBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Maps view ids to slots in the array filled by mapBindings. Slot 0 is the root
    // CoordinatorLayout, so the ids start at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
    sViewsWithIds.put(R.id.layout_empty, 3);
    sViewsWithIds.put(R.id.txtEmpty, 4);
  }

  public ActivityBlockListBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    // 5 is the slot count: the root plus the four ids above. Adding an id to the map means raising
    // it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private ActivityBlockListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast must match the slot number given in sViewsWithIds. A mismatch throws
    // ClassCastException during construction.
    super(bindingComponent, root
      , (LinearLayout) bindings[3]
      , (RecyclerView) bindings[2]
      , (Toolbar) bindings[1]
      );
    // only checks the view type; the empty text view is not kept
    TextView emptyText = (TextView) bindings[4];
    ((CoordinatorLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void setActivity() {
  }

  @Override
  public final void setViewModel(@Nullable BlockListViewModel viewModel) {
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // invalidateAll sets only bit 0x4, so hasPendingBindings reports true until
        // executeBindings clears it.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns true for ids 20 and 19, so they count as known variables. The cast still rejects a
    // value of the wrong type.
    if (20 == variableId) {
      BlockListViewModel viewModel = (BlockListViewModel) variable;
    }
    else if (19 == variableId) {
      BlockListActivity activity = (BlockListActivity) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // No view property is bound from variables, so a pass only clears the flags.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Field initializers run before the rest of the constructor body, so invalidateAll then replaces
   * this all-ones value with 0x4.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
