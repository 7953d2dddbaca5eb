package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.R;
import kr.co.allabex.allabex.ui.my.ansim.AnsimListActivity;
import kr.co.allabex.allabex.ui.my.ansim.AnsimListViewModel;

/**
 * Looks up the screen's views once. Its binding pass assigns nothing, so the views keep their
 * layout values.
 */
public final class ActivityAnsimListBindingImpl extends AnsimListBinding  {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Maps view ids to binding slots 1 to 6. Slot 0 is the root CoordinatorLayout, giving the 7
    // slots passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.nestedScrollView, 2);
    sViewsWithIds.put(R.id.layout_header, 3);
    sViewsWithIds.put(R.id.img_header, 4);
    sViewsWithIds.put(R.id.txt_num_placeholder, 5);
    sViewsWithIds.put(R.id.txt_num_monitoring, 6);
  }
  public long mDirtyFlags = -1L;
  public ActivityAnsimListBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private ActivityAnsimListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must follow the slots above: 3 is the header layout, 1 the toolbar, 6 the
    // monitoring count text.
    super(bindingComponent, root
        , (LinearLayout) bindings[3]
        , (Toolbar) bindings[1]
        , (TextView) bindings[6]
        );
    ImageView imgHeader = (ImageView) bindings[4];
    NestedScrollView nestedScrollView = (NestedScrollView) bindings[2];
    TextView txtNumPlaceholder = (TextView) bindings[5];
    ((CoordinatorLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void setActivity() {
  }

  @Override
  public final void setViewModel(@Nullable AnsimListViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x4 is the full-rebind bit. The starting value of -1 sets all bits until this runs.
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
    // Ids 20 and 19 report true, and any other id reports false.
    boolean variableSet = true;
    if (20 == variableId) {
      setViewModel((AnsimListViewModel) variable);
    }
    else if (19 == variableId) {
      AnsimListActivity activity = (AnsimListActivity) variable;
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
    synchronized(this) {
      // A pass only clears the flags, so hasPendingBindings is false after the first one.
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
