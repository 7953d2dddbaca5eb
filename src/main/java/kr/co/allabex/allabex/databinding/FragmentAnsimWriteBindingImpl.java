/*
 * Concrete binding for fragment_ansim_write. mapBindings fills a ten-slot array with the root at
 * slot 0 and the nine views with ids at slots 1 to 9, and the constructor passes those to the base
 * class in the same order. setVariable maps id 19 to the fragment and id 20 to the view model, and
 * both are only stored. The dirty flags start at -1, invalidateAll sets them to 1, and
 * executeBindings clears them without binding anything.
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
import android.widget.TextView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import kr.co.allabex.allabex.ui.my.ansim.AnsimListViewModel;
import kr.co.allabex.allabex.ui.my.ansim.AnsimWriteFragment;

/**
 * Binding of fragment_ansim_write: every view is found by its id; the layout binds no expressions, so the
 * setters only keep the variables.
 */
public final class FragmentAnsimWriteBindingImpl extends FragmentAnsimWriteBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers here must match the indexes read in the private constructor; for example,
    // input_field is slot 4, read as bindings[4] and cast to TextInputEditText.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_text, 1);
    sViewsWithIds.put(R.id.description_text, 2);
    sViewsWithIds.put(R.id.check_box, 3);
    sViewsWithIds.put(R.id.input_field, 4);
    sViewsWithIds.put(R.id.helper_text, 5);
    sViewsWithIds.put(R.id.counter_text, 6);
    sViewsWithIds.put(R.id.divider, 7);
    sViewsWithIds.put(R.id.error_text, 8);
    sViewsWithIds.put(R.id.submit_text, 9);
  }

  private long mDirtyFlags = -1L;

  public FragmentAnsimWriteBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // 10 is the slot count: the root plus the nine views registered in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private FragmentAnsimWriteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (MaterialCheckBox) bindings[3]
        , (TextInputEditText) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (View) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
    );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
      setFragment((AnsimWriteFragment) variable);
      return true;
    }
    if (20 == variableId) {
      setViewModel((AnsimListViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setFragment(@Nullable AnsimWriteFragment fragment) {
    // Stores into the base field mFragment, which getFragment returns; no rebind is requested,
    // since executeBindings reads nothing.
    this.mFragment = fragment;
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
    // Clearing the flags is the whole bind step, so afterwards hasPendingBindings returns false.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
