/*
 * A data-binding class for the collapsing app bar layout that binds no variables and tracks a
 * single dirty bit. The constructor maps the root's views by id, clears the root's tag, attaches
 * itself to the root and marks everything dirty; executeBindings only clears the flags.
 */
package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.R;

public final class CollapsingAppBarBinding extends ActivitySearchResultBinding {

  @Nullable
  public static final SparseIntArray viewIdMap;

  static {
    // The ids map to slots 1 to 6 of the bindings array and slot 0 is the root, which is why
    // mapBindings is asked for 7 slots.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.main_content, 1);
    viewIdMap.put(R.id.appbar, 2);
    viewIdMap.put(R.id.collapsing_toolbar, 3);
    viewIdMap.put(R.id.toolbar, 4);
    viewIdMap.put(R.id.scrollView, 5);
    viewIdMap.put(R.id.layout_scroll_tooltip, 6);
  }


  /**
   * The value -1 sets every bit, so hasPendingBindings reports true even before the constructor's
   * invalidateAll narrows the flags to bit 0.
   */
  public long dirtyFlags = -1L;

  public CollapsingAppBarBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
  }

  private CollapsingAppBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
    );
    ((RelativeLayout) bindings[0]).setTag(null);

    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    // The flags are read and written under the instance lock so invalidateAll, hasPendingBindings
    // and executeBindings see a consistent value across threads.
    synchronized (this) {
      this.dirtyFlags = 0x1L;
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
    return variableSet;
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
    // Swaps the flags to zero under the lock; no variables are bound, so nothing is applied
    // afterward.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
}
