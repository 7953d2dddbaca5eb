/*
 * Binds a layout whose root is a CoordinatorLayout holding a toolbar. The layout has no variables
 * or observable fields, so binding state is one dirty bit. The public constructor scans the view
 * tree into a two-slot array and passes the toolbar to the parent. It then marks everything dirty
 * to request a rebind, and executeBindings only clears that bit.
 */
package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import kr.co.allabex.allabex.R;

public final class ToolbarLayoutBinding extends ReleaseScriptActivityBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // In the array from mapBindings, slot 1 holds the view with this id and slot 0 holds the root.
    sViewsWithIds.put(R.id.toolbar, 1);
  }

  public long mDirtyFlags = -1;

  public ToolbarLayoutBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
    // The 2 sizes the array for the root plus the toolbar.
    this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 2, null, sViewsWithIds));
  }
  private ToolbarLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, ((Toolbar) bindings[1])
        );
    ((CoordinatorLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only bit 0 is used; the initial -1 also counts as pending.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id without storing the variable.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
