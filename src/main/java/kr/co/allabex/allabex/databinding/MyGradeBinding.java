/*
 * Binds the grade screen. The root, a wrapper layout and seven tagged views are found in one pass,
 * and the two included layouts are wrapped in their own view bindings before the superclass
 * receives everything. The view model and activity are only stored. The dirty flag exists just so
 * hasPendingBindings reports a pending pass after invalidateAll, until executeBindings clears it.
 */
package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.ui.my.profile.MyGradeActivity;
import kr.co.allabex.allabex.ui.my.profile.MyGradeViewModel;

public final class MyGradeBinding extends ActivityMyGradeBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slots 0 and 1 are the root and its RelativeLayout. The tagged ids take slots 2 to 8, for the
    // 9 slots requested.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.http_page_loading_layout, 2);
    sViewsWithIds.put(R.id.http_page_reconnection_layout, 3);
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.layout_header, 5);
    sViewsWithIds.put(R.id.txt_keyword, 6);
    sViewsWithIds.put(R.id.recyclerView, 7);
    sViewsWithIds.put(R.id.layout_empty, 8);
  }

  public long mDirtyFlags = -1L;

  public MyGradeBinding(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private MyGradeBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // An include that is missing from the layout passes null instead of a binding.
    // ReconnectLayoutBinding.bind throws if a present include lacks its required children.
    super(bindingComponent, root, bindings[2] != null ? SimpleLinearBinding.bind((View) bindings[2]) : null, bindings[3] != null ? ReconnectLayoutBinding.bind((View) bindings[3]) : null, (LinearLayout) bindings[8], (RecyclerView) bindings[7], (Toolbar) bindings[4], (TextView) bindings[6]);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    ((RelativeLayout) bindings[1]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only zero versus nonzero is tested, so this single bit marks the whole binding as pending.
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Id 20 (view model) and id 19 (activity) return true, and both values are cast, so a wrong
    // type throws.
    if (20 == variableId) {
      setViewModel((MyGradeViewModel) variable);
    }
    else {
      if (19 != variableId) {
        return false;
      }
      setActivity((MyGradeActivity) variable);
    }
    return true;
  }

  @Override
  public void setViewModel(@Nullable MyGradeViewModel viewModel) {
    // The value is stored without setting a flag or requesting a rebind, so hasPendingBindings
    // does not change.
    this.mViewModel = viewModel;
  }

  @Override
  public void setActivity(@Nullable MyGradeActivity activity) {
    this.mActivity = activity;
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

  @Override
  public void refresh() {
  }

  @Override
  public void reset() {
  }
}
