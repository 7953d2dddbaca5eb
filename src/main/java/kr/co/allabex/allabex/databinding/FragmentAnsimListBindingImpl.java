/*
 * Concrete binding for fragment_ansim_list. Its constructor has mapBindings collect the root and
 * the three views with ids into a four-slot array, hands slots 1 to 3 to the base class, and then
 * marks everything dirty. setVariable routes id 19 to setFragment and id 20 to setViewModel, and
 * both setters only store the value without requesting a rebind. executeBindings only clears the
 * dirty flags, because nothing in it reads the variables.
 */
package kr.co.allabex.allabex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.allabex.allabex.R;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import kr.co.allabex.allabex.ui.my.ansim.AnsimListFragment;
import kr.co.allabex.allabex.ui.my.ansim.AnsimListViewModel;

/**
 * Binding of fragment_ansim_list: every view is found by its id; the layout binds no expressions, so the
 * setters only keep the variables.
 */
public final class FragmentAnsimListBindingImpl extends FragmentAnsimListBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the mapBindings array; slot 0 is the root, which needs no
    // entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.empty_view, 1);
    sViewsWithIds.put(R.id.empty_view_layout, 2);
    sViewsWithIds.put(R.id.recycler_view, 3);
  }

  private long mDirtyFlags = -1L;

  public FragmentAnsimListBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private FragmentAnsimListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (TextView) bindings[1]
        , (LinearLayout) bindings[2]
        , (RecyclerView) bindings[3]
    );
    ((View) bindings[0]).setTag(null);
    // Tags the root with this binding, so a later bind on the same view can find the existing
    // binding.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites the flags rather than ORing them in; any nonzero value keeps hasPendingBindings
      // true until executeBindings runs.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (19 == variableId) {
      setFragment((AnsimListFragment) variable);
      return true;
    }
    if (20 == variableId) {
      setViewModel((AnsimListViewModel) variable);
      return true;
    }
    // Unknown ids return false, so the caller can tell that the variable does not belong to this
    // layout.
    return false;
  }

  @Override
  public void setFragment(@Nullable AnsimListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void setViewModel(@Nullable AnsimListViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
