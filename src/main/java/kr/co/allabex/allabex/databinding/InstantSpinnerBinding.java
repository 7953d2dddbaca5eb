/*
 * Binds the spinner popup layout: it resolves the root container, title text and list view and
 * hands them to PopupListBinding. It binds no expressions, so executeBindings only clears the
 * dirty flags. The activity variable is accepted but not kept, and refreshData does nothing.
 */
package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.ui.spinner.InstantSpinnerActivity;

public final class InstantSpinnerBinding extends PopupListBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txt_title, 1);
    sViewsWithIds.put(R.id.title_line, 2);
    sViewsWithIds.put(R.id.listView, 3);
  }

  public InstantSpinnerBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Four slots: slot 0 is the root container and slots 1 to 3 come from sViewsWithIds. Slot 2,
    // the title line, is located but not passed on.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private InstantSpinnerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, (LinearLayout) bindings[0], (ListView) bindings[3],
        (TextView) bindings[1]);
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        return mDirtyFlags != 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returning true for id 19 tells callers the variable was accepted, but the cast still throws
    // ClassCastException if an object of another type is passed.
    if (19 == variableId) {
      // the layout does not read the activity variable
      InstantSpinnerActivity activity = (InstantSpinnerActivity) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void refreshData() {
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
  // 0x2L: full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
